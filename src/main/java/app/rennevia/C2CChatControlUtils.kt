/*
 * Keeps one shared registry that maps caller-chosen count ids to weakly held CountListener
 * callbacks and notifies them from updateCount. Registering and unregistering edit one
 * CopyOnWriteArrayList per id inside a ConcurrentHashMap, and removeEmptyReference drops cleared
 * references while the ids stay in the map. updateCount measures each call's time against
 * firstTime, which is reset only while exactly one id is registered. It fires the callbacks for an
 * id only when at least five ids exist and less than a minute has passed since that baseline.
 */
package app.rennevia

import android.text.TextUtils
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * desc   :私聊界面控制计数器
 */
class C2CChatControlUtils {
    /**
     * Baseline that updateCount measures against. It stays 0 until updateCount runs while the map
     * holds exactly one id.
     */
    private var firstTime = 0L;

    /**
     * An id stays in the map after its list empties, so the map size that updateCount tests counts
     * those ids too.
     */
    private val countListenerMap =
        ConcurrentHashMap<String, MutableList<WeakReference<CountListener>>>()

    companion object {
        @Volatile
        private var INSTANCE: C2CChatControlUtils? = null
        fun getInstance(): C2CChatControlUtils {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two racing threads from each building
            // an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: C2CChatControlUtils().also {
                    INSTANCE = it
                }
            }
        }
    }

    interface CountListener {
        fun onCountChange()
    }

    /**
     * 加入注册计数监听器
     * @param countId 计数id，必须自定义确保唯一，建议用uuid
     */
    fun registerCountListener(countId: String, listener: CountListener?) {
        if (TextUtils.isEmpty(countId) || listener == null) return
        var list = countListenerMap[countId]
        if (list == null) {
            list = CopyOnWriteArrayList()
            countListenerMap[countId] = list
        }
        // Each call adds a new weak reference, so a listener registered twice under one id fires
        // twice per update. The registry never keeps a listener alive, so the caller must hold a
        // strong reference to it.
        list.add(WeakReference(listener))
    }

    fun removeEmptyReference() {
        val iterator = countListenerMap.entries.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next().value
            if (value == null) {
                iterator.remove()
                continue
            }

            // Cleared references are collected first and then removed with a single removeAll
            // call.
            val removeAll = mutableListOf<WeakReference<CountListener>>()
            for (listenerWeakReference in value) {
                if (listenerWeakReference.get() == null) {
                    removeAll.add(listenerWeakReference)
                }
            }
            value.removeAll(removeAll)
        }
    }

    fun unregisterCountListener(countId: String, listener: CountListener?) {
        if (TextUtils.isEmpty(countId) || listener == null) return
        var list = countListenerMap[countId] ?: return
        var weakReference: WeakReference<CountListener>? = null
        for (listenerWeakReference in list) {
            // Matches the live referent by equals and removes only the first match, so a listener
            // that was registered twice needs two calls to remove.
            if (listenerWeakReference.get() == listener) {
                weakReference = listenerWeakReference
                break
            }
        }
        weakReference?.let { list.remove(it) }

    }

    /**
     * 更新计数
     */
    fun updateCount(countId: String, time: Long) {
        if (countId.isEmpty()) return;
        // While exactly one id is registered, every update moves the baseline to this time.
        if (countListenerMap.size == 1) {
            firstTime = time;
        }
        // An unknown id returns without notifying anyone, but the baseline may already have been
        // reset above.
        val list = countListenerMap[countId] ?: return
        for (listenerWeakReference in list) {
            val countListener = listenerWeakReference.get()
            // When time equals firstTime, the difference is zero, which is under 60000, so the
            // callback fires.
            val differTime = if (time == firstTime) 0L else time - firstTime
            //如果计数id不少于5个 并且 差值小于1分钟
            if (countListenerMap.size >= 5 && differTime < 60 * 1000) {
                // For example, with firstTime 1000, a time of 50000 gives 49000, which is under
                // 60000, so each live listener fires if five ids exist. A time of 70000 gives
                // 69000, and nothing fires. A cleared reference yields null and is skipped.
                countListener?.onCountChange()
            }
        }
    }
}
