/*
 * Shows a subject as a tag chip in an IconTextView, with three looks: normal (a plus icon),
 * selected (a check icon with icon clicks off) and delete (a close icon). One listener receives
 * both actions. In the normal look a touch anywhere on the chip fires it on the down event, while
 * in the delete look only a tap on the icon does. The selected flag and the icon on show decide
 * which path is live, so change state only through the style setters.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.entity.SubjectEntity;

public class ThemeTagView extends FrameLayout implements IconTextView.OnIconClickListener {

    private Context context;

    /**
     * This may be null until set or getData is called; both replace null with an empty
     * SubjectEntity.
     */
    private SubjectEntity subject;
    private View contentView;
    private IconTextView textView;

    private int styleRes;
    private int layoutRes;

    /**
     * True only after setSelectedStyle. setNormalStyle clears it, and setDeleteStyle leaves it as
     * it is.
     */
    private boolean selected = false;

    public interface ThemeTagDeleteListener {
        void onDelete(ThemeTagView view);
    }

    private ThemeTagDeleteListener deleteListener;

    public void setOnThemeTagViewDeleteListener(ThemeTagDeleteListener listener) {
        this.deleteListener = listener;
    }


    /**
     * This fires in the delete look or with any other non-plus icon. In the selected look the icon
     * listener is removed, so the text view never calls this method then.
     */
    @Override
    public void onIconClick() {
        // In the plus state the tap is handled in dispatchTouchEvent.
        if (deleteListener != null && (selected || !isPlusIcon())) {
            deleteListener.onDelete(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This fires once per tap, on the down event, before children see it, while the tag is
        // unselected and shows a plus icon.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && deleteListener != null && !selected && isPlusIcon()) {
            deleteListener.onDelete(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    public ThemeTagView(Context context) {
        this(context, null);
    }

    public ThemeTagView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_theme_tag);
    }

    /**
     * The third argument is passed to the superclass as a style attribute and is also inflated as
     * the layout. The two-argument constructor passes the tag layout here.
     */
    public ThemeTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // the third argument is used as the layout resource to inflate
        contentView = LayoutInflater.from(this.context).inflate(defStyleAttr, null);

        initViews();

        addView(contentView);
    }

    private void initViews() {
        textView = (IconTextView) contentView.findViewById(R.id.textView);
        // setDeleteStyle and setNormalStyle register this listener again because setSelectedStyle
        // clears it.
        textView.setOnIconTextViewIconClickListener(this);
    }

    public void set(SubjectEntity subject) {
        this.subject = subject;
        if (this.subject == null) {
            this.subject = new SubjectEntity();
        }

        textView.setContent(this.subject.getSubject_name());
    }

    public SubjectEntity getData() {
        if (this.subject == null) {
            this.subject = new SubjectEntity();
        }
        return this.subject;

    }

    public String getThemeName() {
        return getData().getSubject_name();
    }

    public Integer getThemeId() {
        return getData().getSubject_id();
    }

    public void setDeleteStyle() {
        textView.setText(getThemeName());
        textView.setIcon(R.drawable.ic_shut_red);
        textView.setOnIconTextViewIconClickListener(this);
        textView.setBackgroundResource(R.drawable.shape_red);
        textView.setTextColor(context.getResources().getColor(R.color.color_FF2741));
    }

    public void setSelectedStyle() {
        selected = true;
        textView.setTextColor(context.getResources().getColor(R.color.text_color_999999));
        textView.setText(getThemeName());
        textView.setIcon(R.drawable.ic_selected_round_gray);
        textView.setOnIconTextViewIconClickListener(null);
        textView.setBackgroundResource(R.drawable.tag_view_bg);
    }

    public void setNormalStyle() {
        selected = false;
        textView.setOnIconTextViewIconClickListener(this);
        // Subjects flagged isNewYear get the red plus icon and red background, and all others get
        // the yellow ones. Either plus icon makes isPlusIcon return true.
        if (subject != null && subject.isNewYear()) {
            textView.setText(getThemeName());
            textView.setIcon(R.drawable.ic_plus_red);
            textView.setBackgroundResource(R.drawable.shape_red);
            textView.setTextColor(context.getResources().getColor(R.color.color_FF2741));
        } else {
            textView.setText(getThemeName());
            textView.setIcon(R.drawable.ic_plus_yellow);
            textView.setBackgroundResource(R.drawable.shape_yellow);
            textView.setTextColor(context.getResources().getColor(R.color.color_gray_333333));
        }
    }

    /**
     * Compares icon resource ids. It returns false before the text view exists and for any icon
     * other than the two plus drawables.
     */
    private boolean isPlusIcon() {
        if (textView != null) {
            return textView.getIcon() == R.drawable.ic_plus_yellow || textView.getIcon() == R.drawable.ic_plus_red;
        } else {
            return false;
        }
    }
}
