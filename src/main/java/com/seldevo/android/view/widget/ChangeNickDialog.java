/*
 * Dialog for entering a nickname, built from a data-bound layout whose handler is this dialog, so
 * its cancel and confirm buttons arrive in onClick. Confirm checks the trimmed text and, if it
 * passes, hands the text to the registered OnNickConfirmListener before dismissing; cancel hides
 * the keyboard, clears the field and dismisses.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ChangeNickBinding;
import com.seldevo.android.util.ByteLengthFilter;
import com.seldevo.android.util.ToastUtils;

public class ChangeNickDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ChangeNickBinding binding;
    private OnNickConfirmListener listener;

    public void setListener(OnNickConfirmListener listener) {
        this.listener = listener;
    }

    public ChangeNickDialog(Context context) {
        super(context, R.style.DarkBgDialog);
        this.context = context;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_changenick, null, false);
        applyWindowLayout();
        initViews();
        setContentView(binding.getRoot());
    }

    /**
     * Width comes from the x_870 dimension, height wraps the content, the window is centred, and a
     * tap outside the dialog cancels it.
     */
    public void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = context.getResources().getDimensionPixelOffset(R.dimen.x_870);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    public void initViews() {

        // Input length is capped by a ByteLengthFilter built with 24; the counting rule lives in
        // that class.
        binding.nickEdit.setFilters(new InputFilter[]{new ByteLengthFilter(24).getFilter()});
        binding.setHandler(this);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cancel:
                // The keyboard is hidden through the decor view's window token so it does not stay
                // up after the dialog closes.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                binding.nickEdit.setText("");
                dismiss();
                break;
            case R.id.sure:
                // Both checks use the trimmed text, so "  ab " counts as 2 characters and is
                // rejected with a toast while the dialog stays open.
                if (TextUtils.isEmpty(binding.nickEdit.getText().toString().trim())) {
                    ToastUtils.getInstance().showToast("请输入昵称!");
                    return;
                }
                if (binding.nickEdit.getText().toString().trim().length() < 4) {
                    ToastUtils.getInstance().showToast("请输入4-12位的昵称!");
                    return;
                }
                if (listener != null) {
                    // The listener receives the untrimmed text; the field is cleared only when a
                    // listener exists, while dismiss runs either way.
                    listener.onSubmit(binding.nickEdit.getText().toString());
                    binding.nickEdit.setText("");
                }
                dismiss();
                break;
        }
    }

    /**
     * nick must be non-null because its length is read; the cursor is placed after the last
     * character.
     */
    public void setNickname(String nick) {
        binding.nickEdit.setText(nick);
        binding.nickEdit.setSelection(nick.length());
    }

    public interface OnNickConfirmListener {
        void onSubmit(String nick);
    }
}
