/*
 * Implements the wechat activity binding with a dirty bit mask that drives what the next rebind
 * does. Here bit 1 means bindWeixin reported a change, 2 means layoutTitle did, 4 means weixinInfo
 * did, 8 means the title was set and 16 means a full refresh. The setters and invalidateAll mark
 * bits under the instance lock and schedule a rebind. executeBindings then consumes the mask,
 * copies the title into the title include when bit 8 or 16 is present, and always runs the
 * bindings of the three includes.
 */
package com.seldevo.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.seldevo.android.R;

public class ActivityBindWechatBindingImpl extends ActivityBindWechatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Initially all ones, but the constructor's invalidateAll overwrites the value with 16 before
     * the first pass.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final LinearLayout buttonLayout;

    public ActivityBindWechatBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: the button container (0), the content container (1) and the three includes
        // (2 to 4) listed in includes.
        this(component, view, mapBindings(component, view, 5, includes, viewsWithIds));
    }

    private ActivityBindWechatBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot 3 becomes bindWeixin and slot 4 becomes weixinInfo, matching the order of the
        // include names below; 3 is the local field count used in onFieldChange.
        super(component, view, 3, (BindWechatBinding) objects[3], (WeixinInfoBinding) objects[4], (TitleLayoutBinding) objects[2]);
        this.buttonLayout = (LinearLayout) objects[0];
        // Clears the leftover tag on each container once it has been mapped.
        this.buttonLayout.setTag(null);
        this.contentLayout = (RelativeLayout) objects[1];
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Forces the first executeBindings to push the title, even a null one.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[] {"include_layout_title"}, new int[] {2}, new int[] {R.layout.include_layout_title});
        // The view in slot 1 holds two includes, which land in slots 3 and 4 in the order of the
        // names given here.
        includes.setIncludes(1, new String[] {"include_bind_weixin", "include_weixin_info"}, new int[] {3, 4}, new int[] {R.layout.include_bind_weixin, R.layout.include_weixin_info});
        viewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; bit 16 already covers the title push, so earlier bits
            // are not needed.
            this.dirtyFlags = 16L;
        }

        // A full refresh also invalidates every include.
        this.layoutTitle.invalidateAll();
        this.bindWeixin.invalidateAll();
        this.weixinInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            // Checked under the lock first; the includes are then polled in order, and the first
            // with pending work returns true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.layoutTitle.hasPendingBindings()) {
            return true;
        } else if (this.bindWeixin.hasPendingBindings()) {
            return true;
        } else if (this.weixinInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Only variable id 6 (the title) is accepted; any other id yields false.
        if (6 == variableId) {
            this.setTitle((String)object);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // OR preserves pending child bits alongside the new title bit.
            this.dirtyFlags |= 8L;
        }

        // Announces property 6 before scheduling the rebind that applies the value.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include receives the same owner so its lifecycle-aware bindings follow this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
        this.bindWeixin.setLifecycleOwner(lifecycleOwner);
        this.weixinInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id order differs from the alipay binding: 0 is bindWeixin, 1 is layoutTitle
        // and 2 is weixinInfo.
        switch(localFieldId) {
            case 0:
                return this.onChangeBindWeixin((BindWechatBinding)object, fieldId);
            case 1:
                return this.onChangeLayoutTitle((TitleLayoutBinding)object, fieldId);
            case 2:
                return this.onChangeWeixinInfo((WeixinInfoBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBindWeixin(BindWechatBinding bindWeixin, int fieldId) {
        // Only field id 0 sets bit 1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLayoutTitle(TitleLayoutBinding layoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeWeixinInfo(WeixinInfoBinding weixinInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing together under the lock means any change made during this pass
            // sets new bits and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        // 24 covers bits 8 and 16. A full refresh gives 16 & 24 = 16, so the title is pushed. A
        // change reported only by weixinInfo gives 4 & 24 = 0, so the push is skipped.
        long flags = dirtyFlags & 24L;
        if (flags != 0L) {
            this.layoutTitle.setTitle(title);
        }

        // The includes run on every pass so their own pending changes are applied now.
        executeBindingsOn(this.layoutTitle);
        executeBindingsOn(this.bindWeixin);
        executeBindingsOn(this.weixinInfo);
    }
}
