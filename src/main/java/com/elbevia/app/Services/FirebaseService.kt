/*
 * Receives Firebase Cloud Messaging events: a new registration token is saved in SharedPref, and
 * each incoming message that has a notification payload is shown as a local notification.
 * sendNotification builds that notification plus one group summary. On Android 8 and later it
 * makes sure the channel exists first. It then attaches a tap intent that opens SplashActivity.
 */
package com.elbevia.app.Services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elbevia.app.R
import com.elbevia.app.UI.Splash.SplashActivity
import com.elbevia.app.Utilities.SharedPref

class FirebaseService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Stored under the literal key "fcmToken" rather than a KEYs constant, so any code reading
        // it back must use the same string.
        SharedPref.putKey("fcmToken", token)
    }
    
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification block and are ignored here.
        if (remoteMessage.notification != null) {
            Log.e("TAG", "onMessageReceived: from FireBase")
            sendNotification(remoteMessage.notification?.title.toString(), remoteMessage.notification?.body.toString())
        }
    }
    
    private fun sendNotification(title: String, body: String) {
        // The millisecond clock cut to its low 32 bits, so each message normally gets its own id
        // and stays visible. Two messages arriving in the same millisecond share an id, and the
        // later one replaces the earlier.
        val notificationId = System.currentTimeMillis().toInt()
        
        val builder = NotificationCompat.Builder(this, "Notification")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setColor(ContextCompat.getColor(this, R.color.primary))
            .setGroup("Notifications Group")
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        
        // Posted under the fixed id 0 in the same group, so repeated calls update one summary
        // instead of adding more.
        val summaryNotification = NotificationCompat.Builder(this, "Notification")
            .setContentTitle(this.getString(R.string.app_name))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setGroup("Notifications Group")
            .setGroupSummary(true)
        
        val notificationManager = NotificationManagerCompat.from(this)
        
        // The channel id matches the "Notification" id given to both builders. On Android 8 and
        // later a notification on a missing channel is not shown, so this runs before either
        // notify call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("Notification", "Notification", NotificationManager.IMPORTANCE_MAX)
            channel.description = "Notification"
            channel.enableLights(true)
            channel.vibrationPattern = longArrayOf(1000, 1000)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        
        // Request code 1 with FLAG_UPDATE_CURRENT makes every notification here share one
        // PendingIntent, which is updated on each post.
        builder.setContentIntent(
            PendingIntent.getActivity(
                applicationContext,
                1,
                notificationsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        
        // The individual notification is posted before the summary that groups it.
        notificationManager.notify(notificationId, builder.build())
        notificationManager.notify(0, summaryNotification.build())
        
    }
    
    private val notificationsIntent: Intent
        get() {
            val intent = Intent(applicationContext, SplashActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }
}
