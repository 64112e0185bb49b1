package com.almefen.chat.ui.room.dressup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordefen.dino.R
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.ui.room.dressup.adapter.BubbleAdapter
import com.almefen.chat.util.RxHelper
import com.almefen.model.Models
import com.almefen.netframe.ApiServer.UserService
import com.almefen.netframe.JsonReceivingFormat.BaseResponse
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.UserBorder
import f.d.a.c.v
import f.f.a.c.a.f

class ChatBubbleFragment : BaseFragment() {

    private val adapter by lazy { BubbleAdapter() }
    /**
     * Index of the checked row, or -1 before any match or click. Clicks uncheck this row before
     * checking another.
     */
    private var currentSel = -1

    private fun loadBorders() {
        val userId = Models.userModel.loggedUser?.userId ?: return
        NetWorkClient.instance.create(UserService::class.java)
            .userLevelElement("2", userId)
            .compose(RxHelper.applySchedulers<BaseResponse<MutableList<UserBorder>>>(this))
            .subscribe(NetCallBack(::handleResult))
    }

    private fun handleResult(it: BaseResponse<MutableList<UserBorder>>) {
        val list = it.data
        // Bubbles are matched by url alone. Every row matching the user's chat url is marked
        // checked and current, and currentSel ends on the last match. The parent must be a
        // DressUpFragment or the cast throws.
        for ((index, userBorder) in list.orEmpty().withIndex()) {
            if (Models.userModel.userLevel?.chatUrl == userBorder.url) {
                userBorder.isCheck = true
                userBorder.currentSet = true
                currentSel = index
                (parentFragment as DressUpFragment).applyChatBubble(userBorder)
            }
        }
        // A missing server time is passed on as 0.
        adapter.setServerTime(it.time ?: 0L)
        adapter.B1(it.data)
    }

    private fun onItemClick(
        adapter: f<*, *>,
        view: View,
        position: Int,
    ) {
        // Re-clicking the selected row skips this so the toggle below can clear it.
        if (currentSel != position && currentSel >= 0) {
            this.adapter.t0(currentSel).isCheck = false
            this.adapter.notifyItemChanged(currentSel, 1)
        }
        val item = this.adapter.t0(position)

        item.isCheck = !item.isCheck
        this.adapter.notifyItemChanged(position, 1)
        this@ChatBubbleFragment.currentSel = position
        (parentFragment as DressUpFragment).applyChatBubble(item)
    }

    fun getCheckItem(): UserBorder? {
        return adapter.data.firstOrNull { it.isCheck }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.layout_dress_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_dress_up)
        rv.layoutManager = GridLayoutManager(requireContext(), 3)
        rv.adapter = adapter
        adapter.e { baseAdapter, itemView, position ->
            onItemClick(
                baseAdapter, itemView, position
            )
        }
        val footer = View(requireContext())
        footer.layoutParams = ViewGroup.MarginLayoutParams(-1, v.w(57.0f))
        f.K(adapter, footer, 0, 0, 6, null)
        loadBorders()
    }

    fun upListData(userBorder: UserBorder) {
        // The chat url is stored on the user's level before rows are redrawn. Only the passed row
        // keeps currentSet, and turning it off flips its check mark.
        Models.userModel.userLevel?.chatUrl = userBorder.url
        adapter.data.filter { it != userBorder }.map { it.currentSet = false }
        userBorder.currentSet = !userBorder.currentSet
        if (!userBorder.currentSet)
            userBorder.isCheck = !userBorder.isCheck
        adapter.notifyDataSetChanged()
    }
}
