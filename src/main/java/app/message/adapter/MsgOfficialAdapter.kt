/*
 * Binds each OfficialMessage to one of two cards in a single list row. A message with no image URL
 * gets the plain text card, and a message with one gets the image card. Each branch shows its own
 * container and hides the other, so a recycled row never keeps the previous item's layout. In the
 * plain card, noble link types get a bracketed phrase coloured orange and a button styled by link
 * type. Clicks on that button go to the adapter's child click listener.
 */
package app.message.adapter

import android.graphics.Color
import android.widget.ImageView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.msg.R
import com.ruffian.library.widget.RTextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import app.database.official.OfficialMessage
import app.image.load
import app.push.link.OfficialAttr
import app.push.link.PushLinkType

import okhttp3.internal.toLongOrDefault

/**
 * 消息
 */
class MsgOfficialAdapter : BaseQuickAdapter<OfficialMessage, BaseViewHolder>(R.layout.adapter_msg_official,null) {

    init {
        // Registering the id here makes taps on tv_noble_open reach the child click listener
        // rather than the row click. It does this for both cards, although only the plain card can
        // show the button.
        addChildClickViewIds(R.id.tv_noble_open)
    }

    override fun convert(holder: BaseViewHolder, item: OfficialMessage) {
        // sendTime is a string of epoch milliseconds. Text that is not a number becomes 0 and
        // shows as the epoch start in the device time zone. A null sendTime leaves tv_time
        // untouched.
        item.sendTime?.let {
            holder.setText(R.id.tv_time, TimeUtils.millis2String(it.toLongOrDefault(0L),"yyyy/MM/dd HH:mm"))
        }

        // A null or blank imgUrl selects the plain text card. Any other value selects the image
        // card and hides the plain views.
        if (item.imgUrl.isNullOrBlank()){
            holder.setVisible(R.id.cl_plain,true)
            val span = SpanUtils.with(holder.getView(R.id.tv_plain_content))
            // Only the info, personal and renewal noble link types get the bracket reshaping
            // below. The other link types keep their title and content as given.
            val isNobelSpecial = item.linkType == PushLinkType.NOBLE_INFO_LINK.type
                    || item.linkType == PushLinkType.NOBLE_PERSONAL_LINK.type
                    || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type
            val title = item.title?.let {
                var str = it
                // 修改标题中括号处理
                if (str.isNotEmpty() && isNobelSpecial && str.contains("【") && str.contains("】")) {
                    // For these types the title becomes before;bracketed;after, and the brackets
                    // stay in the middle part. For example, "Join 【VIP】 now" becomes "Join ;【VIP】;
                    // now". Only the first 【 and the first 】 are used.
                    val spec =
                        str.substring(str.indexOf("【"), str.indexOf("】")+1)
                    str = "${str.substringBefore("【")};${spec};${str.substringAfter("】")}"
                }
                str
            }

            val content = item.content?.let { c ->
                var con = c
                if (con.isNotEmpty() && isNobelSpecial && con.contains("【") && con.contains("】")) {
                    // Unlike the title, the content's middle part drops the brackets: "Get 【Gold】
                    // today" becomes "Get ;Gold; today".
                    val spec =
                        con.substring(con.indexOf("【")+1, con.indexOf("】"))
                    con = "${con.substringBefore("【")};${spec};${con.substringAfter("】")}"
                }
                con
            }

            // A semicolon in the title takes priority over one in the content, and the split part
            // gets #F87F26 as its colour. Destructuring needs at least three parts, so text with a
            // single semicolon throws. runCatching then falls back to plain title, newline and
            // content. Any ";" triggers this, even in a non-noble message.
            runCatching {
                if (title != null && title.contains(";")){
                    val (spec0, spec1, spec2) = title.split(";")
                    span.append(spec0).append(spec1).setForegroundColor(Color.parseColor("#F87F26")).append(spec2).append("\n").append(content ?: "")
                }else if (content != null && content.contains(";")){
                    val (spec0, spec1, spec2) = content.split(";")
                    span.append(title ?: "").append("\n").append(spec0).append(spec1).setForegroundColor(Color.parseColor("#F87F26")).append(spec2)
                }else{
                    span.append(title ?: "").append("\n").append(content ?: "")
                }

            }.onFailure {
                span.append(title ?: "").append("\n").append(content ?: "")
            }

            // create() builds the spanned text and sets it on tv_plain_content, the view passed to
            // SpanUtils.with.
            span.create()


            // The when selector is the constant OfficialAttr.TEXT, so only that branch runs. The
            // info link gets the "open" string, and every other type gets the "renewal" string.
            holder.setText(R.id.tv_noble_open,when(OfficialAttr.TEXT){
                OfficialAttr.TEXT -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type) StringUtils.getString(com.lordefen.common.R.string.nobility_official_open) else StringUtils.getString(com.lordefen.common.R.string.nobility_official_renewal)
                OfficialAttr.BUTTON_VISIBLE -> (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type).not()
                OfficialAttr.BORDER_COLOR -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type) com.lordefen.common.R.color.transparent else com.lordefen.common.R.color.color_D6D6D6
                OfficialAttr.CORNER_RADIUS -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type) 0f else ConvertUtils.dp2px(8f).toFloat()
            } as String)

            // Only the BUTTON_VISIBLE branch runs here. The button stays visible for the info and
            // renewal link types and is gone for every other type, including the personal noble
            // link.
            holder.setGone(R.id.tv_noble_open,when(OfficialAttr.BUTTON_VISIBLE){
                OfficialAttr.TEXT -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type) StringUtils.getString(com.lordefen.common.R.string.nobility_official_open) else StringUtils.getString(com.lordefen.common.R.string.nobility_official_renewal)
                OfficialAttr.BUTTON_VISIBLE -> (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type).not()
                OfficialAttr.BORDER_COLOR -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type) com.lordefen.common.R.color.transparent else com.lordefen.common.R.color.color_D6D6D6
                OfficialAttr.CORNER_RADIUS -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type) 0f else ConvertUtils.dp2px(8f).toFloat()
            } as Boolean)
            holder.setGone(R.id.cl_graphic,true)

            val tvPlainContent = holder.getView<RTextView>(R.id.tv_plain_content)
            // Only the BORDER_COLOR branch runs. It yields a colour resource id, and ColorUtils
            // turns it into a colour int: transparent for the info and renewal types, and D6D6D6
            // grey otherwise.
            tvPlainContent.helper.setBorderColorNormal(ColorUtils.getColor(when(OfficialAttr.BORDER_COLOR){
                OfficialAttr.TEXT -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type) StringUtils.getString(com.lordefen.common.R.string.nobility_official_open) else StringUtils.getString(com.lordefen.common.R.string.nobility_official_renewal)
                OfficialAttr.BUTTON_VISIBLE -> (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type).not()
                OfficialAttr.BORDER_COLOR -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type) com.lordefen.common.R.color.transparent else com.lordefen.common.R.color.color_D6D6D6
                OfficialAttr.CORNER_RADIUS -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type) 0f else ConvertUtils.dp2px(8f).toFloat()
            } as Int))

            // The radius is 0f for the info and renewal types and ConvertUtils.dp2px(8f) otherwise. Both bottom
            // corners receive this same value; the top ones are 8dp.
            val f = when(OfficialAttr.CORNER_RADIUS){
                OfficialAttr.TEXT -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type) StringUtils.getString(com.lordefen.common.R.string.nobility_official_open) else StringUtils.getString(com.lordefen.common.R.string.nobility_official_renewal)
                OfficialAttr.BUTTON_VISIBLE -> (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type).not()
                OfficialAttr.BORDER_COLOR -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type) com.lordefen.common.R.color.transparent else com.lordefen.common.R.color.color_D6D6D6
                OfficialAttr.CORNER_RADIUS -> if (item.linkType == PushLinkType.NOBLE_INFO_LINK.type || item.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type) 0f else ConvertUtils.dp2px(8f).toFloat()
            } as Float
            tvPlainContent.helper.setCornerRadius(ConvertUtils.dp2px(8f).toFloat(), ConvertUtils.dp2px(8f).toFloat(), f, f)

        }else{
            // The image card hides both the plain container and the button. The placeholder
            // drawable is also used when loading fails. A null title or content is shown as empty
            // text.
            holder.setGone(R.id.cl_plain,true)
            holder.setGone(R.id.tv_noble_open,true)
            holder.setVisible(R.id.cl_graphic,true)
            holder.getView<ImageView>(R.id.iv_graphic_bg).load(item.imgUrl){
                placeholder(com.lordefen.common.R.drawable.not_loaded_ps)
                error(com.lordefen.common.R.drawable.not_loaded_ps)
            }
            holder.setText(R.id.tv_graphic_title,item.title?:"")
            holder.setText(R.id.tv_graphic_content,item.content?:"")
        }
    }
}
