/*
 * Concrete binding for the write-theme screen that forwards its keyword and hint variables into
 * the included title binding. Each setter stores its value, sets a dirty bit under the object's
 * lock and requests a rebind. executeBindings snapshots and clears the mask, passes hint to
 * setSubtitle and keyword to setTitle when their bits or the full-invalidate bit are set, then
 * runs the title binding's own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the title binding, keeping parent and child in step.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.seldevo.android.R;
import com.seldevo.android.ui.video.WriteThemeActivity;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.SearchLayout;
import com.seldevo.android.view.widget.XRefreshView;

public class WriteThemeBindingImpl extends WriteThemeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 = titleLayout, 2 = keyword, 8 = hint, 16 = invalidate all
    private long mDirtyFlags;

    static {
        // Ten slots: the title include goes to slot 1, slot 0 is the root, and the rest are mapped
        // by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Inside the view in slot 0, the include of include_layout_title becomes a
        // TitleLayoutBinding in slot 1, inflated from that layout.
        sIncludes.setIncludes(0, new String[]{"include_layout_title"}, new int[]{1}, new int[]{R.layout.include_layout_title});
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.refreshView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.search_default_layout, 6);
        sViewsWithIds.put(R.id.history_theme_layout, 7);
        sViewsWithIds.put(R.id.delete_history, 8);
        sViewsWithIds.put(R.id.history_themes, 9);
    }

    public WriteThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WriteThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the title binding, which onFieldChange
        // handles. rootLayout comes from slot 0, the root itself.
        super(bindingComponent, root, 1, (FrameLayout) bindings[3], (AhImageView) bindings[8], (EditText) bindings[2], (LinearLayout) bindings[7], (SearchLayout) bindings[9], (RecyclerView) bindings[5], (XRefreshView) bindings[4], (LinearLayout) bindings[0], (ScrollView) bindings[6], (TitleLayoutBinding) bindings[1]);
        // All bits are set until invalidateAll below narrows the mask to 16 and schedules the
        // first bind.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // Also invalidates the included binding so that its own expressions re-run on the next
        // pass.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the title binding still has work, even if its own
        // mask is clear.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each accepted id selects one setter; for keyword and hint it is the same id that setter
        // passes to notifyPropertyChanged. Unknown ids return false and store nothing.
        if (6 == variableId) {
            setKeyword((String) variable);
        } else if (2 == variableId) {
            setActivity((WriteThemeActivity) variable);
        } else if (11 == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Uses id 6, the id setVariable maps to keyword, so property listeners learn of the
        // change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable WriteThemeActivity Activity) {
        this.activity = Activity;
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same lifecycle owner as this one.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleLayoutChanged((TitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleLayoutChanged(TitleLayoutBinding titleLayout, int fieldId) {
        // Only field id 0 from the title binding marks bit 1. Other ids return false, so no rebind
        // is requested for them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String keyword = this.keyword;
        String hint = this.hint;
        // 24 = 16 | 8, meaning hint or full invalidate. After only setHint the mask is 8; 8 & 24 =
        // 8 updates the subtitle, while 8 & 18 = 0 leaves the title as it was.
        if ((24 & dirtyFlags) != 0) {
            this.titleLayout.setSubtitle(hint);
        }
        // 18 = 16 | 2, meaning keyword or full invalidate. A title-layout change alone (bit 1)
        // updates neither the title nor the subtitle here.
        if ((dirtyFlags & 18) != 0) {
            this.titleLayout.setTitle(keyword);
        }
        // Runs after the title variables are set, so the title binding applies them in this same
        // pass instead of waiting for its own rebind.
        executeBindingsOn(this.titleLayout);
    }
}
