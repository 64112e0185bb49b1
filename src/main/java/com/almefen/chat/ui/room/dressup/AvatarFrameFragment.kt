package com.almefen.chat.ui.room.dressup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordefen.dino.R
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.ui.room.dressup.adapter.AvatarFrameAdapter
import com.almefen.chat.util.RxHelper
import com.almefen.model.Models
import com.almefen.netframe.ApiServer.UserService
import com.almefen.netframe.JsonReceivingFormat.BaseResponse
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.UserBorder
import f.d.a.c.v
import f.f.a.c.a.f

class AvatarFrameFragment : BaseFragment() {

    private val adapter by lazy { AvatarFrameAdapter() }
    /**
     * Index of the checked row, or -1 when none. Clicks use it to uncheck the previous row before
     * checking another.
     */
    private var currentSel = -1


    private fun loadBorders() {
        // Without a logged-in user no request is sent and the grid stays empty.
        val userId = Models.userModel.loggedUser?.userId ?: return
        NetWorkClient.instance.create(UserService::class.java)
            .userLevelElement("1", userId)
            .compose(RxHelper.applySchedulers<BaseResponse<MutableList<UserBorder>>>(this))
            .subscribe(NetCallBack(::handleResult))
    }

    private fun handleResult(it: BaseResponse<MutableList<UserBorder>>) {
        // The list is only filled when the code is 0; any other code leaves the grid unchanged.
        if (it.code == 0) {
            val list = it.data
            // Every row matching the user's current frame is marked checked and current. If
            // several match, currentSel ends on the last one. The parent must be a DressUpFragment
            // or the cast throws.
            for ((index, userBorder) in list.orEmpty().withIndex()) {
                // Static frames are matched by url, animated ones by their dynamic url
                if (userBorder.dynamicUrl.isNullOrBlank()) {
                    if (Models.userModel.userLevel?.frameUrl == userBorder.url) {
                        userBorder.isCheck = true
                        userBorder.currentSet = true
                        currentSel = index
                        (parentFragment as DressUpFragment).applyAvatarFrame(userBorder)
                    }
                } else if (Models.userModel.userLevel?.dynamicFrameUrl == userBorder.dynamicUrl) {
                    userBorder.isCheck = true
                    userBorder.currentSet = true
                    currentSel = index
                    (parentFragment as DressUpFragment).applyAvatarFrame(userBorder)
                }
            }

            // A missing server time is passed on as 0.
            adapter.setServerTime(it.time ?: 0L)
            adapter.B1(it.data)

        }
    }

    private fun onItemClick(
        adapter: f<*, *>,
        view: View,
        position: Int
    ) {
        // A click on the row already selected skips this, so the toggle below can uncheck it.
        if (currentSel != position && currentSel >= 0) {
            this.adapter.t0(currentSel).isCheck = false
            this.adapter.notifyItemChanged(currentSel, 1)
        }
        val item = this.adapter.t0(position)

        item.isCheck = !item.isCheck

        this.adapter.notifyItemChanged(position, 1)
        this@AvatarFrameFragment.currentSel = position
        (parentFragment as DressUpFragment).applyAvatarFrame(item)

    }

    fun getCheckItem(): UserBorder? {
        // Returns the first checked row, or null when none is checked.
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
        Models.userModel.userLevel?.frameUrl = userBorder.url
        adapter.data.filter { it != userBorder }.map { it.currentSet = false }
        // Only the passed row keeps currentSet. Turning it off also flips its check mark.
        userBorder.currentSet = !userBorder.currentSet
        if (!userBorder.currentSet)
            userBorder.isCheck = !userBorder.isCheck
        adapter.notifyDataSetChanged()
    }

}
