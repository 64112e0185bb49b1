/*
 * Shows a three-column grid of UserBorder items for one wear category and keeps a single
 * highlighted row, tracked by currentSel and by each item's isCheck flag. A tap moves the
 * highlight and hands the item to the subclass's previewWear. upItemData moves the worn flag so
 * that at most one item keeps hasWear. The preview view is built lazily by the subclass through
 * previewView(). The WearViewModel is shared with the parent fragment, so any sibling fragment
 * sharing that parent uses one instance.
 */
package com.lordefen.room.ui.dressup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lordefen.common.bean.UserBorder
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.room.databinding.RoomLayoutDressUpBinding
import room.ui.dressup.vm.WearViewModel
import com.blankj.utilcode.util.ConvertUtils

abstract class BaseWearFragment<T : BaseQuickAdapter<UserBorder, *>, V : View> :
    BaseVmFragment<WearViewModel, RoomLayoutDressUpBinding>() {
    /**
     * 预览的view
     */
    private var previewView: V? = null

    lateinit var mAdapter: T

    /**
     * 当前选中的
     */
    private var currentSel = -1

    /**
     * item点击事件的处理
     *
     * @param position
     */
    private fun handleItemClick(view: View?, position: Int) {
        // When the previous row differs, it is unchecked first. For example, with currentSel 2 and
        // a tap on 5, row 2 is cleared, row 5 is toggled on and currentSel becomes 5. A second tap
        // on the same row only toggles it off and leaves currentSel unchanged.
        if (currentSel != position) {
            if (currentSel >= 0) {
                (mAdapter.getItem(currentSel) as UserBorder?)?.let {
                    it.isCheck = false
                    mAdapter.notifyItemChanged(currentSel, 1)
                }
            }
        }
        val userBorder = mAdapter.getItem(position) as UserBorder
        userBorder.isCheck = !userBorder.isCheck
        mAdapter.notifyItemChanged(position, 1)
        currentSel = position
        previewWear(userBorder)
    }

    /**
     * Stays null until preview has been read once, so callers must handle that case.
     */
    fun getPreviewView(): V? {
        return previewView
    }

    fun setCurrentSel(current:Int){
        this.currentSel = current
    }

    fun getCurrentSel():Int{
       return currentSel
    }


    /**
     * The first read calls the subclass's previewView() and caches the result, so it is created
     * only once.
     */
    val preview: V
        get() {
            if (null == previewView) {
                previewView = previewView()
            }
            return previewView!!
        }


    /**
     * 切换佩戴状态并刷新列表
     *
     * @param item
     */
    open fun upItemData(item: UserBorder) {
        // Every other item loses hasWear, so at most one item is worn after the call.
        for ((index, userBorder) in mAdapter.data.withIndex()) {
            if (userBorder.id != item.id) {
                userBorder.hasWear = false
                mAdapter.notifyItemChanged(index,0)
            }
        }
        item.hasWear = !item.hasWear
        // Taking an item off also flips its highlight.
        if (!item.hasWear) {
            item.isCheck = !item.isCheck
        }
        // Only the row at currentSel is refreshed for the toggled item, so item is expected to sit
        // at that position.
        mAdapter.notifyItemChanged(currentSel, 0)
    }

    abstract fun getType(): Int

    // 有父Fragment时共用其ViewModelStore
    override val viewModelStore: ViewModelStore
        get() = if (parentFragment!= null)
            requireParentFragment().viewModelStore
        else
            super.viewModelStore

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvDressUp.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            handleItemClick(view, position)
        }
        // A blank 57dp footer adds empty space below the last grid row.
        val footView = View(requireContext())
        footView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ConvertUtils.dp2px(57f)
        )
        mAdapter.addFooterView(footView)
    }

    override fun lazyLoadData() {
        mViewModel.getWearData(getType())
    }

    /**
     * 预览选中的item
     */
    abstract fun previewWear(item: UserBorder)
    override fun onResume() {
        super.onResume()
        // Pushes the highlighted item, or null when none is checked, so the shared ViewModel
        // follows the fragment that is showing.
        mViewModel.setPreviewView(getCheckItem())
    }

    //返回当前选中的item
    fun getCheckItem(): UserBorder? {
        return mAdapter.data.firstOrNull { it.isCheck }
    }

    /**
     * 创建预览的view
     */
    abstract fun previewView(): V
}
