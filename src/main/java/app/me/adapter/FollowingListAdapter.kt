/*
 * Binds rows of the following list onto the friend-list layout. Each row gets a follow-state icon,
 * a nickname shortened to a GBK byte budget with a gender icon after it, the nickname color, and
 * an avatar with a placeholder. The operation icon, the friendLl container and the avatar are
 * registered for child clicks. Shortening goes through shortenNickname, which grows a prefix one
 * code point at a time instead of testing whole prefixes.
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

class FollowingListAdapter :
    BaseQuickAdapter<FollowInfo, BaseViewHolder>(R.layout.adapter_friend_list),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.operation,R.id.friendLl,R.id.border_avatar_msg_friend)
    }

    override fun convert(holder: BaseViewHolder, item: FollowInfo) {
        holder.setImageResource(
            R.id.operation, when (item.userFollowState) {
                1 -> com.lordefen.common.R.drawable.svg_user_followed
                2 -> com.lordefen.common.R.drawable.svg_user_mutual_followed
                else -> com.lordefen.common.R.drawable.svg_user_follow
            }
        )
        // Gender 1 is male, and every other value shows the female icon.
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
                        // Reaching here needs at least 21 characters, since GBK uses at most 2
                        // bytes each. Keeps as many characters as fit in 40 bytes with "..." added.
                        shortenNickname(item.nickname)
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
        load(
            holder.getView(R.id.border_avatar_msg_friend),
            item.avatarUrl,
            option = {
                placeholder(com.lordefen.common.R.drawable.not_loaded)
            })
    }

    /**
     * Returns the longest prefix, cut only between code points, whose GBK size plus "..." stays
     * within 40 bytes, with "..." appended. It is called only for names over 40 bytes.
     */
    private fun shortenNickname(name: String): String {
        val gbk = Charset.forName("GBK")
        // "..." is three ASCII bytes in GBK, which makes the budget 37.
        val limit = 40 - "...".toByteArray(gbk).size
        var end = 0
        var bytes = 0
        while (end < name.length) {
            // Stepping by charCount keeps surrogate pairs together, so a character outside the BMP
            // is never split.
            val next = end + Character.charCount(name.codePointAt(end))
            val size = name.substring(end, next).toByteArray(gbk).size
            // The loop stops at the first character that would overflow and never skips ahead to a
            // smaller one. Example: 30 Chinese characters reach 36 bytes after 18, and the 19th
            // would make 38, so 18 characters plus "..." remain.
            if (bytes + size > limit) break
            bytes += size
            end = next
        }
        return name.substring(0, end) + "..."
    }
}
