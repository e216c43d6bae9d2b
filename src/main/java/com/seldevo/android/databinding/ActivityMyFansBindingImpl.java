/*
 * Concrete binding for activity_my_fans. It maps the layout's views into an indexed array, tracks
 * pending changes in a bit set, and copies the title into the included title binding during a
 * rebind. setTitle, and setVariable with id 6, set bit 0x2; invalidateAll sets 0x4; a change
 * reported by the included binding sets 0x1. executeBindings takes the bits and clears them under
 * the lock, pushes the title when 0x2 or 0x4 is set, and then runs the include's own pending work.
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

import com.seldevo.android.R;

public class ActivityMyFansBindingImpl extends ActivityMyFansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Five slots: the root at 0, the include at 1, and the three views with ids at 2 to 4. The
        // include sits directly in the root, at index 0.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
            new String[] {"include_layout_title"},
            new int[] {1},
            new int[] {R.layout.include_layout_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentView, 2);
        viewsWithIds.put(R.id.refreshView, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityMyFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the 5-slot array before the private constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private ActivityMyFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which is used for the included title binding in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.seldevo.android.view.widget.XRefreshView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later bind or getBinding calls.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4, which executeBindings treats as a reason to push
                // the title.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the include as well, so its own bindings run again.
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
        // Pending work in the include counts here, because executeBindings runs it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 6 is the same id that setTitle reports through notifyPropertyChanged. Any other
            // id returns false, telling the caller the variable was not accepted.
            case 6 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The field is written before the bit is set, so a pass that sees 0x2 reads the new value.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's title property, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleLayoutBinding TitleLayout, int fieldId) {
        // Only field id 0 counts. It sets 0x1, which executeBindings does not test, so such a
        // change reruns only the include's own work.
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
        // Takes a snapshot and clears it under the lock, so changes made during binding are kept
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy of the title, used throughout this pass.
        java.lang.String title = this.title;
        // 0x6 is 0x2 | 0x4. After setTitle, 0x2 & 0x6 = 0x2, so the title is pushed. After only an
        // include change, 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the include's pending bindings after it has received the title.
        executeBindingsOn(titleLayout);
    }
}
