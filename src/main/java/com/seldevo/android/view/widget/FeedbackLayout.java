/*
 * A vertical list of feedback entries. setupViews inflates a bound layout into this LinearLayout
 * and attaches a RecyclerView driven by ListAdapter2, with this view as the item binder. The
 * adapter calls createBinding to inflate each row and bindItem to fill it from a FeedbackDetails.
 * bindItem hides the text or image view when its field is empty. Tapping an image opens
 * ImageViewPagerActivity with that image's address and a title extra.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.databinding.FeedbackBinding;
import com.seldevo.android.databinding.ItemListFeedbackBinding;
import com.seldevo.android.entity.FeedbackDetails;
import com.seldevo.android.ui.photoview.ImageViewPagerActivity;
import com.seldevo.android.util.GlideHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedbackLayout extends LinearLayout implements ListAdapter2.ItemBinder<FeedbackDetails> {

    private FeedbackBinding binding;

    private ListAdapter2 adapter;

    /**
     * Passed to the adapter as its item list in setupViews.
     */
    private List<FeedbackDetails> feedbackList = new ArrayList<>();

    private io.reactivex.disposables.CompositeDisposable disposable;

    public FeedbackLayout(Context context) {
        this(context, null);
    }

    public FeedbackLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedbackLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        // With attachToRoot set to true, the inflated layout is added under this view; the
        // recyclerView field used below comes from this binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_feedback, this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // This view is passed as the binder, so the adapter calls back into createBinding and
        // bindItem below.
        adapter = new ListAdapter2<>(this, feedbackList);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    public void setDisposable(io.reactivex.disposables.CompositeDisposable disposable,int disposableContainer) {
        this.disposable = disposable;
    }

    @Override
    public void bindItem(@NonNull final FeedbackDetails feedback, @NonNull ViewDataBinding binding, int position) {
        // The cast relies on the binding having come from createBinding, which inflates
        // item_list_feedback.
        ItemListFeedbackBinding itemBinding = (ItemListFeedbackBinding) binding;
        itemBinding.name.setText(feedback.getName());
        itemBinding.date.setText(feedback.getCreate_time());
        // TextUtils.isEmpty is true for both null and empty content. Visibility is set in both
        // branches because a recycled row keeps the previous item's state.
        if (TextUtils.isEmpty(feedback.getContent())) {
            itemBinding.content.setVisibility(GONE);
        } else {
            itemBinding.content.setVisibility(VISIBLE);
            itemBinding.content.setText(feedback.getContent());
        }
        if (TextUtils.isEmpty(feedback.getImage())) {
            itemBinding.image.setVisibility(GONE);
            // Clearing the listener stops a recycled row from opening an earlier item's image.
            itemBinding.image.setOnClickListener(null);
        } else {
            itemBinding.image.setVisibility(VISIBLE);
            GlideHelper.getInstance().loadBitmap(itemBinding.image, feedback.getImage());
            itemBinding.image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // feedback is final, so the listener captures this row's item as it was at
                    // bind time.
                    Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                    intent.putExtra("extra_key_title", "我要吐槽");
                    intent.putExtra("extra_key_image", feedback.getImage());
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
         // With a null parent, the layout_ attributes on the row's XML root are not turned into
         // layout params when inflating.
         return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_list_feedback,
                 null, false);
    }

}
