/*
 * Concrete dialog_verification_code binding. One mapBindings pass over the LinearLayout root fills
 * nine slots. The private constructor casts those slots into the eight superclass parameters, tags
 * the root and requests a first rebind. Nothing is bound by expression, so the dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state that changes.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.RegisterGetCodeView;

public class VerificationCodeDialogBindingImpl extends VerificationCodeDialogBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        // Ids do not match field names. R.id.close fills slot 2 and becomes closeImage, R.id.phone
        // fills slot 4 and becomes phoneText, and R.id.verificationCode fills slot 6 and becomes
        // verificationCodeView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_layout, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.notice_title, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.verificationCodeEdit, 5);
        sViewsWithIds.put(R.id.verificationCode, 6);
        sViewsWithIds.put(R.id.notice_text, 7);
        sViewsWithIds.put(R.id.determine, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public VerificationCodeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VerificationCodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the map: slot 8 (R.id.determine) is determineText, slot 7 is noticeText,
        // slot 3 is noticeTitle and slot 5 is verificationCodeEdit. Reordering the map requires
        // updating every index here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RegisterGetCodeView) bindings[6]
            , (EditText) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the same lock that invalidateAll and hasPendingBindings take.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, so hasPendingBindings reports true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
