/*
 * Decides whether the app may draw overlay windows and opens a screen to grant that, choosing
 * between vendor helpers and the standard Android path. Below Android 6.0, checkPermission and
 * applyPermission test RomUtils in the same order and delegate to the matching RomPermission
 * helper. From 6.0 on, both go through the common functions, which use the system overlay settings
 * unless RomUtils.isMeizu() holds. A caller checks first and applies when the check is false.
 * Applying only starts a settings screen and returns at once, so the result must be read again
 * with checkPermission later.
 */
package floatwindow.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.blankj.utilcode.util.RomUtils
import floatwindow.permission.rom.RomPermissionFive
import floatwindow.permission.rom.RomPermissionFour
import floatwindow.permission.rom.RomPermissionOne
import floatwindow.permission.rom.RomPermissionThree
import floatwindow.permission.rom.RomPermissionTwo

object PermissionCheck {
    private val TAG = "FloatWindowManager"
    private fun commonApplyOverlayPermission(context: Context) {
        try {
            // The package URI opens the overlay settings page for this app alone.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a non-Activity context,
            // from which starting an activity without a new task throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("package:${context.packageName}")
            context.startActivity(intent)
        } catch (e: Exception) {
            // If no activity handles the intent, the error is printed and nothing else happens.
            e.printStackTrace()
        }
    }

    private fun commonROMPermissionApply(context: Context) {
        // When RomUtils.isMeizu() holds, RomPermissionTwo handles the request even on Android 6.0 and later.
        if (RomUtils.isMeizu()) {
            RomPermissionTwo.applyPermission(context)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    commonApplyOverlayPermission(context)
                } catch (e: Exception) {
                    Log.e(TAG, Log.getStackTraceString(e))
                }
            }
        }
    }

    private fun commonROMPermissionCheck(context: Context): Boolean {
        if (RomUtils.isMeizu()) {
            return RomPermissionTwo.checkPermission(context)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val clazz: Class<*> = Settings::class.java
                // canDrawOverlays is a static method of Settings, which is why invoke gets null as
                // its receiver.
                val canDrawOverlays = clazz.getDeclaredMethod(
                    "canDrawOverlays",
                    Context::class.java
                )
                return canDrawOverlays.invoke(null, context) as Boolean
            } catch (e: Exception) {
                // If the lookup or the call throws, the error is logged and control falls through
                // to the final return true.
                Log.e(TAG, Log.getStackTraceString(e))
            }
        }
        // Below Android 6.0 with RomUtils.isMeizu() false, the permission is taken as granted.
        return true
    }

    fun applyPermission(context: Context) {
        // Below Android 6.0 the first RomUtils check that holds picks the helper, so order matters when
        // several hold. If none holds, nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //Android6.0以下
            if (RomUtils.isXiaomi()) {
                RomPermissionThree.applyPermission(context)
            } else if (RomUtils.isMeizu()) {
                RomPermissionTwo.applyPermission(context)
            } else if (RomUtils.isHuawei()) {
                RomPermissionOne.applyPermission(context)
            } else if (RomUtils.is360()) {
                RomPermissionFive.applyPermission(context)
            } else if (RomUtils.isOppo()) {
                RomPermissionFour.applyPermission(context)
            }
        } else {
            // From 6.0 on the vendor list is skipped, and only the Meizu test inside
            // commonROMPermissionApply still picks a helper.
            commonROMPermissionApply(context)
        }
    }

    /**
     * Unlike applyPermission, this falls back to commonROMPermissionCheck when no vendor matches.
     * On API 22 with none of the five RomUtils checks true, that fallback skips Meizu and SDK ≥ M
     * and returns true.
     */
    fun checkPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //Android6.0以下
            if (RomUtils.isXiaomi()) {
                RomPermissionThree.checkPermission(context)
            } else if (RomUtils.isMeizu()) {
                RomPermissionTwo.checkPermission(context)
            } else if (RomUtils.isHuawei()) {
                RomPermissionOne.checkPermission(context)
            } else if (RomUtils.is360()) {
                RomPermissionFive.checkPermission(context)
            } else if (RomUtils.isOppo()) {
                RomPermissionFour.checkPermission(context)
            } else {
                commonROMPermissionCheck(context)
            }
        } else {
            commonROMPermissionCheck(context)
        }
    }
}
