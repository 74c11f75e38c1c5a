/*
 * A started service whose only work is to run UpdateCheckTask on a new thread for each start
 * command.
 */
package melvaria.vividbits.vidbits.Activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ads.UpdateCheckTask;

/**
 * Started by home: checks the store page for a newer version off the main thread. Home stops it
 * when the "main2" broadcast arrives.
 */
public class Viabit_update_checker extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command spawns another thread, so repeated starts run overlapping checks.
        new Thread(new UpdateCheckTask(this)).start();
        // START_NOT_STICKY means the system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
