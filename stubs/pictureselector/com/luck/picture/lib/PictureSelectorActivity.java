// Stand-in for PictureSelector: lists the device's images or videos from MediaStore; the user ticks up to the maximum and confirms. Images are cropped to a centred square and re-encoded when asked, and the chosen media go back in the result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_MAX = "max";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_COMPRESS = "compress";

    private final List<LocalMedia> media = new ArrayList<>();
    private ListView list;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        load(getIntent().getIntExtra(EXTRA_MODE, 0));
        List<String> names = new ArrayList<>();
        for (LocalMedia m : media) names.add(new File(m.getPath()).getName());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithChoice();
            }
        });
        list = new ListView(this);
        list.setChoiceMode(max > 1 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        // Rows show only file names, with no thumbnails or preview, unlike PictureSelector's own
        // grid of pictures.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getCheckedItemCount() > max) list.setItemChecked(position, false);
            }
        });
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void load(int mode) {
        if (mode != 2) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (mode != 1) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private void query(Uri uri) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, "duration"};
        Cursor c = null;
        try {
            c = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (c != null && c.moveToNext()) {
                int d = c.getColumnIndex("duration");
                media.add(new LocalMedia(c.getString(0), d >= 0 ? c.getLong(d) : 0, c.getString(1)));
            }
        } catch (RuntimeException e) {
            // no media provider
        } finally {
            if (c != null) c.close();
        }
    }

    private void finishWithChoice() {
        boolean crop = getIntent().getBooleanExtra(EXTRA_CROP, false);
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (int i = 0; i < media.size(); i++) {
            if (!list.isItemChecked(i)) continue;
            LocalMedia m = media.get(i);
            if ((crop || compress) && m.getMimeType() != null && m.getMimeType().startsWith("image/")) {
                m.setCompressPath(reencode(m.getPath(), crop));
            }
            chosen.add(m);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, chosen));
        finish();
    }

    /** A JPEG copy in the cache folder, cut to the centred square when crop is on; null when the image can't be read. */
    private String reencode(String path, boolean crop) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        if (crop) {
            // The centred square is cut with no crop screen, unlike PictureSelector, which opens
            // an editor for the user to set the crop.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        File out = new File(getCacheDir(), "picture-" + System.currentTimeMillis() + "-" + new File(path).getName() + ".jpg");
        try (FileOutputStream s = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, s);
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
