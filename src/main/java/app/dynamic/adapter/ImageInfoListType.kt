/*
 * Supplies Gson with the full generic List<ImageInfo> type for deserialising image lists.
 */
package app.dynamic.adapter

import com.google.gson.reflect.TypeToken
import com.lordefen.common.widget.ninegrid.ImageInfo

class ImageInfoListType : TypeToken<List<ImageInfo>>()
