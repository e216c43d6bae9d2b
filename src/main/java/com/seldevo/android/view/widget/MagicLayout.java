/*
 * Hosts a tabbed pager of four EffectFragment pages inside this RelativeLayout, keeps one selected
 * Effect in sync across those pages, and passes cancel and hint taps to an OnEffectSelectListener.
 * setup inflates the layout and then calls initViews, which builds the pages, the adapter, the
 * page-change listener, the tabs and the click handlers; setHint cannot run until setup has. Each
 * page receives the listener when it is created, so setOnMagicEffectClickListener has to be called
 * before setup for the pages to report selections. The two click handlers read the field at tap
 * time instead.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.databinding.MagicLayoutBinding;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.ui.video.EffectFragment;
import com.seldevo.android.util.CommonUtils;
import com.faceunity.beautycontrolview.EffectEnum;
import com.faceunity.beautycontrolview.entity.Effect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MagicLayout extends RelativeLayout {
    private MagicLayoutBinding binding;
    private EffectFragment.OnEffectSelectListener magicEffectListener;
    /**
     * Starts as the "none" effect. It is copied into a page when that page is selected and into
     * every page by setSelectedEffect, so all pages show the same choice.
     */
    private Effect selectedEffect = EffectEnum.getEffectNone();
    /**
     * Filled only by initViews and shared by reference with the adapter, so index i is both the
     * pager page and the tab at i.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept from the constructor because setup inflates with it later.
     */
    private Context context;

    public MagicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MagicLayout(Context context) {
        this(context, null);
    }

    public MagicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setup(FragmentManager fragmentManager) {
        // Inflated with no parent and attached by hand below, so the layout params set here are
        // the ones the root actually uses.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_magic_layout, null, false);
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        binding.getRoot().setLayoutParams(lp);
        this.addView(binding.getRoot());

        initViews(fragmentManager);
    }

    private void initViews(FragmentManager fragmentManager) {
        // The listener field is read once, here. A listener set after setup never reaches these
        // pages.
        fragments.add(EffectFragment.newInstance(1).setOnEffectSelectListener(magicEffectListener));
        fragments.add(EffectFragment.newInstance(2).setOnEffectSelectListener(magicEffectListener));
        fragments.add(EffectFragment.newInstance(4).setOnEffectSelectListener(magicEffectListener));
        fragments.add(EffectFragment.newInstance(6).setOnEffectSelectListener(magicEffectListener));
        MagicPagerAdapter adapter = new MagicPagerAdapter(fragmentManager);
        adapter.setFragments(fragments);
        binding.viewPager.setAdapter(adapter);
        // When a page is selected, the shared selectedEffect is copied into it, so a choice made
        // on another page shows there too. The page is then marked resumed and visible to the
        // user.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((EffectFragment) fragments.get(position)).setSelectedEffect(selectedEffect);
                fragments.get(position).onResume();
                fragments.get(position).setUserVisibleHint(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // 绑定 tabs
        binding.tabLayout.addTab(binding.tabLayout.newTab());
        binding.tabLayout.addTab(binding.tabLayout.newTab());
        binding.tabLayout.addTab(binding.tabLayout.newTab());
        binding.tabLayout.addTab(binding.tabLayout.newTab());
        // The titles are assigned by index after setupWithViewPager, so getTabAt(0) through
        // getTabAt(3) depend on the adapter exposing exactly four pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.getTabAt(0).setText("热门");
        binding.tabLayout.getTabAt(1).setText("卖萌");
        binding.tabLayout.getTabAt(2).setText("搞怪");
        binding.tabLayout.getTabAt(3).setText("炫酷");
        adjustTabPadding(binding.tabLayout);
        // Tapping the hint asks the listener to reset its list and then clears the hint. With no
        // listener the tap does nothing and the text stays.
        binding.magicHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (magicEffectListener != null) {
                    magicEffectListener.onListReset();
                    binding.magicHint.setText("");
                }
            }
        });
        // Cancel applies the "none" effect in order: to the listener, as an RxBus post for other
        // subscribers, and to every page through setSelectedEffect. With no listener none of the
        // three happens.
        binding.cancelMagic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (magicEffectListener != null) {
                    Effect effect = EffectEnum.getEffectNone();
                    magicEffectListener.onEffectSelected(effect);
                    RxBus.getInstance().post(effect);
                    setSelectedEffect(effect);
                }
            }
        });
    }

    /**
     * 调整 TabPadding 值
     *
     * @param tabLayout
     */
    public void adjustTabPadding(final TabLayout tabLayout) {
        // Posted so it runs after the tabs exist; child 0 of the TabLayout is the tab strip. A tab
        // view without a "textView" field stops the loop, and the tabs after it keep their
        // default sizing.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTextViewField;
                    LinearLayout mLL_TabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // 10 dp converted to pixels, used as both the left and the right margin of
                    // every tab.
                    int pixelCount = CommonUtils.dp2px(tabLayout.getContext(), 10.0F);
                    for (int i = 0; i < mLL_TabStrip.getChildCount(); i++) {
                        View child = mLL_TabStrip.getChildAt(i);
                        mTextViewField = child.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(child);
                        child.setPadding(0, 0, 0, 0);
                        // getWidth is 0 before the text view has been laid out. measure(0, 0)
                        // passes UNSPECIFIED specs, so the fallback is the text's natural width.
                        // Example: a title measuring 90 px gives a tab 90 px wide with 10 dp on
                        // each side, so tabs hug their titles instead of sharing the strip's
                        // width.
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = width;
                        params.leftMargin = pixelCount;
                        params.rightMargin = pixelCount;
                        child.setLayoutParams(params);
                        child.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stored for the two click handlers and for the pages built later in setup.
     */
    public void setOnMagicEffectClickListener(EffectFragment.OnEffectSelectListener magicEffectClickListener) {
        this.magicEffectListener = magicEffectClickListener;
    }

    /**
     * Requires setup first, because binding is created there.
     */
    public void setHint(String hint) {
        binding.magicHint.setText(hint);
    }

    /**
     * Updates the shared value and every existing page. Before setup the list is empty, so only
     * the field changes, and the page-change listener applies it later.
     */
    public void setSelectedEffect(Effect effect) {
        selectedEffect = effect;
        for (int i = 0; i < fragments.size(); i++) {
            ((EffectFragment) fragments.get(i)).setSelectedEffect(selectedEffect);
        }
    }

    /**
     * Serves pages straight from the list it is given. setFragments must run before the adapter is
     * attached, or getItem and getCount would read a null list.
     */
    public class MagicPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        public MagicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
