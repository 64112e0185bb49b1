package d.e.a;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

/** Obfuscated name of Glide's RequestBuilder; each member hands on to it. */
public final class j_2<T> {

    private final RequestBuilder<T> builder;

    j_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public j_2<T> q(String string) {
        return new j_2<>(builder.load(string));
    }

    public Target<T> y1() {
        return builder.preload();
    }
}
