/*
 * Binds the personal-info row of view type 0 from a NewPersonalBean's tags. It builds a fresh
 * SelectTagAdapter on a CustomFlexboxLayoutManager, adds a header with a title, an empty notice
 * and an edit button, then fills the list. Both the header button and the add placeholder call the
 * single _mTagEditClickAction callback, so the hosting screen owns all tag editing. Taps on
 * ordinary tags do nothing here.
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
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import common.adapter.SelectTagAdapter
import com.lordefen.common.bean.NewPersonalBean
import com.lordefen.common.bean.TagConfig
import app.image.load
import app.rennevia.PreferenceDef
import com.lordefen.common.widget.CustomFlexboxLayoutManager
import com.ruffian.library.widget.RTextView
import com.lordefen.me.R as MeR

class ItemTagProvider(var _mTagEditClickAction: () -> Unit) : BaseItemProvider<NewPersonalBean>() {

    // Placeholder item (tag id -1) that opens the tag editor
    private val addTagData: TagConfig = TagConfig(-1, StringUtils.getString(R.string.info_tag_add), -1, false)

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = MeR.layout.item_personal_info

    override fun convert(helper: BaseViewHolder, item: NewPersonalBean) {
        // A null tags list skips binding entirely, while an empty one still shows the header.
        item.tags?.let {

            val isSelf = item.targetUserId == PreferenceDef.loginUserId

            val mTagAdapter = SelectTagAdapter(1)
            // The layout manager and adapter are replaced on every bind, so nothing from a
            // previous bind carries over.
            helper.getView<RecyclerView>(MeR.id.mRecycler).apply {
                layoutManager = CustomFlexboxLayoutManager(context)
                adapter = mTagAdapter
            }
            //1.header
            val header =
                LayoutInflater.from(context).inflate(
                    MeR.layout.layout_personal_item_header,
                    helper.getView(MeR.id.mRecycler), false
                )
            header.findViewById<TextView>(MeR.id.header_title)!!.text = header.context.getString(R.string.info_tag_title)

            //2.empty
            header.findViewById<View>(MeR.id.ll_item_empty)!!.visibility = if (!isSelf && it.isEmpty()) View.VISIBLE else View
                .GONE
            // The empty notice above is shown only to visitors of an empty list, since the owner
            // sees the add placeholder instead.
            header.findViewById<ImageView>(MeR.id.iv_item_empty)!!.apply {
                setImageDrawable(ResourceUtils.getDrawable(MeR.drawable.iv_info_tag))
            }
            header.findViewById<TextView>(MeR.id.tv_item_empty)!!.text = header.context.getString(R.string.info_tag_empty)

            //3.其他
            header.findViewById<View>(MeR.id.ll_header_op)!!.visibility = if (isSelf && it.isNotEmpty()) View.VISIBLE else View
                .GONE
            header.findViewById<RTextView>(MeR.id.header_title_operation)!!.apply {
                text = context.getString(R.string.tip_edit)
                this.helper.backgroundColorNormal = ColorUtils.getColor(R.color.color_52CCC4)
                this.helper.setTextColorNormal(ColorUtils.getColor(R.color.color_52CCC4))
            }
            // The button is visible only to an owner who has tags, so an owner with none reaches
            // the editor through the placeholder.
            header.findViewById<LinearLayout>(MeR.id.ll_header_op)!!.setOnClickListener { _mTagEditClickAction() }
            val mDrawable =
                header.context.getDrawable(MeR.drawable.svg_right_back)?.let { DrawableCompat.wrap(it) }?.apply {
                    setTint(ColorUtils.getColor(R.color.color_52CCC4))
                }
            header.findViewById<ImageView>(MeR.id.iv_arrow)!!.load(mDrawable)
            mTagAdapter.addHeaderView(header)
            mTagAdapter.setList(it)

            //4.添加项
            if (isSelf && it.isEmpty()) {
                // Unlike photos, the placeholder is added only when the list is empty: an owner
                // with 0 tags gets one item at index 0, and an owner with 2 tags gets none.
                mTagAdapter.addData(0, addTagData)
            }
            mTagAdapter.setOnItemClickListener { _, _, position ->
                if (mTagAdapter.data[position].tagId == -1) {
                    _mTagEditClickAction()
                }
            }
        }

    }
}
