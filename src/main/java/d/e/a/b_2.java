package d.e.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Obfuscated name of Glide's Glide; each member hands on to it. */
public final class b_2 {

    public static k D(Context context) {
        return new k(Glide.with(context));
    }
}
