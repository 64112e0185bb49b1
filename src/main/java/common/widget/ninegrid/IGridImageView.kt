/*
 * Lets a grid image view be told whether it shows a long photo.
 */
package common.widget.ninegrid

interface IGridImageView {
    fun setLongPhoto(longPhoto: Boolean)
}
