/*
 * Binds a toolbar layout that shows or hides one view according to a loading flag and writes a url
 * string into the title text. setLoading and setUrl store their value, set bit 1 or 2 in
 * dirtyFlags, notify property 4 or 6 and request a rebind; invalidateAll sets bit 4 for a full
 * refresh. executeBindings takes and clears the mask, then updates the visibility only when bit 1
 * or 4 is set and the text only when bit 2 or 4 is set. Views are found through viewsWithIds,
 * because this layout includes no other layouts.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.FontIconView;

public class ToolbarContentBinding extends BaseWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Initially all ones, but the constructor's invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final View visibilityView;

    static {
        // These ids fill slots 3 to 6 of the seven-slot array from mapBindings; slots 0 to 2 are
        // the tagged views whose tags the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.root_toolbar, 3);
        viewsWithIds.put(R.id.toolbar_back, 4);
        viewsWithIds.put(R.id.addRightView, 5);
        viewsWithIds.put(R.id.contentView, 6);
    }

    public ToolbarContentBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, includes, viewsWithIds));
    }

    private ToolbarContentBinding(DataBindingComponent component, View view, Object[] objects) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(component, view,0, (LinearLayout) objects[5], (FrameLayout) objects[6],
                (LinearLayout) objects[0], (RelativeLayout) objects[3],
                (TextView) objects[1], (FontIconView) objects[4]);
        this.bottomLayout.setTag(null);
        this.visibilityView = ((View) objects[2]);
        this.visibilityView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-refresh bit, so the next pass updates both the visibility and the
            // text.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no includes, so only this binding's own mask decides.
        synchronized(this) {
            if (dirtyFlags != 0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // 4 selects loading and 6 selects url; any other id returns false without touching state.
        if (4 == variableId) {
            setLoading((Boolean)object);
        } else if (6 != variableId) {
            return false;
        } else {
            setUrl((String)object);
        }
        return true;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bit 1 makes the next pass recompute the visibility but not the text.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setUrl(@Nullable String url) {
        this.url = url;
        synchronized(this) {
            // Bit 2 makes the next pass rewrite the text but not the visibility.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isLoading;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        String titleText = this.url;
        int visibility = 0;
        // 5 is bits 1 and 4, set by a loading change or a full refresh.
        boolean tmp = (dirtyFlags & 5L) != 0L;
        if(tmp) {
            // safeUnbox turns a null Boolean into false, so a loading value of null leaves the
            // view visible.
            isLoading = ViewDataBinding.safeUnbox(loading);
            if (tmp) {
                if (!isLoading) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // the view is hidden while loading
            if (isLoading) {
                // 8 is View.GONE; otherwise visibility stays 0, which is View.VISIBLE.
                visibility = 8;
            }
        }
        long flags = dirtyFlags & 6L;
        // setLoading(true) alone gives 1 & 5 = 1, so the view becomes GONE. setUrl alone gives 2 &
        // 5 = 0, so the visibility is left as it was.
        if ((dirtyFlags & 5L) != 0L) {
            this.visibilityView.setVisibility(visibility);
        }
        // 6 is bits 2 and 4, so the url string becomes the title text after setUrl or a full
        // refresh, but not after a change to loading alone.
        if (flags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
}
