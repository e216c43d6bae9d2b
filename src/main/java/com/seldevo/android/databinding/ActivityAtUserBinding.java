/*
 * Holds typed references to the views of the activity_at_user layout, plus two bindable strings, a
 * user name and a keyword, that the layout's expressions can read. Callers get an instance in one
 * of two ways: an inflate method builds a new view tree, and bind wraps a tree already built from
 * that layout. A subclass fills the view fields through the constructor and implements the two
 * setters. The getters only return whatever value was last stored.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.view.widget.XListView;

public abstract class ActivityAtUserBinding extends ViewDataBinding {

	 /**
	  * Both strings start null and change only through the abstract setters below.
	  */
	 @android.databinding.Bindable
	protected String mUserName;
	 @android.databinding.Bindable
	protected String mKeyword;

	 @android.support.annotation.NonNull
	public final ImageView avatarImage;
	 @android.support.annotation.NonNull
	public final TextView titleText;

	 @android.support.annotation.NonNull
	public final XListView listView;

	 @android.support.annotation.NonNull
	public final EditText inputEditText;

	 /**
	  * This is the binding of an included title layout, not a plain view, so the constructor
	  * registers it as a child binding.
	  */
	 @android.support.annotation.NonNull
	public final TitleLayoutBinding searchBar;


    protected ActivityAtUserBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView avatarImage
        , TextView titleText
        , XListView listView
        , EditText inputEditText
        , TitleLayoutBinding searchBar
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.listView = listView;
        this.inputEditText = inputEditText;
        this.searchBar = searchBar;
        // Makes searchBar send its rebind requests through this binding instead of scheduling them
        // on its own.
        setContainedBinding(this.searchBar);

    }
	 @android.support.annotation.Nullable
	public String getUserName() {
		return mUserName;
	}
	 @android.support.annotation.Nullable
	public String getKeyword() {
		return mKeyword;
	}
	/**
	 * Declared abstract here, so storing a value and refreshing the views depend entirely on the
	 * subclass.
	 */
	public abstract void setUserName(@android.support.annotation.Nullable String userName);

	public abstract void setKeyword(@android.support.annotation.Nullable String keyword);
    /**
     * Uses DataBindingUtil's default component and no parent, so the returned tree is detached.
     * The caller must add binding.getRoot() to a view hierarchy.
     */
    @android.support.annotation.NonNull
    public static ActivityAtUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAtUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAtUserBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.activity_at_user, null, false, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAtUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A non-null root supplies layout parameters for the new tree. With attachToRoot true the tree
     * is also added to root, as with LayoutInflater.
     */
    @android.support.annotation.NonNull
    public static ActivityAtUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAtUserBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.activity_at_user, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing tree instead of inflating one. The view should be the root of a tree
     * inflated from activity_at_user.
     */
    public static ActivityAtUserBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAtUserBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAtUserBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.activity_at_user);
    }
}
