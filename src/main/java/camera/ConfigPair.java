/*
 * Immutable holder pairing a primary and a secondary use-case config; the constructor stores both
 * references without checks.
 */
package camera;

import androidx.camera.core.impl.UseCaseConfig;

public final class ConfigPair
{
    public final UseCaseConfig primary;
    public final UseCaseConfig secondary;
    
    public ConfigPair(UseCaseConfig primary, UseCaseConfig secondary)
    {
        this.primary = primary;
        this.secondary = secondary;
    }
}
