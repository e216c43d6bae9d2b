/*
 * Concrete binding for item_coin. The public constructor has mapBindings walk the view tree into
 * an eight-slot array; the private one casts each slot to the typed field the base class expects,
 * keeps slot 0 as the root LinearLayout, and finally marks everything dirty. The layout has no
 * variables or observed fields, so executeBindings only clears the flags, setVariable stores
 * nothing and onFieldChange never reports a change. dirtyFlags is the only mutable state and is
 * shared by invalidateAll, hasPendingBindings and executeBindings under synchronized(this).
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public class ItemCoinBindingImpl extends ItemCoinBinding {
  /**
   * Starts with all bits set (-1); the constructor's invalidateAll replaces this with 1, the
   * single bit this layout uses.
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
    viewsWithIds.put(R.id.point, 1);
    viewsWithIds.put(R.id.layout, 2);
    viewsWithIds.put(R.id.title, 3);
    viewsWithIds.put(R.id.coinIcon, 4);
    viewsWithIds.put(R.id.coin, 5);
    viewsWithIds.put(R.id.content, 6);
    // The highest slot is 7, which is why mapBindings is asked for an array of length 8.
    viewsWithIds.put(R.id.button, 7);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear happen in one locked step, so a concurrent invalidateAll is either consumed
    // now or left for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

  }

  public ItemCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 8 covers the root in slot 0 plus seven id slots; for example R.id.button lands in
    // bindings[7] and becomes the button field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private ItemCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: button is slot 7, coin 5,
    // coinIcon 4, content 6, layout 2, point 1 and title 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[2]
        , (View) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag after mapBindings has read it, then setRootTag stores this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last so the requested rebind sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Any nonzero value counts as pending, including 1 between invalidateAll and the next
          // executeBindings.
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The layout declares no variables, so nothing is kept; the result is true for every id.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 as localFieldCount, so no observed field exists and there is never
    // a change to handle.
    return false;
  }

}
