package app.task.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.CountryInfo
import java.util.Locale

/** The areas of SelectAreaActivity: each row shows the area's name in the app's language and its dialing code. */
class CountryAdapter : BaseQuickAdapter<CountryInfo, BaseViewHolder>(android.R.layout.simple_list_item_1) {

    override fun convert(holder: BaseViewHolder, item: CountryInfo) {
        val name = if (Locale.getDefault().language.contains("zh")) item.cnName else item.enName
        holder.getView<TextView>(android.R.id.text1).text =
            if (item.dialingCode.isBlank()) name else "$name  +${item.dialingCode}"
    }
}
