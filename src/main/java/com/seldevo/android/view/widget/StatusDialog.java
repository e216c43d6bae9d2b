/*
 * Shows a centered message with either a spinner or a result icon. The setters record a status and
 * call updateStatus, which writes the text and switches the spinner and the icon on or off. show
 * refuses to open while the text is empty and, unless auto-dismiss is off, closes the dialog after
 * 1.5 seconds. The content is fixed at construction because the public setContentView overloads do
 * nothing.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.util.Logger;

public class StatusDialog extends Dialog {
	private String tag = "TestGeneralDialog";
	/**
	 * These are the status codes setStatusMessage expects. Any other value updates the text but
	 * leaves the spinner and the icon as they were.
	 */
	public final int STATUS_LOADING = 1;
	public final int STATUS_WARNING = 2;
	public final int STATUS_SUCCESS = 3;
	private int status = STATUS_LOADING;

	/**
	 * setAutoDismiss also uses this setting to turn cancel-on-outside-touch on or off.
	 */
	private boolean autoDismiss = true;

	//region constructor
	public StatusDialog(Context context) {
		super(context, R.style.blackDialog);
		initViews();

		Window window = getWindow();
		window.setWindowAnimations(R.style.noWindowAnim);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);

		// keyListener is a field initializer, so it is already assigned when the constructor body
		// runs.
		setOnKeyListener(keyListener);
		setCanceledOnTouchOutside(true);
		autoDismiss = true;
	}

	private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Only the first back press dismisses. Returning false lets the dialog's own back
			// handling run as well.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				if (StatusDialog.this.isShowing()) {
					StatusDialog.this.dismiss();
				}
			}
			return false;
		}
	};

	public synchronized StatusDialog setStatusMessage(String message, int status) {
		this.status = status;
		updateStatus(message);
		return this;
	}

	public synchronized StatusDialog setMessage(String message) {
		// A plain message always shows the spinner.
		this.status = STATUS_LOADING;
		updateStatus(message);
		return this;
	}

	public StatusDialog setAutoDismiss(boolean autoDismiss) {
		setCanceledOnTouchOutside(autoDismiss);
		this.autoDismiss = autoDismiss;
		return this;
	}

	/**
	 * This replaces any dismiss listener set earlier. The callback must not be null, because it is
	 * called on every dismiss.
	 */
	public StatusDialog setDismissCallback(DismissCallback callback){
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				callback.onDismiss();
			}
		});

		return this;
	}

	public interface DismissCallback{
		void onDismiss();
	}

	@Override
	public void show() {
		// Set the text with setMessage, setStatusMessage or setProgress before calling show.
		// Otherwise the dialog stays hidden and only a warning is logged.
		if (contentText.getText().toString().equals("")){
			Logger.logWarn(tag, "提示文字不能为空");
			return;
		}

		try {
			super.show();
			if (autoDismiss) {
				// The Handler is bound to the calling thread's looper, so show must run on a
				// thread that has one, normally the main thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						StatusDialog.this.dismiss();
					}
				}, 1500);
			}
		} catch (Exception exp) {
		}
	}
	//endregion

	//region initViews
	private View contentView;
	private ProgressBar progressBar;
	private ImageView resultIcon;
	private TextView contentText;
	private void initViews() {
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_general, null);
		progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
		resultIcon = (ImageView) contentView.findViewById(R.id.resultIcon);
		contentText = (TextView) contentView.findViewById(R.id.content);

		super.setContentView(contentView);
	}

	@Override
	public void setContentView(int layoutResID) {
	}

	@Override
	public void setContentView(View view) {
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
	}
	//endregion

	//region setContent
	public void setProgress(int progress){
		// Only the text changes, for example 45 becomes "45%"; the status and the icons stay as
		// they were.
		contentText.setText(progress+"%");
	}

	public void updateStatus(String message) {
		contentText.setText(message);
		switch (status) {
			case STATUS_LOADING:
				resultIcon.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				break;
			case STATUS_WARNING:
				progressBar.setVisibility(View.GONE);
				resultIcon.setBackgroundResource(R.drawable.warning_icon);
				resultIcon.setVisibility(View.VISIBLE);
				break;
			case STATUS_SUCCESS:
				progressBar.setVisibility(View.GONE);
				resultIcon.setBackgroundResource(R.drawable.success_icon);
				resultIcon.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}
	//endregion
}
