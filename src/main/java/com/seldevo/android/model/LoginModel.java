/*
 * Runs a password login or a third-party token login on a worker from CommonUtils.getThreadPool(),
 * then reports back through a matching Handler on the thread that built the model. Each public
 * login method stores its inputs in fields, clears its cancel flag, shows a loading dialog that
 * calls back into onDismiss, and queues its Runnable. The Runnable sends one request through
 * ServerApi and parses a JSON reply with Gson into BaseEntity. On code 0 it saves the user via
 * AppPrefs, sets the login preference and broadcasts success before posting a Message. The Handler
 * maps the Message's what value to either listener.onStart() or a status dialog plus
 * listener.onError().
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.BaseCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.view.widget.StatusDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel implements
		StatusDialog.DismissCallback {
	
	private final String logTag = "LoginModel";
	private Context context;
	/**
	 * Created lazily on the worker and reused by later password logins; loginParams is reused the
	 * same way, and each run overwrites its two keys.
	 */
	private ServerApi loginApi;
	private Map<String, Object> loginParams;
	private BaseCallback listener;
	//登录参数
	private String mobile, password;
	private ServerApi thirdPartyApi;
	private Map<String, Object> thirdPartyParams;
	private String accessToken, openId;
	private int loginType;
	
	/**
	 * Both arguments are kept for the life of the model: context serves dialogs, preferences and
	 * broadcasts, and listener receives every result from both login paths.
	 */
	public LoginModel(Context context, BaseCallback listener){
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void cancelAll() {
		cancelled = true;
		thirdPartyCancelled = true;
		LoadingDialogManager.getInstance().dismissLoading();
	}
	
	private boolean cancelled = false;
	private Runnable loginTask = new Runnable(){

		@Override
		public void run() {
			// The body runs at most once per execute because it ends by setting cancelled; if
			// cancelled was set before the worker reached this check, no request is made.
			while(!cancelled){
				if(loginApi == null)
					loginApi = new ServerApi();
				if(loginParams == null)
					loginParams = new HashMap<String, Object>();
				loginParams.put("mobile", mobile);
				loginParams.put("password", password);
				// Blocks this worker thread until the server replies; the raw string is then
				// classified in a fixed order below.
				String message = loginApi.loginByPassword(loginParams);
				Message msg = loginHandler.obtainMessage();
				// Network error text is checked first and forwarded unchanged in msg.obj; only
				// after that is the string tested as JSON, and anything else becomes -1001 with no
				// text attached.
				if(CommonUtils.isNetworkErrorMessage(message)){
					msg.what = -1002;
					msg.obj = message;
				}else if(CommonUtils.isJson(message)){
					Gson g = new Gson();
					BaseEntity e = g.fromJson(message, BaseEntity.class);
					
					// Only code 0 counts as success; any other code passes the server's msg on to
					// the dialog and listener.
					if(e.getCode().intValue() == 0){
						Logger.logWarn(logTag, "userId:" + e.getData().getUser().getUser_id());
						// The caller's mobile and password are stored together with the server's
						// user fields, so later reads of AppPrefs see the credentials that just
						// succeeded.
						AppPrefs.saveUser(context, 
								e.getData().getUser().getUser_id().intValue(),
								e.getData().getUser().getUser_name(),
								e.getData().getUser().getNickname(),
								e.getData().getAccess_token(),
								e.getData().getUser().getHead_img(),
								true,
								mobile,
								password,
								e.getData().getUser().getApply().intValue());
						PrefsHelper.putBoolean("extra_key_is_login", true);
						// Preferences are written before the broadcast, so a receiver that reads
						// AppPrefs at that point finds the new user.
						broadcastLoginSuccess(context);
						msg.what = 0;
					}else{
						msg.what = -1;
						msg.obj = e.getMsg();
					}
				}else{
					msg.what = -1001;
				}
				msg.sendToTarget();
				cancelled = true;
			}
		}
		
	};
	
	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs LoginModel, and handleMessage runs there rather than on the worker.
	 */
	@SuppressLint("HandlerLeak")
	private Handler loginHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				// On success the loading dialog is closed and listener.onStart() is the only
				// success signal the caller gets.
				LoadingDialogManager.getInstance().dismissLoading();
				listener.onStart();
				break;
			case -1001:
				// Failures replace the loading dialog through showLoading with mode 2 and pass the
				// same code and text to onError; for -1001 the text is fixed because the worker
				// attached none.
				LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
				listener.onError(-1001, "加载失败(-1001)");
				break;
			case -1002:
				LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
				listener.onError(-1002, (String)msg.obj);
				break;
			case -1:
				LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
				listener.onError(-1, (String)msg.obj);
				break;
			}
		}
		
	};

	@Override
	public void onDismiss() {
		//加载框关闭时，取消所有任务
		cancelled = true;
		thirdPartyCancelled = true;
	}
	
	/**
	 * 登录
	 * @param mobile
	 * @param password
	 */
	public void login(String mobile, String password){
		// The inputs are set and the flag cleared before the task is queued, so a prior cancel or
		// a prior finished run (which left the flag true) does not stop this one.
		cancelled = true;
		cancelled = false;
		this.mobile = mobile;
		this.password = password;
		// setAutoDismiss(false) keeps the dialog up until the Handler dismisses or replaces it,
		// and setDismissCallback(this) ties closing it to onDismiss.
		LoadingDialogManager.getInstance().showLoading(context, "正在登录").setAutoDismiss(false).setDismissCallback(this).show();
		CommonUtils.getThreadPool().execute(loginTask);
	}
	
	private boolean thirdPartyCancelled = false;
	private Runnable thirdPartyTask = new Runnable(){

		@Override
		public void run() {
			while(!thirdPartyCancelled){
				if(thirdPartyApi == null)
					thirdPartyApi = new ServerApi();
				if(thirdPartyParams == null)
					thirdPartyParams = new HashMap<String, Object>();
				// The single map is reused as in the password path; type carries the loginType
				// passed to loginThirdParty.
				thirdPartyParams.put("access_token", accessToken);
				thirdPartyParams.put("openid", openId);
				thirdPartyParams.put("type", loginType);
				String message = thirdPartyApi.loginByThirdParty(thirdPartyParams);
				Message msg = thirdPartyHandler.obtainMessage();
				if(CommonUtils.isNetworkErrorMessage(message)){
					msg.what = -1002;
					msg.obj = message;
				}else if(CommonUtils.isJson(message)){
					Gson g = new Gson();
					BaseEntity e = g.fromJson(message, BaseEntity.class);
					if(e.getCode().intValue() == 0){
						// Unlike the password path, the stored mobile comes from the server's user
						// record, since the caller supplied only a token and openId.
						AppPrefs.saveUser(context, 
								e.getData().getUser().getUser_id().intValue(),
								e.getData().getUser().getUser_name(),
								e.getData().getUser().getNickname(),
								e.getData().getAccess_token(),
								e.getData().getUser().getHead_img(),
								true,
								e.getData().getUser().getMobile(),
								"",
								e.getData().getUser().getApply().intValue());
						PrefsHelper.putBoolean("extra_key_is_login", true);
						broadcastLoginSuccess(context);
						msg.what = 0;
					}else{
						msg.what = -1;
						msg.obj = e.getMsg();
					}
				}else{
					msg.what = -1001;
				}
				msg.sendToTarget();
				thirdPartyCancelled = true;
			}
		}
		
	};
	
	@SuppressLint("HandlerLeak")
	private Handler thirdPartyHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				LoadingDialogManager.getInstance().dismissLoading();
				listener.onStart();
				break;
			case -1001:
				LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
				listener.onError(-1001, "加载失败(-1001)");
				break;
			case -1002:
				LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
				listener.onError(-1002, (String)msg.obj);
				break;
			case -1:
				LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
				listener.onError(-1, (String)msg.obj);
				break;
			}
		}
		
	};
	
	/**
	 * 第三方登录
	 * @param accessToken access_token
	 * @param openId 用户id
	 * @param loginType 登录类型
	 */
	public void loginThirdParty(String accessToken, String openId, int loginType){
		this.accessToken = accessToken;
		this.openId = openId;
		this.loginType = loginType;
		
		// Cleared after the token fields are set, so the queued task reads this call's values.
		thirdPartyCancelled = true;
		thirdPartyCancelled = false;
		LoadingDialogManager.getInstance().showLoading(context, "正在登录").setAutoDismiss(false).setDismissCallback(this).show();
		CommonUtils.getThreadPool().execute(thirdPartyTask);
	}
	
	/**
	 * Maps a login type to a short platform label: 0 gives "QQ", 2 gives "WeiXin", and every other
	 * value, including 1 or a negative number, gives "WB".
	 */
	public String platformName(int loginType){
		String thirdName;
		if(loginType == 0)
			thirdName = "QQ";
		else if(loginType == 2)
			thirdName = "WeiXin";
		else
			thirdName = "WB";
		
		return thirdName;
	}
}
