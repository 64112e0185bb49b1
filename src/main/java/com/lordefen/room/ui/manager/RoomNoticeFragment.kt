/*
 * Edits the room notice. create stores the starting text in the arguments, and initView loads it
 * into the editor after attaching a watcher that keeps the text within 500 GBK bytes and updates
 * the byte counter. Confirm finds the RoomManageFragment by its simple class name in the parent
 * fragment manager, submits the text as welcomingSpeech through its saveRoomInfo, then pops this
 * page. Cancel only pops the page.
 */
package com.lordefen.room.ui.manager

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.lordefen.common.R
import com.lordefen.lib_base.base.BaseVbFragment
import com.lordefen.room.databinding.RoomFragmentNoticeBinding
import com.blankj.utilcode.util.FragmentUtils

class RoomNoticeFragment : BaseVbFragment<RoomFragmentNoticeBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // A missing or null argument becomes empty text.
        val name = arguments?.getString(NOTICE_NAME_KEY) ?: ""
        mBinding.includedTitle.tvTitle.setText(getString(R.string.room_notice))
        mBinding.includedTitle.ivLeftBack.setOnClickListener { onCancelClick(it) }
        mBinding.includedTitle.ivTitleRight.apply {
            isVisible = true
            setOnClickListener { onConfirmClick(it) }
        }
        // Registered before the setText at the end of initView, so the prefilled text is also
        // trimmed and counted.
        mBinding.edRoomMamageNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // 按 GBK 字节数限制公告最多 500 字节，超出时截去超出部分
            override fun afterTextChanged(s: Editable?) {
                val sign = s.toString()
                // In GBK, ASCII takes 1 byte and a common Chinese character takes 2, so 250
                // Chinese characters use exactly 500 bytes.
                val len = sign.toByteArray(charset("GBK")).size
                if (len > 500) {
                    // Keep the longest prefix of whole characters that fits the limit, in one setText.
                    val gbk = charset("GBK")
                    var end = 0
                    var bytes = 0
                    while (end < sign.length) {
                        // Steps one code point at a time, so a surrogate pair is never cut in
                        // half.
                        val next = sign.offsetByCodePoints(end, 1)
                        val b = sign.substring(end, next).toByteArray(gbk).size
                        if (bytes + b > 500) break
                        bytes += b
                        end = next
                    }
                    // This setText runs the watcher again. The shorter text fits, so that nested
                    // call sets the real count, and the line after the selection then overwrites
                    // it with 500/500.
                    mBinding.edRoomMamageNotice.setText(sign.substring(0, end))
                    mBinding.edRoomMamageNotice.setSelection(mBinding.edRoomMamageNotice.text?.length ?: 0)
                    mBinding.tvRoomMamageTextNum.text = "500/500"
                } else {
                    mBinding.tvRoomMamageTextNum.text = "$len/500"
                }
            }

        })
        mBinding.edRoomMamageNotice.setText(name)
    }

    private fun onConfirmClick(view: View) {
        // The cast throws if no fragment with that tag is found. saveRoomInfo also resends the
        // manage screen's name and password, and if those fail its checks the notice is not sent,
        // yet the page is still popped.
        val sign = mBinding.edRoomMamageNotice.text.toString()
        (FragmentUtils.findFragment(parentFragmentManager, RoomManageFragment::class.java.simpleName) as RoomManageFragment)
            .saveRoomInfo(welcomingSpeech = sign)
        FragmentUtils.pop(parentFragmentManager)
    }

    private fun onCancelClick(view: View) {
        FragmentUtils.pop(parentFragmentManager)
    }

    companion object NoticeFactory {
        private const val NOTICE_NAME_KEY = "NOTICE_NAME"
        /**
         * The default is "", but null is allowed and initView turns it into "".
         */
        fun create(name: String? = "") = RoomNoticeFragment()
            .apply {
                val bundle = Bundle()
                bundle.putString(NOTICE_NAME_KEY, name)
                arguments = bundle
            }
    }
}
