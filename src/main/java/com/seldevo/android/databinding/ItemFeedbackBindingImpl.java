/*
 * Concrete binding for item_feedback. mapBindings collects the views into a six-slot array, the
 * private constructor hands slots 1 to 5 to the base class as typed fields and keeps slot 0 as the
 * root LinearLayout, then invalidateAll marks the binding dirty and requests a rebind. Because
 * nothing is bound, executeBindings only resets dirtyFlags and no view changes. dirtyFlags is
 * shared between the three flag methods and guarded by synchronized(this).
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

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding {
  /**
   * All bits set at start; replaced by 1 once the constructor runs invalidateAll.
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
    viewsWithIds.put(R.id.content, 1);
    viewsWithIds.put(R.id.date, 2);
    viewsWithIds.put(R.id.redPoint, 3);
    viewsWithIds.put(R.id.arrow, 4);
    // Five ids fill slots 1 to 5; mapBindings keeps slot 0 for the root.
    viewsWithIds.put(R.id.bottomLine, 5);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing inside the lock keeps hasPendingBindings consistent with what has been consumed.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

  }

  public ItemFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 is one root slot plus five id slots; R.id.bottomLine, for instance, is slot 5 and
    // becomes bottomLine.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is arrow 4, bottomLine 5, content 1, date 2, redPoint 3, matching the
    // base parameters rather than slot numbers.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Drops the root's plain tag once mapping is done; setRootTag then attaches this binding to
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Kept last so the rebind request follows complete initialization.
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
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Nothing is stored; true is returned for every id.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, since localFieldCount is 0.
    return false;
  }

}
