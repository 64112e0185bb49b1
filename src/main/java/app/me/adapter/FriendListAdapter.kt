/*
 * Binds friend rows with the same follow-state icon, gender icon and GBK-shortened nickname as the
 * following list, on the same layout and with the same three child-click views. Unlike the other
 * list adapters shown, it loads the avatar without a placeholder option. The nickname is cut by
 * checking whole prefixes, not one code point at a time.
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

class FriendListAdapter :
    BaseQuickAdapter<FollowInfo, BaseViewHolder>(R.layout.adapter_friend_list),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.operation,R.id.friendLl,R.id.border_avatar_msg_friend)
    }

    override fun convert(holder: BaseViewHolder, item: FollowInfo) {

        holder.setImageResource(
            R.id.operation, when (item.userFollowState) {
                // State 1 is followed, 2 is mutual, and anything else shows the follow icon.
                1 -> com.lordefen.common.R.drawable.svg_user_followed
                2 -> com.lordefen.common.R.drawable.svg_user_mutual_followed
                else -> com.lordefen.common.R.drawable.svg_user_follow
            }
        )

        // Only gender 1 maps to the male icon.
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
                                // Prefix lengths are scanned from longest down, and the first at
                                // or under 37 GBK bytes is kept, so the name plus "..." is at most
                                // 40 bytes. Length 0 always matches, so first cannot throw.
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
        // The avatar is loaded with no option block, so no placeholder image is set for it here.
        load(holder.getView(R.id.border_avatar_msg_friend), item.avatarUrl)
    }
}
