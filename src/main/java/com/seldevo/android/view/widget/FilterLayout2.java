/*
 * A RelativeLayout that pins a FilterHorizontalScrollView2 bar to its bottom. It forwards the
 * bar's item clicks to an outside FilterSelectionListener, passing the module id and name on and
 * dropping the group id.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.seldevo.android.R;

public class FilterLayout2 extends RelativeLayout
        implements FilterHorizontalScrollView2.OnFilterItemClickListener {
    private Context context;

    private FilterHorizontalScrollView2 filterBar;

    private FilterSelectionListener listener;

    public FilterLayout2(Context context) {
        this(context, null);
    }

    public FilterLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        buildViews();
    }

    /**
     * The fixed id from R.id.filterlayout_filter lets RelativeLayout rules refer to the bar.
     */
    private void buildViews() {
        //底部模块筛选
        filterBar = new FilterHorizontalScrollView2(context);
        // #7F000000 is black with alpha 0x7F, roughly half opacity over whatever sits behind the
        // bar.
        filterBar.setBackgroundColor(Color.parseColor("#7F000000"));
        filterBar.setId(R.id.filterlayout_filter);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Full width, wrapped height and ALIGN_PARENT_BOTTOM keep the bar along the bottom edge at
        // its own height.
        params.addRule(ALIGN_PARENT_BOTTOM);
        filterBar.setLayoutParams(params);

        LayoutParams params2 = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.addRule(ABOVE, filterBar.getId());

        this.addView(filterBar);
        filterBar.setOnFilterItemClickListener(this);
    }

    @Override
    public void onItemClick(String groupId, String moduleId, String moduleName) {
        // With no listener set, the click is dropped silently.
        if (listener != null) {
            listener.onFilterSelected(moduleId, moduleName);
        }
    }

    //将对内的接口转换为对外的接口
    public interface FilterSelectionListener {
        void onFilterSelected(String moduleId, String moduleName);

        void onFilterCleared();
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnFilterItemClickListener(FilterSelectionListener listener) {
        this.listener = listener;
    }

}
