/*
 * Arms an idle timeout from battery broadcasts: each ACTION_BATTERY_CHANGED cancels any pending
 * timeout and, when the device is unplugged and not paused, reposts resultHandler after five
 * minutes. stop() cancels the timeout and unregisters the receiver if receiverRegistered says it
 * is registered, so that flag must be set wherever the receiver gets registered.
 */
package app.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;


public final class ScanReceiverController {
    public final CaptureActivity       activity;
    public final Runnable              resultHandler;
    public final BroadcastReceiver     receiver;
    public final Handler               handler;
    
    public boolean paused;
    public boolean receiverRegistered = false;
    
    public ScanReceiverController(CaptureActivity activity, Runnable resultHandler) {
        this.activity      = activity;
        this.resultHandler = resultHandler;
        this.receiver      = new BroadcastReceiver() {
            // On battery the scanner closes after five idle minutes; on power it stays open.
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    // A missing extra gives -1 and an unplugged device gives 0, and both count as
                    // battery.
                    boolean onBattery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
                    // Each broadcast restarts the countdown, so a broadcast two minutes after
                    // unplugging pushes the timeout to seven minutes from unplugging.
                    handler.removeCallbacksAndMessages(null);
                    if (onBattery && !paused) {
                        handler.postDelayed(resultHandler, 5 * 60 * 1000L);
                    }
                }
            }
        };
        this.handler       = new Handler();
    }

    /**
     * Pending handler work is dropped first. The receiver is unregistered only while registered,
     * because unregistering twice throws IllegalArgumentException.
     */
    public final void stop() {
        handler.removeCallbacksAndMessages(null);
        if (receiverRegistered == true) {
            activity.unregisterReceiver(receiver); 
            receiverRegistered = false;
        }
    }
}
