/*
 * Gives the list helpers a ViewDataBinding around a plain view without a generated binding class.
 * The constructor passes no binding component and 0 observed fields, and each binding hook does
 * nothing or reports no change.
 */
package com.quavifen.library.swiperecyclerview;

import android.databinding.ViewDataBinding;
import android.view.View;

/** Test helper: a list row binding that is only its root view. */
public class RowBinding extends ViewDataBinding {
    public RowBinding(View root) {
        super(null, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
