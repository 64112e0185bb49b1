/*
 * The bar starts at the audio control's current mixing volume and writes back only in
 * onStopTrackingTouch, so dragging changes nothing until the finger lifts. The bubble's content
 * and its TOP position are set once, in the constructor.
 */
package com.lordefen.room.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import com.lordefen.room.databinding.RoomPopSetMusicVolumeBinding
import com.lordefen.room.manager.RoomManager
import com.xujiaji.happybubble.BubbleDialog

/** The music's volume (0..100), a vertical bar in a bubble above the volume button; set when the bar is let go. */
class SetMusicVolumeDialog(context: Context) : BubbleDialog(context) {

    init {
        val binding = RoomPopSetMusicVolumeBinding.inflate(LayoutInflater.from(context))
        val audioControl = RoomManager.instance.getAudioControl()
        // Max is set to 100 first, so a stored volume above 100 shows as a full bar.
        binding.sbarVolume.max = 100
        binding.sbarVolume.progress = audioControl.audioMixingVolume
        binding.sbarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                audioControl.audioMixingVolume = seekBar.progress
            }
        })
        addContentView<SetMusicVolumeDialog>(binding.root)
        setPosition<SetMusicVolumeDialog>(Position.TOP)
    }
}
