/*
 * Passes log messages to the mars xlog Log facade, using the fixed TAG for the single-argument
 * methods. initXLog installs the Xlog implementation and opens it with the given directories and
 * name prefix, so it runs before the other methods.
 */
package app.log

import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

object SmileLog {

  const val TAG = "smile"

  fun v(msg: String?) {
    Log.v(TAG, msg)
  }

  fun error(msg: String?) {
    Log.e(TAG, msg)
  }

  fun i(msg: String?) {
    Log.i(TAG, msg)
  }

  fun debug(msg: String?) {
    Log.d(TAG, msg)
  }

  fun w(msg: String?) {
    Log.w(TAG, msg)
  }


  fun d(tag: String?, msg: String?) {
    Log.d(tag, msg)
  }

  fun appenderClose() {
    Log.appenderClose()
  }

  fun flushAppender(isSync: Boolean) {
    Log.appenderFlush(isSync)
  }


  fun initXLog(isOpen: Boolean, cacheDir: String, logDir: String, namePrefix: String) {
    /**
     * mars xlog 系列
     */
    Log.setLogImp(Xlog())
    // 修改这里开启console log 和 写入文件
    Xlog.setConsoleLogOpen(isOpen)
    // The level argument is 1 when isOpen is true and 2 otherwise, and console output was already
    // switched to match isOpen above.
    Xlog.open(false, if (isOpen) 1 else 2,
        0, cacheDir, logDir, namePrefix, 0, "")
  }

}
