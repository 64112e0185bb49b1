package d.d.a.c;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

/** Obfuscated name of utilcode's LanguageUtils; each member hands on to it. */
public final class j0 {

    public static void c(Locale locale) {
        LanguageUtils.applyLanguage(locale);
    }

    public static void d(Locale locale, boolean isRelaunchApp) {
        LanguageUtils.applyLanguage(locale, isRelaunchApp);
    }

    public static void g(boolean isRelaunchApp) {
        LanguageUtils.applySystemLanguage(isRelaunchApp);
    }

    public static Locale i() {
        return LanguageUtils.getAppContextLanguage();
    }
}
