/*
 * Runs searches from typed input, the intent, history rows or hot-search tags, and swaps between a
 * hot/history panel and the searchComplex result view. History is a newest-first list of at most
 * 10 keywords, kept in an adapter and saved as JSON in preferences under extra_key_search_history
 * after each change. Hot searches come from the device service and fill a two-column grid.
 * initViews must run before handleIntentKeyword, because performSearch writes through
 * historyAdapter.
 */
package com.seldevo.android.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.base.TouchHideKeyboardActivity;
import com.seldevo.android.databinding.ItemFlowBinding;
import com.seldevo.android.databinding.ItemHistoryBinding;
import com.seldevo.android.databinding.SearchBinding;
import com.seldevo.android.entity.HotSearch;
import com.seldevo.android.entity.HotSearchList;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.observer.ResultListener;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.view.widget.NoticeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends TouchHideKeyboardActivity
    implements TextView.OnEditorActionListener,
    ListAdapter2.ItemBinder<String> {

  private SearchBinding binding;

  /**
   * Still null when the hot adapter is built in setupHotList; it is assigned and pushed to the
   * adapter when the response arrives.
   */
  private List<HotSearch> hotSearches;

  private ListAdapter2 hotSearchAdapter;

  /**
   * This activity is the binder for history rows; the items are keyword strings.
   */
  private ListAdapter2 historyAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
    initViews();
    // Runs after initViews, because performSearch calls saveHistory, which dereferences
    // historyAdapter.
    handleIntentKeyword();
  }

  private void initViews() {
    setupInput();
    setupHotList();
    setupHistory();
    // Clearing happens in the dialog's cancel-button handler: it blanks the stored JSON, empties
    // the adapter and hides the history section. The confirm button has no listener.
    binding.cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        NoticeDialog noticeDialog = new NoticeDialog(SearchActivity.this, "");
        noticeDialog.setConfirmButton("", null);
        noticeDialog.setCancelButton("", new View.OnClickListener() {
          @Override public void onClick(View view) {
            PrefsHelper.putString("extra_key_search_history", "");
            historyAdapter.clear();
            binding.historyLayout.setVisibility(View.GONE);
          }
        });
        noticeDialog.show();
      }
    });
  }

  private void handleIntentKeyword() {
    if (!TextUtils.isEmpty(getIntent().getStringExtra("extra_key_string"))) {
      performSearch(getIntent().getStringExtra("extra_key_string"));
    }
  }

  public void setupInput() {
    binding.searchInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Emptying the input returns to the hot/history panel and hides the back button; any
        // non-empty text shows the back button.
        if (TextUtils.isEmpty(s)) {
          showHotSearchPanel();
          binding.back.setVisibility(View.INVISIBLE);
        } else {
          binding.back.setVisibility(View.VISIBLE);
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    binding.searchInput.setOnEditorActionListener(this);
  }

  /**
   * Sets up the hot list.
   */
  public void setupHotList() {
    hotSearchAdapter = createHotSearchAdapter();
    // Hot-search tags are laid out two per row.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    binding.resultList.setLayoutManager(layoutManager);
    binding.resultList.setAdapter(hotSearchAdapter);
    loadHotSearch();
  }

  public void clearInput(View view) {
    binding.searchInput.setText("");
  }

  public void setupHistory() {
    List result;
    // If stored JSON exists but jsonToList returns null, the preference is set to null and result
    // stays null. The section is then hidden and the adapter starts with a null list.
    if (!TextUtils.isEmpty(PrefsHelper.getString("extra_key_search_history"))) {
      result = AppUtils.jsonToList(PrefsHelper.getString("extra_key_search_history"));
      if (result == null) {
        PrefsHelper.putString("extra_key_search_history", (String) null);
      }
    } else {
      result = new ArrayList<>();
    }
    if (result != null && result.size() > 0) {
      binding.historyLayout.setVisibility(View.VISIBLE);
    } else {
      binding.historyLayout.setVisibility(View.GONE);
    }
    historyAdapter = new ListAdapter2<>(this, result);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.historyList.setLayoutManager(layoutManager);
    binding.historyList.setAdapter(historyAdapter);
  }

  public void loadHotSearch() {
    disposables.add(
        RxHelper.subscribe(ApiClient.getDeviceService().getHotSearch(1),
            new ResultListener<Response<HotSearchList>>() {
              @Override public void onResult(Response<HotSearchList> result) {
                // Only a non-empty hot list shows the result layout; a null or empty list hides
                // it.
                if (result.data.hot_list != null && result.data.hot_list.size() > 0) {
                  binding.resultLayout.setVisibility(View.VISIBLE);
                  hotSearches = result.data.hot_list;
                  hotSearchAdapter.setItems(hotSearches);
                } else {
                  binding.resultLayout.setVisibility(View.GONE);
                }
              }
            }));
  }

  /**
   * An existing equal keyword is removed, then the new one is inserted at the front. If 10 or more
   * items remain, the last is dropped after the insert. With 10 stored and a new keyword, the list
   * goes 10, 11, then 10; with a repeated keyword, it goes 10, 9, then 10.
   */
  public void saveHistory(String keyword) {
    if (!TextUtils.isEmpty(keyword)) {
      if (historyAdapter.getItems() != null && historyAdapter.getItems().size() > 0) {
        historyAdapter.getItems().remove(keyword);
        if (historyAdapter.getItems().size() >= 10) {
          historyAdapter.getItems().add(0, keyword);
          historyAdapter.getItems().remove(historyAdapter.getItems().size() - 1);
        } else {
          historyAdapter.getItems().add(0, keyword);
        }
      } else {
        // A null or empty item list is replaced with a fresh list, which covers the null list that
        // setupHistory can leave.
        List<String> data = new ArrayList<>();
        data.add(keyword);
        historyAdapter.setItems(data);
      }
      if (!binding.historyLayout.isShown()) {
        binding.historyLayout.setVisibility(View.VISIBLE);
      }
      historyAdapter.notifyDataSetChanged();
      // The whole list is re-serialized on every save, so the stored JSON always mirrors the
      // adapter.
      PrefsHelper.putString("extra_key_search_history", AppUtils.listToJson(historyAdapter.getItems()));
    }
  }

  /**
   * 获取输入框的文字
   */
  private String getInputText() {
    // Returns "" rather than empty text, so callers always get a string.
    return !TextUtils.isEmpty(binding.searchInput.getText().toString()) ? binding.searchInput.getText()
        .toString() : "";
  }

  /**
   * 检索
   */
  private void performSearch(@NonNull String query) {
    // Setting the text fires the text watcher, which shows the back button. The search itself
    // reads the text back from the input rather than using query directly.
    if (!TextUtils.isEmpty(query)) {
      binding.searchInput.setText(query);
      binding.searchInput.setSelection(query.length());
      saveHistory(query);
      showSearchResultPanel();
      binding.searchComplex.search(getInputText());
    }
  }

  private void showHotSearchPanel() {
    binding.scrollView.setVisibility(View.VISIBLE);
    binding.searchComplex.setVisibility(View.GONE);
  }

  private void showSearchResultPanel() {
    binding.scrollView.setVisibility(View.GONE);
    binding.searchComplex.setVisibility(View.VISIBLE);
  }

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
    // Only the search IME action is consumed; other actions return false so the default handling
    // still runs.
    final boolean handled = (actionId == EditorInfo.IME_ACTION_SEARCH);
    if (handled) {
      AppUtils.hideKeyboard(this);
      if (!TextUtils.isEmpty(getInputText())) {
        performSearch(getInputText());
      }
    }
    return handled;
  }

  @Override public void bindItem(@NonNull String keyword, @NonNull ViewDataBinding binding,
      final int position) {
    final ItemHistoryBinding itemBinding = (ItemHistoryBinding) binding;
    if (!TextUtils.isEmpty(keyword)) {
      itemBinding.searchText.setText(keyword);
    }
    // Tapping a history row searches its keyword again, which moves it to the front through
    // saveHistory.
    itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        performSearch(keyword);
      }
    });
    itemBinding.searchTextDelete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!TextUtils.isEmpty(keyword)) {
          // Deleting a row removes it from the adapter and saves the remaining list; the section
          // is hidden once no items remain.
          historyAdapter.removeItem(keyword);
          PrefsHelper.putString("extra_key_search_history",
              AppUtils.listToJson(historyAdapter.getItems()));
        }
        if (historyAdapter.getItems().isEmpty()) {
          // Qualified with SearchActivity.this because the binding parameter hides the field of
          // the same name.
          SearchActivity.this.binding.historyLayout.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
    ItemHistoryBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_history, null, false);
    return itemBinding;
  }

  private ListAdapter2 createHotSearchAdapter() {
    // Hot tags use their own binder over HotSearch items; tapping one searches its word.
    return new ListAdapter2<>(new ListAdapter2.ItemBinder<HotSearch>() {
      @Override
      public void bindItem(@NonNull HotSearch hotSearch, @NonNull ViewDataBinding binding,
          int position) {
        ItemFlowBinding itemBinding = (ItemFlowBinding) binding;
        itemBinding.mixedLayout.setData(hotSearch.getWord(), hotSearch.getFlag());
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            performSearch(hotSearch.word);
          }
        });
      }

      @Override
      public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_flow, null, false);
      }
    }, hotSearches);
  }

  @Override public boolean isEventBusEnabled() {
    return true;
  }

}
