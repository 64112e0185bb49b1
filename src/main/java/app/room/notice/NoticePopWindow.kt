/*
 * Shows the room's welcome notice in a bubble dialog placed below the given view, with the text
 * editable only when isEdit is true. The text comes from RoomManager's current channel info and
 * starts disabled. Taps on the status label drive editing: the first tap unlocks the text, and the
 * second hands it to the listener from setEditListener and closes the dialog.
 */
package app.room.notice

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomPopNoticeBinding
import com.lordefen.room.manager.RoomManager
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout
import com.blankj.utilcode.util.StringUtils

class NoticePopWindow(showView: View, isEdit: Boolean) : BubbleDialog(showView.context) {
    private lateinit var binding: RoomPopNoticeBinding
    /**
     * False until the first status tap; it sets both whether the text field is enabled and what
     * the next tap does.
     */
    private var editing = false
    private var editListener: ((String) -> Unit)? = null

    init {
        // Arrow length, arrow width, shadow and padding are zeroed and the bubble color is fully
        // transparent, so only the inflated notice layout shows under the anchor.
        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setLookLength(0)
        bubbleLayout.setLookWidth(0)
        bubbleLayout.setBubbleColor(0x00000000)
        bubbleLayout.setShadowRadius(0)
        bubbleLayout.setShadowX(0)
        bubbleLayout.setBubblePadding(0)
        setPosition<BubbleDialog>(BubbleDialog.Position.BOTTOM)
        setBubbleLayout<BubbleDialog>(bubbleLayout)
        binding = RoomPopNoticeBinding.bind(LayoutInflater.from(context).inflate(R.layout.room_pop_notice, null))
        addContentView<BubbleDialog>(binding.root)
        setClickedView<BubbleDialog>(showView)
        binding.edNoticeContent.isEnabled = editing
        binding.edNoticeContent.setText(RoomManager.instance.getChannelInfo()?.welcomingSpeech)
        // Without isEdit the status label is hidden, so editing can never start and the notice
        // stays read-only.
        binding.txPopStatus.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.txPopStatus.setOnClickListener { view: View -> onStatusClick(view) }
    }

    private fun onStatusClick(view: View) {
        // Each tap flips the mode. Going from false to true relabels the button, and going back
        // from true to false submits the text.
        editing = !editing
        binding.edNoticeContent.isEnabled = editing
        if (!editing) {
            // The text is delivered before dismiss. If no listener has been set, the edited text
            // is dropped.
            editListener?.invoke(binding.edNoticeContent.text.toString())
            dismiss()
        } else {
            binding.txPopStatus.text = StringUtils.getString(com.lordefen.common.R.string.tip_done)
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    fun setEditListener(listener: (String) -> Unit): NoticePopWindow {
        editListener = listener
        return this
    }

    /**
     * The size is set after super.onStart so the width and height apply to the window once it
     * exists.
     */
    override fun onStart() {
        super.onStart()
        // 宽度铺满，高度自适应
        window?.apply {
            setAttributes(window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            })
        }
    }
}
