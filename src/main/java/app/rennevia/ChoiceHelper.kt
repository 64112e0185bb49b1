package app.rennevia

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.widget.EditText
import com.blankj.utilcode.util.ActivityUtils
import com.lordefen.common.R
import com.lordefen.common.util.ShareBean

/** Small choice dialogs shown over the top activity. */
object ChoiceHelper {

    /** Asks for a locked room's password; [onInput] gets it when confirmed. */
    fun inputPassword(onInput: (String) -> Unit) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val input = EditText(activity)
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        AlertDialog.Builder(activity)
            .setTitle(com.lordefen.lib_base.R.string.tips)
            .setView(input)
            .setNegativeButton(com.lordefen.lib_base.R.string.tip_cancel, null)
            .setPositiveButton(com.lordefen.lib_base.R.string.tip_confirm) { _, _ -> onInput(input.text.toString()) }
            .show()
    }

    /** Lists [choices] by their text; [onChoice] gets the one tapped. */
    fun createChoiceDialog(context: Context, choices: List<Pair<Int, String>>, onChoice: (Pair<Int, String>) -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setItems(choices.map { it.second }.toTypedArray()) { _, which -> onChoice(choices[which]) }
            .create()

    /**
     * Offers to share [bean] (its content carries the link) through the apps that send text;
     * [onResult] gets true and a message once the share sheet is open.
     */
    fun share(context: Context, bean: ShareBean, onResult: (success: Boolean, message: String) -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(bean.content)
            .setNegativeButton(com.lordefen.lib_base.R.string.tip_cancel, null)
            .setPositiveButton(R.string.share) { _, _ ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, bean.title)
                    .putExtra(Intent.EXTRA_TEXT, bean.content)
                context.startActivity(Intent.createChooser(send, bean.title))
                onResult(true, context.getString(R.string.string_share_success))
            }
            .create()
}
