/*
 * Wires the layout_tab view tree to the fields of LayoutTabBinding. A static table maps each view
 * id to a slot, mapBindings fills a 21-slot array from the root, and the private constructor casts
 * each slot into its field before scheduling a first rebind. A dirty-flag word, read and written
 * under synchronized(this), records pending work. invalidateAll sets it, hasPendingBindings tests
 * it, and executeBindings clears it without updating any view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public class LayoutTabBindingImpl extends LayoutTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes the constructor reads. For the fifth tab text4 takes
        // 18 and image4 takes 19, so R.id.image4 lands in bindings[19] and becomes tabImage4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout0, 1);
        sViewsWithIds.put(R.id.image0, 2);
        sViewsWithIds.put(R.id.text0, 3);
        sViewsWithIds.put(R.id.redPoint0, 4);
        sViewsWithIds.put(R.id.tab_layout1, 5);
        sViewsWithIds.put(R.id.image1, 6);
        sViewsWithIds.put(R.id.text1, 7);
        sViewsWithIds.put(R.id.redPoint1, 8);
        sViewsWithIds.put(R.id.tab_layout2, 9);
        sViewsWithIds.put(R.id.image2, 10);
        sViewsWithIds.put(R.id.text2, 11);
        sViewsWithIds.put(R.id.redPoint2, 12);
        sViewsWithIds.put(R.id.tab_layout3, 13);
        sViewsWithIds.put(R.id.image3, 14);
        sViewsWithIds.put(R.id.text3, 15);
        sViewsWithIds.put(R.id.redPoint3, 16);
        sViewsWithIds.put(R.id.tab_layout4, 17);
        sViewsWithIds.put(R.id.text4, 18);
        sViewsWithIds.put(R.id.image4, 19);
        sViewsWithIds.put(R.id.redPoint4, 20);
    }
    // views
    @NonNull
    private final LinearLayout root;

    public LayoutTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are slot 0 for the root plus the twenty ids in the table; sIncludes is null
        // because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seldevo.android.view.widget.AhImageView) bindings[2]
            , (com.seldevo.android.view.widget.AhImageView) bindings[6]
            , (com.seldevo.android.view.widget.AhImageView) bindings[10]
            , (com.seldevo.android.view.widget.AhImageView) bindings[14]
            , (com.seldevo.android.view.widget.AhImageView) bindings[19]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x2, including the
                // all-ones value the field starts with during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted. Any other id leaves the binding unchanged and returns
        // false, and a non-Integer value for id 13 fails the cast with ClassCastException.
        if (13 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        // Only stores the value; mDirtyFlags is not touched and no rebind is requested.
        this.index = index;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock and does nothing else, so the index never
        // reaches a view here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field exists and a change
        // notification never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
