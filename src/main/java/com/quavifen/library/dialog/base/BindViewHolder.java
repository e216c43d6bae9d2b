/*
 * Looks up views under one root by id and keeps each found view in a sparse array, so later calls
 * for that id skip the search under root.
 */
package com.quavifen.library.dialog.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds (once) the views of a dialog's layout by id.
 */
public class BindViewHolder {
    private final View root;
    private final SparseArray<View> views = new SparseArray<>();

    public BindViewHolder(View root) {
        this.root = root;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
