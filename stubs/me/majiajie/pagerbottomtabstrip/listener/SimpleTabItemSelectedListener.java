// Stand-in for PagerBottomTabStrip's SimpleTabItemSelectedListener (JitPack only): told when an item is
// selected, with the one selected before.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
