package app.home.party

import app.image.load
import com.lordefen.common.bean.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The banner rows of the party grid (HomePartyAdapter): each banner's picture. */
class HomeBannerAdapter : BannerImageAdapter<BannerBean>(null) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        holder.imageView.load(data.bannerImg)
    }
}
