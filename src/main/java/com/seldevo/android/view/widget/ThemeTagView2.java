/*
 * Shows a removable tag chip holding an IconTextView with a text label, and carries an integer id.
 * A click on the icon hands this view to the registered TagDeleteListener, which can then remove
 * the chip and read its id. setUserInfo turns a null id into -1 and null text into an empty string
 * before the text is displayed.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevo.android.R;

public class ThemeTagView2 extends FrameLayout implements IconTextView.OnIconClickListener {

    private Context context;
    private View contentView;
    private IconTextView iconTextView;
    private TagDeleteListener deleteListener;
    private String tagText;
    private Integer userId;

    public void setOnAtUserTagViewDeleteListener(TagDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    @Override
    public void onIconClick() {
        // With no listener registered, an icon click does nothing.
        if(deleteListener!=null){
            deleteListener.onTagDeleted(this);
        }
    }

    public ThemeTagView2(Context context) {
        this(context, null);
    }

    public ThemeTagView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeTagView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is inflated with a null parent and then added, so the root element's layout
        // attributes are dropped and FrameLayout's default params apply. initView must run after
        // this line because it searches contentView.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.view_theme_tag, null);
        initView();
        addView(contentView);
    }

    private void initView() {
        iconTextView = (IconTextView) contentView.findViewById(R.id.textView);
        iconTextView.setOnIconTextViewIconClickListener(this);
    }

    public void setUserInfo(Integer userId,String tagText) {
        if (userId == null) {
            this.userId = -1;
        } else {
            this.userId = userId;
        }
        if (tagText == null) {
            this.tagText = "";
        } else {
            this.tagText = tagText;
        }
        iconTextView.setContent(this.tagText);
    }

    /**
     * Returns -1 until setUserInfo is first called; after that call, a null id is already stored
     * as -1.
     */
    public Integer getUserId(){
        if(this.userId ==null){
            return -1;
        }
        return this.userId;
    }

    public interface TagDeleteListener{
        void onTagDeleted(ThemeTagView2 atUserTagView);
    }
}
