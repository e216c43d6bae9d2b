/*
 * Lists report reasons from one of two fixed sets and lets the user tick at most one. The
 * constructor picks the set by type and marks every reason unchecked in checkedStates, keyed by
 * index. Each row's ReportViewHolder binds a ReportItem and sets a click listener that flips that
 * index, clears all others and redraws the list. hasCheckedReason and getCheckedReason read the
 * choice back.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.ReportItem;

import java.util.HashMap;
import java.util.Map;

public class ReportReasonAdapter extends BaseAdapter {

    private ReportViewHolder currentHolder;

    private String[] commonReasons = {"低俗色情", "广告", "标题夸张",  "老旧重复内容", "与事实不符", "有错别字", "其他"};
    private String[] legalReasons = {"低俗色情", "政治敏感", "违法犯罪", "冒充官方", "盗用TA人作品", "疑似自我伤害", "发布广告、售卖家伙等", "侵犯隐私", "造谣传谣、涉嫌欺诈", "侮辱谩骂", "头像、昵称、签名违规", "其他" };
    /**
     * Stays empty unless type is 0 or 1, so any other type gives a list with no rows.
     */
    private String[] reasons = new String[0];
    /**
     * Keyed by reason index from 0 to reasons.length - 1; the constructor fills every key, so get
     * returns a value for any valid index.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();

    private Context context;

    private int type;

    public ReportReasonAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        // type 0 uses commonReasons (7 entries), type 1 uses legalReasons (12 entries).
        if (type == 0) {
            reasons = commonReasons;
        } else if (type == 1) {
            reasons = legalReasons;
        }
        for (int i = 0; i < reasons.length; i++) {
            checkedStates.put(i, false);
        }
    }

    public boolean hasCheckedReason() {
        if (reasons == null || reasons.length == 0) {
            return false;
        }
        boolean hasCheckedReason = false;
        for (int i = 0; i < reasons.length; i++) {
            if (checkedStates.get(i)) {
                hasCheckedReason = true;
                break;
            }
        }
        return hasCheckedReason;
    }

    /**
     * Returns the first checked reason, or an empty string when none is checked or the set is
     * empty; since a click clears every other entry, the first checked reason is the only one.
     */
    public String getCheckedReason() {
        if (reasons == null || reasons.length == 0) {
            return "";
        }
        String checkedReason = "";
        for (int i = 0; i < reasons.length; i++) {
            if (checkedStates.get(i)) {
                checkedReason = reasons[i];
                break;
            }
        }
        return checkedReason;
    }

    @Override
    public int getCount() {
        return reasons.length;
    }

    @Override
    public Object getItem(int position) {
        return reasons[position] ;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_listview, null);
            currentHolder = new ReportViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ReportViewHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike.
        currentHolder.bind(position, reasons[position]);

        return convertView;
    }

    public class ReportViewHolder{
        private ReportItem reportItem;

        public ReportViewHolder(View view) {
            reportItem = (ReportItem) view.findViewById(R.id.reportItem);
        }

        /**
         * The listener captures position; getView rebinds recycled rows and replaces the listener,
         * so the captured index matches the row's current reason.
         */
        public void bind(final int position, String content) {
            reportItem.updateSelected(checkedStates.get(position));
            reportItem.setContent(content);
            reportItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the tapped reason, then clears all others: with {0: true}, a tap on 3
                    // gives {3: true}; a second tap on 3 leaves none checked.
                    checkedStates.put(position, !checkedStates.get(position));
                    for (int i = 0; i < reasons.length; i++) {
                        if (i != position) {
                            checkedStates.put(i, false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

}
