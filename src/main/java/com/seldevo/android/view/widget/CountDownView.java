/*
 * Row of countdown options bound through data binding. The layout calls onCountdownOptionClick,
 * which highlights the chosen option; for the three- and ten-second options it also hides this
 * view and shows a CountDownDialog. The dialog's result goes to the registered
 * OnCountdownListener, and dismissDialog lets the host close the latest dialog early.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.databinding.IncludeCountDownBinding;
import com.seldevo.android.view.dialog.CountDownDialog;

public class CountDownView extends LinearLayout {

    private IncludeCountDownBinding binding;
    private CountDownDialog countDownDialog;
    private OnCountdownListener countdownListener;

    public interface OnCountdownListener{
        void onCountdownState(boolean isFinish);
    }

    public void setOnCountdownListener(OnCountdownListener listener){
        countdownListener = listener;
    }

    public CountDownView(Context context) {
        this(context,null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating straight into this view and handing the binding this instance lets the
        // layout's click expressions reach onCountdownOptionClick.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_count_down, this, true);
        binding.setCountDownView(this);
    }

    public void onCountdownOptionClick(View view){
        // Colours are reset first so only the tapped option stays highlighted. The normal option
        // just highlights and starts no countdown; any other id changes nothing beyond the reset.
        resetColors();
        switch (view.getId()){

            case R.id.normal:
                setViewColor((TextView) view);
                break;

            case R.id.three_seconds:
                setViewColor((TextView) view);
                startCountdown(3);
                break;

            case R.id.ten_seconds:
                setViewColor((TextView) view);
                startCountdown(10);
                break;
        }

    }

    /**
     * The host context must be a FragmentActivity, since the dialog is shown on its support
     * fragment manager. A successful countdown leaves this view invisible and leaves the next step
     * to the listener; a failed one makes the view visible again before the listener is told.
     */
    private void startCountdown(int seconds){
        //倒计时过程中不可见
        setVisibility(INVISIBLE);
        // Each call creates a new dialog and replaces the stored reference, so dismissDialog
        // reaches only the latest one.
        countDownDialog = new CountDownDialog();
        countDownDialog.setCallback(new CountDownDialog.CountDownCallback() {
            @Override
            public void onResult(boolean success) {
                //倒计时未完成时重新可见
                if (!success){
                    setVisibility(VISIBLE);
                }
                if (countdownListener != null){
                    countdownListener.onCountdownState(success);
                }
            }
        });
        countDownDialog.showForSeconds(((FragmentActivity)getContext()).getSupportFragmentManager(),seconds);
    }

    public void setViewColor(TextView textView){
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.main_color));
    }

    public void resetColors(){
        // Clears all three option backgrounds to transparent and sets their text back to white;
        // setViewColor only changes text colour, so the backgrounds stay clear.
        binding.firstText.setBackgroundColor(0);
        binding.thirdText.setBackgroundColor(0);
        binding.secondText.setBackgroundColor(0);
        binding.firstText.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        binding.thirdText.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        binding.secondText.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
    }

    public void dismissDialog(){
        if (countDownDialog != null){
            countDownDialog.dismiss();
        }
    }
}
