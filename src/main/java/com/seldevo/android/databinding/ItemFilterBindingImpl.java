/*
 * Concrete binding for item_filter. mapBindings fills a four-slot array, and because the id table
 * numbers the views in the same order as the base constructor's parameters, slots 1, 2 and 3 pass
 * straight through as image, selectIcon and title, while slot 0 becomes the root LinearLayout. The
 * constructor ends with invalidateAll, and the later executeBindings only clears the flags, since
 * the layout binds nothing. synchronized(this) guards every read and write of dirtyFlags.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemFilterBindingImpl extends ItemFilterBinding {
  /**
   * Begins at -1; the constructor's invalidateAll sets it to 1.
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
    viewsWithIds.put(R.id.image, 1);
    viewsWithIds.put(R.id.selectIcon, 2);
    // Slots 1 to 3 follow the base constructor's parameter order.
    viewsWithIds.put(R.id.title, 3);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and zeroes the flags atomically; there is nothing further to apply.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

  }

  public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 4: the root in slot 0 and three id slots, so R.id.title in slot 3 becomes the title
    // field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (CircleImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag after mapping and records this binding on the root with
    // setRootTag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after every assignment because it requests a rebind.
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
          // Nonzero means a rebind is still owed, from construction or a later invalidateAll.
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Stores nothing and returns true for any id.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldCount 0 means nothing is observed.
    return false;
  }

}
