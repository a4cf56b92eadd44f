/*
 * ViewModel subclass adding no state or behaviour of its own.
 */
package viewmodel2;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
