/*
 * Shows an overlay that uploads one local video file to Qiniu cloud storage, registers it with the
 * app server, and shows progress as a bar and a hint text. startUpload makes the overlay visible,
 * resets the flags and queues tokenRunnable on the shared thread pool to fetch an upload token and
 * key. tokenHandler receives the result on the thread that built the view and, on success, calls
 * uploadToQiniu, which streams the file with progress and cancellation callbacks. When Qiniu
 * reports success, submitVideoInfo queues uploadRunnable to post the stored key, and uploadHandler
 * reports the outcome to the listeners. Each failure branch in the handlers and the upload
 * callback shows a toast where one applies, notifies videoFailListener and calls hide(); cancelled
 * and tokenDone are shared between the main thread and the workers.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.entity.BaseEntity;
import com.seldevo.android.entity.UploadToQiniu;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.CommonUtils;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.ServerApi;
import com.seldevo.android.util.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传视频到视频库
 */

public class UploadTolLibrary extends FrameLayout {

    private Context context;
    private View contentView;
    private ProgressBar progressBar;
    private TextView cancelText;
    private TextView hintText;
    /**
     * listener gets the success and state-change calls; videoFailListener gets one call on each
     * failed token fetch, upload or registration.
     */
    private OnUploadTolLibraryListener listener;
    private OnUploadVideoFailListener videoFailListener;

    /**
     * Set by startUpload and used only to run the Qiniu callbacks' view updates through
     * runOnUiThread, so startUpload must run before any upload.
     */
    private Activity activity;
    private String filePath;
    /**
     * Written by startUpload and again by submitVideoInfo, then sent as the "direction" request
     * parameter.
     */
    private int direction;
    private final String errorMessage = "加载失败(-1001)";
    private boolean enabled = true;

    private ServerApi tokenHelper;
    /**
     * tokenRunnable's loop runs one pass and then sets this to true, so each startUpload does one
     * fetch; hide() and stop() set it true, which skips a pass that has not started yet but does
     * not stop a request already in progress.
     */
    private boolean tokenDone = false;
    // 获取上传凭证（token 与 key）
    private Runnable tokenRunnable = new Runnable() {
        @Override
        public void run() {
            while (!tokenDone) {
                if (tokenHelper == null) {
                    tokenHelper = new ServerApi();
                }
                // Blocking network call on the pool thread. The reply is classified in order: a
                // network-error text gives -1002, JSON is parsed by its code, and anything else
                // gives -1001.
                String data = tokenHelper.getVideoUploadToken(context, AppPrefs.getAccessToken(context));
                Message message = tokenHandler.obtainMessage();
                if(CommonUtils.isNetworkErrorMessage(data)){
                    message.what=-1002;
                    message.obj=data;
                }else if (CommonUtils.isJson(data)) {
                    BaseEntity baseEntity = new Gson().fromJson(data, BaseEntity.class);
                    // Code 0 stores token and key in fields that tokenHandler reads after the
                    // message arrives; 401 broadcasts a login expiry and gives -2 with no toast;
                    // any other code carries the server's msg as -1.
                    if (baseEntity.getCode() == 0) {
                        token = baseEntity.getData().getToken();
                        key = baseEntity.getData().getKey();
                        message.what = 0;
                    } else if(baseEntity.getCode()==401){
                        sendLoginOverdueWithMsg(context,baseEntity.getCode(),baseEntity.getMsg());
                        message.what=-2;

                    }else{
                        message.what = -1;
                        message.obj = baseEntity.getMsg();
                    }
                } else {
                    message.what = -1001;
                }
                // The Handler was built without a Looper, so it belongs to the thread that
                // constructed the view, and handleMessage runs there rather than on the pool
                // thread.
                message.sendToTarget();
                tokenDone = true;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler tokenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // token and key were stored by the worker before it posted the message, so
                    // they hold the values from this fetch.
                    uploadToQiniu(token, key);
                    break;
                case -1:
                    ToastUtils.getInstance().showToast((String) msg.obj);
                    if(videoFailListener!=null) videoFailListener.onUploadVideoFail();
                    hide();
                    break;
                case -2:
                    if(videoFailListener!=null) videoFailListener.onUploadVideoFail();
                    hide();
                    break;
                case -1001:
                    ToastUtils.getInstance().showToast("加载失败(-1001)");
                    if(videoFailListener!=null) videoFailListener.onUploadVideoFail();
                    hide();
                    break;
                case -1002:
                    ToastUtils.getInstance().showToast((String) msg.obj);
                    if(videoFailListener!=null) videoFailListener.onUploadVideoFail();
                    hide();
                    break;
            }
        }
    };

    private ServerApi uploadHelper;
    /**
     * volatile so that writes from the click handlers are seen by other threads reading it, such
     * as the upload library when it polls the cancellation signal.
     */
    private volatile boolean cancelled = false;
    /**
     * Created once and reused, so each registration overwrites the same three keys.
     */
    private Map<String, Object> params;
    /**
     * Works like tokenDone: submitVideoInfo resets it so the loop runs exactly one request pass.
     */
    private boolean uploadDone = false;
    // 上传完成后提交视频信息
    private Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            while (!uploadDone) {
                if (uploadHelper == null) {
                    uploadHelper = new ServerApi();
                }
                if (params == null) {
                    params = new HashMap<>();
                }
                // These fields were set by submitVideoInfo before the runnable was queued.
                params.put("direction",direction);
                params.put("type",type);
                params.put("data",data);
                String s = uploadHelper.uploadResource(context, AppPrefs.getAccessToken(context),params);
                Message message = uploadHandler.obtainMessage();
                if(CommonUtils.isNetworkErrorMessage(s)){
                    message.what=-1002;
                    message.obj=s;
                }else if (CommonUtils.isJson(s)) {
                    BaseEntity baseEntity = new Gson().fromJson(s, BaseEntity.class);
                    if (baseEntity.getCode() == 0) {
                        message.what = 0;
                        message.obj = baseEntity;
                    } else if(baseEntity.getCode()==401){
                        sendLoginOverdueWithMsg(context,baseEntity.getCode(),baseEntity.getMsg());
                        message.what=-2;
                    }else {
                        message.what = -1;
                        message.obj = baseEntity.getMsg();
                    }
                } else {
                    message.what = -1001;
                }
                message.sendToTarget();
                uploadDone = true;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Only this branch calls onUploadSuccess; every branch, success included, ends
                    // by hiding the overlay.
                    ToastUtils.getInstance().showToast("上传成功");
                    if(listener!=null) listener.onUploadSuccess();
                    hide();
                    break;
                case -1:
                    ToastUtils.getInstance().showToast((String) msg.obj);
                    if(videoFailListener!=null) videoFailListener.onUploadVideoFail();
                    hide();
                    break;
                case -2:
                    if(videoFailListener!=null) videoFailListener.onUploadVideoFail();
                    hide();
                    break;
                case -1001:
                    ToastUtils.getInstance().showToast("加载失败(-1001)");
                    if(videoFailListener!=null) videoFailListener.onUploadVideoFail();
                    hide();
                    break;
                case -1002:
                    ToastUtils.getInstance().showToast((String) msg.obj);
                    if(videoFailListener!=null) videoFailListener.onUploadVideoFail();
                    hide();
                    break;
            }
        }
    };
    /**
     * token and key are written by tokenRunnable; type and data by submitVideoInfo.
     */
    private String token;
    private String key;
    private int type;
    private String data;

    public UploadTolLibrary(@NonNull Context context) {
        this(context, null);
    }

    public UploadTolLibrary(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadTolLibrary(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        // 拦截点击，避免穿透到下层视图
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void setOnUploadTolLibraryListener(OnUploadTolLibraryListener listener) {
        this.listener = listener;
    }

    public void setOnUploadVideoFailListener(OnUploadVideoFailListener videoFailListener){
        this.videoFailListener=videoFailListener;
    }

    private void initViews() {
        // Inflated with a null parent, so the root's layout_ attributes are ignored, and then
        // added as the only child of this frame.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_upload_to_library, null);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress);
        hintText = (TextView) contentView.findViewById(R.id.hint);
        cancelText = (TextView) contentView.findViewById(R.id.cancel);
        cancelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel(), the cancel link does not call onUploadStateChanged; it only
                // flags the cancel and hides.
                cancelled = true;
                hide();
            }
        });
        addView(contentView);
    }

    public void showUploading() {
        setVisibility(VISIBLE);
        progressBar.setProgress(0);
        hintText.setText("正在上传（0%）");
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Resets the bar and text for the next run. It sets tokenDone but not cancelled, so an upload
     * that has already started keeps going unless cancelled is set elsewhere.
     */
    public void hide() {
        tokenDone = true;
        setVisibility(GONE);
        progressBar.setVisibility(INVISIBLE);
        progressBar.setProgress(0);
        hintText.setText("正在上传（0%）");
    }

    /**
     * Touches views, so it must be called on the main thread. The flags are reset before the
     * runnable is queued, so the worker sees tokenDone false and a previous cancel no longer
     * applies.
     */
    public void startUpload(Activity activity, String path, int direction) {
        this.activity = activity;
        this.filePath = path;
        this.direction = direction;
        progressBar.setProgress(0);
        hintText.setText("正在处理中...");
        if (!hintText.isShown()) hintText.setVisibility(VISIBLE);
        if (!progressBar.isShown()) progressBar.setVisibility(VISIBLE);
        if (!isShown()) setVisibility(VISIBLE);
        tokenDone = true;
        tokenDone = false;
        cancelled = false;
        CommonUtils.getThreadPool().execute(tokenRunnable);
    }

    public void cancel() {
        // Reports false only while the overlay is showing. Setting cancelled then stops
        // uploadToQiniu if the token is still being fetched, or makes the cancellation signal
        // return true during the transfer.
        if (listener != null && isShown()) listener.onUploadStateChanged(false);
        cancelled = true;
        hide();
    }
    /**
     * Sets the same flags as cancel() but leaves the overlay visible and calls no listener.
     */
    public void stop(){
        tokenDone=true;
        cancelled=true;
    }

    private void showCoverUploading() {
        progressBar.setProgress(0);
        hintText.setText("正在上传封面（0%）");
        if (!hintText.isShown()) hintText.setVisibility(VISIBLE);
        if (!progressBar.isShown()) progressBar.setVisibility(VISIBLE);
        if (!isShown()) setVisibility(VISIBLE);
    }

    /**
     * The bar takes the raw value, while the text shows it only for 1 to 100 and shows 0%
     * otherwise; isShown also checks ancestors, so the following setVisibility calls may repeat a
     * visibility the view already has.
     */
    private void setCoverProgress(int percent) {
        progressBar.setProgress(percent);
        if (percent > 0 && percent < 101)
            hintText.setText("正在上传封面（" + percent + "%）");
        else
            hintText.setText("正在上传封面（0%）");
        if (!hintText.isShown()) hintText.setVisibility(VISIBLE);
        if (!progressBar.isShown()) progressBar.setVisibility(VISIBLE);
        if (!isShown()) setVisibility(VISIBLE);
    }

    private void showFirstCoverUploading() {
        progressBar.setProgress(0);
        hintText.setText("正在上传第1张封面（0%）");
        if (!hintText.isShown()) hintText.setVisibility(VISIBLE);
        if (!progressBar.isShown()) progressBar.setVisibility(VISIBLE);
        if (!isShown()) setVisibility(VISIBLE);
    }

    /**
     * For example, position 2 with percent 45 sets the bar to 45 and names the second cover at
     * 45%.
     */
    private void setCoverProgressAt(int position, int percent) {
        progressBar.setProgress(percent);
        if (percent > 0 && percent < 101)
            hintText.setText("正在上传第" + position + "张封面（" + percent + "%）");
        else
            hintText.setText("正在上传第" + position + "张封面（0%）");
        if (!hintText.isShown()) hintText.setVisibility(VISIBLE);
        if (!progressBar.isShown()) progressBar.setVisibility(VISIBLE);
        if (!isShown()) setVisibility(VISIBLE);
    }

    private void showVideoUploading() {
        progressBar.setProgress(0);
        hintText.setText("正在上传视频（0%）");
        if (!hintText.isShown()) hintText.setVisibility(VISIBLE);
        if (!progressBar.isShown()) progressBar.setVisibility(VISIBLE);
        if (!isShown()) setVisibility(VISIBLE);
    }

    /**
     * The percent comes from the Qiniu progress callback; 0, negative or above-100 values show the
     * 0% text.
     */
    private void setVideoProgress(int percent) {
        progressBar.setProgress(percent);
        if (percent > 0 && percent < 101)
            hintText.setText("正在上传视频（" + percent + "%）");
        else
            hintText.setText("正在上传视频（0%）");
        if (!hintText.isShown()) hintText.setVisibility(VISIBLE);
        if (!progressBar.isShown()) progressBar.setVisibility(VISIBLE);
        if (!isShown()) setVisibility(VISIBLE);
    }

    /**
     * Fills the bar to 100 while the server registers the uploaded video.
     */
    private void showProcessing() {
        progressBar.setProgress(100);
        hintText.setText("正在处理，请稍后");
        if (!hintText.isShown()) hintText.setVisibility(VISIBLE);
        if (!progressBar.isShown()) progressBar.setVisibility(VISIBLE);
        if (!isShown()) setVisibility(VISIBLE);
    }

    /**
     * Runs on the main thread from tokenHandler. A cancel made while the token was being fetched
     * ends it here; a later one is returned by the callback passed into the upload below.
     */
    private void uploadToQiniu(String token, String key) {
        if (cancelled) return;
        showVideoUploading();
        // Files larger than the 1 MiB putThreshhold are sent in 512 KiB chunks, smaller ones in
        // one request. The timeouts are in seconds, and the region is fixed to zone0.
        com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(com.qiniu.android.common.FixedZone.zone0)
                .build();
        // A new UploadManager is built for every upload; nothing is kept between runs.
        com.qiniu.android.storage.UploadManager uploadManager = new com.qiniu.android.storage.UploadManager(config);
        uploadManager.put(filePath, key, token, new com.qiniu.android.storage.UpCompletionHandler() {
            @Override
            public void complete(final String finalKey, com.qiniu.android.http.ResponseInfo responseInfo, JSONObject response) {
                // The response JSON is mapped to UploadToQiniu, and only a ret of "success"
                // continues to registration; any other ret shows the response's msg. A null
                // response goes to the generic failure branch.
                if (response != null) {
                    final UploadToQiniu toQiniu = new Gson().fromJson(response.toString(), UploadToQiniu.class);
                    if (toQiniu.getRet().equals("success")) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProcessing();
                                // Type 0 and the key returned by Qiniu become the "type" and
                                // "data" parameters of the registration request.
                                submitVideoInfo(0, finalKey, direction);
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.getInstance().showToast(toQiniu.getMsg());
                                if (videoFailListener != null) videoFailListener.onUploadVideoFail();
                                hide();
                            }
                        });
                    }
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.getInstance().showToast("上传失败");
                            if (videoFailListener != null) videoFailListener.onUploadVideoFail();
                            hide();
                        }
                    });
                }
            }
        }, new com.qiniu.android.storage.UploadOptions(null, null, false, new com.qiniu.android.storage.UpProgressHandler() {
            @Override
            public void progress(String key, final double percent) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // percent is a fraction of 1; for example, 0.375 times 100 is truncated by
                        // the cast to 37, shown as 37%.
                        setVideoProgress((int) (percent * 100));
                    }
                });
                Logger.logDebug("qiniu", key + ": " + percent);
            }
        }, new com.qiniu.android.storage.UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        }));
    }

    /**
     * Stores the arguments in the fields that uploadRunnable reads, resets uploadDone and queues
     * the request. cancelled is not checked here, so registration starts once Qiniu has reported
     * success.
     */
    private void submitVideoInfo(int type, String data, int direction) {
        this.type = type;
        this.data = data;
        this.direction = direction;
        uploadDone = true;
        uploadDone = false;
        CommonUtils.getThreadPool().execute(uploadRunnable);
    }

    private void sendLoginOverdue(Context context, int code) {
        App.getInstance().checkLogin();
        Intent broadcast = new Intent();
        broadcast.putExtra("code", code);
        broadcast.setAction("loginOverdue");
        context.sendBroadcast(broadcast);
    }
    /**
     * Called from the worker threads. It asks App to check the login, then broadcasts the
     * "loginOverdue" action with the code and msg extras.
     */
    public void sendLoginOverdueWithMsg(Context context,int code,String msg) {
        App.getInstance().checkLogin();
        Intent broadcast = new Intent();
        broadcast.putExtra("code", code);
        broadcast.putExtra("msg", msg);
        broadcast.setAction("loginOverdue");
        context.sendBroadcast(broadcast);
    }

    /**
     * onUploadStateChanged is called only from cancel() with false; onUploadSuccess is called
     * after the server has accepted the registration.
     */
    public interface OnUploadTolLibraryListener {
        void onUploadStateChanged(boolean state);

        void onUploadSuccess();
    }
    public interface OnUploadVideoFailListener{
        void onUploadVideoFail();
    }
}
