/*
 * Application subclass whose constructor installs a process-wide handler for uncaught exceptions,
 * and whose onCreate forces light mode. On a crash the handler sends the throwable to Sentry, uses
 * AlarmManager to schedule SplashActivity to open about five seconds later, passes the error on to
 * the handler that was the default before, then exits with status 1.
 */
package com.fensaria.PalacioDeHierro.app;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatDelegate;

import io.sentry.Sentry;

/**
 * App error handler
 */
public class AppErrorHandler extends Application {


    private Thread.UncaughtExceptionHandler thrUncaughtExcHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thr, Throwable thrThrowable) {

            // Vuelve a abrir la app desde la pantalla de inicio
            Intent i = new Intent(getBaseContext(),
                    SplashActivity.class);

            // FLAG_ONE_SHOT lets this restart intent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(),
                    192837, i,
                    PendingIntent.FLAG_ONE_SHOT);

            Sentry.capture("thrThrowable generado error " + thrThrowable);

            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device, so the restart fires
            // about 5000 ms after the crash even while the device sleeps.
            mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 5000, pendingIntent);

            thrUncaughtExcHand.uncaughtException(thr, thrThrowable);
            System.exit(1); // Termina la aplicación
        }
    };
    /**
     * Field initializers run before the constructor body, so this holds the default handler that
     * was in place before the constructor replaces it.
     */
    private Thread.UncaughtExceptionHandler thrUncaughtExcHand = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Constructor de la clase
     */
    public AppErrorHandler() {

        // Asigna gestionador de errores al sistema
        Thread.setDefaultUncaughtExceptionHandler(thrUncaughtExcHandler);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Keeps the light theme for the whole app, whatever the system dark-mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    }

}
