/*
 * Binds each found user to a row with avatar, name, id, age, region, a wealth-level icon and a
 * follow-state button. The logged-in user's id, read once, decides two things: whether a level-0
 * icon is shown and whether the follow button is hidden. A full bind fills every view. The payload
 * bind refreshes only the follow button.
 */
package app.home.party

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.load
import app.rennevia.parseAge
import app.rennevia.PreferenceDef
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SearchUserInfo
import com.lordefen.main.R
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils

class SearchUserAdapter : BaseQuickAdapter<SearchUserInfo, BaseViewHolder>(R.layout.item_search_user_list), LoadMoreModule {

    /**
     * Read from PreferenceDef on first use, then kept for this adapter's lifetime.
     */
    private val loginIdLazy by lazy {
        PreferenceDef.loginUserId
    }

    init {
        addChildClickViewIds(R.id.iv_search_item_user_status, R.id.iv_search_item_user_avatar)
    }

    private fun getLoginId():String{
        return loginIdLazy
    }

    override fun convert(holder: BaseViewHolder, item: SearchUserInfo) {
        holder.getView<ImageView>(R.id.iv_search_item_user_avatar).load(item.avatarUrl) {
            placeholder(com.lordefen.common.R.drawable.not_loaded)
        }

        // The age view is selected unless gender is exactly 2, and null counts as selected.
        holder.setText(R.id.tv_search_item_user_name, item.nickname)
            .setText(R.id.tv_user_id, item.accountId.toString())
            .setText(R.id.tv_user_age, parseAge(item.birthday).toString())
            .setText(R.id.tv_user_region, item.area)
            .getView<TextView>(R.id.tv_user_age).isSelected = (item.gender == null || item.gender != 2)

        holder.getView<ImageView>(R.id.iv_user_level).also {
            // The name follows the level, so level 3 gives "ic_wealth_level_3". A null level gives
            // "ic_wealth_level_null", and getDrawableIdByName returns 0 when no drawable has that
            // name.
            val resourceId = "ic_wealth_level_${item.level}"
            val levelIcon = ResourceUtils.getDrawableIdByName(resourceId)
            // A positive level always shows the icon. If the bitmap can't be decoded, the view is
            // hidden and return@also skips the rest of the block.
            if ((item.level ?: 0) > 0) {
                it.visibility = View.VISIBLE
                val bitmap = ImageUtils.getBitmap(levelIcon) ?: run {
                    it.visibility = View.GONE
                    return@also
                }
                // A lightingStatus of "0" shows a grayscale copy of the icon. Any other value,
                // null included, shows it in colour.
                if (item.lightingStatus == "0"){
                    it.setImageBitmap(ImageUtils.toGray(bitmap))
                }else{
                    it.setImageBitmap(bitmap)
                }
            } else {
                // A level 0 icon is only shown on the logged-in user's own entry
                if (item.level != null && item.level == 0 && levelIcon != 0 && getLoginId() == item.userId) {
                    it.visibility = View.VISIBLE
                    val bitmap = ImageUtils.getBitmap(levelIcon) ?: run {
                        it.visibility = View.GONE
                        return@also
                    }
                    it.setImageBitmap(bitmap)
                } else {
                    // Null, negative and other users' level-0 entries get no icon.
                    it.visibility = View.GONE
                }
            }
        }

        holder.getView<ImageView>(R.id.iv_search_item_user_status).let {
            // The follow button is hidden on the viewer's own entry. State 1 shows followed, 2
            // shows mutual, and anything else, null included, shows follow.
            it.visibility = if(item.userId == getLoginId()) View.GONE else View.VISIBLE
            when(item.userFollowState){
                1->{
                    it.load(com.lordefen.common.R.drawable.svg_user_followed)
                }
                2->{
                    it.load(com.lordefen.common.R.drawable.svg_user_mutual_followed)
                }
                else->{
                    it.load(com.lordefen.common.R.drawable.svg_user_follow)
                }
            }
        }
    }

    /**
     * BaseQuickAdapter calls this for a non-empty payload. A follow change can then be pushed with
     * notifyItemChanged(position, payload) without reloading the avatar, texts or level icon.
     */
    override fun convert(holder: BaseViewHolder, item: SearchUserInfo, payloads: List<Any>) {
        holder.getView<ImageView>(R.id.iv_search_item_user_status).let {
            it.visibility = if(item.userId == getLoginId()) View.GONE else View.VISIBLE
            when(item.userFollowState){
                1->{
                    it.load(com.lordefen.common.R.drawable.svg_user_followed)
                }
                2->{
                    it.load(com.lordefen.common.R.drawable.svg_user_mutual_followed)
                }
                else->{
                    it.load(com.lordefen.common.R.drawable.svg_user_follow)
                }
            }
        }
    }

}
