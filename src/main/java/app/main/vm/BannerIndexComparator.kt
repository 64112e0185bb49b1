package app.main.vm

/** Banner rows in ascending bannerIndex; a missing index counts as 0. */
class BannerIndexComparator : Comparator<Int?> {
    override fun compare(a: Int?, b: Int?): Int = (a ?: 0).compareTo(b ?: 0)
}
