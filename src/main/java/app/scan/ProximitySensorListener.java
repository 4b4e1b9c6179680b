/*
 * Turns the camera torch on when an event's first value is 45 or less and off when it is 450 or
 * more, posting each change to the handler. Values in between change nothing, so readings near one
 * threshold don't toggle it repeatedly. Both fields must be set before events arrive.
 */
package app.scan;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraManager;

public final class ProximitySensorListener implements SensorEventListener {
    
    
    public CameraManager        listener;
    public Handler              handler;
    
    @Override public final      void onAccuracyChanged(Sensor sensor, int accuracy) { }
    
    @Override public final      void onSensorChanged(SensorEvent event)            {
        float value = event.values[0];
        if (value <= 45f) {
            handler.post(() -> listener.setTorch(true));
        } else if (value >= 450) {
            handler.post(() -> listener.setTorch(false));
        }
    }
}
