package app.emoji.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.TextView
import app.rennevia.RenneViaManager
import com.lordefen.common.R
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference

/**
 * The app's emoji and face tables.
 *
 * - Emoji: small pictures written into text as a code in square brackets, e.g. "[smile]". They are
 *   read from the assets folder [EMOJI_ASSETS], one image per emoji named after its code without
 *   the brackets ("smile.png" is "[smile]"). Text is drawn with each known code replaced by its
 *   picture; unknown codes stay as text.
 * - Custom face groups: the tabs of the face picker next to the emoji set, group 10 for the big
 *   faces from the server and group 11 for the app's own game faces (see [FaceType][app.rennevia.FaceType]).
 * - Face bitmaps: result pictures of the game faces that replace the bundled ones, looked up by the
 *   key RenneViaManager.getFaceLocalCacheKey gives. They are read from [FACE_CACHE_DIR] in the app's
 *   files directory and kept in memory behind soft references.
 *
 * The tables are loaded by [init], or on first use, once.
 */
object AppInitHelper {

    private const val EMOJI_ASSETS = "emoji"

    private const val FACE_CACHE_DIR = "face"

    /** Custom group of the big faces from the server. */
    private const val GROUP_BIG_FACES = 10

    /** Custom group of the app's own game faces. */
    private const val GROUP_LOCAL_FACES = 11

    /** Faces per row in a custom group's page. */
    private const val CUSTOM_FACE_COLUMNS = 4

    /** A code: '[', then anything but brackets, then ']'. */
    private val EMOJI_CODE = Regex("\\[[^\\[\\]]+]")

    private val emojis = ArrayList<Emoji>()

    private val emojiByCode = HashMap<String, Emoji>()

    private val customFaces = FaceGroupList()

    private val bitmapCache = HashMap<String, SoftReference<Bitmap>>()

    private var loaded = false

    /**
     * Loads the emoji set and the custom face groups. Later calls do nothing.
     */
    @JvmStatic
    @Synchronized
    fun init() {
        if (loaded) return
        loaded = true
        loadEmojis()
        customFaces
            .addGroup(customGroup(GROUP_BIG_FACES, R.drawable.ic_face_brow))
            .addGroup(customGroup(GROUP_LOCAL_FACES, R.drawable.ic_face_gestures))
    }

    private fun customGroup(groupId: Int, icon: Int): FaceGroup {
        val group = FaceGroup()
        group.groupId = groupId
        group.groupIcon = icon
        group.columnCount = CUSTOM_FACE_COLUMNS
        return group
    }

    /**
     * Image files directly in the assets folder, in name order; a file that does not decode is
     * left out. Each emoji's faceId is its place in that order.
     */
    private fun loadEmojis() {
        val assets = Utils.getApp().assets
        val names = try {
            assets.list(EMOJI_ASSETS)?.sorted() ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }
        for (name in names) {
            val bitmap = try {
                assets.open("$EMOJI_ASSETS/$name").use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            } ?: continue
            val emoji = Emoji()
            emoji.faceId = emojis.size
            emoji.filter = "[" + name.substringBeforeLast('.') + "]"
            emoji.icon = bitmap
            emojis.add(emoji)
            emojiByCode[emoji.filter] = emoji
        }
    }

    private fun ensureLoaded() {
        if (!loaded) init()
    }

    /**
     * The emoji set, in a new list each call.
     */
    @JvmStatic
    @Synchronized
    fun getEmojiList(): ArrayList<Emoji> {
        ensureLoaded()
        return ArrayList(emojis)
    }

    /**
     * The custom face groups (ids 10 and 11), in a new list each call; their face lists are empty,
     * the picker fills their pages itself.
     */
    @JvmStatic
    @Synchronized
    fun getCustomFaceList(): ArrayList<FaceGroup> {
        ensureLoaded()
        return ArrayList(customFaces.groups ?: emptyList())
    }

    /**
     * The emoji of one of the app's game faces: its name and bundled picture from RenneViaManager.
     */
    @JvmStatic
    fun emojiOf(code: Int): Emoji {
        return Emoji(code, RenneViaManager.getFaceName(code), RenneViaManager.getFaceDrawableId(code))
    }

    /**
     * Whether code is the whole code of a known emoji, brackets included.
     */
    @JvmStatic
    @Synchronized
    fun isEmoji(code: String?): Boolean {
        ensureLoaded()
        return code != null && emojiByCode.containsKey(code)
    }

    /**
     * Same as [isEmoji].
     */
    @JvmStatic
    fun isEmojiCode(code: String?): Boolean = isEmoji(code)

    /**
     * text with each known emoji code drawn as its picture, size pixels square. A null text gives
     * an empty builder.
     */
    @JvmStatic
    fun parseEmoji(text: CharSequence?, size: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text ?: "")
        for (match in EMOJI_CODE.findAll(builder.toString())) {
            val emoji = emojiFor(match.value) ?: continue
            val drawable = drawableOf(emoji) ?: continue
            drawable.setBounds(0, 0, size, size)
            builder.setSpan(
                ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * Same as [parseEmoji].
     */
    @JvmStatic
    fun buildSpannable(text: CharSequence?, size: Int): SpannableStringBuilder = parseEmoji(text, size)

    /**
     * text with its emoji drawn at the text size of textView, for setting on it.
     */
    @JvmStatic
    fun formatText(textView: TextView, text: CharSequence?): SpannableStringBuilder =
        parseEmoji(text, textView.textSize.toInt())

    /**
     * Like [formatText] for text in HTML markup, which is turned into styled text first.
     */
    @JvmStatic
    fun formatRichText(textView: TextView, html: String?): SpannableStringBuilder =
        formatText(textView, Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY))

    /**
     * Sets text on textView with its emoji drawn at the text size. With enableBigEmoji, a text that
     * is exactly one emoji code is drawn at the emoji's own width and height instead. An EditText
     * keeps its cursor where it was (at most at the new end).
     */
    @JvmStatic
    @JvmOverloads
    fun setEmojiText(textView: TextView, text: String?, enableBigEmoji: Boolean = false) {
        val content = text ?: ""
        val single = if (enableBigEmoji) emojiFor(content) else null
        val spanned = if (single != null) {
            val builder = SpannableStringBuilder(content)
            drawableOf(single)?.let {
                it.setBounds(0, 0, single.width, single.height)
                builder.setSpan(ImageSpan(it, ImageSpan.ALIGN_BOTTOM), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder
        } else {
            parseEmoji(content, textView.textSize.toInt())
        }
        if (textView is EditText) {
            val cursor = textView.selectionEnd
            textView.setText(spanned)
            textView.setSelection(cursor.coerceIn(0, textView.length()))
        } else {
            textView.text = spanned
        }
    }

    /**
     * Same as [setEmojiText].
     */
    @JvmStatic
    fun setText(textView: TextView, text: String?, enableBigEmoji: Boolean) =
        setEmojiText(textView, text, enableBigEmoji)

    /**
     * Same as [setEmojiText].
     */
    @JvmStatic
    fun bindText(textView: TextView, text: String?, enableBigEmoji: Boolean) =
        setEmojiText(textView, text, enableBigEmoji)

    @Synchronized
    private fun emojiFor(code: String): Emoji? {
        ensureLoaded()
        return emojiByCode[code]
    }

    /**
     * The emoji's bitmap, else its bundled drawable; null for an emoji known only by URL.
     */
    private fun drawableOf(emoji: Emoji): Drawable? {
        emoji.icon?.let { return BitmapDrawable(Utils.getApp().resources, it) }
        return if (emoji.localResId > 0) ResourceUtils.getDrawable(emoji.localResId)?.mutate() else null
    }

    /**
     * The face bitmap for key if it is held in memory; null otherwise, or for a null or empty key.
     */
    @JvmStatic
    @Synchronized
    fun getSoftCacheBitmap(key: String?): Bitmap? {
        if (key.isNullOrEmpty()) return null
        val bitmap = bitmapCache[key]?.get()
        if (bitmap == null) bitmapCache.remove(key)
        return bitmap
    }

    /**
     * The face bitmap for key: from memory, else decoded from the file named key (any extension)
     * in the face directory and then held in memory. Null when there is none, or for a null or
     * empty key; the caller then shows the bundled picture.
     */
    @JvmStatic
    @Synchronized
    fun loadBitmap(key: String?): Bitmap? {
        if (key.isNullOrEmpty()) return null
        getSoftCacheBitmap(key)?.let { return it }
        val dir = File(Utils.getApp().filesDir, FACE_CACHE_DIR)
        val file = dir.listFiles()?.firstOrNull { it.isFile && it.nameWithoutExtension == key } ?: return null
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        bitmapCache[key] = SoftReference(bitmap)
        return bitmap
    }
}
