/*
 * A bottom input dialog for room chat, holding a text field, an emoji panel, a list of online
 * users for mentions and a picture button. initView wires every listener. Text is capped by its
 * GBK byte size, and each send turns the field into an ActionChatMessage for onInputTextListener.
 * When the field's jump listener reports true, the shared RoomViewModel is asked for online users.
 * initObserver then shows them, and a tapped user is written back into the field through
 * handleResult.
 */
package com.lordefen.room.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import app.rennevia.ConfigManager
import app.rennevia.OpenSelectPicUtils as PicSelectUtil
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.emoji.model.AppInitHelper
import app.emoji.model.Emoji
import app.lifecycle.ext.launch
import app.music.vm.RoomUiEvent
import app.music.vm.RoomViewModel
import app.push.link.AvatarField
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lordefen.common.R
import com.lordefen.common.bean.ActionChatMessage
import com.lordefen.common.bean.AitPerson
import com.lordefen.common.face.FaceFragment
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.databinding.RoomDialogInputBinding
import com.lordefen.room.manager.RoomManager
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import room.ui.dialog.RoomUserAdapter
import java.nio.charset.Charset

class RoomInputDialog : BaseVmDialogFragment<RoomViewModel, RoomDialogInputBinding>() {

  /**
   * A ViewModel looked up with this fragment as owner comes from the hosting activity's store, so
   * the dialog works on the activity's RoomViewModel instance and not a copy scoped to itself.
   */
  override val viewModelStore: ViewModelStore
    get() = requireActivity().viewModelStore

  private lateinit var mInputManager: InputMethodManager

  /**
   * An optional user to mention as soon as the dialog opens, read from the arguments in initView.
   */
  private var aitPerson: AitPerson? = null
  /**
   * Lazy without locking, so it must only be touched on the main thread, which all callers here
   * are.
   */
  private val mRoomUserAdapter: RoomUserAdapter by lazy(LazyThreadSafetyMode.NONE) {
    RoomUserAdapter()
  }
  /**
   * The limit is counted in GBK bytes by the text watcher, not in characters.
   */
  private var mMaxSize = 200 // 限制字数
  var onInputTextListener: ((chatMessage: ActionChatMessage) -> Unit)? = null
  var onSendAnimFaceMsg: ((groupIndex: Int, emoji: Emoji) -> Unit)? = null

  companion object {
    private const val AT_PERSON = "at_person"

    /**
     * A null aitPerson is stored as null, so initView reads it back as null and pre-fills nothing.
     */
    fun newInstance(aitPerson: AitPerson? = null): RoomInputDialog {
      val dialog = RoomInputDialog()
      val bundle = Bundle()
      bundle.putParcelable(AT_PERSON, aitPerson)
      dialog.arguments = bundle
      return dialog
    }
  }

  override fun initObserver() {
    launch {
      mViewModel.mutableRoomUIStateOf().collect {
        val onlineMembers = (it as? RoomUiEvent.RoomOnlineUsers)?.users
        // Any other event type, an empty list, or an aitIndex at or past the end of the text hides
        // the list. For example, with aitIndex 5 and a 5-character text, the list stays hidden.
        if (onlineMembers != null && onlineMembers.isNotEmpty() && mBinding.roomInput.aitIndex < (mBinding.roomInput.text?.length ?: 0)) {
          mRoomUserAdapter.setList(onlineMembers)
          mBinding.rvRoomUser.visibility = View.VISIBLE
        } else {
          mBinding.rvRoomUser.visibility = View.GONE
        }
      }
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    aitPerson = arguments?.getParcelable(AT_PERSON)
    mBinding.roomInput.hint = StringUtils.getString(R.string.say_something)
    // A null self user fails both checks and hides the picture button; admins and users allowed to
    // send pictures see it.
    if (RoomManager.instance.getSelfUser()?.isAdminPermission == true) {
      mBinding.dialogChatPic.visibility = View.VISIBLE
    } else {
      if (RoomManager.instance.getSelfUser()?.canSendPicture() == true) {
        mBinding.dialogChatPic.visibility = View.VISIBLE
      } else {
        mBinding.dialogChatPic.visibility = View.GONE
      }
    }
    // A mention passed in is written into the field first, so the delete button and the active
    // send icon are shown at once.
    aitPerson?.let {
      mBinding.roomInput.handleResult(it.userId, it.name)
      mBinding.dialogInputDelete.visibility = View.VISIBLE
      mBinding.roomSendMessage.setImageResource(R.drawable.svg_chat_send)
    }
    mInputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    mBinding.roomInput.requestFocus()
    // The keyboard is shown 100 ms later; showKeyboard skips it if the dialog is no longer resumed
    // by then.
    mBinding.roomInput.postDelayed({
      showKeyboard()
    }, 100)
    mBinding.roomInput.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    mBinding.roomInput.setOnClickListener ( fun(v: View) {
      showTextInput(v)
    } )
    mBinding.roomInput.setOnEditorActionListener { v, actionId, event ->
      onEditorAction(v, actionId, event)
    }
    mBinding.roomInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // With mMaxSize 200, 99 Chinese characters (2 GBK bytes each) plus 3 ASCII letters give
        // 201 bytes. The loop keeps 198 + 2 = 200 bytes, ends at end = 101 and drops the last
        // letter.
        val size = text.toByteArray(Charset.forName("GBK")).size
        if (size > mMaxSize) {
          // The text is cut to the longest start that fits, in one pass. setText fires this watcher
          // again, which then finds the text within the limit.
          val gbk = Charset.forName("GBK")
          var end = 0
          var bytes = 0
          while (end < text.length) {
            val charBytes = text.substring(end, end + 1).toByteArray(gbk).size
            if (bytes + charBytes > mMaxSize) break
            bytes += charBytes
            end++
          }
          mBinding.roomInput.setText(text.substring(0, end))
          mBinding.roomInput.setSelection(mBinding.roomInput.text?.length ?: 0)
        }
        // These use the text from before any cut, but the nested call made by setText sets them
        // again from the cut text.
        mBinding.dialogInputDelete.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        mBinding.roomSendMessage.setImageResource(if (text.isBlank()) R.drawable.svg_chat_empty_send else R.drawable.svg_chat_send)
      }
    })
    mBinding.dialogInputDelete.setOnClickListener ( fun(v: View) {
      clearInput(v)
    } )

    mBinding.roomSendMessage.setOnClickListener ( fun(v: View) {
      onSendClick(v)
    } )

    mBinding.dialogChatEmoji.setOnClickListener ( fun(v: View) {
      showEmojiPanel(v)
    } )

    mBinding.dialogChatKeyboard.setOnClickListener ( fun(v: View) {
      switchToKeyboard(v)
    } )

    mBinding.dialogChatPic.setOnClickListener ( fun(v: View) {
      pickImage(v)
    } )
    // The emoji fragment is added into dialog_emoji_view, which stays hidden until showEmojiPanel
    // reveals it.
    val emojiFragment = FaceFragment.newInstance(isDark = false, showCustom = true)
    emojiFragment.setListener(object : FaceFragment.OnEmojiClickListener {
      override fun onEmojiClick(emoji: Emoji) {
        if (isResumed && mBinding != null) {
          val index: Int = mBinding.roomInput.selectionStart
          val edit: Editable? = mBinding.roomInput.text
          // The emoji's filter text goes in at the cursor, then the whole field is passed to
          // AppInitHelper.setEmojiText.
          edit?.insert(index, emoji.filter)
          AppInitHelper.setEmojiText(mBinding.roomInput, edit.toString(), true)
        }
      }

      override fun onCustomFaceClick(picId: Int, emoji: Emoji) {
        // A custom face is sent at once, with picId passed as the groupIndex, and the dialog
        // closes.
        onSendAnimFaceMsg?.invoke(picId, emoji)
        dismiss()
      }

      override fun onEmojiDelete() {
        if (isResumed && mBinding != null) {
          val index: Int = mBinding.roomInput.selectionStart
          val text: Editable? = mBinding.roomInput.text
          if (index <= 0 || text.isNullOrBlank()) {
            return
          }

          // An emoji tag "[...]" before the cursor is removed as a whole
          if (text[index - 1] == ']') {
            // For "hi[smile]" with the cursor at 9, the scan walks back to the '[' at 2 and tests
            // "[smile]". If a '[' is found but isEmoji rejects the tag, or no '[' is found, only
            // the ']' is removed.
            var i = index - 2
            var flag = false
            while (i >= 0) {
              val cs1 = text[i] == '['
              if (cs1) {
                val cs = text.subSequence(i, index)
                if (AppInitHelper.isEmoji(cs.toString())) {
                  text.delete(i, index)
                  flag = true
                }
                break
              }
              i -= 1
            }
            if (!flag) {
              text.delete(index - 1, index)
            }
          } else {
            text.delete(index - 1, index)
          }
        }
      }
    })
    FragmentUtils.add(childFragmentManager, emojiFragment, com.lordefen.room.R.id.dialog_emoji_view, FaceFragment::class.java.simpleName, false)
    mBinding.roomInput.setOnJumpListener {
      if (it) {
        // Fetching online users leads to a RoomOnlineUsers event, which initObserver turns into
        // the visible list.
        mViewModel.getRoomOnline()
      } else {
        mBinding.rvRoomUser.visibility = View.GONE
      }
    }
    with(mBinding.rvRoomUser) {
      layoutManager = SafeLinearLayoutManager(requireContext())
      adapter = mRoomUserAdapter
      mRoomUserAdapter.setOnItemClickListener { adapter, view, position ->
        val person = mRoomUserAdapter.getItem(position)
        person?.let {
          var text = ""
          when (AvatarField.NICKNAME) {
            AvatarField.AVATAR -> text = if (it.isMysteryMan) {
              ConfigManager.getInstance().getMysteryAvatarUrl()
            } else {
              it.avatarUrl ?: text
            }
            // Mystery users are inserted under the mysteryMan string; a null or blank nickname
            // becomes a single space.
            AvatarField.NICKNAME -> text = if (it.isMysteryMan) {
              StringUtils.getString(R.string.mysteryMan)
            } else {
              val name = it.nickname ?: text
              name.ifBlank { " " }
            }
            AvatarField.CHAT_BUBBLE -> text = if (it.isMysteryMan) {
              ConfigManager.getInstance().getMysteryChatUrl()
            } else {
              it.chatUrl ?: text
            }
            AvatarField.FRAME_URL -> text = if (it.isMysteryMan) {
              ConfigManager.getInstance().getMysteryFrameUrl()
            } else {
              it.frameUrl ?: text
            }
            AvatarField.DYNAMIC_FRAME -> text = if (it.isMysteryMan) {
              ConfigManager.getInstance().getMysteryDynamicFrameUrl()
            } else {
              it.dynamicFrameUrl ?: text
            }
            AvatarField.SPECIAL_URL -> text = if (it.isMysteryMan) {
              ConfigManager.getInstance().getMysterySpecialUrl()
            } else {
              it.specialUrl ?: text
            }
            AvatarField.VOICE_URL -> text = if (it.isMysteryMan) {
              ConfigManager.getInstance().getMysteryVoiceUrl()
            } else {
              it.voiceUrl ?: text
            }
            else -> {}
          }
          // The mention is written from the user id and the chosen text, and the list closes
          // whether or not the item existed.
          mBinding.roomInput.handleResult(it.userId, text)
        }
        mBinding.rvRoomUser.visibility = View.GONE
      }
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The soft keyboard is closed before the dialog goes, so it is not left open over the
    // activity.
    if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
      KeyboardUtils.toggleSoftInput()
    }
    super.onDismiss(dialog)
  }

  override fun transparent(): Boolean {
    return true
  }

  /**
   * Same as assigning onInputTextListener directly.
   */
  fun setTextInputListener(listener: (newMessageBean: ActionChatMessage) -> Unit) {
    this.onInputTextListener = listener
  }

  private fun showKeyboard() {
    if (isResumed && mBinding != null) {
      mInputManager.showSoftInput(mBinding.roomInput, 0)
    }
  }

  /**
   * Tapping the field only hides the emoji panel and swaps the icons back; the field's own focus
   * brings up the keyboard.
   */
  private fun showTextInput(v: View) {
    mBinding.dialogEmojiView.visibility = View.GONE
    mBinding.dialogChatEmoji.visibility = View.VISIBLE
    mBinding.dialogChatKeyboard.visibility = View.GONE
  }

  /**
   * Unlike a tap on the field, this also focuses the field and asks for the keyboard explicitly.
   */
  private fun switchToKeyboard(v: View) {
    mBinding.dialogEmojiView.visibility = View.GONE
    mBinding.dialogChatEmoji.visibility = View.VISIBLE
    mBinding.dialogChatKeyboard.visibility = View.GONE
    mBinding.roomInput.requestFocus()
    val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(mBinding.roomInput, 0)
  }

  private fun pickImage(v: View) {
    // Only the first picked item is sent. Content URIs are replaced by the media's real path so
    // RoomManager gets a file path.
    PicSelectUtil.selectPrivateChat(
      this,
      1,
      object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
          result?.firstOrNull()?.let {
            val path = it.let { media ->
              if (PictureMimeType.isContent(it.availablePath)) {
                media.realPath
              } else {
                media.availablePath
              }
            }
            RoomManager.instance.sendImage(path)
          }
        }

        override fun onCancel() {
        }
      })
    // The dialog closes right after the picker opens. The result callback only calls the
    // RoomManager singleton, never this dialog's views.
    dismiss()
  }

  private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    when (actionId) {
      EditorInfo.IME_ACTION_SEND -> {
        sendMessage()
      }
    }
    // Returning false leaves the editor action unconsumed, so the IME may still run its default
    // handling after sending.
    return false
  }

  private fun clearInput(v: View) {
    mBinding.roomInput.setText("")
  }

  private fun onSendClick(v: View) {
    sendMessage()
  }

  private fun showEmojiPanel(v: View) {
    mBinding.dialogChatEmoji.visibility = View.GONE
    mBinding.dialogChatKeyboard.visibility = View.VISIBLE
    // The keyboard is hidden first, and the panel is shown 100 ms later through revealEmojiPanel.
    mInputManager.hideSoftInputFromWindow(mBinding.roomInput.windowToken, 0)
    mBinding.dialogEmojiView.postDelayed({
      revealEmojiPanel()
    }, 100)
  }

  private fun revealEmojiPanel() {
    // The guard stops a delayed call from touching views after the dialog has left the resumed
    // state.
    if (isResumed && mBinding != null) {
      mBinding.dialogEmojiView.visibility = View.VISIBLE
    }
  }

  private fun sendMessage() {
    ReportUtils.report("娱乐房_点击评论")
    // The message is built before the field is cleared, since generateChatMessage reads the
    // field's current content.
    val message = mBinding.roomInput.generateChatMessage()
    mBinding.roomInput.setText("")
    onInputTextListener?.invoke(message)
  }
}
