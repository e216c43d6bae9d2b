/*
 * Builds the publish screen for an edited video. Intent extras fill a ReleaseVideo with paths,
 * direction and background music, the video's first frame is shown as the preview, and one frame
 * is saved as the default cover. Topic tags come from a hot-subject request, from a subject saved
 * in preferences, and from SubjectEntity events on RxBus. @-users arrive as AtUser events on the
 * same bus. On release, publish copies the title, location, tags and users into releaseVideo and
 * hands it to ReleasePublisher. Cover files saved here or returned by SelectCoverActivity are
 * deleted in onDestroy.
 */
package com.seldevo.android.ui.video;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.seldevo.android.R;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.ReleaseVideoBinding;
import com.seldevo.android.entity.AtUser;
import com.seldevo.android.entity.EditConfig;
import com.seldevo.android.entity.HotSearchSubjectList;
import com.seldevo.android.entity.ReleaseVideo;
import com.seldevo.android.entity.SerMap;
import com.seldevo.android.entity.SubjectEntity;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter.ReleasePublisher;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.FileUtil;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LocationHelper;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.view.widget.AtUserTagLayout;
import com.seldevo.android.view.widget.ThemeTagLayout;
import com.seldevo.android.view.widget.ThemeTagView;
import com.google.gson.Gson;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @类描述：发布页面，包括标签、@好友等功能的实现
 */

public class ReleaseVideoActivity extends TouchHideKeyboardActivity {

    private ReleaseVideoBinding binding;
    private LocationHelper locationHelper;
    /**
     * Opened on videoPath in readIntentExtras, read by extractCover and released in onDestroy.
     */
    private PLMediaFile frameExtractor;

    /**
     * 保存要发布的视频数据信息
     */
    private ReleaseVideo releaseVideo;

    /**
     * Clip settings from the "clips" extra. It may be null, and navigateToEdit passes it back to
     * VideoEditActivity unchanged.
     */
    private EditConfig editConfig;
    /**
     * Covers returned by SelectCoverActivity. It stays null until that screen replies, and once
     * set it is sent back to that screen as coverArray on the next selectCover.
     */
    private ArrayList<String> coverList;
    /**
     * One SerMap reused for every launch of AtUserListActivity. Its map is keyed and valued by
     * user id, and it is rebuilt from the tag layout before each launch and from each AtUser
     * event.
     */
    private SerMap atUserMap = new SerMap();    //联系人表
    /**
     * Every cover file path extracted here or received from SelectCoverActivity; onDestroy deletes
     * them all.
     */
    private ArrayList<String> coverPaths = new ArrayList<>();

    private ReleasePublisher releasePublisher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before ReleasePublisher, which receives it, and before
        // readIntentExtras, which writes the preview image into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_release_video);
        releasePublisher = new ReleasePublisher(this, binding);
        locationHelper = new LocationHelper();
        // Must exist before readIntentExtras, which writes the intent extras into it.
        releaseVideo=new ReleaseVideo();
        readIntentExtras();
        initListeners();
        subscribeEvents();
        // extractCover runs after readIntentExtras because it needs the frameExtractor opened
        // there.
        extractCover();
        setClearFocusOnHide(true);
    }

    private void readIntentExtras() {
        // Missing filePath and sourceVideo extras become empty strings, so later checks use
        // TextUtils.isEmpty rather than null tests.
        releaseVideo.videoPath = this.getIntent().getStringExtra("filePath") != null ?
                this.getIntent().getStringExtra("filePath") : "";
        releaseVideo.sourceVideo = this.getIntent().getStringExtra("sourceVideo") != null ?
                this.getIntent().getStringExtra("sourceVideo") : "";
        editConfig = (EditConfig) this.getIntent().getSerializableExtra("clips");
        if (editConfig != null) {
            // A music id of -1 leaves bgmusic_id at whatever value ReleaseVideo already holds.
            if (editConfig.getMusicId() != -1)
                releaseVideo.bgmusic_id = editConfig.getMusicId();
        }
        // The direction defaults to 0 and is forwarded unchanged to the preview, cover and edit
        // screens.
        releaseVideo.direction = this.getIntent().getIntExtra("direction", 0);
        frameExtractor = new PLMediaFile(releaseVideo.videoPath);
        if (!TextUtils.isEmpty(releaseVideo.videoPath)) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(releaseVideo.videoPath);
            // This is the retriever's frame at its default time. If it returns null, the layout's
            // own image stays in place.
            Bitmap bitmap = media.getFrameAtTime();
            // Release is wrapped on its own, so a failure there only prints the trace and the
            // frame is still shown.
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                binding.preview.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 设置监听
     */
    private void initListeners() {

        // The add buttons are created before the listeners that react to them are attached below.
        binding.atUserTagLayout.addUserButton();
        binding.themeTagLayout.inflateAddButton();

        // 设置保存
        if (PrefsHelper.getBooleanOrDefault("extra_key_save_video", true)) {
            // The save-video switch starts on when the preference has never been written.
            binding.saveVideo.setChecked(true);
        } else
            binding.saveVideo.setChecked(false);
        binding.cancelRelease.setOnCancelReleaseCancelListener(this::onCancelRelease);
        binding.atUserTagLayout.setOnAddButtonListener(new AtUserTagLayout.OnAddButtonListener() {
            @Override
            public void onAddClick() {
                // The current @-user ids are sent under KEY; for example, tags for users 5 and 9
                // give the map {5=5, 9=9}. startActivity returns no result, so the new selection
                // is applied by the AtUser subscription in subscribeEvents.
                Intent intent = new Intent(ReleaseVideoActivity.this, AtUserListActivity.class);
                Bundle bundle = new Bundle();
                HashMap map = new HashMap<>();
                List<Integer> list = binding.atUserTagLayout.getAtUserArrayList();
                for (int i = 0; i < list.size(); i++) {
                    map.put(list.get(i), list.get(i));
                }
                atUserMap.setMap(map);
                bundle.putSerializable("KEY", atUserMap);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        // Opens WriteThemeActivity unless the chosen layout already holds 9 tags. A subject added
        // there reaches this screen through the SubjectEntity subscription.
        binding.themeTagLayout.setOnAddButtonListener(new ThemeTagLayout.OnAddButtonListener() {
            @Override
            public void onAddButtonClick() {
                //跳转到标签添加界面
                if (binding.themeTagLayout.getThemeNum() == 9) {
                    ToastUtils.getInstance().showToast("标签数目最多9个");
                } else {
                    startActivity(new Intent(ReleaseVideoActivity.this, WriteThemeActivity.class));
                }
            }
        });
        //点击删除后同步删除hotThemeLayout中的删除标记
        binding.themeTagLayout.setOnThemeTagViewIconListener(new ThemeTagView.ThemeTagDeleteListener() {
            @Override
            public void onDelete(ThemeTagView view) {
                // Removing a chosen tag also resets the matching hot tag, if there is one, to its
                // normal style, so the hot layout no longer shows it as selected.
                binding.themeTagLayout.removeView(view);
                if (binding.hotThemeLayout.findTagView(view.getData()) != null) {
                    binding.hotThemeLayout.findTagView(view.getData()).setNormalStyle();
                }
            }
        });
        // Each toggle writes the preference at once, so the next publish screen starts with the
        // same choice.
        binding.saveVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsHelper.putBoolean("extra_key_save_video", isChecked);
            }
        });
        initThemeTags();

    }

    /**
     * Starts the hot-subject request, which runs asynchronously, then sets the default tag style.
     * On hot tags the icon listener adds rather than deletes: it marks the hot tag as selected and
     * copies it into themeTagLayout.
     */
    public void initThemeTags() {
        loadHotSubjects();
        binding.hotThemeLayout.setTagViewRes(R.layout.view_theme_tag_yellow);
        binding.hotThemeLayout.setOnThemeTagViewIconListener(new ThemeTagView.ThemeTagDeleteListener() {
            @Override
            public void onDelete(ThemeTagView view) {
                if (binding.themeTagLayout.getThemeNum() == 9) {
                    ToastUtils.getInstance().showToast("标签数目最多9个");
                } else {
                    // A tag already chosen is refused with a toast instead of being added twice.
                    if (!binding.themeTagLayout.containsTag(view.getData())) {
                        view.setSelectedStyle();
                        binding.themeTagLayout.addTag(view.getData());
                    } else {
                        ToastUtils.getInstance().showToast("已选择过该标签了");
                    }
                }
            }
        });
    }

    /**
     * 订阅 事件
     */
    private void subscribeEvents() {
        // A SubjectEntity event goes through addSubjectTag, so it gets the same duplicate check
        // and hot-tag highlighting as a tap on a hot tag.
        disposables.add(RxBus.getInstance().subscribe(SubjectEntity.class, new Consumer<SubjectEntity>() {
            @Override
            public void accept(SubjectEntity subject) throws Exception {
                if (subject != null) {
                    addSubjectTag(subject);
                }
            }
        }));
        disposables.add(RxBus.getInstance().subscribe(AtUser.class, new Consumer<AtUser>() {
            @Override
            public void accept(AtUser user) throws Exception {
                if (user != null) {
                    // An AtUser event replaces the displayed users with its id and name lists,
                    // then rebuilds atUserMap from the same ids.
                    binding.atUserTagLayout.setUsers(user.id, user.name);
                    HashMap map = new HashMap<>();
                    for (int i = 0; i < user.id.size(); i++) {
                        map.put(user.id.get(i), user.id.get(i));
                    }
                    atUserMap.setMap(map);
                }
            }
        }));
    }

    public void onCancelRelease() {
        releasePublisher.unlockRelease();
    }

    /**
     * Bound from the layout. It returns to the editor with the pre-edit source video rather than
     * the edited file.
     */
    public void back(View view) {
        navigateToEdit();
    }

    /**
     * 视频预览
     */
    public void preview(View view) {
        Intent intent = new Intent(this, PreviewVideoActivity.class);
        // The preview plays the edited file, not sourceVideo, together with its direction.
        intent.putExtra("videoPath", releaseVideo.videoPath);
        intent.putExtra("direction", releaseVideo.direction);
        startActivity(intent);
    }

    /**
     * 封面设置
     */
    public void selectCover(View view) {
        Intent intent = new Intent(this, SelectCoverActivity.class);
        intent.putExtra("videoPath", releaseVideo.videoPath);
        intent.putExtra("direction", releaseVideo.direction);
        if(coverList!=null)
            intent.putStringArrayListExtra("coverArray", coverList);
        // Request code 200 is the one onActivityResult matches for the cover reply.
        startActivityForResult(intent, 200);
    }

    /**
     * 发布
     */
    public void release(View view) {
        // Publishes only when isClickIntervalPassed() is true and getIsRelease() is false.
        if (binding.release.isClickIntervalPassed())
            if (!binding.release.getIsRelease())
                publish();
    }

    /**
     * 添加一个标签（当前点击的标签）
     */
    public void addSubjectTag(SubjectEntity subject) {
        // The tag is highlighted in hotThemeLayout only when a hot tag for the same subject
        // exists.
        if (!binding.themeTagLayout.containsTag(subject)) {
            binding.themeTagLayout.addTag(subject);
            if (binding.hotThemeLayout.findTagView(subject) != null) {
                //hotThemeLayout中有相同标签时将其置为选中状态
                binding.hotThemeLayout.findTagView(subject).setSelectedStyle();
            }
        } else {
            ToastUtils.getInstance().showToast("已选择过该标签了");
        }
    }

    /**
     * 加载热门标签列表
     */
    public void loadHotSubjects() {
        // A failed request hides the hot-tag section. An empty list returns early without calling
        // showSubjectViews and also skips restoring the saved subject.
        disposables.add(RxHelper.subscribe(ApiClient.getTokenService().getHotSubjects(),
                new FailureListener<Response<HotSearchSubjectList>>() {
                    @Override
                    public void onFailure(Response response) {
                        hideSubjectViews();
                    }

                    @Override
                    public void onResult(final Response<HotSearchSubjectList> response) {
                        if (response.data.getSubject_list().size() > 0) {
                            showSubjectViews();
                        } else {
                            return;
                        }
                        // Each name gets a "#" prefix before display; for example, "travel" is
                        // shown as "#travel".
                        for (SubjectEntity subject : response.data.getSubject_list()) {
                            //isNewYear决定是否要显示红色
                            subject.setSubject_name("#" + subject.getSubject_name());
                            if (subject.isNewYear()) {
                                binding.hotThemeLayout.addTagWithStyle(
                                        subject, R.layout.view_theme_tag_red);
                            } else {
                                binding.hotThemeLayout.addTagWithStyle(
                                        subject, R.layout.view_theme_tag_yellow);
                            }
                        }
                        // A subject stored as JSON under extra_key_subject is added to the chosen
                        // tags only when its id is not -1 and its name is non-empty. It gets the
                        // same "#" prefix as the hot tags.
                        if (!TextUtils.isEmpty(PrefsHelper.getString("extra_key_subject"))) {
                            SubjectEntity subject = new Gson().fromJson(PrefsHelper.getString("extra_key_subject"), SubjectEntity.class);
                            if (subject.getSubject_id() != -1 && !TextUtils.isEmpty(subject.getSubject_name())) {
                                subject.setSubject_name("#" + subject.getSubject_name());
                                addSubjectTag(subject);
                            }
                        }
                    }
                }));
    }

    /**
     * 发布视频
     */
    private void publish() {
        // Title, location, tags and users are read from the views at the moment of publishing.
        // videoPath, direction, music and cover were set earlier.
        releaseVideo.title = binding.videoTitle.getText().toString();    //视频标题
        releaseVideo.location = locationHelper.getLocation();            //定位
        releaseVideo.subject_list = binding.themeTagLayout.getThemeNames();  //自定义标签
        releaseVideo.at_user_ids = binding.atUserTagLayout.getAtUserList();  //@好友

        releasePublisher.publish(releaseVideo);
    }

    /**
     * 显示 标签界面
     */
    private void showSubjectViews() {
        binding.hotThemeLayoutLine.setVisibility(View.VISIBLE);
        binding.hotThemeLayout.setVisibility(View.VISIBLE);
        binding.themeText.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏 标签界面
     */
    private void hideSubjectViews() {
        // Used when the hot-subject request fails.
        binding.hotThemeLayoutLine.setVisibility(View.GONE);
        binding.hotThemeLayout.setVisibility(View.GONE);
        binding.themeText.setVisibility(View.GONE);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 导航至编辑
     */
    private void navigateToEdit() {
        // Sends the pre-edit sourceVideo and the same clips config to the editor, then finishes
        // this screen, which triggers the cover cleanup in onDestroy.
        Intent intent = new Intent(this, VideoEditActivity.class);
        intent.putExtra("filePath", releaseVideo.sourceVideo);
        intent.putExtra("direction", releaseVideo.direction);
        intent.putExtra("clips", editConfig);
        startActivity(intent);
        finish();
    }

    /**
     * 截取封面帧
     */
    private void extractCover() {
        // Example: a 3500 ms video is tried at 1000, 2000 and 3000 ms. A 900 ms video never enters
        // the loop, so coverPath is left unset.
        int interval = 1000;
        // Runs while interval stays below frameExtractor.getDurationMs(), adding 1000 per null frame. The
        // first frame obtained becomes the default cover, is recorded for deletion, and its bitmap
        // is recycled once saved.
        while (interval < frameExtractor.getDurationMs()) {
            PLVideoFrame frame = frameExtractor.getVideoFrameByTime(interval, true);
            if (frame == null) {
                interval = interval + 1000;
                continue;
            }
            Bitmap bitmap = frame.toBitmap();
            String coverPath = AppUtils.saveBitmap(bitmap);
            coverPaths.add(coverPath);
            releaseVideo.coverPath = coverPath;
            bitmap.recycle();
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (data != null)
                    releaseVideo.bgmusic_id = data.getIntExtra("source_link_id", -1);
            }
        } else if (requestCode == 200) {
            if (data != null) {
                coverList = data.getStringArrayListExtra("coverArray");
                // The received covers are also kept in coverPaths, beside the extracted default cover.
                if (coverList != null)
                    coverPaths.addAll(coverList);
                // The first returned path replaces the extracted cover and is shown in the preview
                // through loadGray.
                if (coverList != null && coverList.size() > 0) {
                    releaseVideo.coverPath = coverList.get(0);
                    GlideHelper.getInstance().loadGray(binding.preview, releaseVideo.coverPath);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the back button and goes to the editor. The superclass handler is not
        // called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToEdit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Deletes the cover files in both lists, releases the frame extractor, stops location
        // updates and calls cancel on releasePublisher.
        super.onDestroy();
        FileUtil.deleteImages(coverList);
        FileUtil.deleteImages(coverPaths);
        if (frameExtractor != null) {
            frameExtractor.release();
        }
        locationHelper.stopLocation();
        releasePublisher.cancel();
    }
}
