/*
 * Loads a long-video resource's details, loads a music opus and submits a vote, each as an
 * independent worker job with its own cancel flag, Runnable and Handler. Each public method stores
 * its inputs in fields, clears the matching flag and queues the Runnable on
 * CommonUtils.getThreadPool(). The Runnable makes one ServerApi call, classifies the reply and
 * posts a Message to its Handler, which runs on the thread that built the model and calls the
 * DetailCallback. The jobs share only context and listener, and they judge success differently:
 * details expects code 0, while opus and vote expect code 200.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.DetailCallback;
import com.seldevo.android.entity.LongVideoDetailsEntity;
import com.seldevo.android.entity.MusicBaseEntity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LongVideoDetailsModel extends BaseModel {
	
	private final String logTag = "LongVideoDetailsModel";
	private Context context;
	private ServerApi detailsApi;
	private Map<String, Object> detailsParams;
	private Integer resourceId;
	private DetailCallback listener;
	private ServerApi opusApi;
	private Map<String, Object> opusParams;
	private Integer opusId;
	private ServerApi voteApi;
	private Map<String, Object> voteParams;
	private String zcode;
	private Integer matchId;
	
	public LongVideoDetailsModel(Context context, DetailCallback listener){
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void cancelAll() {
		detailsCancelled = true;
		opusCancelled = true;
		voteCancelled = true;
	}

	private boolean detailsCancelled = false;
	private Runnable detailsTask = new Runnable(){

		@Override
		public void run() {
			// Locks on the Runnable itself (this inside the anonymous class), so two queued runs
			// of detailsTask execute one after the other instead of overlapping.
			synchronized (this) {
			while(!detailsCancelled){
				if(detailsApi == null)
					detailsApi = new ServerApi();
				if(detailsParams == null)
					detailsParams = new HashMap<String, Object>();
				detailsParams.put("resource_id", resourceId);
				String message = detailsApi.getResourceVideoDetail(context, detailsParams);
				Logger.logWarn(logTag, message);
				Message msg = detailsHandler.obtainMessage();
				if(CommonUtils.isNetworkErrorMessage(message)){
					msg.what = -1002;
					msg.obj = message;
				}else if(CommonUtils.isJson(message)){
					Gson g = new Gson();
					LongVideoDetailsEntity e = g.fromJson(message, LongVideoDetailsEntity.class);
					// Code 0 hands the whole entity to the Handler; codes 104, 653, 654 and 655
					// become -4, which reaches the listener without a status dialog; 401 is
					// handled below, and any other code becomes -1.
					if(e.getCode().intValue() == 0){
						msg.what = 0;
						msg.obj = e;
					}else if(e.getCode().intValue() == 104
							|| e.getCode().intValue() == 655
							|| e.getCode().intValue() == 654
							|| e.getCode().intValue() == 653){
						msg.what = -4;
						msg.obj = e.getMsg();
					}else{
						if(e.getCode().intValue() == 401){
							// On 401 the login-overdue broadcast carries the server's code and
							// text, and the Handler then only closes the loading dialog, with no
							// listener call.
							broadcastLoginOverdueWithMessage(context, e.getCode().intValue(), e.getMsg());
							msg.what = -2;
						}else{
							msg.what = -1;
							msg.obj = e.getMsg();
						}
					}
				}else{
					msg.what = -1001;
				}
				msg.sendToTarget();
				// The loop ends with break rather than setting detailsCancelled, so the flag stays
				// false after a normal run and changes only through cancelAll or loadDetails.
				break;
			}
			}
		}
		
	};
	
	@SuppressLint("HandlerLeak")
	private Handler detailsHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				// Only this case casts msg.obj to the entity; the error cases read it as the
				// server's text.
				LongVideoDetailsEntity e = (LongVideoDetailsEntity)msg.obj;
				listener.onLongVideoLoaded(e);
				break;
			case -2:
				LoadingDialogManager.getInstance().dismissLoading();
				break;
			case -1001:
				LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
				listener.onError(-1001, "加载失败(-1001)");
				break;
			case -1002:
				LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
				listener.onError(-1002, (String)msg.obj);
				break;
			case -4:
				listener.onError(-4, (String)msg.obj);
				break;
			case -1:
				LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
				listener.onError(-1, (String)msg.obj);
				break;
			}
		}
		
	};
	
	private boolean opusCancelled = false;

	private Runnable opusTask = new Runnable(){

		@Override
		public void run() {
			// Runs at most once per execute because the body ends by setting opusCancelled.
			while(!opusCancelled){
				if(opusApi == null)
					opusApi = new ServerApi();
				if(opusParams == null)
					opusParams = new HashMap<String, Object>();
				Logger.logWarn(logTag, "opus_id:" + opusId);
				opusParams.put("opus_id", opusId);
				String message = opusApi.getOpus(context, opusParams);
				Logger.logWarn(logTag, message);
				Message msg = opusHandler.obtainMessage();
				if(CommonUtils.isNetworkErrorMessage(message)){
					msg.what = -1002;
					msg.obj = message;
				}else if(CommonUtils.isJson(message)){
					Gson g = new Gson();
					MusicBaseEntity e = g.fromJson(message, MusicBaseEntity.class);
					// Success here is code 200, not 0, and the parsed MusicBaseEntity is passed on
					// whole.
					if(e.getCode().intValue() == 200){
						msg.what = 0;
						msg.obj = e;
					}else{
						msg.what = -1;
						msg.obj = e.getMsg();
					}
				}else{
					msg.what = -1001;
				}
				msg.sendToTarget();
				opusCancelled = true;
			}
		}
		
	};
	
	@SuppressLint("HandlerLeak")
	private Handler opusHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Only success is handled; for -1, -1001 and -1002 the Message is dropped, so the
			// listener gets no call and no dialog appears.
			switch(msg.what){
			case 0:
				MusicBaseEntity e = (MusicBaseEntity)msg.obj;
				listener.onMusicLoaded(e);
				break;
			}
		}
		
	};

	private boolean voteCancelled = false;
	private Runnable voteTask = new Runnable(){

		@Override
		public void run() {
			while(!voteCancelled){
				if(voteApi == null)
					voteApi = new ServerApi();
				if(voteParams == null)
					voteParams = new HashMap<String, Object>();
				voteParams.put("zcode", zcode);
				voteParams.put("match_id", matchId);
				Logger.logWarn(logTag, "zcode:" + zcode);
				Logger.logWarn(logTag, "match_id:" + matchId);
				// The access token is read from AppPrefs at request time, so it reflects the most
				// recently saved login.
				String message = voteApi.voteOpus(context, AppPrefs.getAccessToken(context), voteParams);
				Logger.logWarn(logTag, message);
				Message msg = voteHandler.obtainMessage();
				if(CommonUtils.isNetworkErrorMessage(message)){
					msg.what = -1002;
					msg.obj = message;
				}else if(CommonUtils.isJson(message)){
					Gson g = new Gson();
					MusicBaseEntity e = g.fromJson(message, MusicBaseEntity.class);
					if(e.getCode().intValue() == 200){
						msg.what = 0;
					}else{
						msg.what = -1;
						msg.obj = e.getMsg();
					}
				}else{
					msg.what = -1001;
				}
				msg.sendToTarget();
				voteCancelled = true;
			}
		}
		
	};
	
	@SuppressLint("HandlerLeak")
	private Handler voteHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				// Shows the success text with mode 3. zcode and matchId are read from the fields
				// when the Message is handled, so they hold the values of the latest vote() call.
				LoadingDialogManager.getInstance().showLoading(context, "投票成功", 3).show();
				listener.onSuccess(zcode, matchId);
				break;
			// Vote failures only show a status dialog; the listener is not told about them.
			case -1001:
				LoadingDialogManager.getInstance().showLoading(context, "加载失败(-1001)", 2).show();
				break;
			case -1002:
				LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
				break;
			case -1:
				LoadingDialogManager.getInstance().showLoading(context, (String)msg.obj, 2).show();
				break;
			}
		}
		
	};
	
	/**
	 * 加载详情
	 * @param resourceId
	 */
	public void loadDetails(Integer resourceId){
		// The id is stored before the flag is cleared and the task queued, so the worker reads
		// this call's id.
		this.resourceId = resourceId;
		detailsCancelled = true;
		detailsCancelled = false;
		CommonUtils.getThreadPool().execute(detailsTask);
	}
	
	/**
	 * 加载作品
	 * @param opusId
	 */
	public void loadOpus(Integer opusId){
		this.opusId = opusId;
		opusCancelled = true;
		opusCancelled = false;
		CommonUtils.getThreadPool().execute(opusTask);
	}

	/**
	 * 投票
	 */
	public void vote(String zcode, Integer matchId){
		this.zcode = zcode;
		this.matchId = matchId;
		voteCancelled = true;
		voteCancelled = false;
		CommonUtils.getThreadPool().execute(voteTask);
	}
	
	@Override
	public void onDismiss() {
		// Runs BaseModel's dismiss handling first and then stops a vote that has not started; the
		// details and opus flags are left as they are.
		super.onDismiss();
		voteCancelled = true;
	}
}
