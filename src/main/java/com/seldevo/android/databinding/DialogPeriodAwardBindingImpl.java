/*
 * Concrete binding for dialog_period_award that binds no values of its own and coordinates the two
 * included layouts. It passes invalidation, pending-work checks, lifecycle owner changes and
 * executeBindings on to both nested bindings. onFieldChange turns a change reported by either
 * nested binding into a bit in dirtyFlags. sIncludes tells mapBindings where the two includes sit,
 * so they come back as bindings rather than plain views.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AhImageView;

public class DialogPeriodAwardBindingImpl extends DialogPeriodAwardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots in total. The parent at index 1 holds the two includes, which go to
        // slots 2 and 3, and their tag names and layout ids are listed in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"include_award_loading_layout", "include_award_success_layout"},
                new int[]{2, 3},
                new int[]{R.layout.include_award_loading_layout, R.layout.include_award_success_layout});
        sViewsWithIds = new SparseIntArray();
        // The close image is found by id and placed at slot 4.
        sViewsWithIds.put(R.id.close, 4);
    }

    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public DialogPeriodAwardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogPeriodAwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 gives one observed slot per nested binding: 0 is the loading
        // layout and 1 is the success layout, which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AhImageView) bindings[4]
                , (AwardLoadingBinding) bindings[2]
                , (AwardSuccessBinding) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so the whole tree rebinds on the next pass.
        loadingLayout.invalidateAll();
        successLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as well, so anyone waiting for bindings
        // also waits for the children.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (successLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to both children so that their observers follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        successLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0: {
                return onChangeLoadingLayout((AwardLoadingBinding) object, fieldId);
            }
            case 1: {
                return onChangeSuccessLayout((AwardSuccessBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLoadingLayout(AwardLoadingBinding LoadingLayout, int fieldId) {
        // Only fieldId 0 counts as a change here; it sets bit 0x1 and returns true, and any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuccessLayout(AwardSuccessBinding SuccessLayout, int fieldId) {
        // Same rule as for the loading layout, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After the flags are cleared, each nested binding runs through executeBindingsOn, the
        // loading layout first and then the success layout.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(successLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for every id without storing the value.
        return true;
    }
}
