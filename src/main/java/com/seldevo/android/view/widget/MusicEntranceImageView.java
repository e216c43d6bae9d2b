/*
 * An AhImageView that keeps a music-match id, entry string and image URL, and shows the image
 * through Glide. The entry string can be read back later, with null turned into an empty string.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.seldevo.android.R;
import com.bumptech.glide.Glide;

public class MusicEntranceImageView extends AhImageView {

    private Context context;
    private String imageUrl, musicMatchEntry;
    private final String TAG = "HomeEntrance";

    private Integer musicMatchId;

    public MusicEntranceImageView(Context context) {
        this(context, null);
    }

    public MusicEntranceImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicEntranceImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * One default drawable serves both while loading and after a failed load.
     */
    private final int placeholderRes = R.drawable.ic_default;
    private final int errorRes = R.drawable.ic_default;

    /**
     * The three values are stored before the request starts. Glide fits the image centred with no
     * fade, first shows a thumbnail at 10% of full size, and puts the result into this view.
     */
    public void loadImage(Integer musicMatchId, String musicMatchEntry, String imageUrl) {
        this.musicMatchId = musicMatchId;
        this.musicMatchEntry = musicMatchEntry;
        this.imageUrl = imageUrl;
        Glide.with(context)
                .load(imageUrl)
                .apply(new com.bumptech.glide.request.RequestOptions().fitCenter().dontAnimate().placeholder(placeholderRes).error(errorRes))
                .thumbnail(0.1f)
                .into(this);
    }
    public String getMusicMatchEntry() {
        return musicMatchEntry==null?"":musicMatchEntry;
    }
}
