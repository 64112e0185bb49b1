/*
 * Hosts the room's shared WebView as a full-size game layer and wires a two-way bridge between the
 * game page and the room. The page calls the methods exposed under the name "dino" (init,
 * getSelfInfo, joinGame and others). Those methods answer or push room events back through
 * quickCallJs, which runs page functions such as initRes or selfInfoRes. The constructor moves the
 * WebView in and registers the bridge, attach supplies the seat controller, loadGame opens the
 * page and drops the spinner, and detach undoes the wiring.
 */
package com.lordefen.room.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lordefen.common.bean.RoomRole
import com.lordefen.common.bean.SeatUser
import com.lordefen.room.base.IRoomComponent
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.widget.seat.IRoomController

import app.push.link.AvatarField
import app.lifecycle.ext.toJson
import app.log.SmileLog

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

class ChannelGameView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IRoomComponent {
  // The WebView is a single instance from RoomManager, so the constructor first takes it out of
  // any previous parent, since a view can have only one parent.
  private val webView: WebView = RoomManager.instance.webView
  // An empty WebViewClient makes the WebView load navigations itself instead of handing them to
  // another app.
  private var webViewClient = object : WebViewClient() {}
  private var roomController: IRoomController? = null
  private var progressBar: ProgressBar? = null

  init {
    setBackgroundColor(Color.BLACK)

    progressBar = ProgressBar(context).apply {
      indeterminateTintList = ColorStateList.valueOf(Color.parseColor("#52CCC4"))
      indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
      val params = FrameLayout.LayoutParams(SizeUtils.dp2px(50f), SizeUtils.dp2px(50f)).apply {
        gravity = Gravity.CENTER
      }
      // ProgressBar is not a ViewGroup, so this addView resolves to the enclosing FrameLayout and
      // centres the spinner over the game.
      addView(this, params)
    }

    (webView.parent as? ViewGroup)?.removeView(webView)
    // Index 0 places the WebView beneath the spinner so the spinner stays visible until loadGame
    // removes it.
    addView(webView, 0, LinearLayout.LayoutParams(-1, -1))
    webView.webViewClient = webViewClient
    webView.settings.javaScriptEnabled = true
    webView.addJavascriptInterface(this, "dino")
    // Transparent, so this layout's black background shows until the page draws.
    webView.setBackgroundColor(0)
    // The game's page is a local file (loadGame), which a WebView loads only with file access on.
    webView.settings.allowFileAccess = true
    webView.settings.allowUniversalAccessFromFileURLs = false
  }

  /** Calls the game page's function with the given arguments (as strings), on the main thread. */
  private fun quickCallJs(method: String, vararg params: String) {
    // Backslashes are escaped before quotes so the quote escapes are not doubled; for example, a'b
    // becomes 'a\'b' and two values join as 'x','y'.
    val args = params.joinToString(",") { "'" + it.replace("\\", "\\\\").replace("'", "\\'") + "'" }
    // Bridge methods are called off the main thread, and WebView calls must run on the UI thread,
    // so evaluation is posted.
    webView.post { webView.evaluateJavascript("$method($args)", null) }
  }

  override fun attach(roomController: IRoomController) {
    this.roomController = roomController
    // Registers the bridge again, so a view attached after detach has the "dino" interface once
    // more.
    webView.addJavascriptInterface(this, "dino")
  }

  @JavascriptInterface
  fun init() {
    val w = ScreenUtils.getScreenWidth()
    val h = ScreenUtils.getScreenHeight()
    // Map the device locale to the language codes the game expects
    val lang = Locale.getDefault().let {
      when {
        // For example, zh-TW gives "tc", zh-CN gives "cn", and Java reports Indonesian under the
        // legacy code "in", which is sent as "id".
        it.language == "zh" -> {
          if (it.country == "TW") "tc" else "cn"
        }
        it.language == "in" -> "id"
        else -> it.language
      }
    }

    // Pixel insets: 145dp plus the status bar height at the top, and 82dp at the bottom.
    val top = AutoSizeUtils.dp2px(context, 145f) + BarUtils.getStatusBarHeight()
    val bottom = AutoSizeUtils.dp2px(context, 82f)

    val map = mapOf(
      "top" to top,
      "bottom" to bottom,
      "width" to w,
      "height" to h,
      "language" to lang,
      "instanceId" to (RoomManager.instance.getChannelInfo()?.instanceId ?: "")
    )

    SmileLog.debug("ChannelGameView -> init : $map")
    quickCallJs("initRes", map.toJson())
  }

  @JavascriptInterface
  fun getSelfInfo() {
    SmileLog.debug("ChannelGameView -> getSelfInfo")
    // If there is no self user or no channel, the page gets no selfInfoRes reply.
    val seatUser = RoomManager.instance.getSelfUser() ?: return
    val roomId = RoomManager.instance.getChannelInfo()?.channelId ?: return
    // 1 = owner, 2 = admin, 3 = everyone else
    val role = when (seatUser.isRole(RoomRole.OWNER)) {
      true -> 1
      else -> when (seatUser.isRole(RoomRole.ADMIN)) {
        true -> 2
        else -> 3
      }
    }

    val avatarUrl = AvatarField.AVATAR.getAvatar(seatUser.isMysteryMan, seatUser.avatarUrl)

    val nickname = AvatarField.NICKNAME.getAvatar(seatUser.isMysteryMan, seatUser.nickname)

    val map = mapOf(
      "userId" to seatUser.userId,
      "roomId" to roomId,
      "avatar" to avatarUrl,
      "role" to role,
      "nickName" to nickname,
      "autoJoin" to false
    )
    quickCallJs("selfInfoRes", map.toJson())
  }

  @JavascriptInterface
  fun gamePrepare(userId: String) {
    SmileLog.debug("ChannelGameView -> gamePrepare ：$userId")
  }

  @JavascriptInterface
  fun joinGame(userId: String) {
    SmileLog.debug("ChannelGameView -> joinGame : $userId")
    val me = RoomManager.instance.getSelfUser() ?: return
    // The call is acted on only when the page reports the local user; a seated user is confirmed
    // to the page, and an unseated one is asked to take a seat.
    if (me.userId == userId) {
      if (RoomManager.instance.getSeatByUserId(me.userId) != null) {
        notifyJoinGame()
      } else {
        // Bridge calls arrive off the UI thread, so the controller is invoked on it.
        ThreadUtils.runOnUiThread {
          roomController?.onJoinSeat()
        }
      }
    }
  }

  fun notifyJoinGame() {
    SmileLog.debug("ChannelGameView -> notifyJoinGame")
    quickCallJs("joinGameSeat")
  }

  @JavascriptInterface
  fun cancelPrepare(userId: String) {
    SmileLog.debug("ChannelGameView -> cancelPrepare ：$userId")
  }

  @JavascriptInterface
  fun gameStart() {
    SmileLog.debug("ChannelGameView -> gameStart")
  }

  @JavascriptInterface
  fun gameEnd() {
    SmileLog.debug("ChannelGameView -> gameEnd")
  }

  @JavascriptInterface
  fun gameTerminated() {
    SmileLog.debug("ChannelGameView -> gameTerminated")
  }

  @JavascriptInterface
  fun reportGameSeats(data: String) {
    SmileLog.error("ChannelGameView -> reportGameSeats : $data")
    RoomManager.instance.reportGameSeats(data)
  }

  @JavascriptInterface
  fun saveResultPicture(data: String) {
    // Writing to shared storage needs the runtime permission before Android 10
    if (Build.VERSION.SDK_INT < 29) {
      PermissionUtils.permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .callback(object : PermissionUtils.SimpleCallback {
          override fun onGranted() {
            saveImage(data)
          }

          override fun onDenied() {

          }
        }).request()
    } else {
      // On Android 10 and later no permission is requested before saving.
      saveImage(data)
    }

  }

  private fun saveImage(data: String) {
    // Both callers, the permission callback and the bridge thread, end up launching the save on
    // the main dispatcher.
    GlobalScope.launch(Dispatchers.Main) {
      SaveImageCoroutine(data)
    }
  }

  override fun loadGame(path: String?) {
    path?.run {
      SmileLog.debug("ChannelGameView -> loadGame : $this")
      webView.loadUrl("file://$this/index.html")
    }

    progressBar?.run {
      removeView(this)
    }
  }

  override fun onSeatsUserChanged() {
    SmileLog.debug("ChannelGameView -> onSeatsUserChanged")
    quickCallJs("getGameSeats")
  }

  override fun onRoleChange(seatUser: SeatUser) {
    val role = when (seatUser.isRole(RoomRole.OWNER)) {
      true -> 1
      else -> when (seatUser.isRole(RoomRole.ADMIN)) {
        true -> 2
        else -> 3
      }
    }

    SmileLog.debug("ChannelGameView -> onRoleChange : $role")
    // Here the role is sent as a string, such as "2", while getSelfInfo sends it as a number.
    quickCallJs("onChangedRole", mapOf("role" to "$role").toJson())
  }

  override fun detach() {
    // Reverses the constructor and attach, leaving the shared WebView free to be placed in another
    // layout.
    webView.removeJavascriptInterface("dino")
    roomController = null
    (webView.parent as? ViewGroup)?.removeView(webView)
  }
}
