/*
 * A row of three check boxes, inflated with data binding into this LinearLayout, that passes user
 * toggles to an OnFunctionControlListener. The binding receives this view as its
 * functionControlView variable, and the public onXxxCheckedChanged methods handle the check
 * changes. setCountDownViewChecked and getCountDownViewChecked write and read the first box, and
 * clearModeChecked clears the second. The flash handler reads the third box. Without a listener,
 * toggles are not reported, though the flash refusal still applies.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.IncludeFunctionControlBinding;
import com.seldevo.android.util.ToastUtils;

public class FunctionControlView extends LinearLayout {

    /**
     * Inflated with attachToParent set to true, so the row becomes a child of this layout.
     */
    private IncludeFunctionControlBinding binding;
    /**
     * Optional; every handler checks it for null before use.
     */
    private OnFunctionControlListener listener;

    public void setOnFunctionControlListener(OnFunctionControlListener controlListener) {
        listener = controlListener;
    }

    public FunctionControlView(Context context) {
        this(context, null);
    }

    public FunctionControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_function_control, this, true);
        binding.setFunctionControlView(this);
    }

    public void onFlashCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While the third check box is checked, turning flash on is refused. A toast is shown, the
        // button is unchecked, and the listener is only told that flash is off.
        if (isChecked && binding.thirdCheckBox.isChecked()) {
            ToastUtils.getInstance().showToast("\u95ea\u5149\u706f\u9700\u8981\u540e\u6444\u50cf\u5934\u624d\u80fd\u6253\u5f00");
            buttonView.setChecked(false);
            return;
        }
        if (listener != null) {
            listener.onFlashToggled(isChecked);
        }
    }

    public void onModeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onModeToggled(isChecked);
            // Turning the mode on clears the second box, but only when a listener is set.
            if (isChecked) {
                binding.secondCheckBox.setChecked(false);
            }
        }
    }

    public void onCountDownCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onCountDownToggled(isChecked);
        }
    }

    public void clearModeChecked() {
        // setChecked notifies the box's change listener just as a user tap would, so any handler
        // bound to it runs as well.
        binding.secondCheckBox.setChecked(false);
    }

    public void setCountDownViewChecked(boolean isChecked) {
        binding.firstCheckBox.setChecked(isChecked);
    }

    /**
     * Reports the first box's current state, so callers need not keep their own copy of the
     * count-down choice.
     */
    public boolean getCountDownViewChecked() {
        return binding.firstCheckBox.isChecked();
    }

    public interface OnFunctionControlListener {
        void onFlashToggled(boolean on);
        void onModeToggled(boolean on);
        void onCountDownToggled(boolean on);
    }
}
