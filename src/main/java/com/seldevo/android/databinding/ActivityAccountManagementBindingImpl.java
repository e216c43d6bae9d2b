/*
 * Binds the account management layout to its views and to one text value. The static tables tell
 * mapBindings where each view and the included title layout sit in a 13-slot array, and the
 * constructor hands those slots to the superclass fields. Setters and invalidateAll record work as
 * bits in mDirtyFlags under the object lock and then ask for a rebind. executeBindings takes and
 * clears those bits in one locked step and pushes the text into the included title binding only
 * when the matching bits are set. The title binding is also flushed, invalidated and given the
 * lifecycle owner whenever this binding is.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public class ActivityAccountManagementBindingImpl extends AccountManagementBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 matches the array size given to mapBindings, so every slot index used below must stay
        // under 13.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 includes include_layout_title, and that include's binding object goes
        // to slot 2, which is where the constructor reads titleLayout.
        sIncludes.setIncludes(1, 
            new String[] {"include_layout_title"},
            new int[] {2},
            new int[] {com.seldevo.android.R.layout.include_layout_title});
        // Keys are view ids and values are slots; slots 3 to 12 are filled by id, while slot 0 is
        // the root and slot 1 the content layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phoneLayout, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.loginPasswordLayout, 6);
        sViewsWithIds.put(R.id.weChat, 7);
        sViewsWithIds.put(R.id.weChatName, 8);
        sViewsWithIds.put(R.id.qq, 9);
        sViewsWithIds.put(R.id.qqName, 10);
        sViewsWithIds.put(R.id.microBlog, 11);
        sViewsWithIds.put(R.id.microBlogName, 12);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityAccountManagementBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 13-element array laid out by
        // the two static tables, so the private constructor only has to cast slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAccountManagementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the included title binding that
        // onFieldChange watches as field 0.
        super(bindingComponent, root, 1
            , (com.seldevo.android.view.widget.FontIconView) bindings[4]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.seldevo.android.view.widget.SwitchButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.seldevo.android.view.widget.SwitchButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.seldevo.android.view.widget.SwitchButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view, so it no longer carries a binding
        // marker.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the title is set even if setText
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x8 alone means a full refresh, and it
                // falls inside the mask 0xa checked in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding is refreshed as well, so a full invalidation reaches the title
        // views.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, because executeBindings flushes it too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes generic variable ids to typed setters; returning false tells the caller that this
        // layout has no variable with that id.
        if (6 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setActivity((com.seldevo.android.ui.me.AccountManagementActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@android.support.annotation.Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 marks the text as changed; it lies inside mask 0xa, so the next pass copies
            // mText into the title.
            mDirtyFlags |= 0x2L;
        }
        // Observers are told first, and then executeBindings is scheduled rather than run now.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@android.support.annotation.Nullable com.seldevo.android.ui.me.AccountManagementActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included title binding follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding.
                return onChangeTitle((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.seldevo.android.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records a change in the title binding. It lies outside mask 0xa,
                        // so mText is not pushed again, but returning true lets the base class
                        // schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textTitle = null;

        // Mask 0xa is 0x8 (full invalidation) or 0x2 (setText). Example: after only setText, dirty
        // is 0x2 and 0x2 & 0xa = 0x2, so the title is set; after only a title change, dirty is 0x1
        // and 0x1 & 0xa = 0, so setTitle is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                textTitle = mText;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleLayout.setTitle(textTitle);
        }
        // Runs regardless of the bits so the included binding applies its own pending changes in
        // the same pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
