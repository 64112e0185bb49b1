package d.c.a.a.e;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** Obfuscated name of ARouter; each member hands on to it. */
public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    public static void k(Application application) {
        ARouter.init(application);
    }

    public static a_2 j() {
        return INSTANCE;
    }

    public void l(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }

    public <T> T p(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
