package viewmodel2;

import androidx.lifecycle.d1_2;

/**
 * Adds no state or behaviour to its base class.
 */
public final class EmptyViewModel extends d1_2 {
}
