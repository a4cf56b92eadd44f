package camera;

import c0.o_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Equality and hash depend on the ordered list of values, so the same cameras in a different order
 * form a different key.
 */
public final class ConfigKey
{
    public final ArrayList<Object> keys = new ArrayList<>();
    
    public ConfigKey(LinkedHashSet<o_2> cameras)
    {
        for (o_2 camera : cameras)
        {
            keys.add(camera.n()
                    .b());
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
        // Equal lists hash equal, so scaling by 53 keeps hashCode consistent with equals.
        return keys.hashCode() * 53;
    }
}
