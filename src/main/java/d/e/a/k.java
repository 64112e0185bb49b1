package d.e.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

/** Obfuscated name of Glide's RequestManager; each member hands on to it. */
public final class k {

    private final RequestManager manager;

    k(RequestManager manager) {
        this.manager = manager;
    }

    public j_2<Drawable> w() {
        return new j_2<>(manager.asDrawable());
    }
}
