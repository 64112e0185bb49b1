/*
 * Gives the app uCrop's builder, result codes and output extras, with start doing the crop
 * in-process and posting the outcome back to the fragment.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for uCrop (io.github.lucksiege:ucrop, PictureSelector's crop library, not served here): only the
 * members the app calls. There is no crop screen: start crops at once to the centre of the picture at the
 * options' aspect ratio (the whole picture without one), writes it to the destination as JPEG and hands the
 * result to the fragment's onActivityResult as uCrop's activity would, with its output extras.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * The list of sources is ignored here, so only the one source is cropped; PictureSelector's
     * uCrop uses this list to crop several pictures in turn.
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent data = new Intent();
        int resultCode;
        try {
            crop(context, data);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        int code = resultCode;
        // No activity is started, so the result is posted on the next main-loop turn whether or
        // not the fragment is still attached; with uCrop, the system delivers it once the crop
        // screen closes.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, data));
    }

    private void crop(Context context, Intent data) throws Exception {
        Bitmap bitmap;
        try (InputStream in = open(context, source)) {
            // The picture is decoded at full size, while uCrop samples big pictures down to a
            // maximum bitmap size, so the output here can be larger than uCrop's.
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + source);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = h;
        if (options.aspectX > 0 && options.aspectY > 0) {
            float ratio = options.aspectX / options.aspectY;
            if (w > h * ratio) {
                cw = Math.max(1, Math.round(h * ratio));
            } else {
                ch = Math.max(1, Math.round(w / ratio));
            }
        }
        int x = (w - cw) / 2;
        int y = (h - ch) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cw, ch);
        try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        data.putExtra(EXTRA_OUTPUT_URI, destination);
        data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) cw / ch);
        data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cw);
        data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, ch);
        data.putExtra(EXTRA_OUTPUT_OFFSET_X, x);
        data.putExtra(EXTRA_OUTPUT_OFFSET_Y, y);
    }

    private static InputStream open(Context context, Uri uri) throws Exception {
        if (uri.getScheme() == null) {
            return new java.io.FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    /** The crop settings; the circle layer is only how the crop screen looks, so it changes nothing here. */
    public static class Options {
        float aspectX;
        float aspectY;
        boolean circleDimmedLayer;

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            circleDimmedLayer = isCircle;
        }
    }
}
