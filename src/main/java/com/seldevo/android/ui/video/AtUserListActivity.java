/*
 * Lets the user search their friends, select some, and post the selection on RxBus as an AtUser
 * before closing. The ids chosen earlier arrive in the intent as a SerMap under "KEY" and are
 * passed to the FriendListAdapter when it is first created. Every keystroke, pull-to-refresh and
 * empty-state hint makes ListPresenter reload with the current search text, while pull-up asks it
 * for more. Results come back through onSuccess or onError, which update the list, its pull states
 * and the empty-state text.
 */
package com.seldevo.android.ui.video;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.adapter.FriendListAdapter;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ActivityAtUserBinding;
import com.seldevo.android.entity.AtUser;
import com.seldevo.android.entity.SerMap;
import com.seldevo.android.maininterface.ListCallback;
import com.seldevo.android.presenter2.ListPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;
import com.seldevo.android.view.widget.XListView;

import java.util.HashMap;
import java.util.List;

public class AtUserListActivity extends BaseActivity implements ListCallback, XListView.OnXListViewListener {
    private ActivityAtUserBinding binding;
    private ListPresenter listPresenter;
    private FriendListAdapter adapter;
    //参数中待选的好友
    private HashMap<Integer, Integer> selectedFriends = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_at_user);

        initListeners();

        // This replaces the empty map created at the field; the intent must carry extras with a
        // SerMap under "KEY".
        selectedFriends = ((SerMap) getIntent().getExtras().get("KEY")).getMap();
        Logger.logWarn(className, selectedFriends.toString());

        listPresenter = new ListPresenter(this, this);
        // The first load uses whatever is in the search box, normally empty text.
        listPresenter.loadList(binding.inputEditText.getText().toString());
    }

    private void initListeners() {

        binding.setUserName("");
        binding.setKeyword("");
        binding.listView.setPullRefreshEnable(true);
        binding.listView.setPullLoadEnable(true);
        binding.listView.setXListViewListener(this);

        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence keyword, int i, int i1, int i2) {

                // The watcher is attached before onCreate creates the presenter, so it creates one
                // itself if a text change arrives first.
                if (listPresenter == null) {
                    listPresenter = new ListPresenter(AtUserListActivity.this, AtUserListActivity.this);
                }

                // The image is visible only while the box holds text; INVISIBLE keeps its space in
                // the layout.
                if (!TextUtils.isEmpty(keyword)) {
                    binding.avatarImage.setVisibility(View.VISIBLE);
                } else {
                    binding.avatarImage.setVisibility(View.INVISIBLE);
                }

                // Each change triggers a new load with the full current text, not just the changed
                // characters.
                listPresenter.loadList(binding.inputEditText.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.searchBar.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The adapter exists only after the first onSuccess, so taps before any result do
                // nothing.
                if (adapter != null) {
                    if (adapter.hasSelection()) {
                        RxBus.getInstance()
                                .post(new AtUser(adapter.getSelectedUserIds(), adapter.getSelectedNicknames()));
                        finish();
                    } else {
                        LoadingDialogManager.getInstance().showLoading(AtUserListActivity.this,
                                "还没有选中好友", 2).show();
                    }
                }
            }
        });
    }

    /**
     * A reload happens only when titleText is empty, as onError leaves it; after an empty
     * onSuccess the text is the "no followed users" message, so a tap does nothing.
     */
    public void hint(View v) {
        if (binding.titleText.getText().toString().equals("")) {
            binding.titleText.setText("");
            if (listPresenter == null) listPresenter = new ListPresenter(this, this);
            listPresenter.loadList(binding.inputEditText.getText().toString());
        }
    }

    /**
     * Clearing the box fires the TextWatcher, which reloads the list with an empty keyword.
     */
    public void clear(View v) {
        binding.inputEditText.setText("");
    }


    @Override
    public void onSuccess(List<HashMap<String, Object>> data) {

        // Results that arrive after the screen has started finishing are dropped, so no views are
        // touched.
        if (isFinishing()) return;

        // The adapter is built once, from the first result list, and given the preselected ids;
        // later calls do not use the data argument and only call notifyDataSetChanged.
        if (adapter == null) {
            adapter = new FriendListAdapter(this, data);
            adapter.setSelectedIds(selectedFriends);
            binding.listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        binding.listView.setPullRefreshEnable(true);

        // A non-zero count that is not a multiple of 10 counts as the end of the list: 23 turns
        // load-more off, while 20 or 0 leaves it on.
        if (adapter.getCount() > 0 && (adapter.getCount() % 10) != 0) {
            binding.listView.setPullLoadEnable(false);
        } else {
            binding.listView.setPullLoadEnable(true);
        }
        binding.listView.stopRefresh();
        binding.listView.stopLoadMore();
        binding.listView.setRefreshTime("刚刚");

        // An empty result hides the list and shows a message in titleText in its place.
        if (adapter.getCount() > 0) {
            binding.listView.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.listView.setVisibility(View.GONE);
            binding.titleText.setText("暂无关注的用户");
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(int code, String message) {

        if (isFinishing()) return;

        // onRefresh and onLoadMore turned both pulls off; a failed load gives them back, as
        // onSuccess does, and closes the header and footer.
        binding.listView.setPullRefreshEnable(true);
        // Load-more stays on when no adapter exists yet or the count is a multiple of 10, so 0 or
        // 20 keep it on and 7 turns it off.
        binding.listView.setPullLoadEnable(adapter == null || adapter.getCount() % 10 == 0);
        binding.listView.stopRefresh();
        binding.listView.stopLoadMore();

        // The empty-state text is set to "", which lets a tap on hint() retry the load.
        if (adapter == null) {
            binding.listView.setVisibility(View.GONE);
            binding.titleText.setText("");
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            if (adapter.getCount() == 0) {
                binding.listView.setVisibility(View.GONE);
                binding.titleText.setText("");
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.listView.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {

        if (isFinishing()) return;

        // Both pulls stay off while a load runs, so a second pull can't start another one;
        // onSuccess or onError turns them back on.
        binding.listView.setPullRefreshEnable(false);
        binding.listView.setPullLoadEnable(false);

        if (listPresenter == null) listPresenter = new ListPresenter(this, this);
        listPresenter.loadList(binding.inputEditText.getText().toString());


    }

    @Override
    public void onLoadMore() {

        if (isFinishing()) return;

        binding.listView.setPullRefreshEnable(false);
        binding.listView.setPullLoadEnable(false);

        if (listPresenter == null) listPresenter = new ListPresenter(this, this);
        // Pull-up calls loadMore with the same search text, while refresh calls loadList.
        listPresenter.loadMore(binding.inputEditText.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released here so it can let go of this activity, which it holds as its
        // callback.
        if (listPresenter != null) listPresenter.release();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
