/*
 * Handles the broadcasts that begin and end a system notification. The "entity" extra carries the
 * notification as JSON, and its show_id keys both the posted notification and its removal. A start
 * broadcast posts a notification that opens MainActivity; every other broadcast cancels it.
 */
package app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.zm.king.R
import data.SysNotifyEntity

/**
 * The scheduled system notification: posted at its start, removed at its end.
 */
class SysNotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing or JSON-null extra parses to null, and the broadcast is then ignored.
        val entity = Gson().fromJson(intent.getStringExtra("entity"), SysNotifyEntity::class.java) ?: return
        // Without a show_id, id 0 serves as the notification id and the PendingIntent request code
        // alike.
        val id = entity.show_id ?: 0
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A missing isStart extra counts as an end broadcast, so it cancels.
        if (!intent.getBooleanExtra("isStart", false)) {
            manager.cancel(id)
            return
        }
        // Notification channels exist only from Android O; creating an existing id again updates
        // it rather than adding a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("sys_notify", context.getString(R.string.sys_notify_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The id as request code keeps the PendingIntents of different notifications apart, though
        // all of them open the same activity.
        val open = PendingIntent.getActivity(
            context, id, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        manager.notify(id, NotificationCompat.Builder(context, "sys_notify")
            .setSmallIcon(R.drawable.game_coin)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.sys_notify_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build())
    }
}
