/*
 * Lets the user pick or type a tag. Text in the search box queries the server for matching
 * subjects, which are shown in a paged list, while earlier tags are kept in preferences as one
 * comma-joined string. Choosing a search result or a history entry, or confirming valid typed
 * text, posts a SubjectEntity with the tag prefix on RxBus and closes the screen. Each text change
 * bumps searchGeneration, and responses to requests started under an older value are dropped, so
 * only the latest query fills the list. Paging passes the last shown subject id back to the server
 * as a cursor.
 */
package com.seldevo.android.ui.video;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.databinding.ItemLabelBinding;
import com.seldevo.android.databinding.WriteThemeBinding;
import com.seldevo.android.entity.SubjectEntity;
import com.seldevo.android.entity.SubjectList;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.TouchKeyboardUtils;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.seldevo.android.view.widget.NoticeDialog;
import com.seldevo.android.view.widget.SearchLayout;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteThemeActivity extends BaseActivity implements ListContract.ItemBinder<SubjectEntity>,
        ListContract.LoadMoreListener, SearchLayout.OnSearchItemClickListener, EmptyStateListener {
    private WriteThemeBinding binding;
    private static String tagPrefix = "#";
    private String searchKeyword;
    private List<String> historyList = new ArrayList<String>();
    private RefreshListManager<SubjectEntity> listHelper;
    /**
     * Counter compared against the value captured in requestSubjects; it only grows, once per text
     * change.
     */
    private int searchGeneration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WriteThemeBinding) DataBindingUtil.setContentView(this, R.layout.activity_write_theme);
        binding.setKeyword(tagPrefix + "标签");
        binding.setHint("确认");

        binding.setActivity(this);
        setupSearchWatcher();
        initLoadSir();
        initViews();
        refreshHistory();
    }


    /**
     * 设置搜索框变化监听
     */
    private void setupSearchWatcher() {
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Bumped before anything else so that even clearing the box makes in-flight
                // responses stale and keeps them from refilling the list.
                searchGeneration++;
                if (!binding.edit.getText().toString().equals("")) {//标签内容不为空
                    searchKeyword = binding.edit.getText().toString();
                    // A new query starts from an empty list at page 0, and a null subject id asks
                    // for the first page of results for the typed text.
                    listHelper.reset();
                    listHelper.clear();
                    listHelper.setPageIndex(0);
                    requestSubjects(binding.edit.getText().toString(), null, listHelper.getPageSize());
                } else {//标签内容为空

                    listHelper.reset();
                    listHelper.clear();
                    binding.searchDefaultLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 点击返回
     */
    public void clickBack(View view) {

        finish();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    private void initLoadSir() {
        loadService = new com.quavifen.library.loadsir.core.LoadSir.Builder().addCallback(new LoadingCallback()).build()
                .register(binding.contentView, new com.quavifen.library.loadsir.callback.Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // Reloading from the load-state view refreshes the list through the list
                        // manager.
                        listHelper.refreshData();
                    }
                });
    }


    private void initViews() {
        listHelper = RefreshListManager.create(this, this)
                .attachLinear(binding.refreshView, binding.recyclerView)
                .setStatusCallback(this)
                .setPullEnabled(false, true)
                .build();

        binding.contentView.setVisibility(View.VISIBLE);
        binding.titleLayout.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text and text that fails AppTextUtils.isChineseOrAlnum each show a message
                // instead; valid text is posted as a custom tag with no id and saved to history,
                // then the screen closes.
                String label = binding.edit.getText().toString();
                if (!label.isEmpty()) {
                    if (AppTextUtils.isChineseOrAlnum(label)) {//标签合法
                        if (!TextUtils.isEmpty(label)) {
                            postSubject(null, label, true);

                            saveHistory(label);
                            finish();
                        }
                    } else {//标签不合法
                        LoadingDialogManager.getInstance().showLoading(WriteThemeActivity.this, "标签名称只能由中英文,数字,逗号组成", 2).show();
                    }
                } else {
                    LoadingDialogManager.getInstance().showLoading(WriteThemeActivity.this, "标签名称不能为空", 2).show();
                }


            }
        });
    }

    public void postSubject(Integer subjectId, String subjectName, boolean isCustom) {
        // Adds the prefix only when it is missing, so "abc" and "#abc" both become "#abc";
        // subscribers to RxBus receive the entity.
        if (!subjectName.startsWith(tagPrefix)) {
            subjectName = tagPrefix + subjectName;
        }

        RxBus.getInstance().post(new SubjectEntity(subjectId, subjectName, isCustom));
    }


    /**
     * 触摸时,根据情况隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked against the focused view; the event still
        // goes on to super so normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            TouchKeyboardUtils.hideKeyboardOnOutsideTouch(ev, v, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 加载搜索标签历史
     */
    public void loadHistory() {
        historyList.clear();
        historyList = new ArrayList<String>();
        // Entries are split on commas and empty or literal "null" pieces are dropped, so
        // "#a,,null,#b" gives ["#a", "#b"].
        String history = PrefsHelper.getString("extra_key_history_theme");
        if (!TextUtils.isEmpty(history)) {
            String[] temp = history.split(",");
            if (temp.length > 0) {
                for (int i = 0; i < temp.length; i++) {
                    if (!TextUtils.isEmpty(temp[i]) && !temp[i].equals("null")) {
                        historyList.add(temp[i]);
                    }
                }
            }
        }
    }

    /**
     * 刷新搜索历史
     */
    public void refreshHistory() {
        loadHistory();
        binding.historyThemes.removeAllViews();
        binding.historyThemes.set(historyList);
        binding.historyThemes.setOnSearchItemClickListener(this);
        // The history section is shown only when at least one entry survived the filtering.
        if (historyList.size() > 0) {
            binding.historyThemeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.historyThemeLayout.setVisibility(View.GONE);
        }

        binding.deleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button set through setCancelButton is the one that clears history: it blanks
                // the stored string, removes the views and hides the section; no action is
                // attached to the other button here.
                final NoticeDialog dialog = new NoticeDialog(WriteThemeActivity.this, "确定清空历史主题吗?");
                dialog.setConfirmButton("取消", null);
                dialog.setCancelButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrefsHelper.putString("extra_key_history_theme", "");
                        if (binding.historyThemes.getChildCount() > 0) {
                            binding.historyThemes.removeAllViews();
                        }

                        binding.historyThemeLayout.setVisibility(View.GONE);
                    }
                });
                dialog.show();

            }
        });
    }

    /**
     * 历史主题点击
     */
    @Override
    public void onHistoryClick(String item) {
        // History entries go out as custom tags with no id and are not saved again, so clicking
        // one leaves its place in history unchanged.
        postSubject(null, item, true);
        finish();
    }

    /**
     * 搜索主题点击
     */
    @Override
    public void onSubjectClick(SubjectEntity item) {

        // Search results are saved to history first, then posted with their server id and marked
        // as not custom.
        saveHistory(item.getSubject_name());

        postSubject(item.getSubject_id(), item.getSubject_name(), false);
        finish();
    }

    /**
     * 删除历史主题
     */
    @Override
    public void onHistoryRemove(String item) {

        String history = PrefsHelper.getString("extra_key_history_theme");

        // Rebuilds the stored string without every copy of the item and without empty or "null"
        // pieces; for example, removing "#a" from "#a,#b,#a" stores "#b".
        if (!TextUtils.isEmpty(item)) {
            String[] temp = history.split(",");
            if (temp.length > 0) {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < temp.length; i++) {
                    if (!TextUtils.isEmpty(temp[i]) && !temp[i].equals("null") && !temp[i].equals(item)) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(temp[i]);
                    }
                }

                PrefsHelper.putString("extra_key_history_theme", sb.toString());
            }
        }

        // Visibility follows the child count of the history view, not the stored string, so the
        // section hides only once that view has no entries left.
        if (binding.historyThemes.getChildCount() == 0) {
            binding.historyThemeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 搜索主题
     *
     * @param name 搜索内容
     */
    public void requestSubjects(String name, Integer subjectId, Integer pageSize) {
        // Captures the generation at request time; both callbacks return early if the search box
        // has changed since, so late replies cannot mix results from different queries.
        final int generation = searchGeneration;
        disposables.add(RxHelper.subscribe(ApiClient.getDeviceService().searchSubjects(name, subjectId, pageSize), new FailureListener<Response<SubjectList>>() {

            @Override
            public void onFailure(Response response) {
                if (generation != searchGeneration) {
                    return;
                }
                listHelper.showEmpty();

            }

            @Override
            public void onResult(Response<SubjectList> response) {
                if (generation != searchGeneration) {
                    return;
                }
                // An empty reply while the list is empty shows the empty state; otherwise the page
                // is appended, and an empty page after existing items marks that no more data
                // exists.
                if (listHelper.getItemCount() == 0 && response.data.getSubject_list().size() == 0) {
                    listHelper.showEmpty();

                } else {
                    listHelper.finishLoading();
                    listHelper.appendData(response.data.getSubject_list());
                    if (listHelper.getItemCount() > 0 && response.data.getSubject_list().size() <= 0) {
                        listHelper.setNoMoreData(true);
                    }
                }

            }

        }));

    }


    /**
     * 保存历史搜索内容
     *
     * @param name 搜索内容
     */
    public void saveHistory(String name) {
        String history = PrefsHelper.getString("extra_key_history_theme");
        // The new name is stored first, then older entries in order, skipping any already seen,
        // until 10 distinct entries are held; saving "a" over "#b,#a" stores "#a,#b".
        if (!name.startsWith(tagPrefix)) {
            name = tagPrefix + name;
        }

        if (TextUtils.isEmpty(history))
            PrefsHelper.putString("extra_key_history_theme", name);
        else {
            String[] temp = history.split(",");

            StringBuilder sb = new StringBuilder();
            sb.append(name);
            Map<String, String> historyMap = new HashMap<String, String>();
            historyMap.put(name, name);

            for (int i = 0; i < temp.length && historyMap.size() < 10; i++) {
                if (!historyMap.containsKey(temp[i])) {
                    historyMap.put(temp[i], temp[i]);
                    sb.append(",");
                    sb.append(temp[i]);
                }

            }

            PrefsHelper.putString("extra_key_history_theme", sb.toString());


        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onEmpty() {
        // Both empty callbacks swap the list area for the default search layout.
        binding.searchDefaultLayout.setVisibility(View.VISIBLE);
        binding.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onNoContent() {
        binding.searchDefaultLayout.setVisibility(View.VISIBLE);
        binding.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onNotEmpty() {
        binding.searchDefaultLayout.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        // Results arriving also clear the loading state shown by the load service.
        loadService.showSuccess();
    }

    @Override
    public void onLoadMore() {

        // With an empty box there is nothing to page, so the empty state shows; otherwise the next
        // page is requested for searchKeyword, the last non-empty text, with the last item's
        // subject id as the cursor, or null when the list is empty.
        if (TextUtils.isEmpty(binding.edit.getText().toString())) {
            listHelper.showEmpty();
        } else {
            if (listHelper.getItemCount() > 0) {
                requestSubjects(searchKeyword, listHelper.getItems().get(listHelper.getItemCount() - 1).getSubject_id(), listHelper.getPageSize());
            } else {
                requestSubjects(searchKeyword, null, listHelper.getPageSize());
            }
        }
    }

    //*********************************************视图数据绑定*****************************************************//

    @Override
    public void bindItem(@NonNull final SubjectEntity t, @NonNull ViewDataBinding binding, int position) {
        ItemLabelBinding binding1 = (ItemLabelBinding) binding;
        binding1.label.setText(t.getSubject_name());
        // The item's confirm view selects that subject, which saves it to history, posts it and
        // closes the screen.
        binding1.determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubjectClick(t);
            }
        });
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so layout parameters from the list container are not applied
        // at inflation.
        ItemLabelBinding binding = (ItemLabelBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_label, null, false);
        return binding;
    }
}
