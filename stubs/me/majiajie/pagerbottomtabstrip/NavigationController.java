// Stand-in for PagerBottomTabStrip's NavigationController (JitPack only): holds the items of a
// PageNavigationView, the selected one, and the selection listeners. Selecting checks the new item,
// unchecks the old one and tells the listeners; selecting the selected item again is a repeat.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private final List<SimpleTabItemSelectedListener> simpleListeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setChecked(false);
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        if (!items.isEmpty()) {
            selected = 0;
            items.get(0).setChecked(true);
        }
    }

    public void setSelect(int index) {
        setSelect(index, true);
    }

    public void setSelect(int index, boolean listener) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        int old = selected;
        if (index == old) {
            if (listener) {
                for (OnTabItemSelectedListener l : listeners) {
                    l.onRepeat(index);
                }
            }
            return;
        }
        selected = index;
        if (old >= 0) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        if (listener) {
            for (OnTabItemSelectedListener l : listeners) {
                l.onSelected(index, old);
            }
            for (SimpleTabItemSelectedListener l : simpleListeners) {
                l.onSelected(index, old);
            }
        }
    }

    public int getSelected() {
        return selected;
    }

    public int getItemCount() {
        return items.size();
    }

    public void setMessageNumber(int index, int number) {
        items.get(index).setMessageNumber(number);
    }

    public void setHasMessage(int index, boolean hasMessage) {
        items.get(index).setHasMessage(hasMessage);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        simpleListeners.add(listener);
    }
}
