package app.rennevia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.b.m0;

import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import d.e.a.b_2;
import d.e.a.j_2;
import d.e.a.q.r.d.e0;
import d.e.a.q.r.d.l_2;

public class GlideImageEngine implements ImageEngine {
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    /**
     * Lazily creates one shared instance. The constructor is private.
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
    public void loadAlbumCover(@m0 Context context, @m0 String url, @m0 ImageView imageView) {
        // Returns without loading when ActivityCompatHelper.assertValidRequest rejects the
        // context, as the other load methods also do.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // This request is typed to Bitmap, while the grid and plain loads are typed to Drawable.
        j_2<Bitmap> requestBuilder = b_2.D(context)
            .u()
            .q(url)
            .x0(180, 180)
            .H0(0.5f)
            .Q0(new l_2(), new e0(8))
            .y0(R.drawable.ps_image_placeholder);
        requestBuilder.k1(imageView);
    }


    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@m0 Context context, @m0 String url, @m0 ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        j_2<Drawable> requestBuilder = b_2.D(context)
            .q(url)
            .x0(200, 200)
            .h()
            .y0(R.drawable.ps_image_placeholder);
        requestBuilder.k1(imageView);
    }

    /**
     * load image to imageView
     */
    @Override
    public void loadImage(@m0 Context context, @m0 String url, @m0 ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        b_2.D(context)
            .q(url)
            .k1(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pairs with resumeRequests, which is called on the same context.
        b_2.D(context).R();
    }

    @Override
    public void resumeRequests(Context context) {
        b_2.D(context).T();
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if(!ActivityCompatHelper.assertValidRequest(context)){
            return;
        }
        b_2.D(context).q(url).x0(maxWidth,maxHeight).k1(imageView);
    }
}
