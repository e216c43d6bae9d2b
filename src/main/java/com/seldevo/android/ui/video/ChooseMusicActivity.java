/*
 * Lets the user pick a track from two pages ("热门歌曲" and "我的收藏"), with an optional filter panel of
 * three category spinners. onCreate reads the caller's current track from the intent, builds the
 * pager and its custom tabs, wires the clicks, subscribes to ChooseMusicEvent and fetches the
 * categories from the server. Filter choices go out over RxBus as ValueEvent (mood, tempo, genre,
 * unlimited label) for the pages to react to. A ChooseMusicEvent ends the activity with result
 * code 201 and the chosen track in the extras, and any MusicManager playback is paused on resume
 * and on pause.
 */
package com.seldevo.android.ui.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.databinding.ActivityChooseMusicBinding;
import com.seldevo.android.entity.MusicCategoryEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.ChooseMusicEvent;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.event.ValueEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChooseMusicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onClick posts SCREEN_FILTER_ON when it closes an open panel and SCREEN_FILTER_OFF when it
     * opens one; UNLIMITED_OPTION is sent as the fourth ValueEvent argument when a spinner's
     * position 1 entry is picked.
     */
    public static final String SCREEN_FILTER_ON = "is_screen";//筛选
    public static final String SCREEN_FILTER_OFF = "no_screen";//取消
    public static final String UNLIMITED_OPTION = "不限";

    private ActivityChooseMusicBinding binding;

    private ArrayList<BaseFragment> pages = new ArrayList<>();
    private List<String> tabTitles;
    private MusicPagerAdapter pagerAdapter;

    private String tempoName;
    private String moodName;
    /**
     * Ids of the current filter choice; null means no constraint on that category, and all three
     * are cleared when the panel opens.
     */
    private Integer genreId;
    private Integer tempoId;
    private Integer moodId;
    private String genreName;
    /**
     * Lists fed to the spinners: index 0 is the header ("风格", "速度", "情感"), index 1 is "不限", and
     * server names follow from index 2.
     */
    private List<String> genreNames = new ArrayList<>();
    private List<String> tempoNames = new ArrayList<>();
    private List<String> moodNames = new ArrayList<>();
    /**
     * These start with the two default beans, then bindCategories replaces each one with the
     * server list, after which genres.get(i) lines up with genreNames.get(i + 2).
     */
    private List<MusicCategoryEntity.GenreBean> genres = new ArrayList<>();
    private List<MusicCategoryEntity.TempoBean> tempos = new ArrayList<>();
    private List<MusicCategoryEntity.MoodBean> moods = new ArrayList<>();
    /**
     * Track from the last ChooseMusicEvent, copied into the result intent.
     */
    private String musicPath,musicName;
    private Integer musicId;
    private long musicProgress,musicDuration;
    private HitSongsFragment hotFragment = new HitSongsFragment();
    private MusicCollectionFragment favoriteFragment = new MusicCollectionFragment();
    /**
     * True while the filter panel is shown, when the subtitle reads "取消".
     */
    private boolean screenFilterOn = false;
    private boolean play = false; // 是否是播放
    /**
     * Track the caller passed in through the intent extras, exposed only through the getters at
     * the end.
     */
    private String chooseMusicName;
    private long chooseMusicDuration;
    private long chooseMusicProgress;
    private String chooseMusicPath;
    private int chooseMusicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_music);
        binding.setTitle("选择音乐");
        binding.includedTitle.subtitleView.setVisibility(View.VISIBLE);
        binding.includedTitle.subtitleView.setText("筛选");
        binding.includedTitle.titleView.setTextColor(getResources().getColor(R.color.black));
        // initData must run before initTabs: it fills tabTitles, which createTabView reads, and
        // sets the pager adapter, without which setupWithViewPager creates no tabs and getTabAt
        // returns null.
        initData();
        initTabs();
        initListeners();
        subscribeChooseMusicEvent();
        loadCategories();
    }

    private void initTabs() {
        // With the built-in indicator at height 0, the only indicator seen is the one inside each
        // custom tab view.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorHeight(0);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Both tabs exist because the adapter's count is fixed at 2.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        tab.setCustomView(createTabView(0));
        TabLayout.Tab tab1 = binding.tabLayout.getTabAt(1);
        tab1.setCustomView(createTabView(1));
        // Selection only swaps the custom indicator; reselecting does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        play = getIntent().getBooleanExtra("is_play", false);
        chooseMusicName = getIntent().getStringExtra("choose_music_name");
        chooseMusicPath = getIntent().getStringExtra("choose_music_path");
        // When extras are absent the id defaults to 1, and duration and progress default to 0.
        chooseMusicId = getIntent().getIntExtra("choose_music_id",1);
        chooseMusicDuration = getIntent().getLongExtra("choose_music_duration",0);
        chooseMusicProgress = getIntent().getLongExtra("choose_music_progress",0);
        pages.add(hotFragment);
        pages.add(favoriteFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add("热门歌曲");
        tabTitles.add("我的收藏");
        // Must run before loadCategories, so that the subList(2, ...) calls in bindCategories
        // always have two entries to keep.
        initDefaultCategories();
        binding.viewPager.setNoScroll(true);
        pagerAdapter = new MusicPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both fragments alive, so switching pages does not recreate them.
        binding.viewPager.setOffscreenPageLimit(2);
        // Keeps the tab selection in step with the pager, including moves made by setCurrentItem
        // from a tab click.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    private void initListeners() {
        binding.includedTitle.subtitleView.setOnClickListener(this);
        binding.spinnerFirst.setOnClickListener(this);
        binding.spinnerThird.setOnClickListener(this);
        binding.spinnerSecond.setOnClickListener(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires on every scroll frame and when a page settles, so this
                // reset can run many times per switch: panel hidden, subtitle back to "筛选", an
                // all-null ValueEvent posted, and the page's onResume called directly.
                if (position == 0) {
                    screenFilterOn = false;
                    binding.linearLayout.setVisibility(View.GONE);
                    binding.imageView.setVisibility(View.GONE);
                    binding.includedTitle.subtitleView.setText("筛选");
                    RxBus.getInstance().post(new ValueEvent(null, null, null, null));
                    hotFragment.onResume();
                } else if (position == 1) {
                    screenFilterOn = false;
                    binding.linearLayout.setVisibility(View.GONE);
                    binding.imageView.setVisibility(View.GONE);
                    binding.includedTitle.subtitleView.setText("筛选");
                    RxBus.getInstance().post(new ValueEvent(null, null, null, null));
                    favoriteFragment.onResume();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightView:
                // Closing the panel posts SCREEN_FILTER_ON and puts every spinner back on index 0,
                // its header entry; opening it first clears the three ids, then posts
                // SCREEN_FILTER_OFF.
                if (screenFilterOn) {
                    screenFilterOn = false;
                    RxBus.getInstance().post(SCREEN_FILTER_ON);
                    binding.includedTitle.subtitleView.setText("筛选");
                    binding.linearLayout.setVisibility(View.GONE);
                    binding.imageView.setVisibility(View.GONE);
                    binding.spinnerFirst.setSelectedIndex(0);
                    binding.spinnerThird.setSelectedIndex(0);
                    binding.spinnerSecond.setSelectedIndex(0);
                } else {
                    screenFilterOn = true;
                    genreId = null;
                    tempoId = null;
                    moodId = null;
                    RxBus.getInstance().post(SCREEN_FILTER_OFF);
                    binding.includedTitle.subtitleView.setText("取消");
                    binding.linearLayout.setVisibility(View.VISIBLE);
                    binding.imageView.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.condition_one_spinner:
                // The selection listener is attached only when the spinner is clicked, and each
                // click replaces the listener set before.
                binding.spinnerFirst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> view, View view1, int position, long id) {
                        // Position 0 (header) clears genreId without posting. Position 1 ("不限")
                        // clears it and posts UNLIMITED_OPTION. Position 2 and above maps to
                        // genres.get(position - 2): with server genres [A, B], position 3 picks B,
                        // whose name must equal genreNames.get(3).
                        if (position == 0) {
                            genreId = null;
                        }
                        if (position == 1) {
                            genreId = null;
                            // ValueEvent arguments run mood, tempo, genre, label, so the other two
                            // filters already chosen are kept.
                            RxBus.getInstance().post(new ValueEvent(moodId, tempoId, null, ChooseMusicActivity.UNLIMITED_OPTION));
                        }
                        if (position >= 2) {
                            if (genres.get(position - 2).getName().equals(genreNames.get(position))) {
                                genreId = genres.get(position - 2).getId();
                                if (hotFragment != null || favoriteFragment != null) {
                                    RxBus.getInstance().post(new ValueEvent(moodId, tempoId, genreId, null));
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                break;
            case R.id.condition_two_spinner:
                // spinnerThird carries the tempo list, with the same position scheme as the genre
                // spinner.
                binding.spinnerThird.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> view, View view1, int position, long id) {
                        if (position == 0) {
                            tempoId = null;
                        }
                        if (position == 1) {
                            tempoId = null;
                            RxBus.getInstance().post(new ValueEvent(moodId, null, genreId, ChooseMusicActivity.UNLIMITED_OPTION));
                        }
                        if (position >= 2) {
                            if (tempos.get(position - 2).getName().equals(tempoNames.get(position))) {
                                tempoId = tempos.get(position - 2).getId();
                                if (hotFragment != null || favoriteFragment != null) {
                                    RxBus.getInstance().post(new ValueEvent(moodId, tempoId, genreId, null));
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                break;
            case R.id.condition_three_spinner:
                // spinnerSecond carries the mood list, with the same position scheme.
                binding.spinnerSecond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> view, View view1, int position, long id) {
                        if (position == 0) {
                            moodId = null;
                        }
                        if (position == 1) {
                            moodId = null;
                            RxBus.getInstance().post(new ValueEvent(null, tempoId, genreId, ChooseMusicActivity.UNLIMITED_OPTION));
                        }
                        if (position >= 2) {
                            if (moods.get(position - 2).getName().equals(moodNames.get(position))) {
                                moodId = moods.get(position - 2).getId();
                                if (hotFragment != null || favoriteFragment != null) {
                                    RxBus.getInstance().post(new ValueEvent(moodId, tempoId, genreId, null));
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                break;
        }
    }

    /**
     * Fetches the category lists through the token service; the subscription is held in
     * disposables.
     */
    private void loadCategories() {
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getMusicCategoryEntity(), new UnauthorizedListener() {
            @Override
            public void onResult(Object o) {
                bindCategories((Response) o);
            }

            @Override
            public void onUnauthorized(Response response) {
                // A 401-style response is forwarded as a CodeEvent with both flags true.
                RxBus.getInstance().post(new CodeEvent(response, true, true));
            }

            @Override
            public void onFailure(Response response) {
                // On failure the server's message is shown in the loading dialog, built on the
                // application context.
                LoadingDialogManager.getInstance().showLoading(App.getInstance().getApplicationContext(), response.getMsg(), 2).show();
            }

            public void bindCategories(Response<MusicCategoryEntity> response) {
                // the name lists keep their two default entries in front, so position i maps to category i - 2
                genres = response.data.getGenre();
                tempos = response.data.getTempo();
                moods = response.data.getMood();
                // Clearing from index 2 drops names from any earlier load and keeps the header and
                // "不限"; this needs each list to hold at least two entries.
                genreNames.subList(2, genreNames.size()).clear();
                tempoNames.subList(2, tempoNames.size()).clear();
                moodNames.subList(2, moodNames.size()).clear();
                if (genres.size() > 0) {
                    // Names are appended after the two default entries, which are all that the
                    // name lists keep from earlier calls.
                    for (int i = 0; i < genres.size(); i++) {
                        MusicCategoryEntity.GenreBean genre = genres.get(i);
                        genreName = genre.getName();
                        genreNames.add(genreName);
                    }
                }
                if (tempos.size() > 0) {
                    for (int i = 0; i < tempos.size(); i++) {
                        MusicCategoryEntity.TempoBean tempo = tempos.get(i);
                        tempoName = tempo.getName();
                        tempoNames.add(tempoName);
                    }
                }
                if (moods.size() > 0) {
                    for (int i = 0; i < moods.size(); i++) {
                        MusicCategoryEntity.MoodBean mood = moods.get(i);
                        moodName = mood.getName();
                        moodNames.add(moodName);
                    }
                }
                // Each spinner is rebound to its refreshed name list, so a reload replaces its
                // entries.
                binding.spinnerFirst.attachDataSource(genreNames);
                binding.spinnerThird.attachDataSource(tempoNames);
                binding.spinnerSecond.attachDataSource(moodNames);
            }
        }));
    }

    private void subscribeChooseMusicEvent() {
        disposables.add(RxBus.getInstance().subscribe(ChooseMusicEvent.class, new Consumer<ChooseMusicEvent>() {
            @Override
            public void accept(ChooseMusicEvent event) throws Exception {
                // The event is copied field by field into a new instance before it is handled.
                handleChooseMusicEvent(new ChooseMusicEvent(event.mProgress, event.mPath, event.musicId, event.musicName, event.mDuration));
            }

            public void handleChooseMusicEvent(ChooseMusicEvent event) throws Exception {
                // The chosen track is stored in the fields, then sent back to the caller.
                musicPath = event.mPath;
                Logger.logWarn("mPath", musicPath);
                musicName = event.musicName;
                musicId = event.musicId;
                musicProgress = event.mProgress;
                musicDuration = event.mDuration;
                Intent intent = new Intent();
                intent.putExtra("music_path",musicPath);
                intent.putExtra("music_name",musicName);
                intent.putExtra("music_id",musicId);
                intent.putExtra("music_progress",musicProgress);
                intent.putExtra("music_duration",musicDuration);
                // Result code 201 with extras music_path, music_name, music_id, music_progress and
                // music_duration; the activity then finishes.
                setResult(201, intent);
                finish();
            }
        }));
    }

    /**
     * Seeds the name lists and the bean lists with a header entry and a "不限" entry, both with id
     * 0, so positions 0 and 1 exist before the server answers.
     */
    private void initDefaultCategories() {
        MusicCategoryEntity.GenreBean genre = new MusicCategoryEntity.GenreBean(0, "风格");
        MusicCategoryEntity.TempoBean tempo = new MusicCategoryEntity.TempoBean(0, "速度");
        MusicCategoryEntity.MoodBean mood = new MusicCategoryEntity.MoodBean(0, "情感");
        MusicCategoryEntity.GenreBean genre1 = new MusicCategoryEntity.GenreBean(0, "不限");
        MusicCategoryEntity.TempoBean tempo1 = new MusicCategoryEntity.TempoBean(0, "不限");
        MusicCategoryEntity.MoodBean mood1 = new MusicCategoryEntity.MoodBean(0, "不限");
        genreNames.add(genre.getName());
        tempoNames.add(tempo.getName());
        moodNames.add(mood.getName());
        genreNames.add(genre1.getName());
        tempoNames.add(tempo1.getName());
        moodNames.add(mood1.getName());
        genres.add(genre);
        tempos.add(tempo);
        moods.add(mood);
        genres.add(genre1);
        tempos.add(tempo1);
        moods.add(mood1);
    }

    /**
     * Works only on tabs whose custom view came from createTabView. The text colour stays the
     * same either way; only the indicator changes. INVISIBLE keeps its space so the tab does not
     * shift.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        TextView textView = customView.findViewById(R.id.music_tv);
        View views = customView.findViewById(R.id.tab_item_indicator);
        textView.setTextColor(Color.parseColor("#222222"));
        if (isSelected) {
            views.setBackgroundColor(Color.parseColor("#FFEC78"));
            views.setVisibility(View.VISIBLE);
        } else {
            views.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the view for one tab: the title comes from tabTitles, and the indicator is sized to
     * the x_168 by y_8 dimensions. Only tab 0 starts with a visible indicator; the others keep the
     * visibility set in the layout until updateTabStyle runs. A tap moves the pager, and the page
     * listener then selects the tab.
     */
    public View createTabView(final int position) {
        View inflatedView = LayoutInflater.from(this).inflate(R.layout.item_tab_music_layout, null);
        TextView optionTextView = inflatedView.findViewById(R.id.music_tv);
        View views = inflatedView.findViewById(R.id.tab_item_indicator);
        optionTextView.setText(tabTitles.get(position));
        optionTextView.setTextColor(Color.parseColor("#222222"));
        ViewGroup.LayoutParams layoutParams = views.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.x_168);
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.y_8);
        views.setLayoutParams(layoutParams);
        if (position == 0) {
            views.setVisibility(View.VISIBLE);
        }
        inflatedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        return inflatedView;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Hands back the two fragment fields themselves, not new instances; positions past 1 yield
     * null, and the count is fixed at 2.
     */
    public class MusicPagerAdapter extends FragmentPagerAdapter {

        public MusicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return hotFragment;
            } else if (position == 1) {
                return favoriteFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public void onPositive() {
        super.onPositive();
        // Reloads categories after the positive button. Names replace the earlier server names in
        // the lists.
        loadCategories();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any track MusicManager is playing is paused on both resume and pause, so nothing plays
        // on while this screen is shown or after it leaves the foreground.
        if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
            com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
            com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
        }
    }

    /**
     * Accessors for the intent values read in initData.
     */
    public boolean isPlay() {
        return play;
    }

    public String getChooseMusicName() {
        return chooseMusicName;
    }

    public long getChooseMusicDuration() {
        return chooseMusicDuration;
    }

    public long getChooseMusicProgress() {
        return chooseMusicProgress;
    }

    public int getChooseMusicId() {
        return chooseMusicId;
    }

    public String getChooseMusicPath() {
        return chooseMusicPath;
    }
}
