/*
 * Fills the forget-pay-password binding from an inflated tree and keeps its views in step with two
 * inputs. The activity supplies click handlers for the code view and a text view, and the keyword
 * becomes the included title's text. Each setter ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and touches only the views whose
 * bits are set. The included title binding is invalidated, checked, given the lifecycle owner and
 * executed along with this one.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.ForgetPayPasswordActivity;

public class ForgetPayPasswordActivityBindingImpl extends ForgetPayPasswordActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root LinearLayout, into which include_layout_title is
        // inserted as slot 3. Slots 1 and 2 come from binding tags, and slots 4 to 7 come from the
        // id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_layout_title"},
            new int[] {3},
            new int[] {R.layout.include_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobile, 4);
        sViewsWithIds.put(R.id.code, 5);
        sViewsWithIds.put(R.id.pay_password, 6);
        sViewsWithIds.put(R.id.repeat_password, 7);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView forgetPwdText;
    /**
     * Created lazily in executeBindings and reused afterwards; each rebind only re-points the
     * listener at the current activity.
     */
    private ForgetPayPwdClickListener forgetPwdListener;
    private GetCodeClickListener getCodeListener;

    public ForgetPayPasswordActivityBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ForgetPayPasswordActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the single observed field, the title include at local field id 0,
        // which onFieldChange routes to onIncludeChanged.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (com.seldevo.android.view.widget.RegisterGetCodeView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[3]
            );
        // Slots 1 and 2 were found by their binding tags, so those tags are cleared once the views
        // are held.
        this.getCodeView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgetPwdText = (android.widget.TextView) bindings[2];
        this.forgetPwdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, the full-refresh bit. That bit is in both masks in
                // executeBindings, so every bound view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include also counts, even when this binding's own flags are
        // zero.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 8 and 6 match the ids the two setters pass to notifyPropertyChanged; any other id
            // returns false.
            if (8 == variableId) {
                setActivity((com.seldevo.android.ui.me.ForgetPayPasswordActivity) variable);
            }
            else if (6 == variableId) {
                setKeyword((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActivity(@android.support.annotation.Nullable com.seldevo.android.ui.me.ForgetPayPasswordActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // ORing keeps other pending bits. Bit 1 is matched by the 0xa mask, so only the
            // listeners are rebuilt for this change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@android.support.annotation.Nullable java.lang.String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include does not take the owner by itself, so it is passed down explicitly.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChanged(com.seldevo.android.databinding.TitleLayoutBinding includeItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and reports the change as handled. Bit 0 is in neither mask in
            // executeBindings, so it rewrites no view of this binding.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldevo.android.ui.me.ForgetPayPasswordActivity activity = this.activity;
        java.lang.String keyword = this.keyword;
        ForgetPayPwdClickListener activityForgetPayPwdAndroidViewViewOnClickListener = null;
        GetCodeClickListener activityGetCodeAndroidViewViewOnClickListener = null;

        // 0xa is bits 1 and 3, meaning the activity changed or everything was invalidated. For
        // example, a lone setKeyword leaves the flags at 0x4, and 0x4 & 0xa is 0, so the listeners
        // are left as they are.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null activity both listener variables stay null, so the click listeners
                // below are removed.
                if (activity != null) {
                    // read activity::forgetPayPwd
                    activityForgetPayPwdAndroidViewViewOnClickListener = (((forgetPwdListener == null) ? (forgetPwdListener = new ForgetPayPwdClickListener()) : forgetPwdListener).setActivity(activity));
                    // read activity::getCode
                    activityGetCodeAndroidViewViewOnClickListener = (((getCodeListener == null) ? (getCodeListener = new GetCodeClickListener()) : getCodeListener).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.getCodeView.setOnClickListener(activityGetCodeAndroidViewViewOnClickListener);
            this.forgetPwdText.setOnClickListener(activityForgetPayPwdAndroidViewViewOnClickListener);
        }
        // 0xc is bits 2 and 3. The flags 0x4 from setKeyword give 0x4 & 0xc = 4, so the title is
        // updated.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleInclude.setTitle(keyword);
        }
        // Runs the include's pending bindings after its title has been set, so the new title is
        // applied in this same pass.
        executeBindingsOn(titleInclude);
    }
    // Listener Stub Implementations
    public static class ForgetPayPwdClickListener implements android.view.View.OnClickListener{
        private ForgetPayPasswordActivity value;
        public ForgetPayPwdClickListener setActivity(ForgetPayPasswordActivity value) {
            this.value = value;
            // Returns null for a null activity so the caller installs no listener; otherwise it
            // returns itself for use as the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // value is never null while this instance is installed, because executeBindings only
            // installs it after giving it a non-null activity.
            this.value.forgetPayPwd(arg0); 
        }
    }
    public static class GetCodeClickListener implements android.view.View.OnClickListener{
        private ForgetPayPasswordActivity value;
        public GetCodeClickListener setActivity(ForgetPayPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the activity's getCode.
            this.value.getCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): activity
        flag 2 (0x4L): keyword
        flag 3 (0x8L): null
    flag mapping end*/
}
