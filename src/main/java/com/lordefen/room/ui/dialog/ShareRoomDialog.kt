/*
 * Two lists make up the dialog: online friends, filled from MainViewModel.friendList after
 * queryMyOnlineFriends, and the fixed share ways from ShareWayListFactory. Both click handlers
 * capture the channel read once in initView, so they use the room that was open at that moment.
 * External ways go through share, which closes the dialog only when an app was started.
 */
package com.lordefen.room.ui.dialog

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.vm.MainViewModel
import app.storage.AppConfig
import com.lordefen.common.R as CommonR
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.room.databinding.RoomDlFmShareBinding
import com.lordefen.room.manager.RoomManager
import com.tencent.qcloud.tuikit.tuichat.model.MsgManager

/**
 * Shares the room: an online friend tapped gets the room's invite as a chat message; the ways below start
 * their share apps (SMS, Facebook, WhatsApp) with the room's link, or copy the link.
 */
class ShareRoomDialog : BaseVmDialogFragment<MainViewModel, RoomDlFmShareBinding>() {

    private val shareItemAdapter by lazy { ShareItemAdapterFactory() }
    private val shareWayAdapter by lazy { ShareWayAdapterFactory() }

    override fun initObserver() {
        mViewModel.friendList.observe(viewLifecycleOwner) {
            // E.g. friendNum 3 gives the online_friend text followed by "(3)"; a null answer gives
            // "(0)" and clears the list.
            mBinding.onlinePeopleTip.text = getString(CommonR.string.online_friend) + "(" + (it?.friendNum ?: 0) + ")"
            shareItemAdapter.setList(it?.friendBos?.records)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no channel info, initView stops here: neither list gets its adapter and no friends
        // are asked for.
        val channel = RoomManager.instance.getChannelInfo() ?: return
        mBinding.mRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRecycler.adapter = shareItemAdapter
        // The invite carries whether the room is locked (lockedStatus 1), its ids and its name,
        // addressed to the tapped friend; a friend without a userId is skipped. The success toast
        // follows at once, without waiting for any answer from the send.
        shareItemAdapter.setOnItemChildClickListener { _, _, position ->
            val friendId = shareItemAdapter.getItem(position).userId ?: return@setOnItemChildClickListener
            MsgManager.getInstance().sendInviteCustomMsg(channel.lockedStatus == 1, channel.channelId,
                channel.instanceId, channel.channelName.orEmpty(), friendId)
            ShareResultToast.showToast(true, getString(CommonR.string.string_share_success))
        }
        mBinding.shareWayRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.shareWayRecycler.adapter = shareWayAdapter
        shareWayAdapter.setList(ShareWayListFactory())
        shareWayAdapter.setOnItemClickListener { _, _, position ->
            val link = AppConfig.getRoomShareUrl(channel.channelId)
            val text = channel.channelName.orEmpty() + "\n" + link
            // Ids 1 to 4 pick SMS, Facebook, WhatsApp and copy; any other id does nothing. All but
            // the copy send the room's name and link on two lines.
            when (shareWayAdapter.getItem(position).id) {
                // SENDTO with an empty smsto: address opens an SMS composer with no recipient and
                // the text as sms_body.
                1 -> share(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text), CommonR.string.no_install_sms)
                // setPackage limits the send to that one app; when it is not installed,
                // startActivity throws ActivityNotFoundException, which share turns into the
                // not-installed toast.
                2 -> share(sendText(text).setPackage("com.facebook.katana"), CommonR.string.no_install_fb)
                3 -> share(sendText(text).setPackage("com.whatsapp"), CommonR.string.no_install_whats)
                4 -> {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Only the link is copied, labelled with the room's name; the dialog stays
                    // open.
                    clipboard.setPrimaryClip(ClipData.newPlainText(channel.channelName, link))
                    ShareResultToast.showToast(true, getString(CommonR.string.tip_copy_success))
                }
            }
        }
        mViewModel.queryMyOnlineFriends()
    }

    private fun sendText(text: String) = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

    /** Starts the share app; without it, says that it is not installed. */
    private fun share(intent: Intent, notInstalled: Int) {
        try {
            startActivity(intent)
            // Closed only after a successful start; on failure it stays open so another way can be
            // picked.
            dismissAllowingStateLoss()
        } catch (e: ActivityNotFoundException) {
            ShareResultToast.showToast(false, getString(notInstalled))
        }
    }
}
