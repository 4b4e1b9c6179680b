package app.scan2;

import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;

import h.a0_2;
import l4.g_2;

public final class ScanReceiverController {
    public final CaptureActivity       activity;
    public final g_2                   resultHandler;
    public final a0_2                  receiver;
    public final Handler               handler;
    
    public boolean paused;
    public boolean receiverRegistered = false;
    
    public ScanReceiverController(CaptureActivity activity, g_2 resultHandler) {
        this.activity      = activity;
        this.resultHandler = resultHandler;
        this.receiver      = new a0_2(1, this);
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
