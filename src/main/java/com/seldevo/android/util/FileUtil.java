/*
 * Static helpers for app-local files: wiping the app's storage areas, saving, rotating and
 * downscaling bitmaps, sizing and naming files, and downloading images or videos into the app's
 * pictures or movies folders. Each download runs through an RxJava pipeline. A token-service
 * request runs on a new thread, and a mapper streams the response body into a file named by the
 * MD5 of the URL and broadcasts a media-scan request for it. A subscriber on the main thread then
 * reports the result or deletes the partial file. The subscriber is added to the activity's
 * disposables, and the target path is returned before any bytes are written.
 */
package com.seldevo.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import org.apache.commons.io.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileUtil {

    /**
     * Deletes a file, or a directory and everything under it, depth-first so that each directory
     * is emptied before its own delete. The results of delete are ignored, so entries that cannot
     * be removed are left in place without any report.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        // A plain file or a path that does not exist takes this branch and gets a single delete
        // attempt.
        if (fileOrDirectory == null || !fileOrDirectory.exists() || !fileOrDirectory.isDirectory()) {
            fileOrDirectory.delete();
            return;
        }

        File[] files = fileOrDirectory.listFiles();
        // listFiles returns null when the directory cannot be read; only the final delete is then
        // attempted, and File.delete fails on a non-empty directory.
        if (files != null) {
            for (File child : files)
                if (child.isDirectory()) {
                    deleteRecursive(child);
                } else {
                    child.delete();
                }

        }
        // This must run after the children are gone, because File.delete refuses a directory that
        // still has entries.
        fileOrDirectory.delete();
    }

    public static void deleteAppData(Context context) {
        // Builds the private data root from the package name, so this one call also removes the
        // cache, databases, shared_prefs and files subtrees.
        deleteRecursive(new File("/data/data/" + context.getPackageName()));
    }

    public static void deleteCacheDir(Context context) {
        deleteRecursive(context.getCacheDir());
    }

    public static void deleteDatabases(Context context) {
        deleteRecursive(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    public static void deleteDatabase(Context context, String name){
        // A null or empty name is ignored; otherwise Context.deleteDatabase removes the named
        // database together with its journal files.
        if(!TextUtils.isEmpty(name)){
            context.deleteDatabase(name);
        }
    }

    public static void deleteSharedPrefs(Context context) {
        deleteRecursive(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    public static void deleteFilesDir(Context context) {
        deleteRecursive(context.getFilesDir());
    }

    public static void deleteUnzipDir(Context context) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The path is external root + "/android/data/<package>/files/unzip". It is only tried
            // while external storage is mounted; otherwise the method does nothing.
            String dir = Environment.getExternalStorageDirectory() + "/android/data/" + context.getPackageName() + File.separator + "files" + File.separator + "unzip";
            deleteRecursive(new File(dir));
        }
    }

    public static void deleteFile(String filePath) {
        deleteRecursive(new File(filePath));
    }

    /**
     * Clears the cache, the external unzip folder, databases, shared prefs and internal files in
     * that order, then each extra path the caller passes. With no extra paths, only the fixed
     * locations are cleared.
     */
    public static void clearAppData(Context context, String... path) {
        deleteCacheDir(context);
        deleteUnzipDir(context);
        deleteDatabases(context);
        deleteSharedPrefs(context);
        deleteFilesDir(context);
        for (String p : path)
            deleteFile(p);
    }

    /**
     * Encodes as JPEG at quality 80 and returns what compress reports. It returns false if the
     * file cannot be opened or compress throws, and the finally block closes the stream on both
     * paths.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String pictureFile) {
        OutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(pictureFile));
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 获取存储资源跟目录
     */
    @android.support.annotation.Nullable
    public static File getStorageDir(Context context) {
        // Uses the external storage root when it is mounted, and the app cache directory
        // otherwise. The directory is created if missing, and null comes back only when storage is
        // mounted but no external directory is returned.
        String path;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = Environment.getExternalStorageDirectory();
            path = file == null ? null : file.getAbsolutePath();
        } else {
            path = context.getCacheDir().getAbsolutePath();
        }
        if (path != null) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
        return null;
    }

    @android.support.annotation.Nullable
    public static File createImageFile(Context context) {
        // The name has one-second resolution, so two calls in the same second map to the same
        // file, and that existing file is returned unchanged. Null is returned when createNewFile
        // reports false; after an IOException the uncreated File object is still returned.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = timeStamp + ".jpg";
        String filePath = AppUtils.getPicturesDir(context) + File.separator + imageFileName;
        File image = new File(filePath);
        if (!image.exists()) {
            try {
                if (!image.createNewFile()) {
                    image = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image;
    }

    /**
     * Returns an empty string when the MD5-named .png already exists, showing the folder toast if
     * requested. Otherwise it returns the path of a download that has only been started.
     */
    public static String downloadImage(final BaseActivity activity,
                                       String url,
                                       final boolean showToast) {
        File dir = AppUtils.getPicturesDir(activity);
        File file = new File(dir, AppUtils.md5Utf8(url) + ".png");
        if (file.exists()) {
            if (showToast) {
                ToastUtils.getInstance().showToast(
                        activity.getString(R.string.mq_save_img_success_folder,
                                dir.getAbsolutePath()));
            }
            return "";
        } else {
            return downloadImageTo(activity, url, showToast, dir);
        }
    }

    private static String downloadImageTo(final BaseActivity activity,
                                          String url,
                                          final boolean showToast,
                                          final File dir) {
        // Recomputes the same MD5-based name as downloadImage, so the existence check and the
        // write target agree.
        final File file = new File(dir, AppUtils.md5Utf8(url) + ".png");
        // subscribeWith returns the ResourceSubscriber itself, which is a Disposable. Registering
        // it in activity.disposables lets the activity cancel an unfinished download.
        activity.disposables.add((io.reactivex.disposables.Disposable) ApiClient.getTokenService().downloadImage(url)
                .subscribeOn(Schedulers.newThread())
                .map(new Function() {
                    // Runs on the new thread. It copies the body in 1024-byte chunks, flushes,
                    // then broadcasts a media-scan request for the file. A failure while copying
                    // or closing yields false; a failure opening the output closes the input and
                    // propagates the error to onError.
                    public Boolean writeResponse(ResponseBody responseBody) throws Exception {

                        InputStream inputStream = new BufferedInputStream(responseBody.byteStream());
                        OutputStream outputStream;
                        try {
                            outputStream = new FileOutputStream(file);
                        } catch (IOException e) {
                            inputStream.close();
                            throw e;
                        }
                        try {
                            byte data[] = new byte[1024];
                            int count;
                            while ((count = inputStream.read(data)) != -1) {
                                outputStream.write(data, 0, count);
                            }
                            outputStream.flush();
                            // The broadcast is sent only after the flush, so the scanner is
                            // pointed at a complete file.
                            activity.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(file)));
                        } catch (IOException e) {
                            if (showToast) {
                                ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                            }
                            // False sends handleResult down its failure branch, which deletes the
                            // partly written file.
                            return false;
                        } finally {
                            // A return inside finally replaces whatever the try block returned, so
                            // a close failure turns a successful copy into false.
                            try {
                                outputStream.close();
                            } catch (IOException localIOException) {
                                if (showToast) {
                                    ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                                }
                                return false;
                            }
                            try {
                                inputStream.close();
                            } catch (IOException localIOException) {
                                if (showToast) {
                                    ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                                }
                                return false;
                            }
                        }
                        return true;
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        // The raw Function bridge: it casts the emitted item to ResponseBody and
                        // delegates to writeResponse.
                        return writeResponse((ResponseBody) o);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.subscribers.ResourceSubscriber() {

                    // Assigned in onStart only when showToast is set; it is never assigned
                    // otherwise.
                    ProgressDialog progressDialog;

                    @Override
                    public void onNext(Object o) {
                        handleResult((Boolean) o);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (showToast) {
                            progressDialog = ProgressDialog.show(activity, null, "正在保存..", true, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // the dialog only exists when showToast is set
                        if (showToast) {
                            progressDialog.dismiss();
                        }
                        Log.d("123", "onError ===== " + e.toString());
                        if (showToast) {
                            ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                        }
                        try {
                            // commons-io forceDelete throws when the file is absent, for example
                            // when opening it failed. That exception is caught and printed.
                            FileUtils.forceDelete(file);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (showToast) {
                            progressDialog.dismiss();
                        }
                    }

                    // Runs on the main thread through observeOn. True shows the success toast with
                    // the folder path; false shows the failure toast and removes the file, so a
                    // later call will not treat it as already saved.
                    public void handleResult(Boolean result) {
                        if (result) {
                            if (showToast) {
                                ToastUtils.getInstance().showToast(
                                        activity.getString(R.string.mq_save_img_success_folder,
                                                dir.getAbsolutePath()));
                            }
                        } else {
                            if (showToast) {
                                ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                            }
                            try {
                                FileUtils.forceDelete(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
        return file.getPath();
    }

    /**
     * Saves the URLs one at a time, starting at index. A saved or already-present file recurses
     * with index + 1, and reaching urls.size() shows one success toast. For example, with three
     * URLs where the second exists: download 0, skip 1, download 2, then toast at index 3. An
     * empty list toasts at once, and a failed URL ends the chain there.
     */
    public static void downloadImages(final BaseActivity activity, final int index, final List<String> urls) {
        if (index >= urls.size()) {
            ToastUtils.getInstance().showToast(
                    activity.getString(R.string.mq_save_img_success_folder,
                            AppUtils.getPicturesDir(activity).getAbsolutePath()));
            return;
        }
        String url = urls.get(index);
        File dir = AppUtils.getPicturesDir(activity);
        final File file = new File(dir, AppUtils.md5Utf8(url) + ".png");
        if (file.exists()) {
            // An already-saved file recurses synchronously, so a run of existing files is skipped
            // with no network call.
            downloadImages(activity, index + 1, urls);
        } else {
            activity.disposables.add((io.reactivex.disposables.Disposable) ApiClient.getTokenService().downloadImage(url)
                            .subscribeOn(Schedulers.newThread())
                            .map(new Function() {
                                public Boolean writeResponse(ResponseBody responseBody) throws Exception {
                                    InputStream inputStream = new BufferedInputStream(responseBody.byteStream());
                                    OutputStream outputStream;
                                    try {
                                        outputStream = new FileOutputStream(file);
                                    } catch (IOException e) {
                                        inputStream.close();
                                        throw e;
                                    }
                                    try {
                                        byte data[] = new byte[1024];
                                        int count;
                                        while ((count = inputStream.read(data)) != -1) {
                                            outputStream.write(data, 0, count);
                                        }
                                        outputStream.flush();

                                        activity.sendBroadcast(new Intent(
                                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                Uri.fromFile(file)));
                                    } catch (IOException e) {
                                        // Unlike downloadImageTo, these failure toasts are not
                                        // controlled by any flag.
                                        ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                                        return false;
                                    } finally {
                                        try {
                                            outputStream.close();
                                        } catch (IOException localIOException) {
                                            ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                                            return false;
                                        }
                                        try {
                                            inputStream.close();
                                        } catch (IOException localIOException) {
                                            ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                                            return false;
                                        }
                                    }
                                    return true;
                                }

                                @Override
                                public Object apply(Object o) throws Exception {
                                    return writeResponse((ResponseBody) o);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new io.reactivex.subscribers.ResourceSubscriber() {

                                // The dialog is shown when the subscriber is constructed, so each
                                // URL that needs downloading gets its own dialog; onStart calls
                                // show again on that same dialog.
                                ProgressDialog progressDialog = ProgressDialog.show(activity, null, "正在保存..", true, false);

                                @Override
                                public void onNext(Object o) {
                                    handleResult((Boolean) o);
                                }

                                @Override
                                protected void onStart() {
                                    super.onStart();
                                    progressDialog.show();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.d("FileUtil", "onError ===== " + e.toString());
                                    progressDialog.dismiss();

                                    ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                                    try {
                                        FileUtils.forceDelete(file);
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    progressDialog.dismiss();
                                }

                                public void handleResult(Boolean result) {
                                    if (result) {
                                        // The next download starts from this main-thread callback,
                                        // so only one request is in flight at a time. The next
                                        // dialog appears before onComplete dismisses this one.
                                        downloadImages(activity, index + 1, urls);
                                    } else {
                                        ToastUtils.getInstance().showToast(R.string.mq_save_img_failure);
                                        try {
                                            // Deleting the partial file stops the chain here; the
                                            // remaining URLs are not attempted.
                                            FileUtils.forceDelete(file);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Shows an "already exists" toast and returns an empty string when the MD5-named .mp4 is
     * present. Otherwise it returns the target path of a download that has only been started.
     */
    public static String downloadVideo(final BaseActivity activity,
                                       String url) {
        File dir = AppUtils.getMoviesDir(activity);
        File file = new File(dir, AppUtils.md5Utf8(url) + ".mp4");
        if (file.exists()) {
            ToastUtils.getInstance().showToast("视频文件已存在");
            return "";
        } else {
            return downloadVideoTo(activity, url, file);
        }
    }

    /**
     * Uses the same pipeline shape as downloadImageTo but with the video endpoint, unconditional
     * toasts and no progress dialog. The caller passes in the target file instead of a folder.
     */
    private static String downloadVideoTo(final BaseActivity activity, String url, final File file) {
        activity.disposables.add((io.reactivex.disposables.Disposable) ApiClient.getTokenService().downloadVideo(url)
                .subscribeOn(Schedulers.newThread())
                .map(new Function() {
                    public Boolean writeResponse(ResponseBody responseBody) throws Exception {

                        InputStream inputStream = new BufferedInputStream(responseBody.byteStream());
                        OutputStream outputStream;
                        try {
                            outputStream = new FileOutputStream(file);
                        } catch (IOException e) {
                            inputStream.close();
                            throw e;
                        }
                        try {
                            byte data[] = new byte[1024];
                            int count;
                            while ((count = inputStream.read(data)) != -1) {
                                outputStream.write(data, 0, count);
                            }
                            outputStream.flush();
                            activity.sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(file)));
                        } catch (IOException e) {
                            ToastUtils.getInstance().showToast("下载视频失败");
                            return false;
                        } finally {
                            try {
                                outputStream.close();
                            } catch (IOException localIOException) {
                                ToastUtils.getInstance().showToast("下载视频失败");
                                return false;
                            }
                            try {
                                inputStream.close();
                            } catch (IOException localIOException) {
                                ToastUtils.getInstance().showToast("下载视频失败");
                                return false;
                            }
                        }
                        return true;
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        return writeResponse((ResponseBody) o);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.subscribers.ResourceSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((Boolean) o);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // A toast announces that downloading has begun; onComplete then has
                        // nothing to clean up.
                        ToastUtils.getInstance().showToast("正在下载中...");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("123", "onError ===== " + e.toString());
                        ToastUtils.getInstance().showToast("下载视频失败");
                        try {
                            FileUtils.forceDelete(file);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(Boolean result) {
                        if (result) {
                            ToastUtils.getInstance().showToast("下载成功");
                        } else {
                            ToastUtils.getInstance().showToast("下载视频失败");
                            try {
                                FileUtils.forceDelete(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
        );
        return file.getPath();
    }

    /**
     * Takes a MINI_KIND frame from the video, rotates it by getExifRotation of the video path,
     * encodes it as PNG and writes it to imagePath. It returns the written File, or null if
     * writing threw.
     */
    public static File createVideoCoverFile(String videoPath, String imagePath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        Bitmap rotatedBitmap = rotateBitmapFromPath(videoPath, bitmap);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] pngBytes = baos.toByteArray();
        try {
            return writeBytesToFile(pngBytes, imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
                rotatedBitmap.recycle();
            }
            // The isRecycled guard matters because Bitmap.createBitmap can return the source
            // object itself for an identity transform (angle 0). In that case rotatedBitmap and
            // bitmap are the same bitmap, already recycled above.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return null;
    }

    /**
     * 旋转变换
     */
    private static Bitmap rotateBitmapFromPath(String filePath, Bitmap bitmap) {
        // getExifRotation yields 0 when no readable orientation is found or reading fails, so the
        // rotation is then an identity transform.
        int angle = getExifRotation(filePath);
        return rotateBitmap(angle, bitmap);
    }

    /**
     * 旋转变换
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // With filter true, createBitmap re-fits the rotated bounds, so a 400x300 bitmap rotated
        // 90 degrees comes back as 300x400.
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * 读取图片查询旋转角度工具方法
     */
    public static int getExifRotation(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int result = 0;
            // Only the three plain rotation tags are mapped. Missing, normal, mirrored and
            // transposed orientations all leave the result at 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = 270;
                    break;
            }
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取文件大小（MB）
     */
    public static double getFileSizeMb(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            // 2 << 19 equals 1048576 bytes. For example, 1572864 bytes gives 1.5, formatted as
            // "1.50" and parsed back to 1.5. Locale.US keeps '.' as the decimal separator so the
            // Double parse succeeds. A missing file yields 0.
            String filesize = df.format((double) file.length() / (2 << 19));
            try {
                return new Double(filesize);
            } catch (Exception e) {
                Logger.logWarn(FileUtil.class.getSimpleName(), "获取文件大小失败");
            }
        }
        return 0;
    }

    /**
     * file is assigned before the stream opens, so it is returned even when the write threw; the
     * return value alone does not show whether the bytes were written.
     */
    public static File writeBytesToFile(byte[] bs, String tagPath) {
        File file = null;
        BufferedOutputStream stream = null;
        try {
            file = new File(tagPath);
            FileOutputStream fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(bs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Decodes twice: first for bounds only, then with a sample size taken from the smaller of the
     * height and width ratios against 200. For example, 1000x600 gives ratios 5 and 3, so scale is
     * 3; the decoder rounds this down to 2 and yields 500x300. Images at most 200 on both sides
     * decode at full size.
     */
    public static Bitmap decodeSampledBitmap(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(imgPath, options);

        int scale = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > 200 || width > 200) {
            final int heightRatio = Math.round(((float) height) / 200.0f);
            final int widthRatio = Math.round(((float) width) / 200.0f);
            scale = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        Log.i("scale", "scal =" + scale);
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        // Copies into an immutable ARGB_8888 bitmap, so the result has that config whatever the
        // decoder produced.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * 创建文件夹
     */
    public static File ensureDir(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * 获取视频封面路径
     */
    public static String getVideoCoverDir() {
        // Returns external root + "/<app name>/VideoCover/", creating the folder first if it is
        // missing.
        return ensureDir(Environment.getExternalStorageDirectory().getPath() + "/"
                + App.getInstance().getString(R.string.app_name) + "/VideoCover/").getPath();
    }

    /**
     * 根据路径获取文件名
     */
    public static String getFileName(String path) {
        // Only '/' is treated as a separator. For example, "/a/b.jpg" gives "b.jpg", a trailing
        // slash gives an empty string, and a path without '/' gives null.
        int start = path.lastIndexOf("/");
        if (start != -1) {
            return path.substring(start + 1, path.length());
        } else
            return null;
    }

    public static void deleteFileIfExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * A null or empty list and blank entries are skipped. File.delete reports failure by returning
     * false, which is ignored, so the warning covers only exceptions that are thrown.
     */
    public static void deleteImages(List<String> paths) {
        if (paths == null || paths.size() <= 0) {
            return;
        }
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            try {
                File file = new File(path);
                file.delete();
            } catch (Exception e) {

                Logger.logWarn("FileUtil", "删除图片失败");
            }
        }
    }
}
