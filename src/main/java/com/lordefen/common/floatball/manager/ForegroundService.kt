/*
 * Foreground service, started from the floating room view, that shows a low-priority notification
 * which opens the main activity. startThis and stopThis in the companion are the entry points.
 * They coordinate with onCreate and onDestroy through two shared flags, serviceRunning and
 * stopPending. On Android O and later the start goes through startForegroundService, so onCreate
 * calls startForeground before it honours a deferred stop. onDestroy drops the foreground state
 * and the notification.
 */
package com.lordefen.common.floatball.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.lordefen.common.R

/**
 * Des: 前台服务
 */
class ForegroundService : Service() {

    companion object {
        /**
         * This is set only after startForeground in onCreate and cleared in onDestroy. Until
         * onCreate runs, a repeated startThis sends another start request, and stopThis is held
         * until onCreate, as a foreground service must call startForeground before it stops.
         */
        var serviceRunning = false

        /**
         * Set by stopThis before onCreate has run, cleared by startThis, and consumed in onCreate.
         * For example, calling stopThis and then startThis before onCreate leaves it false, so the
         * service keeps running.
         */
        private var stopPending = false

        fun startThis(context: Context) {
            stopPending = false
            if (serviceRunning) {
                return
            }

            try {
                val serviceIntent = Intent(context, ForegroundService::class.java)
                // On O and later, a service started with startForegroundService must call
                // startForeground soon after starting, which onCreate does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            } catch (ignored: Throwable) {
                // 启动失败时忽略
            }
        }

        fun stopThis(context: Context) {
            if (!serviceRunning) {
                stopPending = true
                return
            }

            val serviceIntent = Intent(context, ForegroundService::class.java)
            // stopService leads to onDestroy, which clears serviceRunning.
            context.stopService(serviceIntent)
        }
    }

    private fun createNotification(): Notification {
        val channelId: String = "game_voice_id"
        val channelName: String = "default"


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 在Android 8.0及以上版本，需要创建通知渠道
             val notificationChannel = NotificationChannel(channelId, channelName,
                 NotificationManager.IMPORTANCE_LOW);
             val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // The channel is created only when no channel with this id exists yet.
            if (notificationManager?.getNotificationChannel(channelId) == null) {
                notificationManager?.createNotificationChannel(notificationChannel);
            }
        }

        // 创建通知对象
        val notificationIntent = Intent()
            .setClassName(this, "com.lordefen.main.ui.MainActivity")
            .putExtra("key_from_float_ball", true)
        // Request code 0 with the same intent resolves to the same PendingIntent on each call. The
        // SDK check selects FLAG_IMMUTABLE from API 23 upward, where that flag exists.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // 设置前台服务的通知
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(resources.getString(R.string.app_name))
            .setContentText(resources.getString(R.string.dino_is_running_in_backstage))
            .setTicker("Hello...") // 夯住状态显示文字
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_launcher
                )
            ) // 大图标 ，下拉显示的图标大小
            .setPriority(NotificationCompat.PRIORITY_MIN) // 优先级
            .setWhen(System.currentTimeMillis())
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .build()
        notification.flags = Notification.FLAG_AUTO_CANCEL
        return notification
    }

    override fun onCreate() {
        super.onCreate()
        val notification = createNotification()
        // startForeground runs before the deferred stop below, so the notification is posted even
        // when stopSelf follows at once.
        startForeground(110, notification)
        serviceRunning = true
        if (stopPending) {
            stopPending = false
            // stopSelf leads to onDestroy, which resets serviceRunning.
            stopSelf()
        }
    }


    override fun onDestroy() {
        // 移除前台状态，并且移除通知
        stopForeground(true)
        // Clearing this lets the next startThis send a fresh start request.
        serviceRunning = false
        super.onDestroy()
    }


    /**
     * Returning null means the service cannot be bound and is used only as a started service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
