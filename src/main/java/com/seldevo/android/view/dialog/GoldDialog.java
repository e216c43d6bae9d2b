/*
 * Brief reward popup: a plain Dialog showing a plus-prefixed amount. It ignores outside taps and
 * closes itself 1.5 seconds after show.
 */
package com.seldevo.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogGoldBinding;

public class GoldDialog extends Dialog {
    private Context context;
    private DialogGoldBinding binding;

    public GoldDialog(@NonNull Context context) {
        this(context, R.style.dynamic_dialog);
    }

    public GoldDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        binding = (DialogGoldBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_gold, null, false);
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());
    }

    public GoldDialog setGoldText(String text) {
        // Example: setGoldText("20") displays +20.
        binding.coins.setText("+" + text);
        return this;
    }

    @Override
    public void show() {
        try {
            super.show();
            // This Handler uses the calling thread's looper. Any exception from show or from
            // creating it is caught and ignored, and nothing is scheduled after a failure.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 1500);
        } catch (Exception e) {
        }
    }

}
