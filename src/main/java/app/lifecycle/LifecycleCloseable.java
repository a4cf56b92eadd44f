package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

/**
 * A {@link Closeable} that is closed when its lifecycle is destroyed.
 */
public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {

    /**
     * Runs on ON_DESTROY once registered as an observer; declares no IOException.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void close();
}
