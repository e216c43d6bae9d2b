/*
 * Backs a list of album images that the user can tick, keeping one Boolean per album in
 * checkedStates at the same index as albums. getView reuses each row's PhotoViewHolder from the
 * view tag and binds it. A tap on the row's frame reads the bound position back from the frame's
 * tag and calls toggleSelection, which flips the state and calls notifyDataSetChanged so every
 * visible row is rebound with its new check image. hasChecked and getCheckedAlbums read the states
 * back, and clearSelection resets them.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldevo.android.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumAdapter extends BaseAdapter {

    /**
     * Holder of the row most recently bound; getView overwrites it on each call, so it only means
     * something inside that call.
     */
    private PhotoViewHolder currentHolder;
    private final int selectedDrawable = R.drawable.selected;
    private final int unselectedDrawable = R.drawable.unselect;

    /**
     * One entry per album, at the same index as in albums; the constructor and clearSelection size
     * it to albums.size(), and the other methods index it by album position.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    private List<String> albums = new ArrayList<>();
    private List<Integer> albumIds = new ArrayList<>();
    private boolean singleChoice = false;

    private Context context;

    /**
     * The lists are stored as given, not copied, and every album starts unchecked.
     */
    public PhotoAlbumAdapter(Context context, List<String> albums, List<Integer> albumIds) {
        this.context = context;
        this.albums = albums;
        this.albumIds = albumIds;
        for (int i = 0; i< albums.size(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * Stops at the first true entry; an empty list gives false.
     */
    public boolean hasChecked() {
        boolean hasChecked = false;
        for (int i=0; i<checkedStates.size();i++){
            if (checkedStates.get(i)) {
                hasChecked = true;
                break;
            }
        }
        return hasChecked;
    }

    /**
     * Returns the checked album strings in list order, e.g. states [false, true, true] over [a, b,
     * c] give [b, c]. It walks albums.size(), so checkedStates must be at least that long.
     */
    public List<String> getCheckedAlbums() {
        List<String> checkedAlbums = new ArrayList<>();
        for (int i = 0; i< albums.size();i++){
            if (checkedStates.get(i)) {
                checkedAlbums.add(albums.get(i));
            }
        }
        return checkedAlbums;
    }

    /**
     * Rebuilds the states rather than setting each one to false, so the list length matches
     * albums.size() again even if the two had drifted apart, then redraws the rows.
     */
    public void clearSelection() {
        checkedStates.clear();
        for (int i = 0; i< albums.size(); i++) {
            checkedStates.add(false);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated and gets a holder stored as its tag; a recycled row brings
        // its holder back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_photo_album_listview, null);
            currentHolder = new PhotoViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (PhotoViewHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, so the image, the check mark and the click
        // target always follow this position.
        currentHolder.bind(position, albums.get(position), checkedStates.get(position));

        return convertView;
    }

    private void toggleSelection(int position) {
        // Positions at or past albums.size() are ignored.
        if (position < albums.size()) {
            if (checkedStates.get(position)) {
                checkedStates.set(position, false);
            } else {
                checkedStates.set(position, true);
            }
            // With singleChoice false every other entry is cleared, so at most one album stays
            // checked: states [T, F, F], tap 2 gives [F, F, T]; tap 2 again gives [F, F, F].
            if (!singleChoice) {
                for (int i = 0; i < albums.size(); i++) {
                    if (i != position) {
                        checkedStates.set(i, false);
                    }
                }
            }
            // Redraws the list so each visible row's check mark follows the new states.
            notifyDataSetChanged();
        }
    }

    /**
     * Inner class so it can reach the adapter's context, drawable ids and toggleSelection.
     */
    class PhotoViewHolder {
        private FrameLayout frameLayout;
        private ImageView imageView;
        private ImageView checkView;

        public PhotoViewHolder(View view) {
            frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
            imageView = (ImageView) view.findViewById(R.id.image);
            checkView = (ImageView) view.findViewById(R.id.check);
        }

        public void bind(int position, String path, boolean isChecked) {
            // The position is kept as the frame's tag because a recycled row is rebound to new
            // positions; the click handler reads the tag at click time.
            frameLayout.setTag(position);

            // Glide loads the path asynchronously into the image view.
            Glide.with(context).load(path)
                    .into(imageView);

            if (isChecked) {
                checkView.setBackgroundResource(selectedDrawable);
            } else {
                checkView.setBackgroundResource(unselectedDrawable);
            }

            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) frameLayout.getTag();
                    toggleSelection(pos);
                }
            });
        }
    }

}
