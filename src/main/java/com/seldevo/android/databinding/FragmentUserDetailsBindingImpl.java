/*
 * Concrete binding for fragment_user_details. It maps fourteen slots, including an included header
 * layout, and drives both its own rebinds and the header's. Setting the presenter raises flag
 * 0x2L, a full invalidate raises 0x4L and also invalidates the header, and a whole-object change
 * reported by the header raises 0x1L. Each executeBindings() pass takes and clears the flags and
 * re-attaches the title click listener when 0x2L or 0x4L is set. It then always hands control to
 * the header's own binding pass.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.BR;
import com.seldevo.android.R;

public class FragmentUserDetailsBindingImpl extends FragmentUserDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table is sized 14, one entry per slot. Slot 0 (the root) includes layout_member_header2,
    // whose binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
    new String[] {"layout_member_header2"},
    new int[] {2},
    new int[] {R.layout.layout_member_header2});
    // Slots 0, 1 and 2 are not listed. The root and the title text (slot 1) come from their
    // binding tags, and the header comes from sIncludes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout, 3);
    sViewsWithIds.put(R.id.back_layout, 4);
    sViewsWithIds.put(R.id.toolbar_back, 5);
    sViewsWithIds.put(R.id.report, 6);
    sViewsWithIds.put(R.id.empty_layout, 7);
    sViewsWithIds.put(R.id.emptyLayoutContent, 8);
    sViewsWithIds.put(R.id.error_layout, 9);
    sViewsWithIds.put(R.id.login_layout, 10);
    sViewsWithIds.put(R.id.content_layout, 11);
    sViewsWithIds.put(R.id.refresh_view, 12);
    sViewsWithIds.put(R.id.recycler_view, 13);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout; // binding
  // listeners
  private TitleClickListener titleClickListener;

  public FragmentUserDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots cover indices 0 to 13, matching the size given to sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentUserDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the header binding, which onFieldChange
    // handles as case 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (com.seldevo.android.databinding.MemberHeader2Binding) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[13]
        , (com.seldevo.android.view.widget.XRefreshView) bindings[12]
        , (com.seldevo.android.view.widget.FontIconView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (com.seldevo.android.view.widget.FontIconView) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The root and the title text are the views this binding touches, so their tags are cleared
    // once mapped.
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x4L falls inside the 0x6L mask in executeBindings(), so a full rebind re-attaches the title
        // listener.
        mDirtyFlags = 0x4L;
    }
    // The header is invalidated too, so a full rebind refreshes both the title listener and the
    // header's own bindings.
    memberHeader.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending header bindings also count as pending here, because the header's pass runs from this
    // binding's executeBindings().
    if (memberHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Id 2 is the presenter, the same id setPresenter reports. Any other id is ignored, and
        // the method returns false.
        if (2 == variableId) {
            setPresenter((com.seldevo.android.ui.video.MemberVideosFragment) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.seldevo.android.ui.video.MemberVideosFragment Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        // 0x2L falls inside the 0x6L mask, so the next pass rebinds the title listener to the new
        // presenter.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the header, keeping both bindings tied to one lifecycle.
    memberHeader.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header binding. Any other local field id returns false.
                return onChangeMemberHeader(((MemberHeader2Binding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeMemberHeader(MemberHeader2Binding MemberHeader, int fieldId) {
        // Only BR._all, meaning every property of the header, raises flag 0x1L. Returning true
        // tells ViewDataBinding to request a rebind; any other field id changes nothing and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once, so the listener in this pass binds one consistent presenter.
    com.seldevo.android.ui.video.MemberVideosFragment presenter = mPresenter;
    FragmentUserDetailsBindingImpl.TitleClickListener titleTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener = null;

    // Mask 0x6L covers the presenter flag 0x2L and the invalidate flag 0x4L, but not the header
    // flag 0x1L. For example, flags of 0x1L give 0x1L & 0x6L = 0, so a header-only change leaves
    // the title listener untouched.
    if ((dirtyFlags & 0x6L) != 0) {

                    // With a null presenter the local stays null, and setOnClickListener below
                    // removes any earlier listener.
                    if (presenter != null) {
                        // The stub is created once, cached in titleClickListener and rebound on
                        // later passes.
                        titleTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener = titleClickListener;
                        if (titleTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener == null) {
                            titleTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener = new TitleClickListener();
                            titleClickListener = titleTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener;
                        }
                        titleTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener = titleTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener.bind(presenter);
                    }
    }
    if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setOnClickListener(titleTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener);
    }
        // Runs on every pass, even when no flag here was set. The header decides for itself
        // whether it has pending work.
        executeBindingsOn(memberHeader);
  }
  // Listener Stub Implementations
  public static class TitleClickListener implements android.view.View.OnClickListener{
        /**
         * Set by bind. The stub is only attached after a non-null bind, so onClick forwards
         * straight to the presenter's onClick.
         */
        private com.seldevo.android.ui.video.MemberVideosFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }

        /**
         * Returns this for a non-null presenter and null otherwise, so the result can be passed
         * directly to setOnClickListener.
         */
        public TitleClickListener bind(com.seldevo.android.ui.video.MemberVideosFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): memberHeader
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
      flag mapping end*/
}
