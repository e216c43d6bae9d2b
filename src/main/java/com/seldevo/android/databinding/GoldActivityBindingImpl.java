/*
 * Fills the gold binding from an inflated tree and forwards the title and message strings to the
 * included title binding as its title and subtitle. Each setter ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under the lock, updates only what
 * changed, then runs the include's own bindings. Invalidation, pending-state checks and the
 * lifecycle owner are all passed through to the include.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class GoldActivityBindingImpl extends GoldActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, with include_layout_title inserted as slot 1, and slots 2 to 5
        // filled from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_layout_title"},
            new int[] {1},
            new int[] {R.layout.include_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.refreshView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.mask, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;

    public GoldActivityBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoldActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the title include at local field id 0, which onIncludeChanged handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (com.seldevo.android.databinding.TitleLayoutBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set. It appears in both masks in executeBindings, so the title and
                // the subtitle are both rewritten.
                mDirtyFlags = 0x8L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Changes pending inside the include count even when this binding's own flags are zero.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 6 and 11 are the ids the setters pass to notifyPropertyChanged; other ids return
            // false and leave the binding unchanged.
            if (6 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (11 == variableId) {
                setMessage((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // The bits ORed in before the next pass are all seen together by that executeBindings.
        super.requestRebind();
    }
    @Override
    public void setMessage(@android.support.annotation.Nullable java.lang.String Message) {
        this.message = Message;
        synchronized(this) {
            // Bit 2 is matched only by the 0xc mask, so a new message reaches setSubtitle without
            // rewriting the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include does not take the owner by itself, so it is passed down explicitly.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((com.seldevo.android.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChanged(com.seldevo.android.databinding.TitleLayoutBinding includeItem, int fieldId) {
        switch (fieldId) {
            // Bit 0 is in neither mask in executeBindings, so it triggers no title or subtitle
            // update here.
            case 0 :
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
            // Clearing the flags inside the lock means a setter that runs after this point leaves
            // its bit set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String message = this.message;

        // 0xc is bits 2 and 3. After setMessage alone the flags are 0x4: 0x4 & 0xc is 4, so the
        // subtitle updates, while 0x4 & 0xa is 0, so the title is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleInclude.setSubtitle(message);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleInclude.setTitle(title);
        }
        // Applies the include's pending bindings, including the values just set, in the same pass.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): title
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
