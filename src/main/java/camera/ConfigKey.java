/*
 * Builds an equality key from the camera IDs of an ordered set of cameras, so two keys match only
 * when they hold equal IDs in the same iteration order.
 */
package camera;

import androidx.camera.core.impl.CameraInternal;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ConfigKey
{
    public final ArrayList<Object> keys = new ArrayList<>();
    
    public ConfigKey(LinkedHashSet<CameraInternal> cameras)
    {
        for (CameraInternal camera : cameras)
        {
            keys.add(camera.getCameraInfoInternal()
                    .getCameraId());
        }
    }
    
    @Override
    public boolean equals(final Object other)
    {
        if (other instanceof ConfigKey)
        {
            return keys.equals(((ConfigKey) other).keys);
        }
        return false;
    }
    
    @Override
    public int hashCode()
    {
        // Equal ID lists give equal list hashes, so scaling by 53 keeps hashCode consistent with
        // equals.
        return keys.hashCode() * 53;
    }
}
