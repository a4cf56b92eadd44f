package app.camera;

import android.content.Context;

import androidx.camera.core.CameraControl;

/**
 * The torch state of a bound camera: the flash button flips flashEnabled and, where the device
 * has a flash, turns the torch through cameraControl.
 */
public final class CameraStateHolder {
    public Context context;
    public CameraControl cameraControl;
    public boolean flashEnabled;

    public CameraStateHolder(Context context, CameraControl cameraControl) {
        this.context = context;
        this.cameraControl = cameraControl;
    }
}
