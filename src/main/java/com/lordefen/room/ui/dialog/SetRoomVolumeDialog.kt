/*
 * Shows a dialog of audio controls for the current room and writes each change straight to the
 * shared audio control object from RoomManager. initView first copies the current state into
 * switches, seek bars and labels, then attaches listeners. Switches apply on each toggle, while
 * seek bars update their labels live and commit only on release. Microphone volume is stored
 * scaled by a multiplier that the enhance switch sets to 3 or 1, so the mic bar holds the unscaled
 * value and its label the scaled one. Each handler also reports an analytics event.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.SeekBar
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.room.databinding.RoomDlFmSetVolumeBinding
import com.lordefen.room.manager.RoomManager

/**
 * 设置音量dialog
 */
class SetRoomVolumeDialog : BaseVbDialogFragment<RoomDlFmSetVolumeBinding>() {
    /**
     * Fetched once when the dialog is created; every read and write in this class goes through
     * this one object.
     */
    private val audioControl = RoomManager.instance.getAudioControl()
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.earphoneSwitch.isChecked = audioControl.enableInEarMonitoring
        viewBinding.reverberationSwitch.isChecked = audioControl.enableVoiceReverberation
        viewBinding.mixerSeekBar.progress = audioControl.setSignalVolume
        // The bar holds the unscaled value: a stored 120 with multiple 3 gives progress 40.
        // Integer division drops remainders, so a stored 100 gives 33.
        viewBinding.micSeekBar.progress = audioControl.setMicrophone / audioControl.multiple
        viewBinding.mixerProgressText.text = audioControl.setSignalVolume.toString()
        viewBinding.belCantoSwitch.isChecked = audioControl.belCanto
        // Enhancement counts as on whenever the multiplier is anything but 1.
        viewBinding.enhanceSwitch.isChecked = (audioControl.multiple != 1)
        viewBinding.micProgressText.text = audioControl.setMicrophone.toString()
        // Listeners are attached only after the initial values are set, so filling in the controls
        // neither writes back nor reports events.
        viewBinding.earphoneSwitch.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            onEarMonitorChanged(
                button,
                isChecked
            )
        }
        viewBinding.reverberationSwitch.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            onReverbChanged(
                button,
                isChecked
            )
        }
        viewBinding.enhanceSwitch.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            onMicEnhanceChanged(
                button,
                isChecked
            )
        }
        viewBinding.belCantoSwitch.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            onBeautyVoiceChanged(
                button,
                isChecked
            )
        }

        viewBinding.mixerSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewBinding.mixerProgressText.text = progress.toString()
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
            }

            // Only the final position is written, so dragging does not push every intermediate
            // value.
            override fun onStopTrackingTouch(bar: SeekBar?) {
                ReportUtils.onEvent("调音板_调整话筒音量")
                bar?.progress?.let { audioControl.setSignalVolume = it }
            }

        })
        viewBinding.micSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label shows the scaled value: progress 40 with multiple 3 reads 120.
                viewBinding.micProgressText.text = (progress * audioControl.multiple).toString()
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ReportUtils.onEvent("调音板_调整麦克风音量")
                // With local audio off, the stored mic value is left unchanged and a toast is
                // shown, while the bar keeps its new position.
                if (audioControl.enableLocalAudio) {
                    audioControl.setMicrophone =
                        seekBar.progress * audioControl.multiple
                    viewBinding.micProgressText.text =
                        audioControl.setMicrophone.toString()
                } else {
                    ToastUtils.showShort(R.string.already_mute)
                }
            }
        })
    }

    private fun onEarMonitorChanged(button: CompoundButton, isChecked: Boolean) {
        ReportUtils.onEvent("调音板_开启耳返")
        audioControl.enableInEarMonitoring = isChecked
    }

    private fun onReverbChanged(button: CompoundButton, isChecked: Boolean) {
        ReportUtils.onEvent("调音板_开启混响")
        audioControl.enableVoiceReverberation = isChecked
    }

    private fun onMicEnhanceChanged(button: CompoundButton, isChecked: Boolean) {
        ReportUtils.onEvent("调音板_开启麦克风增强")
        // Forcing the switch back off when local audio is off leaves the multiplier as it was.
        if (!audioControl.enableLocalAudio) {
            viewBinding.enhanceSwitch.isChecked = false
            ToastUtils.showShort(R.string.already_mute)
        } else {
            val on = isChecked
            // Switching rescales the current bar position at once: progress 40 gives 120 when on
            // and 40 when off.
            val multiple = if (on) 3 else 1
            audioControl.multiple = multiple
            audioControl.setMicrophone =
                viewBinding.micSeekBar.progress * multiple
            viewBinding.micProgressText.text = audioControl.setMicrophone.toString()
        }
    }

    private fun onBeautyVoiceChanged(button: CompoundButton, isChecked: Boolean) {
        ReportUtils.onEvent("娱乐房_美音关闭")
        audioControl.belCanto = isChecked
    }
}
