package com.lordefen.login.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.login.R

/**
 * The saved accounts of AccountPopWindow: one row an account id, with its delete icon (a child click).
 */
class AccountAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.login_recycler_item_account) {

    init {
        addChildClickViewIds(R.id.iv_login_account_del)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_login_account, item)
        // No line under the last row.
        holder.setGone(R.id.view_line, holder.bindingAdapterPosition == itemCount - 1)
    }
}
