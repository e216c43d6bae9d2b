/*
 * Fetches the users tagged on one video from the server on a pool thread and hands their ids and
 * head image URLs back through an IdNameCallback. loadAtUsers stores the video id, bumps a load
 * counter and runs requestTask. requestTask calls the API, sorts the reply into a result code and
 * posts it to handler, stamped with the counter value it read. handler runs on the thread that
 * created the model, drops replies from superseded loads, fills the two lists and calls the
 * callback.
 */
package com.seldevo.android.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.IdNameCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtUserModel extends BaseModel {

	private final String tag = "GetAtUserModel";

	private Context context;
	private ServerApi apiClient;
	private IdNameCallback callback;

	private Integer videoId;
	private Map<String, Object> params;

	private List<Integer> atUserIds = new ArrayList<Integer>();
	private List<String> headImgUrls = new ArrayList<String>();

	/**
	 * The loop in run() sends one message and then leaves, so each load makes one request.
	 * Calling cancelAll() before the loop starts skips the request.
	 */
	private boolean finished = false;

	/**
	 * Counter bumped by each loadAtUsers; a task stamps its message with the value it read, so
	 * only the latest load's reply is handled. Example: two quick loads leave it at 2, and a reply
	 * stamped 1 is ignored.
	 */
	private volatile int loadCount = 0;
	/**
	 * Last counter value already delivered, so a second message with the same stamp is dropped.
	 */
	private int deliveredLoad = 0;

	public AtUserModel(Context context, IdNameCallback callback) {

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

				int load = loadCount;

				if (apiClient == null) {
					apiClient = new ServerApi();
				}

				if (params == null) {
					params = new HashMap<String, Object>();
				}

				// One params map is reused across loads, so the video id is overwritten rather
				// than added.
				params.put("video_id", videoId);

				String strData = apiClient.getAtUsers(context, params);
				Logger.logDebug(tag, strData);

				Message msg = handler.obtainMessage();
				msg.arg1 = load;

				if (CommonUtils.isNetworkErrorMessage(strData)) {
					msg.what = -1002;
					msg.obj = strData;
				} else {
					boolean checkedJson = CommonUtils.isJson(strData);
					// 判断json
					if (checkedJson) {

						Gson gson = new Gson();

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
				break;

			}
		}
	};

	public void loadAtUsers(Integer videoId) {
		this.videoId = videoId;
		loadCount++;
		// Cleared here, on the caller's thread, because handler appends to these same list objects
		// and passes them to the callback.
		this.atUserIds.clear();
		this.headImgUrls.clear();
		finished = true;
		// Clears any earlier cancelAll so the new task's loop runs.
		finished = false;
		CommonUtils.getThreadPool().execute(requestTask);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 != loadCount || msg.arg1 == deliveredLoad) {
				return;
			}
			deliveredLoad = msg.arg1;
			switch (msg.what) {
			case 0:
				BaseEntity baseEntity = (BaseEntity) msg.obj;
				for (int i = 0; i < baseEntity.getData().getAt_user_list()
						.size(); i++) {
					atUserIds.add(baseEntity.getData()
							.getAt_user_list().get(i).getUser_id());
					headImgUrls.add(baseEntity.getData()
							.getAt_user_list().get(i).getHead_img_url());
				}
				callback.onResult(atUserIds,headImgUrls);
				break;
			case -1:
				callback.onError(-1, (String) msg.obj);
				break;
			case -1001:
				callback.onError(-1001, "不是标准的JSON");
				break;
			case -1002:
				callback.onError(-1002, (String) msg.obj);
				break;
			// Login expiry was already broadcast from the worker; here only the loading dialog is
			// closed and no callback fires.
			case -2:
				LoadingDialogManager.getInstance().dismissLoading();
				break;

			default:
				break;
			}

		}
	};

}
