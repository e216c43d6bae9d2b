/*
 * Builds a vote widget in code: a square button labelled for voting, followed by a count label,
 * both added to this LinearLayout. The orientation is not set here, so it comes from XML
 * attributes or LinearLayout's default. The view stores a code, a match id and a vote count. The
 * setters show a short-formatted count when it is positive and "0" otherwise. increaseVoteNum
 * changes only the local count and its label, and the getters replace nulls with 0, -1 or empty
 * text.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.util.NumberFormatUtil;

public class VoteView  extends LinearLayout {
    private Context context;
    private AutoFitTextView voteButton;
    private TextView voteNumView;
    private Integer voteNum;
    private Integer matchId;
    private String zcode;

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Sizes come from dimension resources already in pixels, so text sizes use COMPLEX_UNIT_PX to
     * avoid scaling them a second time.
     */
    private void initViews(){
        voteButton = new AutoFitTextView(context);
        voteButton.setSingleLine(true);
        voteButton.setBackgroundResource(R.drawable.vote_title_bg);
        voteButton.setGravity(Gravity.CENTER);
        voteButton.setTextColor(Color.parseColor("#ffffff"));
        voteButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.x_43));
        voteButton.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.x_17), context.getResources().getDimensionPixelOffset(R.dimen.y_20),
                context.getResources().getDimensionPixelOffset(R.dimen.x_17), context.getResources().getDimensionPixelOffset(R.dimen.y_20));
        // The button is square: both sides come from the same dimension.
        LayoutParams layoutParams = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.x_135), context.getResources().getDimensionPixelOffset(R.dimen.x_135));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        voteButton.setLayoutParams(layoutParams);
        voteButton.setText("投票");

        voteNumView = new TextView(context);
        voteNumView.setGravity(Gravity.CENTER);
        voteNumView.setTextColor(Color.parseColor("#ffffff"));
        voteNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.x_43));
        voteNumView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.x_34), 0,
                context.getResources().getDimensionPixelOffset(R.dimen.x_34), 0);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        voteNumView.setLayoutParams(layoutParams2);

        addView(voteButton);
        addView(voteNumView);
    }

    /**
     * A null or non-positive count shows "0", but the stored value stays as given. For example, -3
     * displays "0" while getVoteNum returns -3.
     */
    public void setVoteInfo(String zcode,Integer matchId,Integer voteNum){
        this.zcode = zcode;
        this.matchId = matchId;
        this.voteNum = voteNum;
        if(this.voteNum!=null&&this.voteNum>0){
            voteNumView.setText(NumberFormatUtil.formatCountShort(this.voteNum));
        }else{
            voteNumView.setText("0");
        }
    }

    public void setVoteNum(Integer voteNum){
        this.voteNum = voteNum;
        if(this.voteNum!=null&&this.voteNum>0){
            voteNumView.setText(NumberFormatUtil.formatCountShort(this.voteNum));
        }else{
            voteNumView.setText("0");
        }
    }

    /**
     * A null count becomes 1; otherwise one is added. Unlike the setters, this always formats the
     * result without the "0" fallback, so a stored -3 becomes -2 and is passed to
     * formatCountShort.
     */
    public void increaseVoteNum(){
        if(this.voteNum==null){
            this.voteNum = 1;
        }else{
            this.voteNum +=1;
        }
        voteNumView.setText(NumberFormatUtil.formatCountShort(voteNum));
    }

    public Integer getVoteNum(){
        // Only null maps to 0; a stored negative count is returned unchanged.
        if(voteNum==null){
            return 0;
        }
        return voteNum;
    }

    public Integer getMatchId(){
        // -1 stands for no match id having been set.
        if(matchId==null){
            return -1;
        }
        return matchId;
    }

    public String getZcode(){
        // An unset code is returned as empty text, never null.
        if(zcode==null){
            return "";
        }
        return zcode;
    }
}
