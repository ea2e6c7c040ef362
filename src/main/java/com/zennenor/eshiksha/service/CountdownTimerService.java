/*
 * A started, unbound foreground service that owns one CountDownTimer at a time. Each start command
 * cancels any running timer and begins a new one from the intent's limit, so a second start
 * restarts the countdown instead of adding another. Screens listen for COUNTDOWN_BR broadcasts and
 * can read the static flag directly.
 */
package com.zennenor.eshiksha.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zennenor.eshiksha.R;

/**
 * The time limit of a survey or an assessment, kept while its screen is in the background. Started
 * with the limit in milliseconds ("timeInMillis", an int); broadcasts the time left every second
 * ("countdown", a long) on COUNTDOWN_BR, and at the end "isFinished" once, then stops itself.
 * isFinished tells a screen that comes back whether the time ran out meanwhile.
 */
public class CountdownTimerService extends Service
{
    public static final String COUNTDOWN_BR = "com.zennenor.eshiksha.countdown_br";
    private static final String CHANNEL_ID = "countdown";
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Static, so a screen can read it without binding to the service; it resets to false on each
     * new start and lasts only as long as the process.
     */
    public static boolean isFinished = false;

    private CountDownTimer countDownTimer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Screens start it with startForegroundService as well as startService.
        startForeground(NOTIFICATION_ID, buildNotification());
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        // A null intent or a missing extra gives 0, so the timer finishes at once and broadcasts
        // isFinished.
        long timeInMillis = intent != null ? intent.getIntExtra("timeInMillis", 0) : 0;
        isFinished = false;
        countDownTimer = new CountDownTimer(timeInMillis, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // setPackage limits delivery to receivers in this app; for a limit of 60000, the
                // values fall by about 1000 each second.
                sendBroadcast(new Intent(COUNTDOWN_BR).setPackage(getPackageName()).putExtra("countdown", millisUntilFinished));
            }

            @Override
            public void onFinish()
            {
                isFinished = true;
                sendBroadcast(new Intent(COUNTDOWN_BR).setPackage(getPackageName()).putExtra("isFinished", true));
                // Stopping after the final broadcast also removes the foreground notification.
                stopSelf();
            }
        }.start();
        // If the process is killed, the system does not recreate the service, so the countdown is
        // lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    private Notification buildNotification()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build();
    }
}
