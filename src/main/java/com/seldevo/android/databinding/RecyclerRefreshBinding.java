/*
 * Concrete binding over ActivityMessageTypeBinding for a screen made of an included title header,
 * a content frame, a swipe-refresh layout and a recycler view. The title string is the only
 * variable. setTitle marks a dirty bit and requests a rebind, and executeBindings copies the title
 * into the included header binding, headBinding. The list views are only looked up and handed to
 * the superclass; no data is bound into them here.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class RecyclerRefreshBinding extends ActivityMessageTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Dirty bits: 1 included header, 2 title, 4 full rebind. The initial -1 holds only until the
     * constructor's invalidateAll sets 4.
     */
    private long mDirtyFlags = -1L;

    public RecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots. Slot 0 is the root and slot 1 the included header. Slots 2
        // to 4 are the content frame, the refresh layout and the recycler view, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one local field slot, for the included header handled in onFieldChange. The views
        // are passed in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (TitleLayoutBinding) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's lookup tag. Slots 2 to 4 are located by id.
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        // The header is invalidated along with this binding, so both rebind their full state on
        // the next pass.
        this.headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.headBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6, the title, belongs to this binding. Any other id returns false.
        if (6 == variableId) {
            this.setTitle((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 2 matches mask 6 in executeBindings.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(TitleLayoutBinding titleLayoutBinding, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a title set during this pass triggers
            // another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.title;

        // Mask 6 is title bit 2 or full-rebind bit 4. Even a null title is therefore pushed to the
        // header on the first pass.
        if ((dirtyFlags & 6L) != 0L) {
            this.headBinding.setTitle(title);
        }

        // Runs the header's pending bindings, so the title set above is applied now.
        executeBindingsOn(this.headBinding);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title include at root index 0 is bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"include_layout_title"}, new int[]{1}, new int[]{R.layout.include_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.refreshView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
}
