package com.seldevo.android.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the media picker; the chosen media come back to the activity's onActivityResult with
 * REQUEST_CODE, read through PictureSelector.obtainMultipleResult.
 */
public class ImagePicker {
    public static final int REQUEST_CODE = 1004;

    public static void openImageGallery(Activity activity) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).compress(true).forResult(REQUEST_CODE);
    }

    public static void openVideoPicker(Activity activity, int maxCount, boolean compress) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo()).maxSelectNum(maxCount).compress(compress).forResult(REQUEST_CODE);
    }

    /**
     * Images to crop after choosing (e.g. an avatar).
     */
    public static void openCropPicker(Activity activity, int maxCount, boolean compress) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(maxCount).enableCrop(true).compress(compress).forResult(REQUEST_CODE);
    }
}
