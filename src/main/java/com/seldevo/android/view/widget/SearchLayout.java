/*
 * A vertical list of search suggestion rows, inflated through data binding, that holds either
 * search history entries or subject matches. Each fill call replaces all rows, but builds new ones
 * only when the mode passed matches its own type. It stores that mode so set() can refill with the
 * same mode. Row clicks, history deletions and subject picks all go to a single
 * OnSearchItemClickListener.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ItemHistoryTextBinding;
import com.seldevo.android.databinding.ItemInputSearchTextBinding;
import com.seldevo.android.entity.SubjectEntity;
import com.seldevo.android.util.AppTextUtils;

import java.util.List;

public class SearchLayout extends LinearLayout {
    public static final int TYPE_SUBJECT = 0, TYPE_HISTORY = 1;
    /**
     * The last mode passed to a fill call; set() reuses it.
     */
    public int mode = TYPE_HISTORY;
    private Context context;
    private OnSearchItemClickListener listener;

    public SearchLayout(@NonNull Context context) {
        this(context, null);
    }

    public SearchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public void setHistoryList(List<String> list, int mode) {
        // A null or empty list returns before clearing, so the rows already shown stay on screen.
        if (list == null || list.size() == 0)
            return;
        if (getChildCount() > 0)
            removeAllViews();
        this.mode = mode;

        // With any mode other than TYPE_HISTORY, the old rows are cleared and nothing is added.
        if (this.mode == TYPE_HISTORY)
            for (int i = 0; i < list.size(); i++)
                setHistorySearchItem(list.get(i));

    }

    public void setSubjectList(List<SubjectEntity> list, int mode, final String caption) {
        if (list == null || list.size() == 0)
            return;
        if (getChildCount() > 0)
            removeAllViews();
        this.mode = mode;

        if (this.mode == TYPE_SUBJECT)
            for (int i = 0; i < list.size(); i++)
                addSubjectItem(list.get(i), caption);

    }

    /**
     * Refills the history with the stored mode; if the last mode was TYPE_SUBJECT, a non-empty
     * list only empties the layout.
     */
    public void set(List<String> historyList) {
        setHistoryList(historyList, mode);
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * @param position index to insert the item at, or null to append it
     */
    public void addHistoryItem(final String text, Integer position) {
        final ItemHistoryTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_history_text, null, false);
        binding.searchText.setText(text);

        //点击事件
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onHistoryClick(binding.searchText.getText().toString());
            }
        });
        binding.searchTextDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the delete button does nothing, so a row is never removed
                // without the listener hearing of it.
                if (listener != null) {
                    removeView(binding.getRoot());
                    listener.onHistoryRemove(text);
                }
            }
        });
        // A null position appends the row; otherwise the row is inserted at that child index,
        // which must not exceed the current child count.
        if (position == null)
            addView(binding.getRoot());
        else
            addView(binding.getRoot(), position);
    }

    private void setHistorySearchItem(final String text) {
        addHistoryItem(text, null);
    }

    private void addSubjectItem(final SubjectEntity subject, String caption) {
        final ItemInputSearchTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_input_search_text, null, false);

        // Passes the subject name, the caption and search_key_color to AppTextUtils.colorSpan, and
        // shows the returned text.
        binding.searchText.setText(AppTextUtils.colorSpan(subject.getSubject_name(), caption, getResources().getColor(R.color.search_key_color)));

        //点击事件
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSubjectClick(subject);
            }
        });
        addView(binding.getRoot());
    }

    public interface OnSearchItemClickListener {
        void onSubjectClick(SubjectEntity subject);

        void onHistoryClick(String text);

        void onHistoryRemove(String text);
    }
}
