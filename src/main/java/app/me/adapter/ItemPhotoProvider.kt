/*
 * Binds the personal-info row of view type 1 from a NewPersonalBean's pictureWalls. It builds a
 * fresh PhotoAdapter on the row's inner RecyclerView and gives it an inflated header with a title,
 * an empty notice and an edit/done toggle. When the viewed user is the logged-in user, the toggle
 * flips every item's isSelected flag, and an add placeholder can be appended. Child clicks go to
 * the three constructor callbacks, so the hosting screen decides what deleting, adding or checking
 * a photo does.
 */
package app.me.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.NewPersonalBean
import com.lordefen.common.bean.PhotoWallBean
import app.image.load
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.lifecycle.ext.grid
import com.ruffian.library.widget.RTextView
import com.lordefen.me.R as MeR

class ItemPhotoProvider(
    var _mItemImgClickAction: (id: Int) -> Unit,
    var _mItemPushClickAction: () -> Unit,
    var _mItemCheckClickAction: (position: Int) -> Unit
) : BaseItemProvider<NewPersonalBean>() {

    /**
     * Must differ from ItemTagProvider's 0 so the multi-type adapter picks the right provider,
     * even though both use the same layout.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = MeR.layout.item_personal_info

    override fun convert(helper: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: NewPersonalBean) {
        // When pictureWalls is null nothing is bound; an empty list still builds the header so the
        // empty notice can appear.
        item.pictureWalls?.let {
            val mPhotoAdapter = PhotoAdapter()
            // A new adapter is created on every bind, so edit mode and selection flags do not
            // survive a rebind and the header always starts at tip_edit.
            helper.getView<RecyclerView>(MeR.id.mRecycler).grid(4).adapter = mPhotoAdapter


            val isSelf = item.targetUserId == PreferenceDef.loginUserId
            //1.header
            val header = LayoutInflater.from(context)
                .inflate(MeR.layout.layout_personal_item_header, helper.getView(MeR.id.mRecycler), false)
            header.findViewById<TextView>(MeR.id.header_title)!!.text = header.context.getString(R.string.me_photo)

            // The toggle appears only for the owner with at least one item; visitors and an owner
            // with no photos never see it.
            header.findViewById<View>(MeR.id.ll_header_op)!!.visibility = if (isSelf && it.isNotEmpty()) View.VISIBLE else View
                .GONE


            // Example: the first tap finds the view unselected and takes the else branch, which
            // selects it, shows string_done and marks every data item selected. The second tap
            // (owner, selected) reverts to tip_edit and clears the flags. A trailing placeholder
            // is in data too, so it is flagged as well.
            header.findViewById<LinearLayout>(MeR.id.ll_header_op)!!.setOnClickListener { view ->
                if (view.isSelected && isSelf) {
                    // The report is sent only when leaving edit mode, not when entering it.
                    ReportUtils.report("个人资料_照片墙编辑")
                    view.isSelected = !view.isSelected
                    view.findViewById<RTextView>(MeR.id.header_title_operation)!!.text = view.context.getString(R.string.tip_edit)
                    // map is used only for its side effect; notifyDataSetChanged then redraws
                    // every item with the new flag.
                    mPhotoAdapter.data.map { it.isSelected = false }
                    mPhotoAdapter.notifyDataSetChanged()
                } else {
                    view.isSelected = !view.isSelected
                    view.findViewById<RTextView>(MeR.id.header_title_operation)!!.text =
                        view.context.getString(R.string.string_done)
                    mPhotoAdapter.data.map { it.isSelected = true }
                    mPhotoAdapter.notifyDataSetChanged()
                }
            }

            //2.empty
            header.findViewById<View>(MeR.id.ll_item_empty)!!.visibility = if (!isSelf && it.isEmpty()) View.VISIBLE else View
                .GONE

            // The empty notice set above is shown only to visitors of an empty list, since an
            // owner with no photos gets the add placeholder instead.
            header.findViewById<ImageView>(MeR.id.iv_item_empty)!!.apply {
                setImageDrawable(ResourceUtils.getDrawable(MeR.drawable.iv_info_pic))
            }
            header.findViewById<TextView>(MeR.id.tv_item_empty)!!.text = header.context.getString(R.string.info_pic_empty)

            //3.其他
            header.findViewById<RTextView>(MeR.id.header_title_operation)!!.apply {
                text = context.getString(R.string.tip_edit)
                this.helper.backgroundColorNormal = ColorUtils.getColor(R.color.color_52CCC4)
                this.helper.setTextColorNormal(ColorUtils.getColor(R.color.color_52CCC4))
            }
            // The arrow drawable is wrapped with DrawableCompat before tinting; if getDrawable
            // returns null, load receives null.
            val mDrawable = header.context.getDrawable(MeR.drawable.svg_right_back)?.let { DrawableCompat.wrap(it) }?.apply {
                setTint(ColorUtils.getColor(R.color.color_52CCC4))
            }
            header.findViewById<ImageView>(MeR.id.iv_arrow)!!.load(mDrawable)
            mPhotoAdapter.addHeaderView(header)
            mPhotoAdapter.setList(it)

            // The owner gets a trailing placeholder item (id -1) for adding photos, up to 8 items
            if (isSelf) {
                // Example: 3 photos whose last id is not -1 get a placeholder at index 3 (4
                // items), 8 photos get none, and an empty list gets one at index 0. The last-id
                // check prevents a second placeholder when the list already ends with one.
                val size = mPhotoAdapter.data.size
                if (size == 0) {
                    mPhotoAdapter.addData(0, PhotoWallBean(-1, "", false))
                } else if (size < 8 && mPhotoAdapter.data.last().id != -1) {
                    mPhotoAdapter.addData(size, PhotoWallBean(-1, "", false))
                }
            }

            // The delete icon passes the photo's id, the add area passes nothing, and the
            // background passes the data position to the check callback.
            mPhotoAdapter.setOnItemChildClickListener { _, view, position ->
                val item = mPhotoAdapter.data[position]
                when (view.id) {
                    MeR.id.ps_iv_delete -> _mItemImgClickAction(item.id)
                    MeR.id.ll_item_add_photo_push -> _mItemPushClickAction()
                    MeR.id.iv_item_add_photo_bg -> _mItemCheckClickAction(position)
                }
            }
        }
    }

}
