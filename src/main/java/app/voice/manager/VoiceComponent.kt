package app.voice.manager

import com.lordefen.common.bean.LorsaFenBo
import com.lordefen.common.bean.VoiceFaceBean

/** A screen of voice match that VoiceManager tells of the call's events; each does nothing unless overridden. */
interface VoiceComponent {
    /** The audio route changed. */
    fun onAudioRouteChanged() {}

    /** The other side revealed who they are. */
    fun receivePublicResult(lorsaFenBo: LorsaFenBo) {}

    /** A big face was sent. */
    fun seatRenneVia(bean: VoiceFaceBean) {}

    /** The call ended, after this time (ms), or null. */
    fun receiveFinish(time: Long?) {}

    /** The call was extended: its new remaining time (ms). */
    fun receiveDelayTime(expireTime: Long?) {}
}
