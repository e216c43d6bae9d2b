/*
 * Wraps the filter strip and an intensity seek bar and turns their events into
 * FilterLayoutCallback calls for the enclosing panel. Tapping an item resets the bar to 50 and
 * reports the chosen effect followed by level 0.5; user drags on the bar report (value - min) /
 * 100, and a tap on the description label is reported as a settings click. Outside code can select
 * a filter by bundle name, sync the highlight without callbacks, or set the level directly.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.FilterLayoutBinding;
import com.faceunity.beautycontrolview.EffectEnum;
import com.faceunity.beautycontrolview.entity.Effect;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;

public class FilterLayout extends RelativeLayout implements FilterHorizontalScrollView.OnFilterItemClickListener {

    private FilterLayoutBinding binding;
    private Context context;

    public interface FilterLayoutCallback {
        void onSettingClicked();

        void onLevelChanged(float level);

        void onEffectChosen(Effect effect);
    }

    private FilterLayoutCallback listener;

    public void setOnFilterItemClickListener(FilterLayoutCallback listener) {
        this.listener = listener;
    }


    public FilterLayout(Context context) {
        this(context, null);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initViews();
    }


    private void initViews() {

        // Inflated without a parent so listeners can be wired first; the root is added to this
        // layout at the end of initViews.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_filter_layout, null, false);

        binding.filterScrollView.setOnFilterItemClickListener(this);

        binding.filterDescription.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSettingClicked();
                }
            }
        });

        // The strip built its items in its own constructor with the first one highlighted, so the
        // label starts as that item's description, or empty when there are no items.
        binding.filterDescription.setText(binding.filterScrollView.getSelectedName());

        binding.beautySeekBar.setOnProgressChangeListener(
                new DiscreteSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                        if (!fromUser) {
                            return;
                        }
                        // Example: with a minimum of 0, progress 75 gives a level of 0.75.
                        float level = (value - seekBar.getMin()) * 1.0f / 100;
                        if (listener != null) {
                            listener.onLevelChanged(level);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                    }
                }
        );
        // No callback can be registered yet during construction, so this initial 50 reaches
        // nobody.
        binding.beautySeekBar.setProgress(50);
        addView(binding.getRoot());
    }

    @Override
    public void onFilterItemClick(Effect effect) {
        // Progress 50 matches the 0.5 level reported below when the bar's minimum is 0; the level
        // is sent directly because the progress listener passes on only changes flagged as coming
        // from the user.
        binding.beautySeekBar.setProgress(50);
        binding.filterDescription.setText(effect.description());
        if (listener != null) {
            listener.onEffectChosen(effect);
            listener.onLevelChanged(0.5f);
        }
    }

    public void setSelectedFilter(String selectedFilter) {
        // Selecting through the strip already reaches onFilterItemClick, which reports the item's
        // effect and level 0.5; the effect looked up by name is then reported as well. An unknown
        // name highlights the first item.
        binding.filterScrollView.setSelectedFilter(selectedFilter);
        if (listener != null) {
            listener.onEffectChosen(EffectEnum.getFilterByName(selectedFilter));
        }
    }

    public void syncEffectSelection(Effect selectedEffect) {
        // Highlights and scrolls without any callback, unlike setSelectedFilter.
        binding.filterScrollView.selectEffect(selectedEffect);
    }


    /**
     * @param value range(0-1)
     */
    public void setFilterLevel(float value) {
        // Scales 0 to 1 onto progress, e.g. 0.35 becomes 35; the cast truncates, so 0.999 gives
        // 99.
        binding.beautySeekBar.setProgress((int) (value * 100));
        if (listener != null) listener.onLevelChanged(value);
    }

}
