/*
 * Concrete binding for fragment_home: it finds the layout's views and the included toolbar in one
 * pass, then keeps a bit set of pending work that decides what a rebind must do. The public
 * constructor runs mapBindings, whose result array is indexed by the slots set up in the static
 * block, and hands those views to the parent constructor. A change in the toolbar binding, a full
 * invalidation or a new lifecycle owner is passed down to the toolbar binding. executeBindings
 * clears the flags and runs only that child's pass, since nothing else is bound here.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.HackyViewPager;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included toolbar, 2 to 5 the views with ids below;
        // setIncludes says the include sits inside the view in slot 0 and its binding goes to slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_home_toolbar"}, new int[]{1}, new int[]{R.layout.include_home_toolbar});
        // Maps each view id to its slot in the bindings array, so bindings[4] is the view with id
        // btn_login.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_login, 2);
        sViewsWithIds.put(R.id.ic_redPacket, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    public FragmentHomeBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings walks root once and fills a six-element array; the size must be one more
        // than the largest slot used in either table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field id 0 for watching the toolbar binding, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (AhImageView) bindings[3]
            , (IncludeHomeToolbarBinding) bindings[1]
            , (HackyViewPager) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked the root view during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on root so later lookups of the same tree return it.
        setRootTag(root);
        // Runs after every field is set, so the first pass sees a complete binding; it replaces
        // the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1, since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind so its own pending state is already set
        // when this binding's pass calls executeBindingsOn.
        headerLoginBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts, so a caller waiting for the tree to
        // settle sees the child's state too.
        if (headerLoginBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

     @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding so both follow one lifecycle.
        headerLoginBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLogin((IncludeHomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the toolbar sets 0x1 and returns true; any other field id leaves the
     * flags alone and returns false.
     */
    private boolean onChangeHeaderLogin(IncludeHomeToolbarBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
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
            // Reads and clears the flags under the lock, so a change arriving during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work as part of this pass.
        executeBindingsOn(headerLoginBinding);
    }
    // dirty flags: 0x1L header binding changed, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
