/*
 * Binds follower rows. Each row gets an avatar with a placeholder, a nickname shortened by its GBK
 * byte length with a gender icon after it, the nickname color, and a follow-state icon on the
 * operation view. Taps on the operation icon and on the avatar go to the child-click listener,
 * which tells them apart by view id.
 */
package app.me.adapter

import app.image.load
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.FollowInfo
import com.lordefen.common.widget.NickTextView
import com.lordefen.me.R
import java.nio.charset.Charset

/**
 * 粉丝列表
 */
class FansListAdapter :
    BaseQuickAdapter<FollowInfo, BaseViewHolder>(R.layout.adapter_fans_list),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.operation,R.id.border_avatar_msg_fans)
    }

    override fun convert(holder: BaseViewHolder, item: FollowInfo) {
        load(holder.getView(R.id.border_avatar_msg_fans), item.avatarUrl, option = {
            placeholder(com.lordefen.common.R.drawable.not_loaded)

        })

        // Any gender value other than 1, including unknown ones, gets the female icon.
        val gender = if (item.gender == 1) {
            com.lordefen.common.R.drawable.svg_message_male
        } else {
            com.lordefen.common.R.drawable.svg_message_female
        }
        holder.setText(
            R.id.name,
            SpanUtils()
                .append(
                    // names longer than 40 bytes in GBK get shortened with "..."
                    if (item.nickname.toByteArray(Charset.forName("GBK")).size > 40) {
                        // Keep the longest prefix that fits in 40 GBK bytes together with "...".
                        item.nickname.let { n ->
                            n.substring(0, (n.length downTo 0).first {
                                // Prefix lengths are tried from the full length downward, and the
                                // first whose GBK size is at most 37 is kept, leaving 3 bytes for
                                // the ASCII "...". Example: 25 Chinese characters take 50 bytes,
                                // 19 of them would take 38, so 18 characters (36 bytes) are kept.
                                // Length 0 always matches, so first cannot throw.
                                n.substring(0, it).toByteArray(Charset.forName("GBK")).size <= 40 - 3
                            })
                        } + "..."
                    } else {
                        item.nickname
                    }
                )
                .appendSpace(10)
                .appendImage(gender, 2)
                .create()
        )
        //设置昵称颜色
        holder.getView<NickTextView>(R.id.name).setNickNameColor(item.nicknameColor)
        // State 1 shows the followed icon, 2 the mutual-follow icon, and any other value the
        // follow icon.
        holder.setImageResource(
            R.id.operation,
            when (item.userFollowState) {
                1 -> com.lordefen.common.R.drawable.svg_user_followed
                2 -> com.lordefen.common.R.drawable.svg_user_mutual_followed
                else -> com.lordefen.common.R.drawable.svg_user_follow
            }
        )
    }
}
