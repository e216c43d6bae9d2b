/*
 * Dialog offering take-photo, pick-from-album and cancel choices. The constructor inflates its own
 * layout, gives the window a fixed dimension width centred on screen, and lets an outside touch
 * close it. Each choice calls the listener when one is set, then dismisses. The public
 * setContentView overloads are emptied, so callers cannot replace the layout.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldevo.android.R;

public class SelectPhotoDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView cancelButton, photographButton, albumButton;

    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    /**
     * May stay null; the buttons then only dismiss the dialog.
     */
    private PhotoSelectListener listener;

    public SelectPhotoDialog(Context context) {
        super(context, R.style.DarkBgDialog);
        this.context = context;

        initLayout();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.x_810);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void initLayout() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_photo, null);
        bindViews(rootView);
        // Must go through super, because this class's own setContentView overloads do nothing.
        super.setContentView(rootView);
    }

    private void bindViews(View rootView) {
        cancelButton = (TextView) rootView.findViewById(R.id.cancel);
        albumButton = (TextView) rootView.findViewById(R.id.selectFromAlbum);
        photographButton = (TextView) rootView.findViewById(R.id.photograph);
        cancelButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        photographButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.photograph:
                // The listener runs before dismiss; with no listener the dialog still closes.
                if (listener != null)
                    listener.onPhotograph();
                dismiss();
                break;
            case R.id.selectFromAlbum:
                if (listener != null)
                    listener.onSelectFromAlbum();
                dismiss();
                break;
        }
    }

    /**
     * Ignores the layout so the built-in content stays in place.
     */
    @Override
    public void setContentView(int layoutResID) {

    }

    @Override
    public void setContentView(View view) {

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {

    }

    public interface PhotoSelectListener {
        void onSelectFromAlbum();

        void onPhotograph();
    }
}
