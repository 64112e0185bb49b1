/*
 * Binds top-level comments in a paged list and gives each row its own ChildCommentAdapter for the
 * nested replies. The full convert fills the profile badges, like state, content and time, then
 * rebuilds the reply list, its "show more" footer and its click handlers. The payload convert
 * refreshes only the like state and the reply frame. Reply taps, long presses and footer taps go
 * to three optional callbacks set by the host. Each callback gets the child adapter and the
 * comment's position minus the header count.
 */
package app.dynamic.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.Comment
import com.lordefen.dynamic.R
import com.lordefen.dynamic.databinding.RecycleItemSquareCommentBinding
import com.lordefen.lib_base.view.SafeLinearLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

import app.rennevia.getMeetItemTime
import app.rennevia.parseAge
import app.image.load
import app.push.link.Gender
import app.router.RouterCenter

class CommentAdapter :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.recycle_item_square_comment), LoadMoreModule {
    /**
     * Called when a nested reply is tapped, with the reply's position inside the child list and
     * the tapped view; while null, taps do nothing.
     */
    private var mOnChildItemClickListener:
            ((parent: ChildCommentAdapter, postion: Int, childPosition: Int, view: View) -> Unit)? = null

    /**
     * Same arguments as the tap callback, but for long presses; the long press is consumed even
     * when this is null.
     */
    private var mOnChildItemLongClickListener:
            ((parent: ChildCommentAdapter, postion: Int, childPosition: Int, view: View) -> Unit)? = null

    /**
     * Called from the footer's "show more" text with the row's child adapter, so the host can add
     * replies to it directly.
     */
    private var mOnExpandOrOpenListener: ((ChildCommentAdapter, Int) -> Unit)? = null

    init {
        // Registers this view so that taps on it reach the item-child click listener the host sets
        // on this adapter.
        addChildClickViewIds(R.id.tv_recycle_item_comment_like)
    }

    /**
     * Each setter replaces the earlier callback; passing null stops forwarding.
     */
    fun setRvChildItemClickListener(
        listener: ((parent: ChildCommentAdapter, postion: Int, childPosition: Int, view: View) -> Unit)?
    ) {
        mOnChildItemClickListener = listener
    }

    fun setRvChildItemLongClickListener(
        listener: ((parent: ChildCommentAdapter, postion: Int, childPosition: Int, view: View) -> Unit)?
    ) {
        mOnChildItemLongClickListener = listener
    }

    fun setExpandOrOpenListener(listener: ((ChildCommentAdapter, Int) -> Unit)?) {
        mOnExpandOrOpenListener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Comment) {
        // The binding is recreated from the recycled item view on every full bind rather than
        // cached.
        val mBinding = RecycleItemSquareCommentBinding.bind(holder.itemView)
        mBinding.ivRecycleItemCommentAvatar.load(item.userInfoVo.avatarUrl) {
            placeholder(com.lordefen.common.R.drawable.not_loaded)
        }
        // 头像事件
        mBinding.ivRecycleItemCommentAvatar.setOnClickListener { RouterCenter.navigateUserDetail(item.userId) }
        // 名称
        mBinding.name.text = item.userInfoVo.nickname
        // A null birthday is passed as an empty string, and whatever parseAge returns is shown
        // through toString().
        mBinding.sexAge.text = parseAge(item.userInfoVo.birthday.orEmpty()).toString()
        // Only Gender.Male gets the first color; every other gender value, unknown included, gets
        // the second.
        mBinding.sexAge.helper.setBackgroundColorNormal(
            if (item.userInfoVo.gender == Gender.Male) Color.parseColor("#769AFF") else Color.parseColor(
                "#FF8095"
            )
        )
        // 财富等级
        if (item.userInfoVo.level > 0) {
            // The icon is looked up by resource name built from the level, e.g. level 3 gives
            // "ic_wealth_level_3".
            val bitmap =
                ImageUtils.getBitmap(ResourceUtils.getDrawableIdByName("ic_wealth_level_" + item.userInfoVo.level))
            if (item.userInfoVo.isGrayLevel) {
                // 灰色等级时灰色显示
                mBinding.ivRecycleItemCommentLevel.setImageBitmap(ImageUtils.toGray(bitmap))
            } else {
                mBinding.ivRecycleItemCommentLevel.setImageBitmap(bitmap)
            }
            // Visibility is set in both branches because recycled rows keep whatever the previous
            // comment left.
            mBinding.ivRecycleItemCommentLevel.visibility = View.VISIBLE
        } else {
            // 无财富等级，隐藏财富等级图标
            mBinding.ivRecycleItemCommentLevel.visibility = View.GONE
        }
        // 设置为认证信息
        val certContent = item.userInfoVo.certContent
        if (!certContent.isNullOrBlank()) {
            mBinding.tvRecycleItemCommentOfficial.visibility = View.VISIBLE
            //认证标签内容
            mBinding.tvRecycleItemCommentOfficial.text = item.userInfoVo.certContent
            // Only a non-negative certType sets an icon, named from the type, e.g. type 2 gives
            // "ic_authentication_2".
            item.userInfoVo?.certType?.toInt()?.let {
                if (it >= 0) mBinding.tvRecycleItemCommentOfficial.helper.setIconNormal(
                    ResourceUtils.getDrawable(
                        ResourceUtils.getDrawableIdByName("ic_authentication_$it"),
                    )
                )
            }
        } else {
            mBinding.tvRecycleItemCommentOfficial.visibility = View.GONE
        }

        // 赞的数量
        mBinding.likeButton.text = item.likeNum.toString()
        // Only isLike == 1 marks the button selected; any other value shows it unselected.
        mBinding.likeButton.isSelected = item.isLike == 1
        // 内容
        mBinding.content.text = item.content
        // 时间
        mBinding.time.text = getMeetItemTime(TimeUtils.string2Millis(item.createTime))
        // A fresh child adapter and layout manager are made on each full bind. Footers and
        // listeners from the row's previous comment are dropped along with the old adapter.
        val childAdapter = ChildCommentAdapter()
        mBinding.childCommentList.run {
            layoutManager = SafeLinearLayoutManager(context)
            // 设置适配器
            adapter = childAdapter
        }
        // A null reply list is replaced by an empty mutable list stored on the item itself. The
        // item and the child adapter are then given the same list object.
        if (item.simpleReplyChild == null) {
            item.simpleReplyChild = mutableListOf()
        }
        childAdapter.setNewInstance(item.simpleReplyChild)
        if (item.simpleReplyChild.isNullOrEmpty()) {
            mBinding.childCommentFrame.visibility = View.GONE
        } else {
            mBinding.childCommentFrame.visibility = View.VISIBLE
        }
        childAdapter.removeAllFooterView()
        // The footer appears only when replyNum exceeds 2. Its count is replyNum minus the replies
        // already loaded, e.g. 5 replies with 2 loaded reads show_more + "3" + reply.
        if (item.replyNum > 2) {
            val footerView =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.recycle_item_square_comment_footer,
                        mBinding.childCommentList,
                        false
                    )
            val tvOpenOrClose = footerView.findViewById<TextView>(R.id.tv_open_or_close)!!
            tvOpenOrClose.text =
                "" + StringUtils.getString(com.lordefen.common.R.string.show_more) + (item.replyNum - childAdapter.data.size) + StringUtils.getString(
                    com.lordefen.common.R.string.reply
                )
            // 事件处理
            ClickUtils.applySingleDebouncing(tvOpenOrClose, 1000L) {
                // 展开或关闭回调
                mOnExpandOrOpenListener?.invoke(childAdapter, holder.adapterPosition - headerLayoutCount)
            }
            // Footer taps are debounced: a second tap within 1000 ms of the first is ignored.
            childAdapter.addFooterView(footerView)
        }
        //子项长按
        childAdapter.setOnItemLongClickListener { _, view, position ->
            mOnChildItemLongClickListener?.invoke(
                childAdapter, holder.layoutPosition - headerLayoutCount, position, view,
            )
            // Returning true consumes the long press, so the child adapter's click listener does
            // not also fire.
            true
        }
        // 子项点击
        childAdapter.setOnItemClickListener { _, view, position ->
            mOnChildItemClickListener?.invoke(
                childAdapter, holder.adapterPosition - headerLayoutCount, position, view
            )
        }
        // The divider is hidden only for the row whose layout position equals data.size, e.g.
        // layout position 10 when there are 10 comments.
        if (holder.layoutPosition == data.size) {
            // 最后一条隐藏分割线
            mBinding.bottomLine.visibility = View.GONE
        } else {
            mBinding.bottomLine.visibility = View.VISIBLE
        }
    }

    /**
     * Used for partial refreshes; the payload contents are not read. Only the like count, like
     * state and reply-frame visibility change, and the rest of the row stays as last fully bound.
     */
    override fun convert(holder: BaseViewHolder, item: Comment, payloads: List<Any>) {
        val mBinding = RecycleItemSquareCommentBinding.bind(holder.itemView)
        // 赞的数量
        mBinding.likeButton.text = item.likeNum.toString()
        mBinding.likeButton.isSelected = item.isLike == 1
        if (item.simpleReplyChild.isNullOrEmpty()) {
            mBinding.childCommentFrame.visibility = View.GONE
        } else {
            mBinding.childCommentFrame.visibility = View.VISIBLE
        }
    }
}
