package e.e.c1;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/** Obfuscated name of RxJava 2's RxJavaPlugins; each member hands on to it. */
public final class a_2 {

    public static void k0(Consumer<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
