/*
 * Non-editable counterpart of the comment input. It holds the same reply target id and nickname
 * and switches its hint between the default comment hint and a reply hint naming the nickname,
 * with no key handling.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.seldevo.android.R;

public class CommentTextView extends AppCompatTextView {
    private String replyId;
    private String replyNickname;
    private final String hintText = getContext().getString(R.string.comment_edit_hint);
    private Context context;

    public CommentTextView(Context context) {
        super(context);
        setHint(hintText);
        this.context = context;
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint(hintText);
        this.context = context;
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHint(hintText);
        this.context = context;
    }

    /**
     * Clears the target and the text; the hint goes back to the default.
     */
    public void reset(){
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

    /**
     * Returns an empty string rather than null when no reply target is set.
     */
    public String getReplyNickname() {
        if (replyNickname == null) return "";
        else return replyNickname;
    }
}
