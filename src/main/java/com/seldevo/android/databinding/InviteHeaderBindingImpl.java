/*
 * Binds two Mission objects and an Integer count to header views held by HeaderCoinBinding. Each
 * setter stores its value in a base-class field, sets its own dirty bit, notifies listeners and
 * requests a rebind. executeBindings then takes the collected bits and recomputes only the groups
 * whose inputs changed. The first mission drives the reward text, its color and two enabled
 * states, the second drives headerLayout's visibility, and the count builds the emptyText label.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.entity.Mission;

public class InviteHeaderBindingImpl extends HeaderCoinBinding {
	
	@android.support.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@android.support.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bg, 6);
		sViewsWithIds.put(R.id.shareIcon, 7);
		sViewsWithIds.put(R.id.inviteTitle, 8);
		sViewsWithIds.put(R.id.inviteContent, 9);
		sViewsWithIds.put(R.id.inviteFriends, 10);
		sViewsWithIds.put(R.id.signInRecyclerView, 11);
		sViewsWithIds.put(R.id.incomeRecord, 12);
		sViewsWithIds.put(R.id.mallLayout, 13);
		sViewsWithIds.put(R.id.mallImage, 14);
		sViewsWithIds.put(R.id.more_invite, 15);
		sViewsWithIds.put(R.id.coinBanner, 16);
	}
	
	// views
	@android.support.annotation.NonNull
	private final LinearLayout rootLayout2;
	@android.support.annotation.NonNull
	private final TextView rewardText;
	@android.support.annotation.NonNull
	private final ImageView rewardIcon;
	/**
	 * Bit 0x1 is secondMission, 0x2 count, 0x4 firstMission and 0x8 the all-dirty bit from
	 * invalidateAll. executeBindings tests each group with its own bit OR'd with 0x8, for example
	 * 0x9 for secondMission. The field starts at -1, and the constructor's invalidateAll resets it
	 * to 0x8.
	 */
	private long dirtyFlags = -1;



	public InviteHeaderBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// 17 slots: the root, five views found by their binding tags, and the eleven ids in
		// sViewsWithIds (slots 6 to 16).
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}
	private InviteHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		, (ImageView) bindings[6]
		, (ImageView) bindings[16]
		, (TextView) bindings[12]
		, (TextView) bindings[9]
		, (TextView) bindings[10]
		, (TextView) bindings[8]
		, (ImageView) bindings[14]
		, (LinearLayout) bindings[13]
		, (ImageView) bindings[15]
		, (ImageView) bindings[7]
		, (FrameLayout) bindings[2]
		, (TextView) bindings[1]
		, (RecyclerView) bindings[11]
		, (LinearLayout) bindings[5]
		);
		this.rootLayout2 = (LinearLayout) bindings[0];
		this.rootLayout2.setTag(null);
		this.rewardIcon = (ImageView) bindings[3];
		this.rewardIcon.setTag(null);
		this.rewardText = (TextView) bindings[4];
		this.rewardText.setTag(null);
		// Clears the binding tags that mapBindings used to find these views; contentFrame,
		// emptyText and headerLayout are base-class fields that receive bound values.
		this.contentFrame.setTag(null);
		this.emptyText.setTag(null);
		this.headerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
		boolean variableSet = true;
		// Dispatches by the same ids each setter passes to notifyPropertyChanged (14, 5, 3); any
		// other id sets nothing and returns false.
		if (14 == variableId) {
			setSecondMission((Mission) variable);
		}
		else if (5 == variableId) {
			setCount((java.lang.Integer) variable);
		}
		else if (3 == variableId) {
			setFirstMission((Mission) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}
	
	@Override
	public void setSecondMission(@android.support.annotation.Nullable Mission secondMission) {
		this.mSecondMission = secondMission;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}
	@Override
	public void setCount(@android.support.annotation.Nullable java.lang.Integer count) {
		this.mCount = count;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Override
	public void setFirstMission(@android.support.annotation.Nullable Mission firstMission) {
		this.mFirstMission = firstMission;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the bits atomically, so a setter running concurrently is not lost; its
		// bit triggers another pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// localize variables for thread safety
		boolean firstMissionIsCompleteMission = false;
		boolean secondMissionIsCompleteMission = false;
		boolean firstMissionIsCompleteMissionBooleanFalse = false;
		int secondMissionIsCompleteMissionViewGONEViewVISIBLE = 0;
		java.lang.String emptyTextAndroidStringContinuousSignIn = null;
		// secondMission
		Mission secondMission = this.mSecondMission;
		// count
		java.lang.Integer count = this.mCount;
		java.lang.String countAndroidStringContinuousSignInCountAndroidStringDay = null;
		// firstMission
		Mission firstMission = this.mFirstMission;
		int firstMissioncoin = 0;
		java.lang.String firstMissioncoinAndroidStringCoin = null;
		int firstMissionIsCompleteMissionRewardTextAndroidColorColorBC4C07RewardTextAndroidColorColorGray999999 = 0;
		
		// Second-mission group: a null mission counts as not complete, so headerLayout stays
		// VISIBLE; a complete one sets it to GONE.
		if ((dirtyFlags & 0x9L) != 0) {
			if (secondMission != null) {
				// read secondMission.isCompleteMission
				secondMissionIsCompleteMission = secondMission.isCompleteMission();
			}
			if ((dirtyFlags & 0x9L) != 0) {
				if (secondMissionIsCompleteMission) {
					dirtyFlags |= 0x200L;
				}
				else {
					dirtyFlags |= 0x100L;
				}
			}
			
			// read secondMission.isCompleteMission ? View.GONE : View.VISIBLE
			secondMissionIsCompleteMissionViewGONEViewVISIBLE = secondMissionIsCompleteMission ? android.view.View.GONE : android.view.View.VISIBLE;
		}
		// Count group: the label is the continuous_sign_in string, then the count, then the day
		// string, so count 7 gives that string + "7" + the day string. A null count is
		// concatenated as the text "null".
		if ((dirtyFlags & 0xaL) != 0) {
			
			// read @string/continuous_sign_in
			emptyTextAndroidStringContinuousSignIn = emptyText.getResources().getString(R.string.continuous_sign_in);
			// read @string/continuous_sign_in + count + @string/day
			countAndroidStringContinuousSignInCountAndroidStringDay = emptyTextAndroidStringContinuousSignIn + count
					+ emptyText.getResources().getString(R.string.day);
		}
		// First-mission group: a null mission is treated as not complete, which gives coin 0, the
		// BC4C07 color and enabled views.
		if ((dirtyFlags & 0xcL) != 0) {
			if (firstMission != null) {
				// read firstMission.isCompleteMission
				firstMissionIsCompleteMission = firstMission.isCompleteMission();
			}
			if ((dirtyFlags & 0xcL) != 0) {
				if (firstMissionIsCompleteMission) {
					dirtyFlags |= 0x20L;
				}
				else {
					dirtyFlags |= 0x10L;
				}
			}
			
			// read !firstMission.isCompleteMission
			firstMissionIsCompleteMissionBooleanFalse = !firstMissionIsCompleteMission;
			// read firstMission.isCompleteMission ? @color/color_gray_999999 : @color/color_BC4C07
			firstMissionIsCompleteMissionRewardTextAndroidColorColorBC4C07RewardTextAndroidColorColorGray999999 = firstMissionIsCompleteMission ? getColorFromResource(rewardText, R.color.color_gray_999999) : getColorFromResource(rewardText, R.color.color_BC4C07);
			if ((dirtyFlags & 0xcL) != 0) {
				if (firstMissionIsCompleteMissionBooleanFalse) {
					dirtyFlags |= 0x80L;
				}
				else {
					dirtyFlags |= 0x40L;
				}
			}
			
			// read !firstMission.isCompleteMission ? firstMission.coin + @string/coin : ""
			if (firstMissionIsCompleteMissionBooleanFalse) {
				if (firstMission != null) {
					// read firstMission.coin
					firstMissioncoin = firstMission.coin;
				}
				// For example, an incomplete mission with coin 50 shows "50" followed by the coin
				// string; once it is complete the text is empty and gray.
				firstMissioncoinAndroidStringCoin = firstMissioncoin + rewardText.getResources().getString(R.string.coin);
			}
			else {
				firstMissioncoinAndroidStringCoin = "";
			}
		}
		
		// batch finished
		if ((dirtyFlags & 0x9L) != 0) {
			// Views are written only after every value is computed, each group guarded by the same
			// mask used to compute it, so a group whose bits are clear keeps its previous state.
			this.headerLayout.setVisibility(secondMissionIsCompleteMissionViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			// rewardIcon and contentFrame are enabled exactly when the first mission is not
			// complete.
			this.rewardIcon.setEnabled(firstMissionIsCompleteMissionBooleanFalse);
			TextViewBindingAdapter.setText(this.rewardText, firstMissioncoinAndroidStringCoin);
			this.rewardText.setTextColor(firstMissionIsCompleteMissionRewardTextAndroidColorColorBC4C07RewardTextAndroidColorColorGray999999);
			this.contentFrame.setEnabled(firstMissionIsCompleteMissionBooleanFalse);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			TextViewBindingAdapter.setText(this.emptyText, countAndroidStringContinuousSignInCountAndroidStringDay);
		}
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false because the base was given a local field count of 0; updates arrive only
		// through the setters.
		return false;
	}
}
