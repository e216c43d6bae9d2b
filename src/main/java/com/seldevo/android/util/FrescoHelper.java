package com.seldevo.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.relex.photodraweeview.PhotoDraweeView;

public class FrescoHelper {
    private static FrescoHelper instance;

    /**
     * Lazily creates the single shared instance with double-checked locking on AppConstants.class;
     * every method works only on its arguments, so the instance itself carries no state.
     */
    public static FrescoHelper getInstance() {
        if (instance == null) {
            synchronized (AppConstants.class) {
                if (instance == null) {
                    instance = new FrescoHelper();
                }
            }
        }
        return instance;
    }

    public String getResUri(Context context, int drawableId) {
        return "res://" + context.getPackageName() + "/" + drawableId;
    }

    // 加载本地文件、网络地址
    public void loadUri(SimpleDraweeView simpleDraweeView, String imagePath) {
        String imageUrl = imagePath;
        if (!imagePath.startsWith("http") && !imagePath.startsWith("file") && !imagePath.startsWith("res")) {
            imageUrl = "file://" + imagePath;
        }
        // Sets the URI on the view's existing hierarchy, so whatever scale type and placeholder
        // the view already has stay in place.
        simpleDraweeView.setImageURI(Uri.parse(imageUrl));
    }

    public void loadCenterCrop(SimpleDraweeView simpleDraweeView, String imagePath) {
        String imageUrl = imagePath;
        if (!imagePath.startsWith("http") && !imagePath.startsWith("file") && !imagePath.startsWith("res")) {
            imageUrl = "file://" + imagePath;
        }
        // Delegates with CENTER_CROP and no placeholder, which means the view's hierarchy is
        // replaced by one without a placeholder image.
        loadImage(simpleDraweeView, imageUrl, ScalingUtils.ScaleType.CENTER_CROP, null);
    }

    public void loadWithPlaceholder(SimpleDraweeView simpleDraweeView, String imagePath, Drawable holder) {
        String imageUrl = imagePath;
        if (!imagePath.startsWith("http") && !imagePath.startsWith("file") && !imagePath.startsWith("res")) {
            imageUrl = "file://" + imagePath;
        }
        // Same as loadCenterCrop, but the given drawable is shown until the image arrives.
        loadImage(simpleDraweeView, imageUrl, ScalingUtils.ScaleType.CENTER_CROP, holder);
    }

    /**
     * Each call replaces the whole hierarchy with one from a fresh builder, so settings made
     * elsewhere on this view (rounding, fade, failure image) fall back to the builder's defaults.
     * Only the placeholder and scale type passed here are applied.
     */
    public void loadImage(SimpleDraweeView simpleDraweeView, String imagePath, ScalingUtils.ScaleType scaleType, Drawable holder) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(simpleDraweeView.getContext().getResources());
        if (holder != null) {
            builder.setPlaceholderImage(holder);
        }
        // The same scale type goes to the placeholder and the final image, so the swap between
        // them does not change framing; a null scale type leaves the builder's defaults.
        if (scaleType != null) {
            builder.setPlaceholderImageScaleType(scaleType);
            builder.setActualImageScaleType(scaleType);
        }
        simpleDraweeView.setHierarchy(builder.build());

        // No old controller is passed, so a fresh controller is built on every call; animated
        // images start playing as soon as they are set.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setUri(imagePath)
                .setAutoPlayAnimations(true);
        simpleDraweeView.setController(controller.build());
    }

    // 加载本地文件、网络地址
    public void loadWithAutoResize(SimpleDraweeView simpleDraweeView, String imagePath) {
        String imageUrl = imagePath;
        if (!imagePath.startsWith("http") && !imagePath.startsWith("file") && !imagePath.startsWith("res")) {
            imageUrl = "file://" + imagePath;
        }

        // Passing the view's current controller lets Fresco reuse it when the view is rebound, for
        // example in a recycled list row, instead of allocating a new one.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(new ControllerListener<ImageInfo>() {
                    // Of these callbacks only onFinalImageSet does any work; submit, failure and
                    // release are empty, so a failed load leaves the view at its previous size.
                    @Override
                    public void onSubmit(String id, Object callerContext) {

                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        handleFinalImage(id, imageInfo, anim);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        handleIntermediateImage(id, imageInfo);
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {

                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {

                    }

                    @Override
                    public void onRelease(String id) {

                    }

                    public void handleFinalImage(String id, ImageInfo imageInfo, Animatable anim) {
                        // 拿图宽高，显示 SimpleDraweeView 完整图片
                        resizeToWidth(simpleDraweeView, imageInfo.getWidth(), imageInfo.getHeight());
                    }

                    // Intermediate frames are ignored, so the view is resized only once, from the
                    // final dimensions.
                    public void handleIntermediateImage(String id, ImageInfo imageInfo) {

                    }
                })
                .setUri(Uri.parse(imageUrl))
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Makes the view as wide as the screen minus the x_30 dimension and scales its height to keep
     * the image's aspect ratio. For example, a 1000 x 500 image on a 1080-pixel screen with x_30 =
     * 30 px gives width 1050 and height 500 / 1000 * 1050 = 525.
     */
    private void resizeToWidth(SimpleDraweeView simpleDraweeView, int imageWidth, int imageHeight) {
        int screenWidth = (int) (DisplayUtils.getScreenWidth(simpleDraweeView.getContext()) - simpleDraweeView.getContext().getResources().getDimension(R.dimen.x_30));
        // The cast requires the view's parent to be a LinearLayout; layout params from any other
        // parent throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        layoutParams.width = screenWidth;
        // Dividing as float before multiplying keeps the fraction; integer division would turn 500
        // / 1000 into 0.
        layoutParams.height = (int) ((float) imageHeight / imageWidth * screenWidth);
        simpleDraweeView.setLayoutParams(layoutParams);

    }

    // 加载本地文件、网络地址
    public void loadPhoto(PhotoDraweeView photoDraweeView, String imagePath) {
        String imageUrl = imagePath;
        if (!imagePath.startsWith("http") && !imagePath.startsWith("file") && !imagePath.startsWith("res")) {
            imageUrl = "file://" + imagePath;
        }

        // 限制图片大小
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                Uri.parse(imageUrl))
                .setResizeOptions(new ResizeOptions(960, 1440))
                .build();

        // setImageRequest is called after setUri, so the size-limited request (ResizeOptions 960 x
        // 1440 downsamples large decodes) replaces the plain request that setUri builds. Reversing
        // the two calls would drop the size limit.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(Uri.parse(imageUrl));
        controller.setOldController(photoDraweeView.getController());
        controller.setImageRequest(request);
        // BaseControllerListener is used raw, so the image info arrives as Object and is cast to
        // ImageInfo before use.
        controller.setControllerListener(new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                handleFinalImage(id, (ImageInfo) imageInfo, animatable);
            }

            public void handleFinalImage(String id, ImageInfo imageInfo, Animatable anim) {

                super.onFinalImageSet(id, imageInfo, anim);
                // Without image info there is nothing to measure, so update is not called.
                if (imageInfo == null) {
                    return;
                }

                if (photoDraweeView == null) {
                    return;
                }
                // 拿图宽高，显示 SimpleDraweeView 完整图片
                photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());

            }
        });

        photoDraweeView.setController(controller.build());
    }

    /**
     * When the path is null or empty, null is reported at once on the calling thread. Callers
     * therefore get null both for a missing path and for a failed fetch and cannot tell the two
     * apart.
     */
    public void loadBitmap(Context context, String imagePath, BitmapCallback callback) {
        if (TextUtils.isEmpty(imagePath)) {
            if (callback != null) {
                callback.onBitmapLoaded(null);
            }
            return;
        }

        // Progressive rendering is off, so the subscriber receives the fully decoded image rather
        // than partial scans of a progressive JPEG.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imagePath))
                .setProgressiveRenderingEnabled(false)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, context);
        // With CallerThreadExecutor the success callback runs on whichever thread delivers the
        // result, which need not be the UI thread. Failure is posted to the UI thread only when
        // context is an Activity.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (callback != null) {
                    callback.onBitmapLoaded(bitmap);
                }
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {
                // Failure is reported on the UI thread when context is an Activity. Otherwise the
                // callback runs on the delivering thread.
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onBitmapLoaded(null);
                            }
                        }
                    });
                } else if (callback != null) {
                    callback.onBitmapLoaded(null);
                }
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Receives the decoded bitmap, or null when the path was empty or the fetch failed.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
