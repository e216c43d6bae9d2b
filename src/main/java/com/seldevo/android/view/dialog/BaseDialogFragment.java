/*
 * Base for full-width dialog fragments whose subclasses supply only the content view. onCreate
 * applies the BottomDialog style. onCreateView drops the title bar, applies the outside-touch rule
 * and delegates to createContentView. onStart then sizes and dims the window from the overridable
 * getters, and onDestroy disposes the disposables container that subclasses add their
 * subscriptions to.
 */
package com.seldevo.android.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.seldevo.android.R;

public abstract class BaseDialogFragment extends android.support.v4.app.DialogFragment {
    private static final String TAG = "b";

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

    /**
     * Called from onCreateView with the fragment's inflater; the container argument is not passed
     * on.
     */
    public abstract View createContentView(LayoutInflater inflater, Bundle savedInstanceState);


    @Override
    public void onStart() {
        super.onStart();
        // Width is always full screen, but height uses getDialogHeight only when it is a positive
        // pixel size. With the default MATCH_PARENT (-1) the test fails and the window wraps its
        // content; a subclass returning 600 gets a 600-pixel window.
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
        // Ends every subscription a subclass added. Anything added to the container after this is
        // disposed at once.
        disposables.dispose();
    }
}
