/*
 * Binds a layout with search, clear, hint and list views that includes include_layout_title, and
 * pushes the userName and keyword values into searchBar as its title and subtitle. The setters
 * store the value, OR a dirty bit and request a rebind. executeBindings later takes a snapshot of
 * the bits, updates only the parts whose inputs changed and then runs searchBar's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to searchBar, so
 * the two bindings keep the same state.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.XListView;

public class SearchLayoutBinding extends ActivityAtUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so both masks in executeBindings match until the constructor
     * narrows the value to 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        // Six slots in all. Slot 0, the root, includes include_layout_title, whose binding takes
        // slot 1, and the four ids take slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_layout_title"}, new int[]{1}, new int[]{R.layout.include_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.hint, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }

    public SearchLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for observing the included title binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (XListView) bindings[5]
                , (EditText) bindings[2]
                , (TitleLayoutBinding) bindings[1]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks used by executeBindings, so a full invalidate resets both the
            // title and the subtitle.
            mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 and 11 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false, and a non-String value throws ClassCastException.
        switch (variableId) {
            case 6: {
                setUserName((String) variable);
                return true;
            }
            case 11: {
                setKeyword((String) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized (this) {
            // The bit is ORed in so other pending changes are kept; 0x2 selects the title update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable String keyword) {
        this.mKeyword = keyword;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title binding; any other id reports no change.
                return onChangeLayoutTitle((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutTitle(TitleLayoutBinding object, int fieldId) {
        // fieldId 0 sets 0x1, which neither mask in executeBindings tests, so it only marks a
        // rebind; the title and subtitle stay unchanged while searchBar's own bindings still run.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once so each update in this pass uses the same snapshot.
        String userName = this.mUserName;
        String keyword = this.mKeyword;
        // 0x4 marks a changed keyword, 0x2 a changed user name, 0x8 a full rebind
        if ((dirtyFlags & 0xcL) != 0) {
            // After only setKeyword the flags are 0x4: 0x4 & 0xc is 4, so the subtitle is set,
            // while 0x4 & 0xa is 0, so the title is left alone.
            searchBar.setSubtitle(keyword);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            searchBar.setTitle(userName);
        }
        // Runs searchBar's pending bindings now, in this same pass, instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(searchBar);
    }
}
