/*
 * Bottom dialog with three gender choices. The chosen label is posted on the event bus as a
 * UserBaseData gender update, and the dialog closes.
 */
package com.seldevo.android.view.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogGenderBinding;
import com.seldevo.android.entity.UserBaseData;
import com.seldevo.android.rx.RxBus;

public class GenderDialog extends BottomDialogFragment {
    private DialogGenderBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflates with the fragment's own getLayoutInflater, not the inflater argument.
        binding = (DialogGenderBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_gender, null, false);
        // Lets the layout's bindings call onGenderClick and onCancel on this fragment.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    public void onGenderClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.male:
                selectGender("男");
                break;
            case R.id.female:
                selectGender("女");
                break;
            case R.id.secret:
                selectGender("保密");
                break;
            // An unknown view id posts nothing and leaves the dialog open.
            default:
                break;
        }
    }

    public void onCancel(View v) {
        dismiss();
    }

    public void selectGender(String gender) {
        RxBus.getInstance().post(new UserBaseData(UserBaseData.GENDER, gender));
        dismiss();
    }

}
