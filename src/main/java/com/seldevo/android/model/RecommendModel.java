/*
 * Loads pages of recommended videos from the server, turns each video into a key-value map and
 * keeps them in one growing list handed to a CountedListCallback. loadPage records the page and,
 * unless the last reply's next order sort was 0, runs requestTask on a pool thread. requestTask
 * sends order_sort when set, uses the authorised call when logged in, classifies the reply and
 * posts it to handler. handler runs on the thread that created the model: page 0 adds new videos
 * at the head of the list, later pages append at the tail, and orderSort is taken from each reply
 * for the next request. Errors show a loading dialog and report a code; an expired login
 * re-requests the same page.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.CountedListCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.entity.Direction;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendModel extends BaseModel {

	private final String tag = "RecommendModel";

	private Context context;
	private ServerApi apiClient;
	private CountedListCallback callback;

	/**
	 * Page passed to the last loadPage; handler uses 0 to tell a pull-down refresh from loading
	 * more.
	 */
	private Integer page = 0;
	/**
	 * Taken from next_order_sort of the last non-empty reply; null sends no order_sort, and 0
	 * makes loadPage skip the request.
	 */
	private Integer orderSort;
	private Map<String, Object> params;

	private boolean finished = false;

	/**
	 * Every loaded video as a map with keys such as type, title, videoId and direction; the same
	 * list object is passed to every onSuccess call.
	 */
	private List<HashMap<String, Object>> videoList = new ArrayList<HashMap<String, Object>>();

	public RecommendModel(Context context,
			CountedListCallback callback) {

		this.context = context;
		this.callback = callback;
	}

	@Override
	public void cancelAll() {
		finished = true;
	}

	private Runnable requestTask = new Runnable() {

		@Override
		public void run() {
			while (!finished) {
				if (apiClient == null) {
					apiClient = new ServerApi();
				}

				if (params == null) {
					params = new HashMap<String, Object>();
				}

				// params is shared across requests, so removing the key when orderSort is null
				// keeps a value from an earlier request from being sent again.
				if (orderSort == null) {
					if (params.get("order_sort") != null) {
						params.remove("order_sort");
					}
				} else {
					params.put("order_sort", orderSort);
				}

				String strData;
				// Logged-in users get the authorised variant, which also sends the access token.
				if (AppPrefs.isLogin(context)) {
					strData = apiClient.getHotVideosAuthed(context,
							AppPrefs.getAccessToken(context), params);
				} else {
					strData = apiClient.getHotVideos(context, params);
				}
				Logger.logWarn(tag, strData);

				Message msg = handler.obtainMessage();

				// Network error text is posted as -1002 and later shown to the user as is.
				if (CommonUtils.isNetworkErrorMessage(strData)) {
					msg.what = -1002;
					msg.obj = strData;
				} else {
					boolean checkedJson = CommonUtils.isJson(strData);
					// 判断json
					if (checkedJson) {

						Gson gson = new Gson();

						// Code 0 posts the whole entity, 401 broadcasts login expiry from the
						// worker and posts -2 with no payload, and any other code posts the server
						// message as -1.
						BaseEntity baseEntity = gson.fromJson(strData,
								BaseEntity.class);

						if (baseEntity.getCode() == 0) {
							// 获取数据成功
							msg.what = 0;
							msg.obj = baseEntity;
						} else if (baseEntity.getCode() == 401) {
							msg.what = -2;

							broadcastLoginOverdueWithMessage(context,
									baseEntity.getCode(), baseEntity.getMsg());

						} else {
							msg.what = -1;
							msg.obj = baseEntity.getMsg();
						}
					} else {
						// json格式错误
						msg.what = -1001;
					}
				}
				msg.sendToTarget();
				// Set after posting so the loop sends one message per loadPage.
				finished = true;
			}

		}
	};

	public void loadPage(int page) {
		// With orderSort 0 no request is made and the list already held is returned, with the new
		// page number.
		if (orderSort != null && orderSort == 0) {
			this.page = page;
			callback.onSuccess(videoList, page);
		} else {
			this.page = page;
			// Clears any earlier cancelAll so the new task's loop runs.
			finished = true;
			finished = false;
			CommonUtils.getThreadPool().execute(requestTask);
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 成功获取精选作品
			case 0:
				BaseEntity entity = (BaseEntity) msg.obj;
				Data data = entity.getData();

				int listSize = data.getVideo_list().size();
				// An empty reply leaves the list unchanged; only the callback chosen depends on
				// whether data exists and on the page.
				if (listSize == 0) {
					// 1. 判断是否已经获取到数据,如果是,刷新列表
					if (videoList.size() > 0) {
						// 2. 是否为下拉刷新
						if (page == 0) {
							// 确认是下拉刷新,更新数据
							callback.onSuccess(videoList, page);
						} else {
							// 不是下拉刷新,甩出已经没有数据了的提示
							callback.onStart();
						}
					} else {
						// No data yet and none returned: onSuccess still fires, with the empty
						// list.
						callback.onSuccess(videoList, page);
					}
				} else {
					// 1. 是否为下拉刷新
					if (page == 0) {
						// First load on an empty list: videos are appended in reply order.
						if (videoList.size() == 0) {
							for (int i = 0; i < listSize; i++) {
								HashMap<String, Object> item = new HashMap<String, Object>();

								// type 根据视频作品方向判断类型
								if (Direction
										.isVertical(data.getVideo_list().get(i)
												.getDirection())) {
									// type is 1 for a vertical video and 0 otherwise; time and
									// userImg are always empty strings.
									item.put("type", 1);
								} else {
									item.put("type", 0);
								}
								// time
								item.put("time", "");

								// title
								item.put("title",
										entity.getData().getVideo_list().get(i)
												.getTitle());

								// userImg
								item.put("userImg", "");

								// imgArray
								item.put(
										"imgArray",
										entity.getData().getVideo_list().get(i)
												.getCover_img_list());

								// videoId
								item.put(
										"videoId",
										entity.getData().getVideo_list().get(i)
												.getVideo_id());
								// at_user_count
								item.put(
										"at_user_count",
										entity.getData().getVideo_list().get(i)
												.getAt_user_count());

								item.put(
										"userId",
										entity.getData().getVideo_list().get(i)
												.getUser_id());

								// direction
								item.put(
										"direction",
										entity.getData().getVideo_list().get(i)
												.getDirection());

								item.put(
										"source_user_id",
										entity.getData().getVideo_list().get(i)
												.getSource_user_id());

								item.put(
										"source_user_head_img",
										entity.getData().getVideo_list().get(i)
												.getSource_user_head_img());

								item.put(
										"head_img_url",
										entity.getData().getVideo_list().get(i)
												.getHead_img_url());

								item.put(
										"is_competition_contestants",
										entity.getData().getVideo_list().get(i)
												.getIs_competition_contestants());

								item.put(
										"source_user_is_competition_contestants",
										entity.getData().getVideo_list().get(i)
												.getSource_user_is_competition_contestants());

								// The key is spelled setSource_link_id, and readers of the map
								// must use it as written.
								item.put("setSource_link_id",
										entity.getData().getVideo_list().get(i)
												.getSource_link_id());
								
								item.put(
										"is_competition_production",
										entity.getData().getVideo_list().get(i)
												.getIs_competition_production());

								// Set inside the loop, so it ends as the reply's next_order_sort
								// and drives the next loadPage.
								orderSort = entity.getData()
										.getNext_order_sort();

								videoList.add(item);
							}
						} else {
							// 将新的视频加入到列表开头
							for (int i = listSize - 1; i >= 0; i--) {
								HashMap<String, Object> item = new HashMap<String, Object>();

								// type 根据视频作品方向判断类型
								if (Direction
										.isVertical(data.getVideo_list().get(i)
												.getDirection())) {
									item.put("type", 1);
								} else {
									item.put("type", 0);
								}
								// time
								item.put("time", "");

								// title
								item.put("title",
										entity.getData().getVideo_list().get(i)
												.getTitle());

								// userImg
								item.put("userImg", "");

								// imgArray
								item.put(
										"imgArray",
										entity.getData().getVideo_list().get(i)
												.getCover_img_list());

								// videoId
								item.put(
										"videoId",
										entity.getData().getVideo_list().get(i)
												.getVideo_id());
								// at_user_count
								item.put(
										"at_user_count",
										entity.getData().getVideo_list().get(i)
												.getAt_user_count());

								item.put(
										"userId",
										entity.getData().getVideo_list().get(i)
												.getUser_id());

								// direction
								item.put(
										"direction",
										entity.getData().getVideo_list().get(i)
												.getDirection());

								item.put(
										"source_user_id",
										entity.getData().getVideo_list().get(i)
												.getSource_user_id());

								item.put(
										"source_user_head_img",
										entity.getData().getVideo_list().get(i)
												.getSource_user_head_img());

								item.put(
										"head_img_url",
										entity.getData().getVideo_list().get(i)
												.getHead_img_url());

								item.put(
										"is_competition_contestants",
										entity.getData().getVideo_list().get(i)
												.getIs_competition_contestants());
								item.put(
										"source_user_is_competition_contestants",
										entity.getData().getVideo_list().get(i)
												.getSource_user_is_competition_contestants());

								item.put("setSource_link_id",
										entity.getData().getVideo_list().get(i)
												.getSource_link_id());

								item.put(
										"is_competition_production",
										entity.getData().getVideo_list().get(i)
												.getIs_competition_production());
								
								orderSort = entity.getData()
										.getNext_order_sort();

								// Walking the reply backwards and inserting each item at index 0
								// keeps reply order at the head: for reply [A, B, C], inserting C,
								// then B, then A yields [A, B, C, older items].
								videoList.add(0, item);
							}
						}
					} else {
						// 将新的视频加入到列表末尾
						for (int i = 0; i < listSize; i++) {
							HashMap<String, Object> item = new HashMap<String, Object>();

							// type 根据视频作品方向判断类型
							if (Direction.isVertical(data.getVideo_list()
									.get(i).getDirection())) {
								item.put("type", 1);
							} else {
								item.put("type", 0);
							}
							// time
							item.put("time", "");

							// title
							item.put("title",
									entity.getData().getVideo_list().get(i)
											.getTitle());

							// userImg
							item.put("userImg", "");

							// imgArray
							item.put(
									"imgArray",
									entity.getData().getVideo_list().get(i)
											.getCover_img_list());

							// videoId
							item.put(
									"videoId",
									entity.getData().getVideo_list().get(i)
											.getVideo_id());

							// at_user_count
							item.put(
									"at_user_count",
									entity.getData().getVideo_list().get(i)
											.getAt_user_count());

							item.put(
									"userId",
									entity.getData().getVideo_list().get(i)
											.getUser_id());

							// direction
							item.put("direction", entity.getData()
									.getVideo_list().get(i).getDirection());

							item.put(
									"source_user_id",
									entity.getData().getVideo_list().get(i)
											.getSource_user_id());

							item.put(
									"source_user_head_img",
									entity.getData().getVideo_list().get(i)
											.getSource_user_head_img());

							item.put(
									"head_img_url",
									entity.getData().getVideo_list().get(i)
											.getHead_img_url());

							item.put(
									"is_competition_contestants",
									entity.getData().getVideo_list().get(i)
											.getIs_competition_contestants());

							item.put(
									"source_user_is_competition_contestants",
									entity.getData().getVideo_list().get(i)
											.getSource_user_is_competition_contestants());

							item.put("setSource_link_id",
									entity.getData().getVideo_list().get(i)
											.getSource_link_id());

							item.put(
									"is_competition_production",
									entity.getData().getVideo_list().get(i)
											.getIs_competition_production());
							orderSort = entity.getData().getNext_order_sort();

							// Pages after 0 are appended in reply order.
							videoList.add(item);
						}

					}
					// Called for both refresh and load-more once the list is updated.
					callback.onSuccess(videoList, page);
				}

				break;
			case -1:
				// The server message is passed to the loading dialog with argument 2 and also
				// reported to the callback with code -1.
				LoadingDialogManager.getInstance()
						.showLoading(context, (String) msg.obj, 2).show();
				callback.onError(-1, (String) msg.obj);
				break;
			case -1002:
				LoadingDialogManager.getInstance()
						.showLoading(context, (String) msg.obj, 2).show();
				callback.onError(-1002, (String) msg.obj);
				break;
			// Bad JSON gets a fixed message carrying the code, not the raw reply.
			case -1001:
				LoadingDialogManager.getInstance()
				.showLoading(context, "加载失败(-1001)", 2).show();
				callback.onError(-1001, "加载失败(-1001)");
				break;
			// The login-expired broadcast was sent from the worker; here the dialog is closed and
			// the same page is requested again through loadPage.
			case -2:
				LoadingDialogManager.getInstance().dismissLoading();
				loadPage(page);
				break;

			default:
				break;
			}
		}
	};

}
