/*
 * Binds each privilege to a row through view binding on the row's view. The R imported here is the
 * common module's, so the layout id comes from that module.
 */
package com.lordefen.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.NoblePrivilegeBo
import com.lordefen.me.databinding.ItemNobilityPrivilegeBinding
import app.image.load

/** A noble grade's privileges after the two its header shows: icon, name and description. */
class NobilityPrivilegeAdapter : BaseQuickAdapter<NoblePrivilegeBo, BaseViewHolder>(R.layout.item_nobility_privilege) {

    override fun convert(holder: BaseViewHolder, item: NoblePrivilegeBo) {
        // bind runs on every convert call and finds the views again in the recycled item view.
        val binding = ItemNobilityPrivilegeBinding.bind(holder.itemView)
        binding.ivPrivilegeIcon.load(item.privilegeTopIconUrl)
        binding.tvPrivilegeName.text = item.privilegeName
        binding.tvPrivilegeDesc.text = item.privilegeDesc
    }
}
