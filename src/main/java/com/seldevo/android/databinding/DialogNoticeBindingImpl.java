/*
 * Concrete binding for dialog_notice that writes the content string into the content text and
 * wires both buttons to a NoticeDialog presenter. Each setter stores its value, sets a bit in
 * dirtyFlags under the object lock, and requests a rebind. executeBindings later snapshots and
 * clears the flags, then updates only the views whose bits were set. The two listener objects are
 * created once, kept in fields and pointed at the current presenter, so repeated passes reuse
 * them. The constructor ends with invalidateAll so that the first pass binds everything.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.NoticeDialog;

public class DialogNoticeBindingImpl extends DialogNoticeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, which places the title found by
     * R.id.notice_title at index 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notice_title, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Cached so that each executeBindings pass reuses one listener per button rather than
     * allocating a new one.
     */
    private FirstActionListener firstListener;
    private SecondActionListener secondListener;
    // bit 0x1: content, bit 0x4: presenter, bit 0x8: full rebind
    private long dirtyFlags = -1L;

    public DialogNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, and the private constructor
        // casts the slots by fixed index, so the array layout and these indices must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: 2 is the first button, 1 the
        // content text, 4 the title, and 3 the second button. A localFieldCount of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.firstButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.secondButton.setTag(null);

        this.setRootTag(root);
        // Must run after every field is assigned, because it schedules executeBindings, which
        // reads those views.
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any partial bits with 0x8. Both masks in
            // executeBindings include 0x8, so the next pass sets the text and both listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to the typed setter. Unknown ids return false, and a value
        // of the wrong type fails its cast with ClassCastException.
        if (9 == variableId) {
            setContent((String) variable);
        } else if (6 == variableId) {
            setTitle((String) variable);
        } else if (7 == variableId) {
            setPresenter((NoticeDialog) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setContent(@Nullable String content) {
        this.mContent = content;
        synchronized (this) {
            // OR keeps bits from other pending changes, so a single rebind covers all of them.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
    }

    @Override
    public void setPresenter(@Nullable NoticeDialog Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter called during this pass sets
        // fresh bits for a later pass instead of having them wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String content = this.mContent;
        NoticeDialog presenter = this.mPresenter;
        // Example: after only setContent, the flags are 0x1, so hasContent is 0x1 and hasPresenter
        // is 0, and only the text is set. After invalidateAll, the flags are 0x8 and both masks
        // are non-zero.
        long hasContent = dirtyFlags & 0x9L;
        long hasPresenter = dirtyFlags & 0xcL;
        FirstActionListener firstPresenterListener = null;
        SecondActionListener secondPresenterListener = null;
        // With a null presenter, both listener locals stay null, and the block below then removes
        // the buttons' click listeners.
        if (hasPresenter != 0 && presenter != null) {
            if (firstListener == null) {
                firstListener = new FirstActionListener();
            }
            // setPresenter returns the listener itself for a non-null presenter and null
            // otherwise.
            firstPresenterListener = firstListener.setPresenter(presenter);
            if (secondListener == null) {
                secondListener = new SecondActionListener();
            }
            secondPresenterListener = secondListener.setPresenter(presenter);
        }
        if (hasPresenter != 0) {
            this.firstButton.setOnClickListener(firstPresenterListener);
            this.secondButton.setOnClickListener(secondPresenterListener);
        }
        if (hasContent != 0) {
            TextViewBindingAdapter.setText(this.contentText, content);
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sends each click on the first button to the presenter's onConfirmClick. A presenter must
     * have been set before any click arrives.
     */
    public static class FirstActionListener implements View.OnClickListener {
        private NoticeDialog Presenter;

        public FirstActionListener setPresenter(NoticeDialog presenter) {
            this.Presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.Presenter.onConfirmClick(arg0);
        }
    }

    /**
     * Sends each click on the second button to the presenter's onCancelClick, on the same terms as
     * FirstActionListener.
     */
    public static class SecondActionListener implements View.OnClickListener {
        private NoticeDialog Presenter;

        public SecondActionListener setPresenter(NoticeDialog presenter) {
            this.Presenter = presenter;
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.Presenter.onCancelClick(arg0);
        }
    }
}
