/*
 * Groups several unrelated callbacks in one object: one answers a surface request with an
 * offscreen texture-backed Surface, one forwards HTTP logger lines to Logger2, one logs whether a
 * Task succeeded, and one drops failures. The constructor ignores its argument, so instances carry
 * no fields and each callback acts only on what it is passed.
 */
package camera;

import app.camera.f1_2;
import app.camera.r1_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.NonNull;

import app.auth2.TokenLogTags;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.garnevio.cashtree.fcm.NotificationFcm;

import g2.v_2;

import h3.s_2;

import logging.Logger2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class SubscriptionCallbacks implements
        f1_2,
        s_2,
        ce.a,
        OnFailureListener,
        HttpLoggingInterceptor.Logger,
        OnCompleteListener
{
    public SubscriptionCallbacks(final v_2 source)
    {
    }
    
    @Override
    public void a(@NonNull final r1_2 request)
    {
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer takes the request's width and height, so the producer writes frames at the
        // requested size.
        surfaceTexture.setDefaultBufferSize(
                request.b
                        .getWidth(), request.b
                        .getHeight());
        // Detach the texture from the GL context
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);
        // The surface and its texture both go into the third argument; this method releases
        // neither.
        request.a(surface, a0.e_2.o(), new b0.k_2(1, surface, surfaceTexture));
    }
    
    @Override
    public void log(@NonNull String message)
    {
        // Every HTTP log line is written at level 2 under the token tag, whatever its content.
        Logger2.log(2, TokenLogTags.TAG, message);
    }
    
    @Override
    public void onComplete(@NonNull final Task task)
    {
        // Success logs at level 2 and failure at level 5; the task's exception is never read.
        if (task.isSuccessful())
        {
            Logger2.log(2, NotificationFcm.TAG, "Unsubscribed from topic: channel_sampleapp");
        }
        else
        {
            Logger2.log(5, NotificationFcm.TAG, "Failed to unsubscribe from topic: channel_sampleapp");
        }
    }
    
    @Override
    public void onFailure(@NonNull final Exception it)
    {
        // Failures are ignored
    }
}
