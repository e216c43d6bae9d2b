/*
 * Row showing one mission. bind copies the title, explanation and status text into the inflated
 * layout, picks a status color and shows the "more" marker only for the bind_mobile tag with a
 * status other than 2. Taps are forwarded to an optional listener. setLabelStatus later updates
 * the status text on both the stored mission and the view, so it needs bind or set to have run
 * first.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ItemLabelSeldevoGoldBinding;
import com.seldevo.android.entity.MissionEntitiy;

public class SeldevoGoldLabel extends LinearLayout {

    private Context context;
    private MissionEntitiy mission;
    private ItemLabelSeldevoGoldBinding binding;

    public SeldevoGoldLabel(Context context) {
        this(context, null);
    }

    public SeldevoGoldLabel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeldevoGoldLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_label_seldevo_gold, null, false);
        addView(binding.getRoot());
    }

    public void set(MissionEntitiy mission) {
        // Binds without a click listener, so taps on the row do nothing.
        bind(mission, null);
    }

    public void bind(final MissionEntitiy mission, final OnClickListener clickListener) {
        this.mission = mission;
        binding.labelTitle.setText(mission.getTitle());
        binding.labelDescription.setText(mission.getMission_explain());
        // Requires a non-null mission tag and status, since both are dereferenced here.
        if (mission.getMission_tag().equals("bind_mobile") && mission.getStatus().intValue() != 2) {
            binding.labelMore.setVisibility(VISIBLE);
        } else {
            binding.labelMore.setVisibility(GONE);
        }
        binding.labelStatus.setText(mission.getStatus_text());
        // Status 1 uses the e60039 color resource, and 0 and 2 use the 4d4d4d one; any other value
        // keeps the previous color.
        if (mission.getStatus().intValue() == 0) {
            binding.labelStatus.setTextColor(context.getResources().getColor(R.color.text_color_4d4d4d));
        } else if (mission.getStatus().intValue() == 1) {
            binding.labelStatus.setTextColor(context.getResources().getColor(R.color.text_color_e60039));
        } else if (mission.getStatus().intValue() == 2) {
            binding.labelStatus.setTextColor(context.getResources().getColor(R.color.text_color_4d4d4d));
        }
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               if (clickListener !=null){
                   clickListener.onClick(v);
               }

            }
        });
    }


    public void setLabelStatus(String status) {
        mission.setStatus_text(status);
        binding.labelStatus.setText(status);
        // The color here is chosen from the text, not the numeric status: only the in-progress
        // string gets the e60039 color.
        if (status.equals("进行中")) {
            binding.labelStatus.setTextColor(context.getResources().getColor(R.color.text_color_e60039));
        } else {
            binding.labelStatus.setTextColor(context.getResources().getColor(R.color.text_color_4d4d4d));
        }
    }

}
