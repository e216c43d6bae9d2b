/*
 * Fetches the user's message index with the saved access token on a worker thread and turns it
 * into four list rows, one per entry in tabNames, for the IndexedListCallback. The Runnable makes
 * one ServerApi call and posts a Message to the Handler, which runs on the thread that built the
 * model. On success each row is filled from the message_list entry at the same index. On any
 * failure except 401, the Handler builds four placeholder rows. All rows go into the shared
 * messageRows list, which is cleared and refilled on each result.
 */
package com.seldevo.android.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.seldevo.android.callback2.IndexedListCallback;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.Data;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageModel extends BaseModel {
	
	private final String logTag = "MessageModel";
	private Context context;
	private ServerApi api;
	private IndexedListCallback listener;
	/**
	 * Row order follows this array, and row i takes its text from message_list entry i, so this
	 * order has to line up with the order of the server's list.
	 */
	private String[] tabNames = new String[]{
			"@我的", "赞", "转发", "评论"
	};

	public MessageModel(Context context, IndexedListCallback listener){
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	public void cancelAll() {
		cancelled = true;
	}
	
	private boolean cancelled = false;
	/**
	 * The same list instance is passed to listener.onSuccess each time and cleared on the next
	 * result, so a listener that keeps it sees its contents replaced.
	 */
	private List<HashMap<String, Object>> messageRows = new ArrayList<HashMap<String, Object>>();
	
	private Runnable task = new Runnable(){

		@Override
		public void run() {
			// At most one request per execute, since the body ends by setting cancelled.
			while(!cancelled){
				if(api == null)
					api = new ServerApi();
				String message = api.getMessageIndex(context, AppPrefs.getAccessToken(context));
				Logger.logDebug(logTag, message);
				Message msg = handler.obtainMessage();
				if(CommonUtils.isNetworkErrorMessage(message)){
					msg.what = -1002;
					msg.obj = message;
				}else if(CommonUtils.isJson(message)){
					Gson g = new Gson();
					BaseEntity e = g.fromJson(message, BaseEntity.class);
					if(e.getCode().intValue() == 0){
						msg.what = 0;
						msg.obj = e;
					}else{
						// 401 posts -2 with no text; other non-zero codes carry the server's msg,
						// though the Handler does not display it.
						if(e.getCode().intValue() == 401){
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
				cancelled = true;
			}
		}
		
	};
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				messageRows.clear();
				BaseEntity e = (BaseEntity)msg.obj;
				Data d = e.getData();
				// Four iterations. For example, a message_list of size 2 fills rows 0 and 1 from
				// entries 0 and 1, while rows 2 and 3 get an empty time and the placeholder
				// content.
				for(int i = 0; i < tabNames.length; i++){
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("title", tabNames[i]);
					item.put("type", 8);
					if(i == 0){
						if(d.getMessage_list().size() > 0){
							item.put("time", d.getMessage_list().get(0).getCreate_time());
							item.put("content", d.getMessage_list().get(0).getMessage());
							item.put("titleImg", d.getMessage_list().get(0).getCover_img_list());
						}else{
							// Placeholder rows built here have no titleImg key at all, whereas the
							// failure cases below put titleImg with a null value.
							item.put("time", "");
							item.put("content", "暂无消息");
						}
					}else if(i == 1){
						if(d.getMessage_list().size() > 1){
							item.put("time", d.getMessage_list().get(1).getCreate_time());
							item.put("content", d.getMessage_list().get(1).getMessage());
							item.put("titleImg", d.getMessage_list().get(1).getCover_img_list());
						}else{
							item.put("time", "");
							item.put("content", "暂无消息");
						}
					}else if(i == 2){
						if(d.getMessage_list().size() > 2){
							item.put("time", d.getMessage_list().get(2).getCreate_time());
							item.put("content", d.getMessage_list().get(2).getMessage());
							item.put("titleImg", d.getMessage_list().get(2).getCover_img_list());
						}else{
							item.put("time", "");
							item.put("content", "暂无消息");
						}
					}else if(i == 3){
						if(d.getMessage_list().size() > 3){
							item.put("time", d.getMessage_list().get(3).getCreate_time());
							item.put("content", d.getMessage_list().get(3).getMessage());
							item.put("titleImg", d.getMessage_list().get(3).getCover_img_list());
						}else{
							item.put("time", "");
							item.put("content", "暂无消息");
						}
					}
					messageRows.add(item);
				}
				listener.onSuccess(messageRows);
				break;
			case -2:
				// On 401 the loading dialog is closed and onIndex receives -2 instead of any rows.
				LoadingDialogManager.getInstance().dismissLoading();
				if(listener != null)
					listener.onIndex(-2);
				break;
			// Non-JSON replies, network errors and non-zero server codes all produce the same four
			// placeholder rows through onSuccess, so the list still appears when loading fails.
			case -1001:
				messageRows.clear();
				for(int i = 0; i < tabNames.length; i++){
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("type", 8);
					item.put("titleImg", null);
					item.put("title", tabNames[i]);
					item.put("time", "");
					item.put("content", "暂无消息");
					messageRows.add(item);
				}
				listener.onSuccess(messageRows);
				break;
			case -1002:
				messageRows.clear();
				for(int i = 0; i < tabNames.length; i++){
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("type", 8);
					item.put("titleImg", null);
					item.put("title", tabNames[i]);
					item.put("time", "");
					item.put("content", "暂无消息");
					messageRows.add(item);
				}
				listener.onSuccess(messageRows);
				break;
			case -1:
				messageRows.clear();
				for(int i = 0; i < tabNames.length; i++){
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("type", 8);
					item.put("titleImg", null);
					item.put("title", tabNames[i]);
					item.put("time", "");
					item.put("content", "暂无消息");
					messageRows.add(item);
				}
				listener.onSuccess(messageRows);
				break;
			}
		}
		
	};
	
	/**
	 * 加载消息列表
	 */
	public void loadMessages(){
		// The flag is cleared before queuing, so a previous run, which left it true, does not stop
		// this one.
		cancelled = true;
		cancelled = false;
		CommonUtils.getThreadPool().execute(task);
	}
}
