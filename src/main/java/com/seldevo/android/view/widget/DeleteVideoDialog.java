/*
 * Asks the user to confirm deleting recorded video in a centred dialog. showConfirm records the
 * type, picks the message and shows the dialog. The confirm button dismisses it and calls
 * onDeleteCurrent for type 0 or onDeletePrevious for any other type. The cancel button only
 * dismisses it.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DeleteVideoDialogBinding;

public class DeleteVideoDialog extends Dialog implements View.OnClickListener {

  private Context context;
  private DeleteVideoDialogBinding binding;
  private DeleteVideoListener listener;
  /**
   * Set by showConfirm: 0 routes to onDeleteCurrent, and any other value to onDeletePrevious.
   */
  private int deleteType;

  public void setListener(DeleteVideoListener deleteVideoListener) {
    listener = deleteVideoListener;
  }

  public void showConfirm(int type) {
    deleteType = type;
    if (type == 0) {
      binding.confirmView.setText("确定删除录制的视频？");
    } else {
      binding.confirmView.setText("确定删除上一段视频？");
    }
    super.show();
  }

  public DeleteVideoDialog(Context context) {
    super(context, R.style.DarkBgDialog);
    this.context = context;
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_delete_video, null, false);
    // Registers this dialog as the layout's handler. onClick then routes clicks by view id.
    binding.setHandler(this);
    adjustWindow();
    setContentView(binding.getRoot());
  }

  public void adjustWindow() {
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = context.getResources().getDimensionPixelOffset(R.dimen.x_810);
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    window.setAttributes(params);
    // A tap outside closes the dialog without calling the listener.
    setCanceledOnTouchOutside(true);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cancel:
        dismiss();
        break;

      case R.id.sure:
        // The dialog is dismissed before the listener runs. A missing listener makes confirmation
        // only close the dialog.
        dismiss();
        if (listener != null) {
          if (deleteType == 0)
            listener.onDeleteCurrent();
          else listener.onDeletePrevious();
        }
        break;
    }
  }

  public interface DeleteVideoListener {
    void onDeleteCurrent();

    void onDeletePrevious();
  }
}
