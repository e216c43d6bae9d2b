// Stand-in for FlycoDialog: a dialog whose subclass builds the content view and binds it before it shows, sized to a share of the screen width.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    private float widthScale = 1f;
    private float heightScale;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /** The content view of the dialog. */
    public abstract View onCreateView();

    /** Binds the content view, after onCreateView and before the dialog shows. */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    /** Share of the screen height; 0 (the default) wraps the content. */
    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        this.heightScale = heightScale;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = onCreateView();
        setContentView(content);
        setUiBeforShow();
        Window window = getWindow();
        if (window != null) {
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            window.setLayout(widthScale > 0 ? (int) (screenWidth * widthScale) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    heightScale > 0 ? (int) (screenHeight * heightScale) : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
