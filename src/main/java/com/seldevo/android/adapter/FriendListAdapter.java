/*
 * Backs a list of selectable friends, where each row is a map read under the keys "nickname",
 * "imageUrl", "user_id" and "isSelected". getView inflates or reuses a row, and
 * FriendViewHolder.bind fills it, loads the avatar with Glide and wires a checkbox image whose
 * click flips "isSelected" in the row map and mirrors the change in selectedIds. The query methods
 * scan the rows for that flag, while setSelectedIds plus notifyDataSetChanged push an outside set
 * of ids back into the rows. Each row must hold a Boolean under "isSelected", since every check
 * unboxes it and a missing value throws.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.util.CircleTransform;
import com.seldevo.android.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendListAdapter extends BaseAdapter {
    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    private Context context;
    private List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
    /**
     * One field shared by all rows and reassigned on each getView call. The per-row holder lives
     * in the view's tag, so this only points at the last row bound.
     */
    private FriendViewHolder holder;
    /**
     * Selected user ids, stored as both key and value; only the keys are ever checked.
     */
    private HashMap<Integer, Integer> selectedIds = new HashMap<>();

    private final int placeholderRes = R.drawable.ic_user_default;
    private final int errorRes = R.drawable.ic_user_default;


    /**
     * The position is the id, so ids do not stay stable when the data changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public FriendListAdapter(Context context, List<HashMap<String, Object>> data) {
        super();
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_user_list_view, null);

            holder = new FriendViewHolder(view);
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (FriendViewHolder) view.getTag();
        }

        holder.bind(position, data.get(position));
        return view;
    }

    public String getSelectedIdsString(){
        // Joins the selected ids with commas, so rows with user_id 3 and 7 selected give "3,7". No
        // selection or a null list gives an empty string.
        String user_ids = "";
        if (data != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < data.size(); i++) {
                if ((Boolean) data.get(i).get("isSelected")) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append((Integer) data.get(i).get("user_id"));
                }
            }
            user_ids = stringBuffer.toString();
        }
        return user_ids;
    }

    public ArrayList<Integer> getSelectedUserIds() {
        // Null only when the list is null; with no selection this is an empty list.
        ArrayList<Integer> selectedUserIds = null;
        if (data != null) {
            selectedUserIds = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if ((Boolean) data.get(i).get("isSelected")) {
                    selectedUserIds.add((Integer) data.get(i).get("user_id"));
                }
            }
        }
        return selectedUserIds;
    }

    public ArrayList<String> getSelectedNicknames() {
        ArrayList<String> selectedUserNicknames = null;
        if (data != null) {
            selectedUserNicknames = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if ((Boolean) data.get(i).get("isSelected")) {
                    selectedUserNicknames.add((String) data.get(i).get("nickname"));
                }
            }
        }
        return selectedUserNicknames;
    }

    public boolean hasSelection() {
        if (null == data) {
            return false;
        }

        for (int i = 0; i < data.size(); i++) {
            if ((Boolean) data.get(i).get("isSelected")) {
                return true;
            }
        }
        return false;
    }

    public void setSelectedIds(HashMap<Integer, Integer> ids){
        // Keeps the caller's map itself, so later checkbox toggles write into it. Rows are not
        // flagged from it until notifyDataSetChanged or the next bind.
        selectedIds = ids;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only turns flags on: a row whose id is absent from selectedIds keeps whatever flag it
        // already has.
        if(data != null && data.size() > 0) {
            for(int i =0 ; i< data.size(); i++) {
                if(selectedIds.get((Integer) data.get(i).get("user_id"))!=null) {
                    data.get(i).put("isSelected", true);
                }
            }
        }
        super.notifyDataSetChanged();
    }

    public class FriendViewHolder {
        public TextView nicknameView;
        public ImageView avatarView;
        public ImageView checkBox;

        public FriendViewHolder(View view) {
            nicknameView = (TextView) view.findViewById(R.id.nickname);
            avatarView = (ImageView) view.findViewById(R.id.headimg);
            checkBox = (ImageView) view.findViewById(R.id.cbChecked);
        }

        public void bind(int position, final HashMap<String, Object> item) {
            nicknameView.setText((String) item.get("nickname"));
            // Loads a center-cropped, circle-transformed avatar with no fade animation;
            // thumbnail(0.1f) shows a tenth-size load first.
            Glide.with(context).load((String) item.get("imageUrl")).apply(new com.bumptech.glide.request.RequestOptions().centerCrop().dontAnimate().placeholder(placeholderRes).error(errorRes).transform(new CircleTransform(context)))
                    .thumbnail(0.1f).into(avatarView);
            // A new listener is set on every bind and captures this row's map, so a recycled view
            // always toggles the row it currently shows.
            checkBox.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((Boolean) item.get("isSelected")) {
                        item.put("isSelected", false);
                        if (selectedIds.get((Integer) item.get("user_id"))!= null) {
                            selectedIds.remove((Integer) item.get("user_id"));
                        }
                    } else {
                        // Counts rows currently flagged in the list, not entries in selectedIds.
                        // With 8 flagged a ninth tap is accepted; with 9 flagged the tap is
                        // refused and the toast is shown.
                        if (getSelectedUserIds() != null && getSelectedUserIds().size() < 9) {
                            item.put("isSelected", true);
                            if (selectedIds.get((Integer) item.get("user_id")) == null) {
                                selectedIds.put((Integer) item.get("user_id"),(Integer) item.get("user_id"));
                            }
                        } else {
                            ToastUtils.getInstance().showToast("不能超过9个好友");
                        }

                    }

                    // The click does not notify the adapter, so the checkbox image is redrawn here
                    // directly.
                    if ((Boolean) item.get("isSelected")) {
                        checkBox.setBackgroundResource(R.drawable.checked_h);
                    } else {
                        checkBox.setBackgroundResource(R.drawable.checked_n);
                    }
                }
            });
            // Syncs from selectedIds on every bind, so an id set from outside shows as checked
            // even before notifyDataSetChanged runs.
            if (selectedIds.get((Integer) item.get("user_id"))!= null) {
                item.put("isSelected", true);
            }
            if ((Boolean) item.get("isSelected")) {
                checkBox.setBackgroundResource(R.drawable.checked_h);
            } else {
                checkBox.setBackgroundResource(R.drawable.checked_n);
            }
        }
    }
}
