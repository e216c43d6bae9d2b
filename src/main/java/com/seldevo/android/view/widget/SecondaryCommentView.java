/*
 * Frame layout wrapping an inflated comment row with a number, name, author badge, time and
 * content. bindData stores the position and ids and fills the text views, showing null strings as
 * empty. Tapping the name opens UserDetailActivity with the stored user id. setPosition shifts the
 * shown number by an offset, building on the last bound or shifted value.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.util.Logger;

public class SecondaryCommentView extends FrameLayout {
    private Context context;
    private View rootView;
    private TextView numText, nameText, authorText, timeText, contentText;
    /**
     * Boxed so they can be null before bindData; getComment_id maps a null comment id to -1.
     */
    private Integer userId, commentId;
    private int position;

    public SecondaryCommentView(Context context) {
        this(context, null);
    }

    public SecondaryCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondaryCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with no parent drops the root element's layout_ attributes; addView then gives
        // it this frame's default parameters.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_secondary_comment, null);
        addView(rootView);
        initViews();
    }

    private void initViews() {
        numText = (TextView) rootView.findViewById(R.id.num);
        nameText = (TextView) rootView.findViewById(R.id.name);
        authorText = (TextView) rootView.findViewById(R.id.tv_author);
        timeText = (TextView) rootView.findViewById(R.id.time);
        contentText = (TextView) rootView.findViewById(R.id.content);
        nameText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the userId from the latest bindData, which is null if nothing has been
                // bound yet.
                Intent intent = new Intent(context, UserDetailActivity.class);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
            }
        });
    }

    public void bindData(int position, Integer userId, Integer commentId, String nickname, String time, String content, Integer isVideo) {
        this.position = position;
        this.commentId = commentId;
        this.userId = userId;
        // Shows the position unchanged; setPosition applies later offsets.
        numText.setText(position + "");
        if (nickname == null) {
            nameText.setText("");
        } else {
            nameText.setText(nickname);
        }
        // isVideo must be non-null, since comparing it with 1 unboxes it; only the value 1 shows
        // the badge.
        authorText.setVisibility(isVideo == 1 ? View.VISIBLE : View.GONE);
        if (time == null) {
            timeText.setText("");
        } else {
            timeText.setText(time);
        }
        if (content == null) {
            contentText.setText("");
        } else {
            contentText.setText(content);
        }
    }

    public Integer getComment_id() {
        return commentId == null ? -1 : commentId;
    }

    public String getNickname() {
        // Reads back the displayed name, so it is empty when the bound nickname was null.
        return nameText.getText().toString();
    }
    public void setPosition(int add){
        Logger.logDebug("TAG", "position:"+position+",add:"+add);
        // Offsets add up: position 3 with add -1 becomes 2 and shows "2", and a second -1 gives 1.
        position += add;
        numText.setText(position+"");
    }
}
