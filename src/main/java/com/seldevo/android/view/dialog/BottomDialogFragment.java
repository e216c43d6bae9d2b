/*
 * Same dialog-fragment scaffold as BaseDialogFragment, but onStart also pins the window to the
 * bottom edge and showDialog registers it under its own tag. Subclasses build the content in
 * createContentView and may override the dim, height and outside-touch getters. onCreateView and
 * onStart read these getters each time they run.
 */
package com.seldevo.android.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.seldevo.android.R;

public abstract class BottomDialogFragment extends android.support.v4.app.DialogFragment {
    private static final String TAG = "a";

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private static final float DIM_AMOUNT = 0.2f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.BottomDialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去标题栏
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //控制是否可以点击外部关闭Dialog
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());

        return createContentView(inflater, savedInstanceState);
    }

    public abstract View createContentView(LayoutInflater inflater, Bundle savedInstanceState);


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start of the fragment, so size, dim and gravity are reapplied
        // whenever the dialog returns to the foreground.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();

        //控制Dialog背景灰度
        windowParams.dimAmount = getDimAmount();
        //控制Dialog宽度
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        //控制Dialog高度
        if (getDialogHeight() > 0) {
            windowParams.height = getDialogHeight();
        } else {
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // With MATCH_PARENT width and BOTTOM gravity, the window spans the screen width along its
        // lower edge. Under the default height it is only as tall as its content.
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    public float getDimAmount() {
        return DIM_AMOUNT;
    }

    //默认高度，可以自己重写来控制高度设置
    public int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 默认点击外部关闭Dialog
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }


    public String getDialogTag() {
        return TAG;
    }

    public void showDialog(FragmentManager activity) {
        show(activity, getDialogTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
