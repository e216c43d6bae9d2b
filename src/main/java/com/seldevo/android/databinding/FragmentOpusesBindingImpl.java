/*
 * Concrete binding for fragment_opuses. It maps ten view slots, passes eight of them to the base,
 * and keeps the root layout and an icon view in its own fields. A presenter set through
 * setPresenter or setVariable raises dirty flag 0x1L and requests a rebind. executeBindings() then
 * binds that presenter into two cached listener stubs and attaches them to the login button and
 * the icon view. The dirty flags are shared between the setters and the rebind under the object's
 * lock, and each rebind takes and clears them in one step.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class FragmentOpusesBindingImpl extends FragmentOpusesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Indices 0, 1 and 2 are not listed. mapBindings fills the root, the icon view (slot 1) and
    // the login button (slot 2) from their binding tags. The ids listed here are views that are
    // only looked up by android:id.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.view_banner, 3);
    viewsWithIds.put(R.id.tv_opuses_title, 4);
    viewsWithIds.put(R.id.ll_hint_login, 5);
    viewsWithIds.put(R.id.ll_no_content, 6);
    viewsWithIds.put(R.id.fl_content, 7);
    viewsWithIds.put(R.id.xrv_opuses, 8);
    viewsWithIds.put(R.id.rv_opuses, 9);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout; // binding
  @NonNull
  private final com.seldevo.android.view.widget.IconTextView iconText; // binding
  // listeners
  private IconClickListener iconClickListener;
  private LoginClickListener loginClickListener;

  public FragmentOpusesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots cover indices 0 to 9. The count must stay above the largest index used in the table
    // and the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private FragmentOpusesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.seldevo.android.view.widget.LoginButton) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.support.v7.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (com.seldevo.android.view.widget.XBanner) bindings[3]
        , (com.seldevo.android.view.widget.XRefreshView) bindings[8]
        );
    // The three views this binding updates have their tags cleared once mapped: the login button,
    // the root and the icon view.
    this.loginButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconText = (com.seldevo.android.view.widget.IconTextView) bindings[1];
    this.iconText.setTag(null);
    setRootTag(root);
    // Raises flag 0x2L and schedules the first rebind, so the listener pass runs even if no
    // presenter is ever assigned. In that case both listeners are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 0x2L. The 0x3L mask in executeBindings() also covers it, so a full rebind re-attaches both
        // listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags count, because this layout has no included child bindings
        // to ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Id 2 is the presenter, the same id setPresenter passes to notifyPropertyChanged. Any
        // other id is ignored, and the method returns false.
        if (2 == variableId) {
            setPresenter((com.seldevo.android.ui.works.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.seldevo.android.ui.works.ClickPresenter Presenter) {
    // The field is assigned before flag 0x1L is raised, so executeBindings() reads the new presenter.
    this.mPresenter = Presenter;
    // The lock keeps this OR from racing with executeBindings(), which reads and zeroes the flags
    // under the same lock.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of property 2 are told first. requestRebind only schedules the rebind; it does not
    // run it inside this call.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a setPresenter call that lands
      // after this point raises a fresh flag and triggers its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once into a local, so both listeners in this pass bind the same presenter
    // instance.
    com.seldevo.android.ui.works.ClickPresenter presenter = mPresenter;
    FragmentOpusesBindingImpl.IconClickListener iconTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener = null;
    FragmentOpusesBindingImpl.LoginClickListener loginButtonOnClickTeamplatePresenterAndroidViewViewOnClickListener = null;

    // Mask 0x3L matches either the presenter flag 0x1L or the full-invalidate flag 0x2L. For
    // example, invalidateAll() followed by setPresenter(p) leaves flags 0x3L, and one pass binds
    // both listeners to p.
    if ((dirtyFlags & 0x3L) != 0) {

                    // With a null presenter both locals stay null, so the setOnClickListener calls
                    // below remove any listener left from an earlier presenter.
                    if (presenter != null) {
                        // Each stub is created once and cached in its field, then rebound to the
                        // current presenter on every pass instead of being reallocated.
                        iconTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener = iconClickListener;
                        if (iconTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener == null) {
                            iconTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener = new IconClickListener();
                            iconClickListener = iconTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener;
                        }
                        // presenter is non-null in this branch, so bind returns the stub itself.
                        iconTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener = iconTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener.bind(presenter);
                        loginButtonOnClickTeamplatePresenterAndroidViewViewOnClickListener = loginClickListener;
                        if (loginButtonOnClickTeamplatePresenterAndroidViewViewOnClickListener == null) {
                            loginButtonOnClickTeamplatePresenterAndroidViewViewOnClickListener = new LoginClickListener();
                            loginClickListener = loginButtonOnClickTeamplatePresenterAndroidViewViewOnClickListener;
                        }
                        loginButtonOnClickTeamplatePresenterAndroidViewViewOnClickListener = loginButtonOnClickTeamplatePresenterAndroidViewViewOnClickListener.bind(presenter);
                    }
    }
    // Uses the same mask as the block above, so listeners are only reassigned in a pass where they
    // were recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
            this.loginButton.setOnClickListener(loginButtonOnClickTeamplatePresenterAndroidViewViewOnClickListener);
            this.iconText.setOnClickListener(iconTextViewOnClickTeamplatePresenterAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class IconClickListener implements android.view.View.OnClickListener{
        /**
         * Set by bind. executeBindings() attaches the stub only after binding it to a non-null
         * presenter, so onClick can forward straight to onShootClick.
         */
        private com.seldevo.android.ui.works.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShootClick(arg0); 
        }

        /**
         * Returns this for a non-null presenter and null otherwise, so the result can be passed
         * directly to setOnClickListener.
         */
        public IconClickListener bind(com.seldevo.android.ui.works.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
  /**
   * Same pattern as IconClickListener, but clicks are forwarded to the presenter's onLoginClick.
   */
  public static class LoginClickListener implements android.view.View.OnClickListener{
        private com.seldevo.android.ui.works.ClickPresenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0); 
        }

        public LoginClickListener bind(com.seldevo.android.ui.works.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
      flag mapping end*/
}
