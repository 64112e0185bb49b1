package d.d.a.c;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;

/** Obfuscated name of utilcode's FragmentUtils; each member hands on to it. */
public final class e0 {

    public static void j(FragmentManager fm, Fragment add, int containerId, String tag, boolean isHide, boolean isAddStack) {
        FragmentUtils.add(fm, add, containerId, tag, isHide, isAddStack);
    }

    public static void y0(FragmentManager fm, Fragment add, int containerId, String tag) {
        FragmentUtils.add(fm, add, containerId, tag);
    }

    public static void B0(FragmentManager fm, Fragment add, int containerId, String tag, boolean isHide) {
        FragmentUtils.add(fm, add, containerId, tag, isHide);
    }

    public static void G0(FragmentManager fm, Fragment fragment, int containerId, boolean isAddStack) {
        FragmentUtils.replace(fm, fragment, containerId, isAddStack);
    }

    public static void U(FragmentManager fm) {
        FragmentUtils.pop(fm);
    }

    public static Fragment K(FragmentManager fm) {
        return FragmentUtils.getTop(fm);
    }

    public static Fragment N(FragmentManager fm) {
        return FragmentUtils.getTopShow(fm);
    }

    public static Fragment A(FragmentManager fm, Class<? extends Fragment> findClz) {
        return FragmentUtils.findFragment(fm, findClz);
    }

    public static Fragment B(FragmentManager fm, String tag) {
        return FragmentUtils.findFragment(fm, tag);
    }

    public static boolean y(Fragment fragment) {
        return FragmentUtils.dispatchBackPress(fragment);
    }
}
