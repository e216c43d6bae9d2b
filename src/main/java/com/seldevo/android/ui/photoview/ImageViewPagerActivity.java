/*
 * Shows one or more images full screen in a swipeable pager, with one zoomable ImageZoomFragment
 * per URL. onCreate first reads the intent extras into fields, then builds the pager from
 * imageUrls and startIndex, so the extras must be read before the pager is set up. A single image
 * extra is wrapped in a one-item list when no list extra is given. A "current/total" subtitle
 * follows the selected page, and the inherited slideLayout is enabled only while the first page is
 * shown.
 */
package com.seldevo.android.ui.photoview;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.adapter.FragmentPagerAdapter;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.base.BaseSlideActivity;
import com.seldevo.android.databinding.ImageViewpagerActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPagerActivity extends BaseSlideActivity {
    private ImageViewpagerActivityBinding binding;
    private int startIndex;
    private boolean needDownload;
    private String title;
    private List<String> imageUrls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewpager);
        readIntentExtras();
        initViews();
        setupViewPager();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    private void readIntentExtras() {
        title = getIntent().getStringExtra("extra_key_title");
        imageUrls = getIntent().getStringArrayListExtra("extra_key_images");
        String sourceUrl = getIntent().getStringExtra("extra_key_image");
        startIndex = getIntent().getIntExtra("extra_key_index", 0);
        needDownload = getIntent().getBooleanExtra("extra_key_need_download", false);

        // With no list extra, the single image extra becomes a one-item list; that URL may be
        // null, and ImageZoomFragment swaps a null or empty URL for a default drawable.
        if (null == imageUrls) {
            imageUrls = new ArrayList<>();
            imageUrls.add(sourceUrl);
        }

        // An empty list extra closes the screen, since there is no page to show.
        if (imageUrls.isEmpty()) {
            finish();
            return;
        }
        // The title text is visible only when a download was requested; its click handler is
        // attached in initViews.
        if(needDownload){
            binding.titleText.setVisibility(View.VISIBLE);
        }else{
            binding.titleText.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        binding.setTitle(!TextUtils.isEmpty(title) ? title : "");
        binding.titleText.setOnClickListener(view -> downImage(null));
        setupViewPager();
    }

    public void downImage(View v) {
    }

    private void setupViewPager() {
        ArrayList<BaseFragment> lists = new ArrayList<>();

        for (String url : imageUrls) {
            lists.add(ImageZoomFragment.newInstance(url));
        }
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(lists,
                getSupportFragmentManager());

        binding.viewPager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count keeps every page alive instead of only the neighbours of
        // the current one, so 5 images give a limit of 5.
        binding.viewPager.setOffscreenPageLimit(imageUrls.size());
        binding.viewPager.setCurrentItem(startIndex);

        // The position is shown 1-based over the total: startIndex 2 with 5 URLs shows "3/5", and
        // onPageSelected keeps the text in step after each swipe.
        binding.subtitleText.setText((startIndex + 1) + "/" + imageUrls.size());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.subtitleText
                        .setText((position + 1) + "/" + imageUrls.size());
                // Sliding is on only at position 0, so on every later page the swipe goes to the
                // pager.
                slideLayout.setSlideEnabled(position == 0);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The window gets the event directly, skipping Activity's own dispatch and its
        // onTouchEvent fallback; an IllegalArgumentException raised during dispatch is logged and
        // the event is reported as unhandled.
        try {
            return this.getWindow().superDispatchTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
