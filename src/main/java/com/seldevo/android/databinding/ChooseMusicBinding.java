/*
 * Binds the choose-music screen: it maps the layout's views into a nine-slot array, hands them to
 * the parent binding, and forwards the title string into the included title layout. Bits in
 * mDirtyFlags record what changed; setters and invalidateAll set bits and request a rebind, and
 * executeBindings later reads and clears them under the object lock. The included title binding
 * also receives every invalidate, pending-binding check and lifecycle owner this binding gets.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ChooseMusicBinding extends ActivityChooseMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 the included title layout; slots 2 to 8 come
        // from sViewsWithIds, nine slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_layout_title"}, new int[]{1}, new int[]{com.seldevo.android.R.layout.include_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.seldevo.android.R.id.choose_music_tab_view, 2);
        sViewsWithIds.put(com.seldevo.android.R.id.spinner_line_iv, 3);
        sViewsWithIds.put(com.seldevo.android.R.id.condition_layout, 4);
        sViewsWithIds.put(com.seldevo.android.R.id.condition_one_spinner, 5);
        sViewsWithIds.put(com.seldevo.android.R.id.condition_three_spinner, 6);
        sViewsWithIds.put(com.seldevo.android.R.id.condition_two_spinner, 7);
        sViewsWithIds.put(com.seldevo.android.R.id.choose_music_pager, 8);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ChooseMusicBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array that the private constructor below unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChooseMusicBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange handles its only id, 0, the
        // included title binding.
        super(bindingComponent, root, 1
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[1]
            , (com.seldevo.android.view.widget.MusicViewPager) bindings[8]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.quavifen.library.spinner.NiceSpinner) bindings[5]
            , (com.quavifen.library.spinner.NiceSpinner) bindings[6]
            , (com.quavifen.library.spinner.NiceSpinner) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the view tag now that mapping has found the root layout; setRootTag then tags the
        // root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all bits with flag 2, which the 0x6 mask in executeBindings accepts, so
                // the title is pushed again on the next pass.
                mDirtyFlags = 0x4L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeTitleLayout((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.seldevo.android.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 falls outside the 0x6 mask, so a change in the included binding
                    // reruns the pass without re-sending the title.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the id this class uses for title, the same id setVariable matches.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during the pass sets fresh
            // bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after setTitle only, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the title
        // is copied; 0x1 alone gives zero.
        if ((dirtyFlags & 0x6L) != 0) {
            includedTitle.setTitle(title);
        }
        executeBindingsOn(includedTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
