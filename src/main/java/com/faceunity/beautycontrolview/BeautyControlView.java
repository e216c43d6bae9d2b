/*
 * Builds the beauty panel from a data-bound layout and wires its widgets together. A CheckGroup of
 * tabs shows either the skin-beauty row or the face-shape row, and hides the seek bar when no tab
 * is checked. Checking a box in either row makes it the current box and moves the seek bar to the
 * level stored for it. A user drag stores the new level under the current box and sends it to the
 * listener under the engine parameter mapped to that box. The face-shape radio group sends its
 * choice as an index, and a tap on the empty view calls the close listener.
 */
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.faceunity.beautycontrolview.databinding.LayoutBeautyControlBinding;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;

import java.util.Arrays;

/**
 * The beauty panel of the shooting screen: two tabs (skin beauty, face shape), each a row of
 * boxes; the checked box's level is set on the seek bar and passed to the listener under the
 * engine parameter the box stands for. Touching the empty area above the panel closes it.
 */
public class BeautyControlView extends FrameLayout {
    private final LayoutBeautyControlBinding binding;
    /**
     * Maps box id to engine parameter name. A box missing here would reach the listener with a
     * null name.
     */
    private final SparseArray<String> params = new SparseArray<>();
    /**
     * Levels from 0 to 1 by box id, written only by user drags. A box with no entry is shown at
     * 0.5.
     */
    private final SparseArray<Float> levels = new SparseArray<>();
    private OnFaceUnityControlListener listener;
    private OnClickListener closeListener;
    /**
     * The box the seek bar is editing. It stays View.NO_ID until a box is first checked, and drags
     * before then are dropped.
     */
    private int checkedBoxId = View.NO_ID;

    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's root becomes a child of this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_beauty_control, this, true);
        params.put(R.id.beauty_all_blur_box, "skin_detect");
        params.put(R.id.beauty_type_box, "heavy_blur");
        params.put(R.id.beauty_blur_box, "blur_level");
        params.put(R.id.beauty_color_box, "color_level");
        params.put(R.id.beauty_red_box, "red_level");
        params.put(R.id.beauty_bright_eyes_box, "eye_bright");
        params.put(R.id.beauty_teeth_box, "tooth_whiten");
        params.put(R.id.enlarge_eye_level_box, "eye_enlarging");
        params.put(R.id.cheek_thin_level_box, "cheek_thinning");
        params.put(R.id.chin_level_box, "intensity_chin");
        params.put(R.id.forehead_level_box, "intensity_forehead");
        params.put(R.id.thin_nose_level_box, "intensity_nose");
        params.put(R.id.mouth_shape_box, "intensity_mouth");

        // One listener serves both rows. Unchecks are ignored, so checkedBoxId keeps the last
        // checked box even after it is unchecked.
        BeautyBoxGroup.OnCheckedChangeListener boxListener = new BeautyBoxGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BeautyBoxGroup group, int checkedId, boolean isChecked) {
                if (isChecked) {
                    checkBox(checkedId);
                }
            }
        };
        binding.skinBeautyBox.setOnCheckedChangeListener(boxListener);
        binding.faceShapeBox.setOnCheckedChangeListener(boxListener);

        binding.beautySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Changes made in code, including setProgress from checkBox, are ignored. Showing
                // a stored level therefore never writes it back or notifies the listener.
                if (!fromUser || checkedBoxId == View.NO_ID) {
                    return;
                }
                // For example, a value of 35 becomes a level of 0.35.
                float level = value / 100f;
                levels.put(checkedBoxId, level);
                if (listener != null) {
                    listener.onBeautyLevelSelected(params.get(checkedBoxId), level);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });

        binding.beautyRadioGroup.setOnCheckedChangeListener(new CheckGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckGroup group, int checkedId) {
                binding.skinBeautySelectBlock.setVisibility(checkedId == R.id.beauty_radio_skin_beauty ? VISIBLE : GONE);
                binding.faceShapeSelect.setVisibility(checkedId == R.id.beauty_radio_face_shape ? VISIBLE : GONE);
                // CheckGroup lets the checked tab be unchecked. With no tab checked, both rows and
                // the seek bar are hidden.
                binding.seekBarLayout.setVisibility(checkedId == View.NO_ID ? GONE : VISIBLE);
            }
        });

        binding.faceShapeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null) {
                    // The level is the index of the checked radio among the five, from 0 to 4,
                    // widened to a float. A view that is not one of them, including null, gives
                    // -1.
                    listener.onBeautyLevelSelected("face_shape", Arrays.asList(binding.faceShape0Radio, binding.faceShape1Radio,
                            binding.faceShape2Radio, binding.faceShape3Radio, binding.faceShape4Radio).indexOf(group.findViewById(checkedId)));
                }
            }
        });

        binding.emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.onClick(view);
                }
            }
        });
        // Done after every listener is set, so any callback that checking it sets off already
        // finds its listener in place.
        binding.radioSkinBeauty.setChecked(true);
    }

    /**
     * Shows the level of the newly checked box on the seek bar (half way for a box not set yet).
     */
    private void checkBox(int boxId) {
        checkedBoxId = boxId;
        Float level = levels.get(boxId);
        // For example, a stored 0.35 shows as 35 and an unset box shows as 50. This is not a user
        // change, so the seek bar listener ignores it.
        binding.beautySeekBar.setProgress(Math.round((level != null ? level : 0.5f) * 100));
    }

    public void setOnFaceUnityControlListener(OnFaceUnityControlListener listener) {
        this.listener = listener;
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        closeListener = listener;
    }
}
