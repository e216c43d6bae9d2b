/*
 * Wraps one list row for a RecyclerView and fills its children through chained setters. Each
 * setter finds its target with getView, which searches the row once per id and keeps the result in
 * a SparseArray. It then changes that view and returns the holder, so calls can be strung
 * together. Instances come from the static factories, which either inflate a layout or wrap an
 * existing view. Image setters hand loading to GlideHelper, and the stored context supplies
 * resources for sizes and colours.
 */
package com.seldevo.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.view.widget.TimeLineView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final int placeholderRes = R.drawable.ic_user_default;
    private final int errorRes = R.drawable.ic_user_default;
    protected int position;
    private View itemView;
    /**
     * Cache of child views keyed by view id, filled only by getView and never cleared. This holds
     * up because itemView is set once in the constructor and never replaced.
     */
    private SparseArray<View> views;
    private Context context;

    /**
     * The parent argument is accepted but not stored. The context is kept for the resource lookups
     * in setImageUri, setImageObject and setTextColorRes.
     */
    public CommonViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        views = new SparseArray<View>();
    }

    /**
     * Inflates with attachToRoot false, so the layout root gets LayoutParams from parent but is
     * not added to it. The RecyclerView attaches the view itself.
     */
    public static CommonViewHolder create(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(context, itemView, parent);
    }

    public static CommonViewHolder createForView(Context context, View view) { // 由已有的view生成 ViewHolder
        return new CommonViewHolder(context, view, null);
    }

    public static CommonViewHolder createInflated(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(context, itemView, parent);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        // Text setters force the view visible, so a view hidden with setVisible(id, false) on a
        // recycled row shows again once text is set.
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setSpannableText(int viewId, SpannableStringBuilder text) {
        TextView view = getView(viewId);
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setTimeLineMarker(int viewId, Drawable marker) {
        TimeLineView view = getView(viewId);
        view.setTimeLineMarker(marker);
        return this;
    }

    public CommonViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // A null url skips loading and leaves whatever image the view already shows.
        if (url != null) {
            GlideHelper.getInstance().loadRoundedUser(view, url);
        }
        return this;
    }

    public CommonViewHolder setImageSource(int viewId, String imagePath) {
        ImageView view = getView(viewId);
        if (imagePath != null) {
            GlideHelper.getInstance().loadUrl(view, imagePath);
        }
        return this;
    }

    public CommonViewHolder setImageUri(int viewId, Uri uri) {
        ImageView view = getView(viewId);
        // Width and height are overwritten from the x_320 and x_202 dimension resources before
        // loading. This happens even when uri is null.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.x_320);
        lp.height = context.getResources().getDimensionPixelOffset(R.dimen.x_202);
        view.setLayoutParams(lp);
        if (uri != null) {
            GlideHelper.getInstance().loadRounded(view,uri,5);
        }
        return this;
    }

    /**
     * Same sizing as setImageUri, but any model object is passed straight to
     * GlideHelper.loadRounded with corner value 5.
     */
    public CommonViewHolder setImageObject(int viewId, Object resId) {
        ImageView view = getView(viewId);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.x_320);
        lp.height = context.getResources().getDimensionPixelOffset(R.dimen.x_202);
        view.setLayoutParams(lp);
        if (resId != null) {
            GlideHelper.getInstance().loadRounded(view,resId,5);
        }
        return this;
    }

    public CommonViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public CommonViewHolder setBackgroundResource(int viewId, int resid) {
        View view = getView(viewId);
        view.setBackgroundResource(resid);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public CommonViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // Takes a color resource id, whereas setTextColor takes a color value.
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    @SuppressLint("NewApi")
    public CommonViewHolder setAlpha(int viewId, float value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setAlpha()被加在API11
            getView(viewId).setAlpha(value);
        } else {
            // 使用alpha动画，效果实现了，但是始终单纯的动画，没有将控件真正的改变
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            // Start and end alpha are both value, with duration 0 and fillAfter true. The
            // animation therefore ends at once and its final alpha stays applied.
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }

        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder addLinks(int viewId) {
        TextView view = getView(viewId);
        // Linkify works on the text present now, so call this after setText; Linkify.ALL turns web
        // URLs, email addresses, phone numbers and map addresses into links.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public CommonViewHolder setTypefaceFlags(Typeface typeface, int... viewId) {
        for (int vId : viewId) {
            TextView view = getView(vId);
            view.setTypeface(typeface);
            // Existing paint flags are kept and the subpixel flag is ORed in. Every id in the
            // varargs list gets the same typeface.
            int flags = view.getPaintFlags();
            view.setPaintFlags(flags | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public CommonViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public CommonViewHolder setProgressMax(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 100, setting progress 300 first would store 100 before max rose to 500.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public CommonViewHolder setMax(int viewId, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }

    public CommonViewHolder setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    public CommonViewHolder setRatingMax(int viewId, float rating, int max) {
        RatingBar view = getView(viewId);
        // Max goes first for the same reason as in setProgressMax, since RatingBar turns the
        // rating into progress using the current max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public CommonViewHolder setTag(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    public CommonViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = getView(viewId);
        // Android requires key to be an application resource id; any other value makes View.setTag
        // throw IllegalArgumentException.
        view.setTag(key, tag);
        return this;
    }

    public CommonViewHolder setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, as a CheckBox does; any other view throws
        // ClassCastException at this cast.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public CommonViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

}
