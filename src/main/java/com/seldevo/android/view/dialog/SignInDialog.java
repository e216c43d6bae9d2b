/*
 * Shows a coin reward with a message in a dialog whose confirm and close buttons both only dismiss
 * it. Each show method stores its values in fields before calling showDialog, and bindViews reads
 * them when the content view is created, so they take effect only if set before the dialog is
 * shown.
 */
package com.seldevo.android.view.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogSignInBinding;

public class SignInDialog extends BaseDialogFragment {

    private DialogSignInBinding binding;
    private int coins;
    private String message;
    /**
     * Once showWithFullHeight sets it to true, it stays true for later shows of the same instance.
     */
    private boolean fullHeight = false;

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        binding = (DialogSignInBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_sign_in, null, false);
        bindViews();
        return binding.getRoot();
    }

    /**
     * Width always fills the screen. Height fills the screen when fullHeight is set; otherwise it
     * uses getDialogHeight when positive, else it fills the screen too.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (!fullHeight && getDialogHeight() > 0) {
            lp.height = getDialogHeight();
        } else {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(lp);
    }

    private void bindViews() {
        // With no coins set the text reads +0, and a message that was never set leaves the content
        // text empty.
        binding.coinText.setText("+" + coins + "金币");
        binding.contentText.setText(message);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Leaves message and fullHeight as earlier calls left them.
     */
    public void showCoins(FragmentManager dialos, int coins) {
        this.coins = coins;
        showDialog(dialos);
    }

    public void showWithMessage(FragmentManager transaction, int coins, String message) {
        this.coins = coins;
        this.message = message;
        showDialog(transaction);
    }

    /**
     * Passing false restores the height rule that uses getDialogHeight.
     */
    public void showWithFullHeight(FragmentManager transaction, int coins, boolean fullHeight) {
        this.coins = coins;
        this.fullHeight = fullHeight;
        showDialog(transaction);
    }
}
