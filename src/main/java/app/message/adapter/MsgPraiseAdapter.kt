/*
 * Binds MsgParise like notifications into list rows and mixes in BaseQuickAdapter's load-more
 * support. Each row shows the liker's avatar, name and relative time, plus whether a post or a
 * comment was liked. It then shows one preview chosen by blogType: an image for 1 and 2, a voice
 * duration for 4, and text for 0. Any other blogType hides all three previews.
 */
package app.message.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lordefen.common.bean.MsgParise
import com.lordefen.common.widget.ninegrid.ImageInfo
import com.lordefen.msg.R

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

import app.rennevia.getMeetItemTime
import app.image.load

/**
 * 点赞
 */
class MsgPraiseAdapter : BaseQuickAdapter<MsgParise, BaseViewHolder>(R.layout.adapter_msg_praise,null), LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: MsgParise) {
        holder.getView<ImageView>(R.id.iv_msg_head).load(item.userInfoVo.avatarUrl){
            placeholder(com.lordefen.common.R.drawable.not_loaded)
            error(com.lordefen.common.R.drawable.not_loaded)
        }
        holder.setText(R.id.tv_msg_name,item.userInfoVo.nickname)
        // createTime is parsed with TimeUtils' default pattern, and the resulting milliseconds go
        // to getMeetItemTime for display.
        holder.setText(R.id.tv_msg_time,getMeetItemTime(TimeUtils.string2Millis(item.createTime)))
        // A type of 0 means a post was liked, and any other value means a comment. The "" fills
        // the format argument of both strings.
        if (item.type == 0){
            holder.setText(R.id.iv_msg_heart,StringUtils.getString(com.lordefen.common.R.string.like_your_moment, ""))
        }else{
            holder.setText(R.id.iv_msg_heart,StringUtils.getString(com.lordefen.common.R.string.like_your_comment, ""))
        }
        // setGone takes "is gone", so each preview shows only for its own blogType values. This
        // keeps recycled rows from showing a stale preview.
        holder.setGone(R.id.iv_msg_pic,item.blogType != 2 && item.blogType != 1 )
        holder.setGone(R.id.tv_msg_text,item.blogType != 0)
        holder.setGone(R.id.ll_voice,item.blogType != 4)

        when(item.blogType){
            2,1->{
                // For image posts, blogStatics must be a JSON array of ImageInfo with at least one
                // entry. Only the first url is loaded.
                val decodeBlogStatics: List<ImageInfo> = GsonUtils.fromJson(item.blogStatics, object : TypeToken<List<ImageInfo>>() {}.type)
                holder.getView<ImageView>(R.id.iv_msg_pic).load(decodeBlogStatics[0].url){
                    placeholder(com.lordefen.common.R.drawable.not_loaded_ps)
                    error(com.lordefen.common.R.drawable.not_loaded_ps)
                }
            }
            4->{
                val decodeBlogStatics: Map<*, *> = GsonUtils.fromJson(item.blogStatics, Map::class.java)
                // Gson parses untyped numbers into Double, which is why the cast is to Double. The
                // value is truncated to whole seconds and zero-padded below 10, so 7.6 shows as
                // 00:07'' and 42 as 00:42''.
                val it = decodeBlogStatics["duration"] as Double
                val i = it.toInt()
                if (i < 10){
                    holder.setText(R.id.tv_voice_duration,"00:0${i}''")
                }else{
                    holder.setText(R.id.tv_voice_duration,"00:${i}''")
                }
            }
            0->{
                holder.setText(R.id.tv_msg_text,item.blogContent)
            }
        }
    }
}
