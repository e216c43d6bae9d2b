/*
 * Concrete binding for item_discovery. The public constructor has mapBindings fill a seven-slot
 * array from the view tree using the id table below, and the private constructor casts slots 1 to
 * 6 into the base class's typed fields, keeps slot 0 as the root LinearLayout, then schedules a
 * first rebind. With no variables or observed fields, executeBindings merely clears dirtyFlags,
 * and setVariable and onFieldChange change nothing. All access to dirtyFlags goes through
 * synchronized(this).
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemDiscoveryBindingImpl extends ItemDiscoveryBinding {
  /**
   * Initial -1 sets every bit; invalidateAll in the constructor narrows it to 1.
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
    viewsWithIds.put(R.id.line, 1);
    viewsWithIds.put(R.id.name, 2);
    viewsWithIds.put(R.id.imageLayout, 3);
    viewsWithIds.put(R.id.image, 4);
    viewsWithIds.put(R.id.image2, 5);
    // Six ids fill slots 1 to 6; slot 0 stays for the root.
    viewsWithIds.put(R.id.image3, 6);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the flags together under the lock; the copy has no later use because the
    // layout has no expressions to evaluate.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

  }

  public ItemDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 7 = root slot plus six id slots; for example R.id.image3 is slot 6 and becomes the
    // image3 field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private ItemDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[4]
        , (SimpleDraweeView) bindings[5]
        , (SimpleDraweeView) bindings[6]
        , (LinearLayout) bindings[3]
        , (View) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // After mapping, the root's plain tag is cleared and setRootTag records this binding on the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must follow every field assignment because it requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Assignment rather than OR, since 1 is the only flag bit in use.
              dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variable is stored for any id, yet true is returned for all of them.
      boolean variableSet = true;
      return variableSet;
  }

  /**
   * With localFieldCount 0 nothing is observed, so false is the only answer.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
