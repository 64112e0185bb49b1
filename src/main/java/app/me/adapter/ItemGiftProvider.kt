/*
 * Draws the gift-wall row of a multi-type profile list: each bind sets a 4-column grid on the
 * row's RecyclerView, gives it a new GiftWallAdapter, adds a header and fills it with the item's
 * gift walls. The header holds a title, an empty-state block and a "more" link that reports an
 * event and opens GiftWallActivity for the target user. Tapping a gift passes its position to the
 * callback given to the constructor. Whether the viewer owns the profile (target id equals the
 * logged-in user id) only changes the empty-state text.
 */
package app.me.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.NewPersonalBean
import com.lordefen.me.R
import com.lordefen.me.ui.GiftWallActivity
import com.lordefen.me.adapter.GiftWallAdapter
import com.ruffian.library.widget.RTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.image.load
import app.lifecycle.ext.grid

class ItemGiftProvider(var _giftItemClickAction: (position: Int) -> Unit) :
    BaseItemProvider<NewPersonalBean>() {
    override val layoutId: Int
        get() = R.layout.item_gift_wall

    /**
     * The owning multi-type adapter routes items to this provider when their item type is 2.
     */
    override val itemViewType: Int
        get() = 2

    override fun convert(helper: BaseViewHolder, item: NewPersonalBean) {
        // With no gift-wall list the bind stops here, and the row's views stay as they were left.
        val giftWalls = item.giftWalls ?: return
        // A new adapter on each bind means the header added below is never stacked on top of a
        // header from an earlier bind.
        val giftWallAdapter = GiftWallAdapter()
        val isHost = item.targetUserId == PreferenceDef.loginUserId
        helper.getView<RecyclerView>(R.id.mRecycler).grid(4).adapter = giftWallAdapter

        // The parent is passed so layout params resolve, but attachToRoot is false because
        // addHeaderView attaches the view.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_gift_wall_header, helper.getView(R.id.mRecycler), false)
        val ll_item_empty = view.findViewById<LinearLayout>(R.id.ll_item_empty)!!
        // The empty block and the "more" link (set below) use opposite visibility, so exactly one
        // of them shows: an empty list shows the empty block.
        ll_item_empty.visibility = if (giftWalls.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.iv_item_empty)!!.setImageDrawable(
            ResourceUtils.getDrawable(
                R.drawable.iv_info_gift
            )
        )
        // The owner sees the not-yet-received text; any other viewer sees the general empty text.
        view.findViewById<TextView>(R.id.tv_item_empty)!!.text =
            if (isHost) StringUtils.getString(com.lordefen.common.R.string.haven_t_received_any_gift) else StringUtils.getString(
                com.lordefen.common.R.string.info_gift_empty
            )
        val headerTitle = view.findViewById<TextView>(R.id.header_title)!!
        headerTitle.text = view.context.getString(com.lordefen.common.R.string.game_Wall)
        val ll_header_op = view.findViewById<LinearLayout>(R.id.ll_header_op)!!
        ll_header_op.visibility = if (giftWalls.isEmpty()) View.GONE else View.VISIBLE
        ll_header_op.setOnClickListener {
            ReportUtils.report("个人资料页_礼物墙")
            val intent = Intent(view.context, GiftWallActivity::class.java)
            // GiftWallActivity receives the profile's user id under the "target_user_id" key.
            intent.putExtra("target_user_id", item.targetUserId)
            view.context.startActivity(intent)
        }
        val headerTitleOperation = view.findViewById<RTextView>(R.id.header_title_operation)!!
        headerTitleOperation.text = headerTitleOperation.context.getString(com.lordefen.common.R.string.more)
        headerTitleOperation.helper.setBorderColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_A2A3A3))
        headerTitleOperation.helper.setTextColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_A2A3A3))
        // The arrow drawable is wrapped before setTint so the grey tint can be applied; if
        // getDrawable returns null, the safe calls pass null to load.
        view.findViewById<ImageView>(R.id.iv_arrow)!!.load(
            view.context.getDrawable(R.drawable.svg_right_back)?.run {
                DrawableCompat.wrap(this)
            }?.apply {
                setTint(ColorUtils.getColor(com.lordefen.common.R.color.color_A2A3A3))
            }
        )

        giftWallAdapter.addHeaderView(view)
        giftWallAdapter.setList(giftWalls)
        // Only the position is forwarded to the callback; the clicked view is ignored.
        giftWallAdapter.setOnItemClickListener { _, view, position ->
            _giftItemClickAction.invoke(position)
        }
    }
}
