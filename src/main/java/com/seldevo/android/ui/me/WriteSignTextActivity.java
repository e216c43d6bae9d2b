/*
 * Lets the user edit a signature of up to 40 characters and send it to the server. onCreate
 * inflates the layout, makes the title's subtitle view the submit control, then fills the editor
 * from the launching intent and keeps a length counter in step with it. On submit, non-empty text
 * goes to the token service's updateSign call. Success returns the field signText to the caller as
 * a RESULT_OK extra, under the same key it was read from. Unauthorized and failed responses are
 * reported without closing the screen.
 */
package com.seldevo.android.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.WriteSignTextBinding;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.LoadingDialogManager;

public class WriteSignTextActivity extends BaseActivity {

    private WriteSignTextBinding binding;

    /**
     * Holds the text read from the intent, then the text captured on each submit tap; the success
     * path returns this field, not anything from the response.
     */
    private String signText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_sign_text);
        initView();
        initContent();
    }

    public void initView() {
        binding.setText("设置个性签名");
        // An empty subtitle is set and then forced visible so that the click listener attached
        // below can receive taps.
        binding.titleLayout.setSubtitle("");
        binding.titleLayout.subtitleView.setVisibility(View.VISIBLE);
        binding.titleLayout.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signText = binding.signatureEdit.getText().toString();
                // Empty input never reaches the server; a dialog is shown instead and the screen
                // stays open.
                if (TextUtils.isEmpty(signText)) {
                    LoadingDialogManager.getInstance().showLoading(WriteSignTextActivity.this, "个性签名不能为空",2).show();
                } else {
                    signText = binding.signatureEdit.getText().toString();
                    submitSign(signText);
                }
            }
        });
    }

    public void initContent() {
        // A missing extra, or the fixed string compared below, becomes empty so the editor starts
        // blank. Longer text is cut to 40 chars: a 55-char signature keeps chars 0 to 39 and the
        // counter reads 40/40.
        signText = getIntent().getStringExtra("extra_key_sign_text");
        if (signText == null || signText.equals("还未设置个性签名哦...")) {
            signText = "";
        }
        if (signText.length() > 40) {
            signText = signText.substring(0, 40);
        }
        binding.signatureEdit.setText(signText);
        // Places the cursor at the end of the seeded text so typing appends.
        binding.signatureEdit.setSelection(signText.length());
        binding.numText.setText(signText.length() + "/40");

        binding.signatureEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is recomputed from the whole text after every edit; it only displays
                // the length and does not cap input itself.
                String temp = editable.toString();
                binding.numText.setText(temp.length() + "/40");
            }
        });
    }


    private void submitSign(final String signText) {
        // The subscription goes into the inherited disposables collection rather than being held
        // here.
        disposables.add(
                RxHelper.subscribe(ApiClient.getTokenService().updateSign(signText), new UnauthorizedListener() {

                    @Override
                    public void onResult(Object o) {
                        finishWithSignText((Response<Object>) o);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        // Unauthorized responses are not handled on this screen; they are posted
                        // on the bus as a CodeEvent with both flags true.
                        RxBus.getDefault().post(new CodeEvent(response,true,true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        LoadingDialogManager.getInstance().showLoading(WriteSignTextActivity.this, response.getMsg(),2).show();
                    }

                    public void finishWithSignText(Response<Object> response) {
                        Intent intent = new Intent();
                        // Sends back the field, which at this point holds the text captured on the
                        // submit tap; the response body is ignored.
                        intent.putExtra("extra_key_sign_text", WriteSignTextActivity.this.signText);
                        setResult(RESULT_OK, intent);
                        finish();

                    }

                })
        );
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
