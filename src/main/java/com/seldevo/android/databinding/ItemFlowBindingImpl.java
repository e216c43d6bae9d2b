/*
 * Concrete binding for item_flow. mapBindings fills a two-slot array: slot 0 becomes the root
 * LinearLayout and slot 1 is cast to MixedLayout for the base class. invalidateAll then marks the
 * binding dirty and requests a rebind, and the later executeBindings only resets the flags because
 * nothing is bound. dirtyFlags is the sole mutable state and is guarded by synchronized(this).
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.MixedLayout;

public class ItemFlowBindingImpl extends ItemFlowBinding {
  /**
   * -1 sets every bit until the constructor's invalidateAll writes 1.
   */
  private long dirtyFlags = -1;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  // view ids and their slots in the bindings array
  static {
    // The only entry: the one id-carrying view lands in slot 1, which the constructor casts to
    // MixedLayout.
    viewsWithIds.put(R.id.text, 1);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared together; nothing is applied afterwards.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

  }

  public ItemFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 = the root in slot 0 plus one id slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private ItemFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MixedLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag after mapping, then setRootTag attaches this binding to the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Kept last so the rebind starts only after the fields are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Overwrites rather than ORs, since bit 1 is the only flag used.
              dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // True until executeBindings clears the flags.
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Stores nothing; true comes back for every id.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, because localFieldCount is 0.
    return false;
  }

}
