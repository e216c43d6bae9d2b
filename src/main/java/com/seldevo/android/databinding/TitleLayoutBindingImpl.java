/*
 * Concrete title binding that writes title and subtitle into their TextViews and shows or hides
 * the view in slot 3 according to showBack. Each setter stores its value, ORs in its own dirty bit
 * (showBack 0x1, title 0x2, subtitle 0x4), notifies observers and requests a rebind. invalidateAll
 * sets 0x8, which every mask in executeBindings includes. executeBindings snapshots and clears the
 * bits under the lock and updates only the views whose bits are set.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

public class TitleLayoutBindingImpl extends TitleLayoutBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view with id toolbar_back is found by id into slot 4, which becomes backIcon. Slots
        // 0 to 3 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_back, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.view.View mboundView3;

    /**
     * mapBindings returns five slots: root 0, titleView 1, subtitleView 2, an unnamed view 3 and
     * backIcon 4.
     */
    public TitleLayoutBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.seldevo.android.view.widget.FontIconView) bindings[4]
            );
        // Slot 3 has no public field. It is kept here only so that executeBindings can set its
        // visibility.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitleView.setTag(null);
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 stands for "everything". It is contained in 0x9, 0xa and 0xc, so the first pass writes
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 4, 6 and 11 route to setShowBack, setTitle and setSubtitle, matching the ids each setter
     * passes to notifyPropertyChanged. Any other id returns false. A value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setShowBack((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 alone passes only the 0x9 mask, so changing showBack updates only the visibility of
     * slot 3.
     */
    @Override
    public void setShowBack(@android.support.annotation.Nullable Boolean ShowBack) {
        this.showBack = ShowBack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@android.support.annotation.Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The dirty bits are read and zeroed together under the lock, so a setter that runs during
     * this pass is picked up by the next pass. Field values are read after the snapshot is taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showBack = this.showBack;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        int showBackVisibility = 0;

        // Entered for a showBack change or a full invalidate. safeUnbox turns null into false, so
        // for null notShowBack is true and the visibility stays 0 (VISIBLE). For Boolean.TRUE,
        // notShowBack is false and the visibility becomes GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read !ViewDataBinding.safeUnbox(showBack)
                boolean notShowBack = !ViewDataBinding.safeUnbox(showBack);
            if ((dirtyFlags & 0x9L) != 0) {
                if (notShowBack) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the view at index 3 is shown only while showBack is not true
            if (!notShowBack) {
                showBackVisibility = View.GONE;
            }
        }
        // For example, after setTitle alone the bits are 0x2. This mask fails, so the visibility
        // is not rewritten and the view keeps its previous state.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView3.setVisibility(showBackVisibility);
        }
        // Mask 0xc covers a subtitle change (0x4) or a full invalidate (0x8).
        // TextViewBindingAdapter.setText receives subtitle even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Mask 0xa covers a title change (0x2) or a full invalidate (0x8). After setTitle alone
        // (bits 0x2), only this block runs.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    /**
     * Always false, because this binding has zero local observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBack
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
    flag mapping end*/
}
