/*
 * Bottom-anchored comment input that preloads text or a hint, opens the soft keyboard and enables
 * send only while the field has text. On close it hands the text plus a sent flag to the callback.
 * mode picks both the window layout in onStart and the closing threshold in the bus handler: null,
 * 1 or 2 give a full-width sheet, other values a narrower sheet at the bottom right. setContent is
 * read when the view is built, so it has to come before showing.
 */
package com.seldevo.android.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogEditTextBinding;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.view.widget.CommentEditText;

import io.reactivex.functions.Consumer;

public class EditTextDialog extends BottomDialogFragment implements CommentEditText.OnBackListener {

    public DialogEditTextBinding binding;
    private String text;
    private EditTextCallback callback;
    /**
     * Becomes true only through the publish button; back-key and other dismissals leave it false.
     */
    private Boolean sent = false;
    private String hint;
    private Integer mode;
    /**
     * The first matching bus event only sets this flag; later events run the position check.
     */
    private Boolean keyboardShown = false;

    public void setCallback(EditTextCallback callback) {
        this.callback = callback;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setContent(String text, String hint) {
        this.text = text;
        this.hint = hint;
    }

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        binding = (DialogEditTextBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_edit_text, null, false);
        // Posted so the keyboard request runs after the view is attached and the focus below has
        // been taken.
        binding.edit.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.edit, 100);
            }
        });
        // Null or empty text starts with send disabled and a hint, using the default comment hint
        // when none was given.
        if (TextUtils.isEmpty(text)) {
            disableSend();
            binding.edit.setHint(hint == null ? getString(R.string.comment_edit_hint) : hint);
        } else {
            enableSend();
            binding.edit.setText(text);
        }

        binding.edit.setBackListener(this);
        binding.edit.setFocusableInTouchMode(true);
        binding.edit.requestFocus();

        binding.published.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sent = true;
                dismiss();
            }
        });
        addTextWatcher();
        subscribeEvents();
        return binding.getRoot();
    }

    private void subscribeEvents() {
        disposables.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                if (event.equals(VideoDetailsActivity.class.getSimpleName())) {
                    //首次事件只做标记，之后根据对话框在屏幕上的位置判断是否关闭
                    if (keyboardShown) {
                        AppUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                if (getActivity() != null && getActivity().getWindowManager() != null) {
                                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                                }

                                int[] location = new int[2];
                                binding.getRoot().getLocationOnScreen(location);
                                // diff is the distance in pixels from the root's top to the screen
                                // bottom. On a 1920-pixel screen with the root at y 1800, diff is
                                // 120 and the dialog closes; at y 1000 it stays. Without an
                                // activity, heightPixels stays 0, so diff is not positive and the
                                // dialog closes.
                                int diff = outMetrics.heightPixels - location[1];

                                // mode is checked for null first so the Integer comparisons never
                                // unbox null. The narrow side layout uses the 200-pixel threshold
                                // and every other mode uses 280.
                                if (mode != null && mode != 1 && mode != 2) {
                                    if (diff < 200) {
                                        dismiss();
                                    }
                                } else {
                                    if (diff < 280) {
                                        dismiss();
                                    }
                                }
                            }
                        });

                    } else {
                        keyboardShown = true;
                    }
                }
            }
        }));
    }

    @Override
    public float getDimAmount() {
        // Zero dim leaves the screen behind fully visible while typing.
        return 0.0f;
    }

    @Override
    public void onStart() {
        // super.onStart already set full width, wrapped height, bottom gravity and this zero dim;
        // only width and gravity are replaced below.
        super.onStart();
        if (getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Example: mode 3 gives an x_720-wide window at the bottom right; null, 1 or 2 keep full
        // width at the bottom.
        if (mode != null && mode != 1 && mode != 2) {
            windowParams.width = getResources().getDimensionPixelOffset(R.dimen.x_720);
            windowParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else {
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.gravity = Gravity.BOTTOM;
        }
        // These params were read after the first animation call, so writing them back keeps that
        // style. The setWindowAnimations after this then replaces it.
        window.setAttributes(windowParams);
        window.setWindowAnimations(R.style.EditDialogFragment_AnimationStyle);
    }

    private void addTextWatcher() {
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every change, so clearing the field disables send and restores
                // the hint.
                if (s.length() > 0) {
                    enableSend();
                } else {
                    disableSend();
                    binding.edit.setHint(hint != null ? hint : getString(R.string.comment_edit_hint));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void enableSend() {
        binding.published.setEnabled(true);
        binding.published.setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.black));
    }

    public void disableSend() {
        binding.published.setEnabled(false);
        binding.published.setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.white));
    }

    public boolean isShowing() {
        // False before the dialog exists as well as after it is hidden.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            // Runs on every dismissal, so the callback gets the current text even when nothing was
            // sent; sent tells the cases apart.
            callback.onSubmit(binding.edit.getText().toString(), sent);
        }
    }

    @Override
    public void onBack(int keyCode, KeyEvent event) {
        // Closes without setting sent.
        super.dismiss();
    }

    public interface EditTextCallback {
        void onSubmit(String content, Boolean sent);

    }

}
