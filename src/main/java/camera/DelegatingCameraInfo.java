/*
 * Adapts a wrapped j_2 to the v0_2 interface by passing calls straight through, holding no state
 * besides that one final reference.
 */
package camera;

import app.camera.v0_2;

import androidx.annotation.NonNull;

import c0.g1_2;
import c0.j_2;

import d0.l_2;

/**
 * Forwards a(), b() and c() to the wrapped delegate; d() always reports 0.
 */
public final class DelegatingCameraInfo implements 
    v0_2
{

    public final j_2 delegate;

    public DelegatingCameraInfo(@NonNull j_2 delegate)
    {
        this.delegate = delegate;
    }
    
    @Override
    public g1_2 a()
    {
        return delegate.a();
    }
    
    @Override
    public void b(final l_2 observer)
    {
        // The observer is passed on unchanged; this class keeps no reference to it.
        delegate.b(observer);
    }
    
    @Override
    public long c()
    {
        return delegate.c();
    }
    
    @Override
    public int d()
    {
        return 0;
    }
}
