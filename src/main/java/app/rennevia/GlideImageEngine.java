/*
 * Implements the picture selector's ImageEngine with Glide, through one lazily created shared
 * instance. Each load method first checks assertValidRequest on the context and silently does
 * nothing when that check fails. Pause and resume skip the check and act on Glide's request
 * manager for that context.
 */
package app.rennevia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideImageEngine implements ImageEngine {
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    /**
     * Double-checked locking creates the instance once, and later calls skip the lock.
     */
    public static GlideImageEngine getInstance() {
        if (null == instance) {
            synchronized (GlideImageEngine.class) {
                if (null == instance) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The override fixes the target at 180x180 and sizeMultiplier 0.5 scales it, so covers
        // load at about 90x90; center crop runs before the 8 px rounded corners so the rounding
        // applies to the cropped square.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(new CenterCrop(), new RoundedCorners(8))
            .placeholder(R.drawable.ps_image_placeholder);
        requestBuilder.into(imageView);
    }


    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells decode at 200x200 and are center cropped to fill the view.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder);
        requestBuilder.into(imageView);
    }

    /**
     * load image to imageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // With no override, Glide sizes the request from the ImageView itself.
        Glide.with(context)
            .load(url)
            .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if(!ActivityCompatHelper.assertValidRequest(context)){
            return;
        }
        // The request targets maxWidth by maxHeight instead of the view's own size.
        Glide.with(context).load(url).override(maxWidth,maxHeight).into(imageView);
    }
}
