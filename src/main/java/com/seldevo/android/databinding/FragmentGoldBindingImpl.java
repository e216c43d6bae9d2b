/*
 * Concrete binding for fragment_gold. It lays out eight slots: the root FrameLayout, the body
 * LinearLayout, the included title binding and five id-tagged views. The title and subtitle
 * properties reach the included TitleLayoutBinding through a small dirty-bit scheme. Each setter
 * stores its value, sets its own bit, notifies listeners and requests a rebind. executeBindings
 * then copies only the dirty values into titleLayout and runs that binding immediately.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on titleLayout, so the
 * pair behaves as one unit.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class FragmentGoldBindingImpl extends FragmentGoldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout bodyLayout;
    static {
        // IncludedLayouts is sized to the 8 binding slots. The entry says that the view in slot 1,
        // bodyLayout, contains an include tagged include_layout_title whose binding is placed in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"include_layout_title"},
                new int[] {2},
                new int[] {R.layout.include_layout_title});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are taken by the root, bodyLayout and the include, so the id-tagged views
        // start at slot 3. The ids status_bar_view and mask become statusBarView and maskView.
        sViewsWithIds.put(R.id.status_bar_view, 3);
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.refreshView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.mask, 7);
    }

    public FragmentGoldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included titleLayout is observed as local field 0,
        // which is the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (View) bindings[3]
            , (TitleLayoutBinding) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // bodyLayout is kept only because it hosts the include; its tag is cleared like the
        // root's.
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit, which passes both masks in executeBindings. The call
            // below also invalidates the included binding so that it redraws as well.
            mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included binding also counts, because executeBindings is what
        // flushes it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 routes to setTitle and 11 to setSubtitle. Any other id leaves the state
        // untouched and returns false, telling the caller the variable was not accepted.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else if (11 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x2 marks the title dirty; notifyPropertyChanged(6) then informs listeners using
            // the same id that setVariable maps to title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // Bit 0x4 marks the subtitle dirty, and 11 is the id setVariable maps to subtitle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner, so both bindings follow one
        // lifecycle.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleLayoutBinding TitleLayout, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which asks for a rebind. No branch in
        // executeBindings tests 0x1, so the resulting pass only flushes titleLayout through
        // executeBindingsOn.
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
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock; a setter that runs after this
            // point sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        // 0x8 marks a full rebind, 0x2 / 0x4 a changed title / subtitle
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: after only setTitle, dirtyFlags is 0x2. 0x2 & 0xa gives 0x2, so the title
            // is copied, while 0x2 & 0xc gives 0, so the subtitle is skipped.
            this.titleLayout.setTitle(title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLayout.setSubtitle(subtitle);
        }
        // Runs the included binding's pending work in this same pass, so its views show the values
        // just pushed into it.
        executeBindingsOn(titleLayout);
    }

}
