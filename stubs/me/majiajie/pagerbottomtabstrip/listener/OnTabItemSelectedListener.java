// Stand-in for PagerBottomTabStrip's OnTabItemSelectedListener (JitPack only): told when an item is
// selected (with the one selected before) and when the selected item is tapped again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
