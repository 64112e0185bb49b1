package floatwindow.permission.rom

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.provider.Settings
import android.util.Log

/**
 * The overlay permission on vendor systems (Huawei, Meizu, Xiaomi, Oppo, 360) that grant it through app ops: the check
 * reads the op, the request opens the app's page of the system settings, where these systems keep the switch.
 */
open class RomPermission {

    fun checkPermission(context: Context): Boolean {
        return try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val checkOp = AppOpsManager::class.java.getMethod(
                "checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            checkOp.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.packageName) ==
                AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Log.e("RomPermission", Log.getStackTraceString(e))
            false
        }
    }

    fun applyPermission(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("package:${context.packageName}")
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e("RomPermission", Log.getStackTraceString(e))
        }
    }

    private companion object {
        /** AppOpsManager.OP_SYSTEM_ALERT_WINDOW, hidden in the SDK. */
        const val OP_SYSTEM_ALERT_WINDOW = 24
    }
}

/** Huawei. */
object RomPermissionOne : RomPermission()

/** Meizu. */
object RomPermissionTwo : RomPermission()

/** Xiaomi. */
object RomPermissionThree : RomPermission()

/** Oppo. */
object RomPermissionFour : RomPermission()

/** 360. */
object RomPermissionFive : RomPermission()
