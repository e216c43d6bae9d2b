/*
 * Asks the server for app start-up settings once per startCheck call and records the outcome.
 * requestTask calls the init API on a pool thread, classifies the reply into a result code and
 * posts it to handler, which runs on the thread that created the model. On success with app status
 * 0 or 1, the status, entry, icon and API host are broadcast, saved to AppPrefs and passed to
 * callback.onAdd. Any failure resets those values to 0 and empty strings and calls onRemove.
 */
package com.seldevo.android.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.ItemActionCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

public class LaunchCheckModel extends BaseModel {

	private final String tag = "LaunchCheckModel";

	private Context context;
	private ServerApi apiClient;
	private ItemActionCallback callback;

	/**
	 * Set by cancelAll and by the task itself after posting, so the loop sends at most one message
	 * per startCheck.
	 */
	private boolean finished = false;

	public LaunchCheckModel(Context context, ItemActionCallback callback) {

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

				// The message is taken before the blocking request; its code and payload are
				// filled in once the reply is classified.
				Message msg = handler.obtainMessage();

				String strData = apiClient.getAppInit(context);
				Logger.logWarn(tag, strData);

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
							// Only the Data part is posted, while the error branches post the
							// server's message text.
							msg.obj = baseEntity.getData();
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
				finished = true;
			}

		}
	};

	public void startCheck() {
		finished = true;
		finished = false;
		CommonUtils.getThreadPool().execute(requestTask);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Data data = (Data) msg.obj;
				// Statuses other than 0 and 1 fall through both branches, so nothing is broadcast,
				// saved or reported.
				if (data.getApp_status() == 0) {
					broadcastLaunchCheck(context, data.getApp_status(),
							data.getMusic_match_entry(),
							data.getMusic_match_ico());
					AppPrefs.saveLaunchCheck(context, data.getApp_status(),
							data.getMusic_match_entry(),
							data.getMusic_match_ico());
					AppPrefs.saveHost(context,
							data.getMusic_match_api_domain());
					callback.onAdd(data.getApp_status(),
							data.getMusic_match_entry(),
							data.getMusic_match_ico());
				} else if (data.getApp_status() == 1) {
					broadcastLaunchCheck(context, data.getApp_status(),
							data.getMusic_match_entry(),
							data.getMusic_match_ico());
					AppPrefs.saveLaunchCheck(context, data.getApp_status(),
							data.getMusic_match_entry(),
							data.getMusic_match_ico());
					AppPrefs.saveHost(context,
							data.getMusic_match_api_domain());
					callback.onAdd(data.getApp_status(),
							data.getMusic_match_entry(),
							data.getMusic_match_ico());
				}

				break;
			// Server error, network error (-1002) and bad JSON (-1001) all get the same reset, so
			// the callback cannot tell them apart.
			case -1:
				broadcastLaunchCheck(context, 0, "", "");
				AppPrefs.saveLaunchCheck(context, 0, "", "");
				AppPrefs.saveHost(context, "");
				callback.onRemove(0, "", "");
				break;
			case -1002:
				broadcastLaunchCheck(context, 0, "", "");
				AppPrefs.saveLaunchCheck(context, 0, "", "");
				AppPrefs.saveHost(context, "");
				callback.onRemove(0, "", "");
				break;
			case -1001:
				broadcastLaunchCheck(context, 0, "", "");
				AppPrefs.saveLaunchCheck(context, 0, "", "");
				AppPrefs.saveHost(context, "");
				callback.onRemove(0, "", "");
				break;
			default:
				break;
			}
		}
	};

}
