package com.raldalor.platform.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.raldalor.platform.R
import com.raldalor.platform.socket.SocketManager

/**
 * Foreground service started (extra "auth_token") while a match runs: it keeps the process, and so
 * SocketManager's socket, alive; callers stop it with stopService. Removing the task drops the socket.
 */
class SocketService : Service() {
    var authToken: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        authToken = intent?.getStringExtra("auth_token") ?: authToken
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel("socket", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        startForeground(1, NotificationCompat.Builder(this, "socket").setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name)).setOngoing(true).build())
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        runCatching { SocketManager.instance.disconnect() }
        stopSelf()
    }
}
