/*
 * Wraps the RTC engine from AgoraManager with properties whose setters apply audio settings to the
 * engine, and most of them also persist the value to PreferenceDef. initAudio replays stored
 * preferences through those setters, pushing them into the engine. A focus-change callback
 * snapshots speakerphone state and the music and voice-call stream volumes on transient focus
 * loss, then restores them on regaining focus. requestFocus and abandonFocus register and
 * unregister that callback. Engine calls use safe calls, so with a null engine only preferences
 * and backing fields change.
 */
package app.room.audio

import android.content.Context
import android.media.AudioManager
import app.rennevia.PreferenceDef
import agora.manager.AgoraManager
import com.blankj.utilcode.util.Utils
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine

class AudioControl {
    /**
     * A null snapshot means nothing is pending: the three values are set on transient loss and
     * consumed on gain.
     */
    private var lastSpeakerphoneEnabled :Boolean? = null
    private var lastStreamMusicVolume :Int? = null
    private var lastStreamVoiceCallVolume:Int? = null

    /**
     * Resolved once at construction, so if the engine is null here, every engine call stays a
     * no-op for this object's lifetime.
     */
    private val rtcEngine: RtcEngine? = AgoraManager.getInstance().getRtcEngine()

    private val focusChangeCallback: (Int) -> Unit = { focusChange: Int ->
        when (focusChange) {
            //重新获得音频焦点
            AudioManager.AUDIOFOCUS_GAIN -> {

                // Each restore clears its snapshot, so a second gain with no loss in between
                // leaves volumes untouched.
                lastStreamMusicVolume?.let{
                    getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC,it,0)
                    lastStreamMusicVolume = null
                }
                lastStreamVoiceCallVolume?.let{
                    getAudioManager().setStreamVolume(AudioManager.STREAM_VOICE_CALL,it,0)
                    lastStreamVoiceCallVolume = null
                }
                lastSpeakerphoneEnabled?.let {
                    rtcEngine?.setEnableSpeakerphone(it)
                    lastSpeakerphoneEnabled = null
                }
            }
            //暂时失去音频焦点，记录当前状态
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Only transient loss records state; any other focus value falls through the when
                // and does nothing.
                lastSpeakerphoneEnabled = rtcEngine?.isSpeakerphoneEnabled
                lastStreamMusicVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC)
                lastStreamVoiceCallVolume = getAudioManager().getStreamVolume(AudioManager.STREAM_VOICE_CALL)

            }
        }

    }
    private fun abandonFocus() {
        getAudioManager().abandonAudioFocus(focusChangeCallback)
    }

    private fun getAudioManager(): AudioManager {
        return Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private fun requestFocus() {
        getAudioManager().requestAudioFocus(focusChangeCallback, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    /**
     * There is no backing field, so reads always come from the stored preference, even when the
     * engine is null.
     */
    var audioMixingVolume: Int
        get() = PreferenceDef.musicVoice
        set(value) {
            rtcEngine?.adjustAudioMixingVolume(value)
            PreferenceDef.musicVoice = value
        }

    var belCanto = false
        set(value) {
            // There is no change guard here, so every assignment, including initAudio's, re-sends
            // the parameter and rewrites the preference.
            if (value) {
                rtcEngine?.setParameters("{\"che.audio.morph.voice_changer\": 12}")
                PreferenceDef.belCanto = true
            } else {
                rtcEngine?.setParameters("{\"che.audio.morph.voice_changer\": 0}")
                PreferenceDef.belCanto = false
            }
            field = value
        }

    var isBroadcaster = false
        set(value) {
            // After switching role it re-applies the current enableLocalAudio; the role itself is
            // never persisted.
            val role = if (value) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE
            rtcEngine?.setClientRole(role)
            rtcEngine?.enableLocalAudio(enableLocalAudio)
            field = value
        }

    var enableInEarMonitoring = false
        set(value) {
            // Guarded setters skip the engine and the preference when the value is unchanged: with
            // the default false, initAudio restoring a stored false sends nothing to the engine.
            if (field != value) {
                rtcEngine?.enableInEarMonitoring(value)
                PreferenceDef.earReturn = value
            }
            field = value
        }

    var enableLocalAudio = true
        set(value) {
            PreferenceDef.enableLocalAudio = value
            rtcEngine?.enableLocalAudio(value)
            field = value
        }

    var enableVoiceReverberation = false
        set(value) {
            if (field != value) {
                rtcEngine?.setAudioEffectPreset(if (value) 33751552 else 0)
                PreferenceDef.reverberation = value
            }
            field = value
        }

    var multiple = 1
        set(value) {
            // Only persisted; no engine call is made.
            if (field != value) {
                PreferenceDef.multiple = value
            }
            field = value
        }

    var muteAllRemoteAudios = false
        set(value) {
            // The preference is written only on change, but the engine is always told.
            if (field != value) {
                PreferenceDef.muteAudioInChannel = value
            }
            rtcEngine?.muteAllRemoteAudioStreams(value)
            field = value
        }

    var muteLocalAudioStream = false
        set(value) {
            // Applied to the engine only, never persisted.
            rtcEngine?.muteLocalAudioStream(value)
            field = value
        }

    var setMicrophone = 0
        get() {
            // A field of 0 is treated as not loaded, so a stored 0 is re-read from the preference
            // on every access.
            if (field == 0) {
                field = PreferenceDef.micVoice
            }
            return field
        }
        set(value) {
            // The comparison is against the raw field, not the getter: setting 50 while the field
            // is still 0 calls the engine even if 50 is already stored.
            if (field != value) {
                rtcEngine?.adjustRecordingSignalVolume(value)
                PreferenceDef.micVoice = value
            }
            field = value
        }

    var setSignalVolume = 0
        get() {
            if (field == 0) {
                field = PreferenceDef.setSignalVolume
            }
            return field
        }
        set(value) {
            if (field != value) {
                rtcEngine?.adjustPlaybackSignalVolume(value)
                PreferenceDef.setSignalVolume = value
            }
            field = value
        }

    /**
     * Microphone, signal volume, multiple and broadcaster role are not restored here.
     */
    fun initAudio() {
        enableInEarMonitoring = PreferenceDef.earReturn
        enableVoiceReverberation = PreferenceDef.reverberation
        audioMixingVolume = PreferenceDef.musicVoice
        muteAllRemoteAudios = PreferenceDef.muteAudioInChannel
        belCanto = PreferenceDef.belCanto
        enableLocalAudio = PreferenceDef.enableLocalAudio
    }
}
