/*
 * User tab of the search results. It reuses VideoFragment's requests and paging, but with a
 * vertical list, the user search type and user_list as the items of each page. Each row shows the
 * avatar, the nickname, a follow button whose selected state follows user_follow, and a badge when
 * user_grade is 2. Tapping the avatar or name opens the user's detail page, and tapping follow
 * passes the row to followHelper. A bus subscription updates the follow state in the rows whenever
 * a Search with a new follow status is posted.
 */
package com.seldevo.android.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ItemFollowBinding;
import com.seldevo.android.entity.Search;
import com.seldevo.android.entity.SearchList;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.util.FrescoHelper;
import com.seldevo.android.view.widget.SearchComplexLayout;
import com.quavifen.library.swiperecyclerview.RefreshRecyclerHelper;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 搜索结果-用户: 请求和分页同VideoFragment
 */
public class UserFragment extends VideoFragment {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Subscribes after super has built the list. The subscription is added to disposables, so
        // it ends when they are disposed.
        observeFollowChanges();
        return root;
    }

    /** 竖直列表 */
    @Override
    protected RefreshRecyclerHelper<Search> setupList(RefreshRecyclerHelper<Search> list) {
        return list.setupVertical(binding.swipeRefreshLayout, binding.recyclerView);
    }

    @Override
    protected int searchType() {
        return SearchComplexLayout.TAB_USER;
    }

    @Override
    protected List<Search> itemsOf(SearchList data) {
        return data.getUser_list();
    }

    /** 关注状态修改 */
    private void observeFollowChanges() {
        disposables.add(RxBus.getDefault().subscribe(Search.class, new Consumer<Search>() {
            @Override
            public void accept(Search user) throws Exception {
                for (Search search : swipeRecycler.getItems()) {
                    // Matches by user_id, so every row of that user is updated. For example, a
                    // posted Search with user_id 7 and user_follow 1 marks each row for user 7 as
                    // followed and redraws it.
                    if (search.user_id == user.user_id) {
                        search.user_follow = user.user_follow;
                        swipeRecycler.refreshItem(search);
                    }
                }
            }
        }));
    }

    @Override
    public void bindItem(@NonNull final Search search, @NonNull ViewDataBinding binding, int position) {
        ItemFollowBinding itemBinding = (ItemFollowBinding) binding;
        // The first row hides its divider but keeps the space (INVISIBLE, not GONE).
        itemBinding.divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        FrescoHelper.getInstance().loadUri(itemBinding.avatar, search.head_img);
        itemBinding.nickname.setText(search.nickname);
        // Only user_follow equal to 1 shows as followed; any other value shows as not followed.
        itemBinding.followButton.setSelected(search.user_follow == 1);
        // Only user_grade 2 shows the badge; for any other grade the icon is removed from the
        // layout.
        itemBinding.vipIcon.setVisibility(search.user_grade == 2 ? View.VISIBLE : View.GONE);
        View.OnClickListener openUser = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click can arrive after the activity has started finishing; in that case
                // nothing opens.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                // The user id is passed to the detail page in the userId extra.
                intent.putExtra("userId", search.user_id);
                getActivity().startActivity(intent);
            }
        };
        itemBinding.avatar.setOnClickListener(openUser);
        itemBinding.nickname.setOnClickListener(openUser);
        itemBinding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow toggle runs only while the activity is present and not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    followHelper.toggleFollow(search);
                }
            }
        });
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_follow, parent, false);
    }
}
