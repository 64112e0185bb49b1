// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): the parser of .svga animations, the members the
// app calls. An asset that can be opened (or a stream that can be read) completes with an entity without frames; a
// missing one reports onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told the sound files of an animation that has sound; the stand-in decodes none. */
    public interface PlayCallback {
        void onPlay(java.util.List<java.io.File> file);
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found;
        try (InputStream in = context.getAssets().open(name)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        boolean opened = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (opened) {
                callback.onComplete(new SVGAVideoEntity(name));
            } else {
                callback.onError();
            }
        });
    }

    /** As below; the stand-in has no sound files for playCallback. */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream);
    }

    /** Reads the stream (closed after when closeInputStream) and completes with an entity named by cacheKey. */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        boolean read;
        try {
            while (inputStream.read() != -1) {
            }
            read = true;
        } catch (IOException e) {
            read = false;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        boolean decoded = read;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (decoded) {
                callback.onComplete(new SVGAVideoEntity(cacheKey));
            } else {
                callback.onError();
            }
        });
    }
}
