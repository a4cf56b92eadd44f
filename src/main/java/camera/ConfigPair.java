package camera;

import c0.k1_2;

/**
 * Holds two k1_2 values; neither is checked for null.
 */
public final class ConfigPair
{
    public final k1_2 primary;
    public final k1_2 secondary;
    
    public ConfigPair(k1_2 primary, k1_2 secondary)
    {
        this.primary = primary;
        this.secondary = secondary;
    }
}
