/*
 * Maps big-emoji face type codes to their icons, loading animations, localized names, offline
 * resource names and random outcomes. For single-result faces, getFaceRandom draws within the
 * range from getRenneViaSize. getFaceLocalCacheKey turns that result into a drawable name, and
 * getFaceLocalResId resolves the name. Poker and long-ball faces instead get three indices from
 * handleRenneVia, drawn over the lengths of the pokers or longZhu arrays. Codes that no case
 * matches yield an empty string, 0, -1 or null, depending on the method.
 */
package app.rennevia

import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.lordefen.common.R
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import kotlin.random.Random

object RenneViaManager {
    /**
     * Four runs of 13 drawables, 52 in all. randomResults uses this length as the range for poker
     * indices.
     */
    val pokers = arrayOf(
        R.drawable.ic_face_poker_1_1,
        R.drawable.ic_face_poker_1_2,
        R.drawable.ic_face_poker_1_3,
        R.drawable.ic_face_poker_1_4,
        R.drawable.ic_face_poker_1_5,
        R.drawable.ic_face_poker_1_6,
        R.drawable.ic_face_poker_1_7,
        R.drawable.ic_face_poker_1_8,
        R.drawable.ic_face_poker_1_9,
        R.drawable.ic_face_poker_1_10,
        R.drawable.ic_face_poker_1_11,
        R.drawable.ic_face_poker_1_12,
        R.drawable.ic_face_poker_1_13,
        R.drawable.ic_face_poker_2_1,
        R.drawable.ic_face_poker_2_2,
        R.drawable.ic_face_poker_2_3,
        R.drawable.ic_face_poker_2_4,
        R.drawable.ic_face_poker_2_5,
        R.drawable.ic_face_poker_2_6,
        R.drawable.ic_face_poker_2_7,
        R.drawable.ic_face_poker_2_8,
        R.drawable.ic_face_poker_2_9,
        R.drawable.ic_face_poker_2_10,
        R.drawable.ic_face_poker_2_11,
        R.drawable.ic_face_poker_2_12,
        R.drawable.ic_face_poker_2_13,
        R.drawable.ic_face_poker_3_1,
        R.drawable.ic_face_poker_3_2,
        R.drawable.ic_face_poker_3_3,
        R.drawable.ic_face_poker_3_4,
        R.drawable.ic_face_poker_3_5,
        R.drawable.ic_face_poker_3_6,
        R.drawable.ic_face_poker_3_7,
        R.drawable.ic_face_poker_3_8,
        R.drawable.ic_face_poker_3_9,
        R.drawable.ic_face_poker_3_10,
        R.drawable.ic_face_poker_3_11,
        R.drawable.ic_face_poker_3_12,
        R.drawable.ic_face_poker_3_13,
        R.drawable.ic_face_poker_4_1,
        R.drawable.ic_face_poker_4_2,
        R.drawable.ic_face_poker_4_3,
        R.drawable.ic_face_poker_4_4,
        R.drawable.ic_face_poker_4_5,
        R.drawable.ic_face_poker_4_6,
        R.drawable.ic_face_poker_4_7,
        R.drawable.ic_face_poker_4_8,
        R.drawable.ic_face_poker_4_9,
        R.drawable.ic_face_poker_4_10,
        R.drawable.ic_face_poker_4_11,
        R.drawable.ic_face_poker_4_12,
        R.drawable.ic_face_poker_4_13
    )

    /**
     * Six drawables. This length is the range for long-ball indices, which may repeat.
     */
    val longZhu = arrayOf(
        R.drawable.ic_face_long_zhu_1,
        R.drawable.ic_face_long_zhu_2,
        R.drawable.ic_face_long_zhu_3,
        R.drawable.ic_face_long_zhu_4,
        R.drawable.ic_face_long_zhu_5,
        R.drawable.ic_face_long_zhu_6
    )

    /**
     * 本地资源前缀
     */
    private fun getFaceLocalPrefix(faceId: Int?): String {
        // getFaceLocalCacheKey appends the result number to these prefixes. BAO_DENG and unknown
        // codes get an empty prefix, which turns off the offline lookup.
        return when (faceId) {
            FaceType.CAI_QUAN.code -> "mora_0000"
            FaceType.SHAI_ZI.code -> "dice0"
            FaceType.CHOU_QIAN.code -> "ballot_result_"
            FaceType.RAISE_CARD.code -> "ic_raise_card_"
            FaceType.POKER.code -> "poker"
            FaceType.LONG_BALL.code -> "long_zhu"
            else -> {
                ""
            }
        }
    }

    //随机结果
    private fun randomResults(faceId: Int): Triple<Int, Int, Int>? {
        // isPoker is set in both size branches, and the else branch returns before it could be
        // read.
        val isPoker: Boolean
        val size = when (faceId) {
            FaceType.POKER.code -> {
                isPoker = true;
                pokers.size
            }
            FaceType.LONG_BALL.code -> {
                isPoker = false;
                longZhu.size
            }
            else -> {
                return null
            }
        }
        // 第一个结果
        val first = Random.nextInt(size)

        // 第二个结果
        var second = Random.nextInt(size)
        // Poker draws are taken again until they differ from the earlier ones, giving three
        // distinct cards out of 52. Long-ball draws skip this step and may repeat. The loops end
        // because the size is well above three.
        if (isPoker) {
            while (first == second) {
                second = Random.nextInt(size)
            }
        }
        // 第三个结果
        var third = Random.nextInt(size)
        if (isPoker) {
            while (first == third || second == third) {
                third = Random.nextInt(size)
            }
        }
        // Each value lies in 0 until size, so poker indices run from 0 to 51 and long-ball indices
        // from 0 to 5.
        return Triple(first, second, third)
    }

    /**
     * POKER and LONG_BALL fall through to 0, so getFaceRandom returns 0 for them. Their results
     * come from handleRenneVia instead.
     */
    fun getRenneViaSize(faceId: Int): Int {
        // These counts are the exclusive upper bound used by getFaceRandom. For example, SHAI_ZI
        // gives results 0 to 5, and CAI_QUAN gives 0 to 2.
        return when (faceId) {
            FaceType.CAI_QUAN.code -> 3
            FaceType.SHAI_ZI.code -> 6
            FaceType.CHOU_QIAN.code -> 8
            FaceType.RAISE_CARD.code -> 9
            else -> {
                0
            }
        }
    }

    /**
     * Only these four types have a loading animation. CHOU_QIAN, POKER, LONG_BALL and unknown
     * codes return -1.
     */
    @DrawableRes
    fun getFaceAnim(faceId: Int) = when (faceId) {
        FaceType.BAO_DENG.code -> R.drawable.dine_loading
        FaceType.CAI_QUAN.code -> R.drawable.mora_loading
        FaceType.SHAI_ZI.code -> R.drawable.dice_loading
        FaceType.RAISE_CARD.code -> R.drawable.anim_raise_face
        else -> -1
    }

    /**
     * -1 is not a valid drawable id, so it marks codes that have no icon.
     */
    fun getFaceDrawableId(faceId: Int) = when (faceId) {
        FaceType.BAO_DENG.code -> R.drawable.dine_00000
        FaceType.CAI_QUAN.code -> R.drawable.mora_group
        FaceType.SHAI_ZI.code -> R.drawable.dice00
        FaceType.RAISE_CARD.code -> R.drawable.ic_raise_card_logo
        FaceType.CHOU_QIAN.code -> R.drawable.ballot_00000
        FaceType.POKER.code -> R.drawable.ic_face_poker_logo
        FaceType.LONG_BALL.code -> R.drawable.ic_face_long_ball
        else -> -1
    }

    /**
     * 获取face离线缓存key
     */
    fun getFaceLocalCacheKey(faceId: Int?, result: Int?): String {
        val prefix = getFaceLocalPrefix(faceId)
        // For example, SHAI_ZI with result 3 gives "dice03", and CAI_QUAN with result 2 gives
        // "mora_00002". An empty prefix yields an empty key rather than a bare number.
        return if (!TextUtils.isEmpty(prefix))
            "$prefix$result"
        else ""
    }

    /**
     * 通过Face ID和Result获取face离线资源ID
     */
    fun getFaceLocalResId(faceId: Int, result: Int?): Int {
        val key = getFaceLocalCacheKey(faceId, result)
        // The key is looked up as a drawable name at runtime. An empty key, from an unmapped type,
        // returns 0 without any lookup.
        return if (key.isNotEmpty()) {
            ResourceUtils.getDrawableIdByName(key)
        } else 0
    }

    /**
     * 根据faceId 获取大表情名称
     */
    fun getFaceName(faceId: Int): String {
        // Names come from string resources, so they follow the app's current locale. Unknown codes
        // give an empty string.
        return when (faceId) {
            FaceType.BAO_DENG.code -> {
                StringUtils.getString(R.string.light)
            }
            FaceType.CAI_QUAN.code -> {
                StringUtils.getString(R.string.rps)
            }
            FaceType.SHAI_ZI.code -> {
                StringUtils.getString(R.string.dice)
            }
            FaceType.RAISE_CARD.code -> {
                StringUtils.getString(R.string.raise_card)
            }
            FaceType.CHOU_QIAN.code -> {
                StringUtils.getString(R.string.draw_straws)
            }
            FaceType.POKER.code -> {
                StringUtils.getString(R.string.poker)
            }
            FaceType.LONG_BALL.code -> {
                StringUtils.getString(R.string.dragon_balls)
            }
            else -> ""
        }
    }

    /**
     * 处理大表情，3个结果
     */
    fun handleRenneVia(faceId: Int): IntArray? {
        // Returns null for any type other than POKER or LONG_BALL, because randomResults has no
        // range for them.
        val (first, second, third) = randomResults(faceId) ?: return null
        return intArrayOf(first, second, third)
    }

    /**
     * 根据表情类型随机结果
     */
    fun getFaceRandom(faceId: Int): Int {
        val size = getRenneViaSize(faceId)
        // Types with size 0 return 0 directly, because Random.nextInt throws when its bound is not
        // positive.
        if (size == 0) return 0
        // The result is uniform in 0 until size and matches the number that getFaceLocalCacheKey
        // expects.
        return Random.nextInt(size)
    }

}
