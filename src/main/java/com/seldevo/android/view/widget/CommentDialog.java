/*
 * Shows a full-width comment box pinned to the bottom of the screen and reports afterwards whether
 * a non-empty comment was submitted. The constructor sizes the window, inflates the bound layout
 * and wires listeners, in that order. Callers open it with showWithHint, then read isHasComment
 * and getComment after dismissal; reset clears the text and restores the default hint.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogTestCommentBinding;

public class CommentDialog extends Dialog {

    private DialogTestCommentBinding binding;
    /**
     * Set only by the submit button when the input is non-empty, and cleared by showWithHint, so
     * closing the dialog with an outside tap leaves it false.
     */
    private boolean hasComment = false;

    public CommentDialog(@NonNull Context context) {
        super(context, R.style.TestCommentDialog);
        setupWindow();
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_test_comment,null,false);
        setContentView(binding.getRoot());
        bindListeners();
    }

    /**
     * Removes the decor padding so the layout spans edge to edge, then makes the window full
     * width, as tall as its content and anchored to the bottom.
     */
    public void setupWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private void bindListeners() {
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty input still dismisses the dialog, but hasComment stays false.
                if (!binding.commentInput.getText().toString().equals("")){
                    hasComment = true;
                }
                dismiss();
            }
        });

        binding.commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button is disabled with white text while the input is empty, and enabled
                // with black text once the input holds at least one character.
                if (charSequence.length() > 0){
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setTextColor(Color.parseColor("#000000"));
                }else{
                    binding.submitButton.setEnabled(false);
                    binding.submitButton.setTextColor(Color.parseColor("#ffffff"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void reset(){
        binding.commentInput.setHint(getContext().getResources().getString(R.string.comment_edit_hint));
        binding.commentInput.setText("");
    }

    /**
     * Existing text is not cleared here; call reset first if the box should open empty. A null
     * hint falls back to the default hint string.
     */
    public void showWithHint(String hint){
        hasComment = false;
        if (hint == null){
            binding.commentInput.setHint(getContext().getResources().getString(R.string.comment_edit_hint));
        }else {
            binding.commentInput.setHint(hint);
        }
        super.show();
        // Posted so the keyboard request runs after show has attached the input to the window.
        binding.commentInput.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.commentInput, 100);
            }
        });
    }

    public String getComment(){
        return binding.commentInput.getText().toString();
    }

    public boolean isHasComment() {
        return hasComment;
    }
}
