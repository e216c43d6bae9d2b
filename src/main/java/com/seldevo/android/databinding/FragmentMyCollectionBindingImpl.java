/*
 * Concrete binding for fragment_my_collection. mapBindings walks the view tree into indexed slots
 * using a static id-to-index table. The private constructor casts those slots into the base class
 * fields, then schedules the first rebind through invalidateAll(). One dirty flag, guarded by the
 * object's lock, is shared between invalidateAll(), hasPendingBindings() and executeBindings().
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.R;

/**
 * Concrete binding with no variables and a local field count of 0. The executeBindings() pass only clears the
 * dirty flags and binds nothing.
 */
public class FragmentMyCollectionBindingImpl extends FragmentMyCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // mapBindings fills index 0 with the root itself. Ids 1 to 5 name the slots that the private
    // constructor reads back by index, so the numbers here and the casts there must stay in step.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshView, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.hintlogin, 3);
    sViewsWithIds.put(R.id.no_more_music_llayout, 4);
    sViewsWithIds.put(R.id.error_msg_tv, 5);
  }

  public FragmentMyCollectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gets 6 slots, one for each index 0 to 5. The count must exceed the largest index
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMyCollectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (com.seldevo.android.view.widget.XRefreshView) bindings[1]
        );
    // Once mapBindings has found the root frame, its tag is no longer needed and is cleared.
    // setRootTag then records this binding on the root view.
    this.contentFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag defined. Any non-zero value makes hasPendingBindings() return true
        // until executeBindings() swaps it back to 0.
        mDirtyFlags = 0x1L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, yet any variableId is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and zeroing under the lock means an invalidateAll() that lands after this point
      // raises the flag again and causes its own rebind.
      mDirtyFlags = 0;
    }
  }
  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
