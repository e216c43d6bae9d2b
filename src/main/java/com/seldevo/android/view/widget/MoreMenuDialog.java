/*
 * Builds in code a full-width dialog at the bottom of the screen, holding three tappable text rows
 * in a white vertical column. Each row first dismisses the dialog. Then the first row calls
 * reportVideo and the second calls requestFavorite on the listener, if one is set, while the third
 * only closes the dialog.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "more" menu of a video's details page, at the bottom of the screen: report the video, mark
 * it as not interesting, or cancel.
 */
public class MoreMenuDialog extends Dialog {
    private MoreMenuListener listener;

    public MoreMenuDialog(Context context) {
        super(context);
        // Must run before setContentView, which is why it comes first in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.addView(item("举报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs; with no listener set, the tap only
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.reportVideo();
                }
            }
        }));
        menu.addView(item("不感兴趣", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.requestFavorite();
                }
            }
        }));
        menu.addView(item("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(menu);
        Window window = getWindow();
        // Without a window the dialog keeps its default placement.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, and only as tall as the three rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView item(String text, View.OnClickListener click) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(0xff333333);
        item.setGravity(Gravity.CENTER);
        // 14 density-independent pixels of padding on every side, e.g. 28px at density 2; the text
        // size set above is in scaled pixels.
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(click);
        return item;
    }

    /**
     * May be set before or after the dialog is shown, because the rows read it at tap time.
     */
    public void setListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    public interface MoreMenuListener {
        void reportVideo();

        /**
         * Marks the video as not interesting.
         */
        void requestFavorite();
    }
}
