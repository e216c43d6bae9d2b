/*
 * Concrete binding for the release-video layout. The constructor collects fifteen view slots in
 * one pass over the view tree, hands fourteen of them to the superclass and keeps the LinearLayout
 * root itself. No view reads a variable, so executeBindings only takes and clears the dirty flags.
 * The title can be set through setTitle or setVariable but is only stored. dirtyFlags is read or
 * replaced only inside synchronized(this) blocks.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class ReleaseVideoBindingImpl extends ReleaseVideoBinding  {
    
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with the
     * single 0x2 bit.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.Nullable
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @android.support.annotation.Nullable
    
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each layout id maps to its index in the array mapBindings returns, and the constructor
        // casts each index back to its view type; for example R.id.back maps to 1, which becomes
        // backIcon as a FontIconView.
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.videoTitle, 2);
        viewIdMap.put(R.id.preview, 3);
        viewIdMap.put(R.id.coverView, 4);
        viewIdMap.put(R.id.atUser, 5);
        viewIdMap.put(R.id.atUserTagLayout, 6);
        viewIdMap.put(R.id.writeTheme, 7);
        viewIdMap.put(R.id.themeTagLayout, 8);
        viewIdMap.put(R.id.hot_theme_layout_line, 9);
        viewIdMap.put(R.id.theme_text, 10);
        viewIdMap.put(R.id.hot_theme_layout, 11);
        viewIdMap.put(R.id.saveVideo, 12);
        viewIdMap.put(R.id.release, 13);
        viewIdMap.put(R.id.cancelRelease, 14);
    }
    
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    public ReleaseVideoBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 15 is the array size: the root at index 0 plus the 14 mapped ids at indexes 1 through
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    private ReleaseVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes no fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.seldevo.android.view.widget.AtUserTagLayout) bindings[6]
            , (com.seldevo.android.view.widget.FontIconView) bindings[1]
            , (com.seldevo.android.view.widget.CancelRelease) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.seldevo.android.view.widget.ThemeTagLayout) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.seldevo.android.view.widget.ReleaseBtn) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (com.seldevo.android.view.widget.ThemeTagLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag so setRootTag can associate this binding with the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the single "everything" bit listed in the flag
                // mapping below.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 left by invalidateAll, counts as pending until
            // executeBindings resets dirtyFlags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the only variable id accepted, and any other id returns false. A non-String value
        // passed for id 6 throws ClassCastException.
        if (6 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        
        // Only stores the value; it sets no dirty bit, requests no rebind, and no view in this
        // layout reads title.
        this.title = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
