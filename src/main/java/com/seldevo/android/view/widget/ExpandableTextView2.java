/*
 * A LinearLayout that inflates a content text, a bottom label and an arrow, then folds or unfolds
 * the content. setContent sets the text with no line cap, posts a task that records its real line
 * count, stores the requested state and asks for a layout. On the next onLayout, if both the
 * recorded and the current line counts fit within MAX_LINES, the toggle bar is hidden; otherwise
 * ToggleRunnable is posted, which applies the state and then flips it. A click on the toggle bar
 * clears needsRelayout and requests a layout, so the following pass toggles again.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.util.CallerLogger;

public class ExpandableTextView2 extends LinearLayout implements View.OnClickListener {

    public static final int STATE_NONE = 0;
    public static final int STATE_EXPANDED = 1;
    public static final int STATE_COLLAPSED = 2;
    private static final int MAX_LINES = 3;

    /**
     * Holds the next action rather than the current look. ToggleRunnable reads STATE_COLLAPSED,
     * folds the text, then stores STATE_EXPANDED.
     */
    private int state;
    private int maxLineCount = 3;
    private boolean showPackUp = true;
    /**
     * The real line count, read by the task posted from setContent after the uncapped text is laid
     * out. It stays zero until that task runs.
     */
    private int lineCount;
    private TextView contentText;
    private TextView bottomText;
    private ImageView arrowIcon;
    private LinearLayout toggleLayout;


    /**
     * While true, onLayout skips the check and the toggle. onLayout sets it after acting once,
     * onClick clears it, and setContent clears it only for STATE_COLLAPSED.
     */
    private boolean needsRelayout = false;

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout and returns this view, so the
        // padding and the lookups below act on this widget.
        View view = inflater.inflate(R.layout.layout_tv_stretchy, this);
        // 去除内边距，测量时会用到
        view.setPadding(0, 0, 0, 0);
        contentText = (TextView) view.findViewById(R.id.tv_stretchy_content);
        bottomText = (TextView) view.findViewById(R.id.tv_stretchy_bottom);
        arrowIcon = (ImageView) view.findViewById(R.id.iv_stretchy_bottom);
        toggleLayout = (LinearLayout) view.findViewById(R.id.ll_stretchy_content);
        // 初始化事件绑定
        toggleLayout.setOnClickListener(this);

        // 底部文字水平居中
        setBottomTextGravity(Gravity.CENTER_HORIZONTAL);
        // Created once and reused, so each post queues the same toggle task.
        toggleRunnable = new ToggleRunnable();
    }

    /**
     * 设置底部文字对齐方式
     */
    public void setBottomTextGravity(int gravity) {
        toggleLayout.setGravity(gravity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the first pass after the gate opens does any work. Without this return, every later
        // layout would post another toggle and flip the state again.
        if (needsRelayout) return;
        needsRelayout = !needsRelayout;
        CallerLogger.logLong("当前lines:" + contentText.getLineCount());
        CallerLogger.logLong("test实际行数:" + lineCount);

        // Both counts must fit. lineCount may still be zero if the posted counter has not run yet,
        // so the TextView's current count is checked too. Example: 5 real lines gives 5 > 3, so
        // the toggle is posted.
        if (lineCount <= MAX_LINES && contentText.getLineCount() <= MAX_LINES) {
            // 行数不超过最大限制行数，状态为STATE_NONE
            state = STATE_NONE;
            toggleLayout.setVisibility(GONE);
            // A cap of four lines leaves room for text that already fits in three, so none of it
            // is cut.
            contentText.setMaxLines(MAX_LINES + 1);
        } else {
            // 异步切换展开状态
            post(toggleRunnable);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void onClick(View v) {
        // Reopening the gate before requestLayout makes the next onLayout run the check and post
        // the toggle.
        needsRelayout = false;
        requestLayout();
    }

    public void setMaxLineCount(int maxLineCount) {
        this.maxLineCount = maxLineCount;
    }

    public void setContentTextColor(int color) {
        this.contentText.setTextColor(color);
    }

    public void setContentTextSize(float size) {
        this.contentText.setTextSize(size);
    }

    /**
     * Lifting the line cap lets the posted task read the full line count. Only STATE_COLLAPSED
     * opens the gate, so any other state leaves the text uncapped and the toggle bar unchanged on
     * the coming layout.
     */
    public final void setContent(CharSequence text, int state) {
        contentText.setText(text, TextView.BufferType.NORMAL);
        contentText.setMaxLines(Integer.MAX_VALUE);
        post(new Runnable() {
            @Override
            public void run() {
                // Read in a posted task rather than inline, because getLineCount is only filled in
                // once the new text has been laid out.
                lineCount = contentText.getLineCount();
                CallerLogger.logLong("获取实际行数:" + lineCount);
            }
        });
        this.state = state;
        if (this.state == STATE_COLLAPSED) {
            needsRelayout = false;
        } else {
            needsRelayout = true;
        }
        requestLayout();
    }

    /**
     * 设置收起文字是否显示
     */
    public void setIsShowPackUpText(boolean showPackUp) {
        this.showPackUp = showPackUp;
    }

    private class ToggleRunnable implements Runnable {
        @Override
        public void run() {
         // STATE_COLLAPSED means "fold now": the text is capped at three lines, the arrow is reset
         // to 0 degrees, and STATE_EXPANDED is stored so the next click unfolds.
         if (state == STATE_COLLAPSED) {
                // 收起为最多三行，底部显示“显示全文”
                contentText.setMaxLines(MAX_LINES);
                toggleLayout.setVisibility(VISIBLE);
                bottomText.setText("显示全文");
                 arrowIcon.setBackgroundResource(R.drawable.ic_down_expanded);
                arrowIcon.setRotation(0f);
                toggleLayout.setVisibility(VISIBLE);
                state = STATE_EXPANDED;
            } else if (state == STATE_EXPANDED) {
                // 展开全部内容
                contentText.setMaxLines(Integer.MAX_VALUE);
                toggleLayout.setVisibility(VISIBLE);
                // When showPackUp is false the bar is hidden once the text unfolds, so no click
                // can fold it again.
                if (showPackUp) {
                    bottomText.setText("收起");
                    arrowIcon.setRotation(180f);
                    toggleLayout.setVisibility(VISIBLE);
                } else {
                    toggleLayout.setVisibility(GONE);
                }
                // Stored as STATE_COLLAPSED so the next toggle folds the text back.
                state = STATE_COLLAPSED;
            }
        }
    }

    private ToggleRunnable toggleRunnable;
}
