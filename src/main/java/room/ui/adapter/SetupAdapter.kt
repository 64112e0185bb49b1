/*
 * Each outer row holds a list of SetGuideBean and builds its own four-column grid backed by a new
 * SetupItemAdapter. Clicks in any grid go to the single listener set through
 * setRvChildItemClickListener, together with that grid's adapter and the tapped index. The field
 * is read when each click happens, so setting or replacing the listener also affects rows already
 * bound.
 */
package room.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SetGuideBean
import com.lordefen.room.R

class SetupAdapter :
    BaseQuickAdapter<List<SetGuideBean>, BaseViewHolder>(R.layout.room_reycler_item_setup) {

    private var mOnChildItemClickListener: ((SetupItemAdapter, position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: List<SetGuideBean>) {
        //创建适配器
        val setupItemAdapter = SetupItemAdapter()
        setupItemAdapter.apply {
            // The adapter was just created and has no observers yet. Stable IDs must be set before
            // it is attached, because RecyclerView throws once observers exist.
            if (!hasObservers()) {
                setHasStableIds(true)
            }
        }

        //适配Item,初始化一个每一行有四个Item的表格布局
        val rvChildList = holder.getView<RecyclerView>(R.id.rv_room_gift_item_group)
        // A new layout manager and adapter are assigned on every bind, replacing whatever a
        // recycled holder had.
        rvChildList.layoutManager = GridLayoutManager(rvChildList.context, 4)
        rvChildList.adapter = setupItemAdapter

        //先给适配器赋值，再调用Item的点击事件
        setupItemAdapter.setList(item)
        // The position passed on is the index within this row's list, not within the whole outer
        // list.
        setupItemAdapter.setOnItemClickListener { _, _, position ->
            mOnChildItemClickListener?.invoke(setupItemAdapter, position)
        }
    }

    fun setRvChildItemClickListener(listener: ((SetupItemAdapter, position: Int) -> Unit)?) {
        mOnChildItemClickListener = listener
    }

}
