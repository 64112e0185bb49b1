/*
 * Hosts VoiceRecordFragment inside a dialog. The dialog's view is an empty container, the recorder
 * is put into it as a child fragment, and the recorder's completion callback is forwarded to the
 * listener before the dialog closes.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.lordefen.common.voice.VoiceRecordFragment

/** The voice-signature recorder in a dialog: the finished clip's length and path go to the listener. */
class VoiceRecordDialog : DialogFragment() {

    /**
     * Null until setOnRecordListener is called; without it a finished clip is dropped, but the
     * dialog still dismisses.
     */
    private var onRecord: ((duration: Int, voicePath: String) -> Unit)? = null

    fun setOnRecordListener(listener: (duration: Int, voicePath: String) -> Unit) {
        onRecord = listener
    }

    /**
     * The generated id gives the child transaction a container to target.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recorder = VoiceRecordFragment()
        recorder.setOnVoiceCompleteListener = { duration, voicePath ->
            onRecord?.invoke(duration, voicePath)
            dismiss()
        }
        // This runs in onViewCreated, so the container from onCreateView already exists when the
        // recorder replaces into it.
        childFragmentManager.beginTransaction().replace(view.id, recorder).commit()
    }
}
