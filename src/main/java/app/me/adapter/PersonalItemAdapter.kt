/*
 * Builds a multi-type list from personal-profile beans by registering tag, photo and gift
 * providers, and picks one provider per row from each bean's itemType. Click callbacks assigned to
 * the public properties reach the providers through the private forwarders below.
 */
package app.me.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.lordefen.common.bean.NewPersonalBean

class PersonalItemAdapter : BaseProviderMultiAdapter<NewPersonalBean>() {

    var mTagEditClickAction: (() -> Unit)? = null

    var mPicDeleteAction: ((id: Int) -> Unit)? = null

    var mPicAddAction: (() -> Unit)? = null

    var mPicItemClickAction: ((position: Int) -> Unit)? = null

    var mGiftItemClickAction: ((position: Int) -> Unit)? = null

    // Forwarders handed to the providers, so actions assigned later are still used
    private val _mTagEditClickAction: () -> Unit = { mTagEditClickAction?.invoke() }

    private val _mPicDeleteAction: (id: Int) -> Unit = { id -> mPicDeleteAction?.invoke(id) }

    private val _mPicAddAction: () -> Unit = { mPicAddAction?.invoke() }

    private val _mPicItemClickAction: (position: Int) -> Unit = { mPicItemClickAction?.invoke(it) }

    private val _mGiftItemClickAction: (position: Int) -> Unit = { mGiftItemClickAction?.invoke(it) }

    /**
     * The providers are registered once, at construction; the photo provider gets the delete, add
     * and item-click forwarders together.
     */
    init {
        addItemProvider(ItemTagProvider(_mTagEditClickAction))
        addItemProvider(ItemPhotoProvider(_mPicDeleteAction, _mPicAddAction, _mPicItemClickAction))
        addItemProvider(ItemGiftProvider(_mGiftItemClickAction))
    }

    /**
     * Returns the bean's own itemType unchanged, and the library uses this value to choose which
     * registered provider binds the row at that position.
     */
    override fun getItemType(data: List<NewPersonalBean>, position: Int): Int {
        return data[position].itemType
    }
}
