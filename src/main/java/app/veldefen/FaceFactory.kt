/*
 * Maps a face id to the IFace view that plays it. Four types share FrameFaceView, and drawing
 * lots, poker and long ball each get their own view. Any other id falls back to GifFaceView. Each
 * call builds a new view for the given context.
 */
package app.veldefen

import android.content.Context
import app.rennevia.FaceType
import com.lordefen.common.rennevia.DrawLotsFaceView
import com.lordefen.common.rennevia.FrameFaceView
import com.lordefen.common.rennevia.GifFaceView
import com.lordefen.common.rennevia.IFace
import com.lordefen.common.rennevia.LongBallFaceView
import com.lordefen.common.rennevia.PokerFaceView

class FaceFactory {
    fun createFace(context: Context, faceId: Int): IFace {
        return when (faceId) {
            FaceType.BAO_DENG.code, FaceType.CAI_QUAN.code,
            FaceType.RAISE_CARD.code, FaceType.SHAI_ZI.code -> {
                FrameFaceView(context)
            }
            FaceType.CHOU_QIAN.code -> {
                DrawLotsFaceView(context)
            }
            FaceType.POKER.code -> {
                PokerFaceView(context)
            }
            FaceType.LONG_BALL.code -> {
                LongBallFaceView(context)
            }

            else -> {
                GifFaceView(context)
            }

        }

    }
}
