/*
 * Comment input box that remembers which comment and nickname a reply targets. Its hint shows
 * either a reply prompt with that nickname or the default hint, and it reports back-key releases
 * to an optional listener before the input method sees them.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.seldevo.android.R;

/**
 * 带@提示的评论编辑框
 */
public class CommentEditText extends AppCompatEditText {
    private OnBackListener backListener;
    private String replyId;
    private String replyNickname;
    /**
     * Field initialisers run after the superclass constructor, so getContext already returns the
     * context when the hint string is loaded.
     */
    private final String hintText = getContext().getString(R.string.comment_edit_hint);
    private Context context;

    public CommentEditText(Context context) {
        super(context);
        setHint(hintText);
        this.context = context;
    }

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint(hintText);
        this.context = context;
    }

    public CommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHint(hintText);
        this.context = context;
    }

    /**
     * Clears the reply target and the typed text, returning to the plain comment hint.
     */
    public void reset() {
        replyId = null;
        replyNickname = null;
        setText("");
        setHint(hintText);
    }

    public void setReply(String replyId, String replyNickname) {
        this.replyId = replyId;
        this.replyNickname = replyNickname;
        if (replyNickname == null) {
            setHint(hintText);
        } else {
            setHint("回复@" + replyNickname);
        }
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyNickname() {
        // Never returns null, so callers can concatenate the result directly.
        if (replyNickname == null) return "";
        else return replyNickname;
    }

    public void setBackListener(OnBackListener listener) {
        backListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release is intercepted. With a listener set, the listener is notified and
        // false is returned, so the event still counts as unhandled and continues to the input
        // method and normal dispatch.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (backListener != null) {
                backListener.onBack(keyCode, event);
                return false;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackListener {
        void onBack(int keyCode, KeyEvent event);
    }
}
