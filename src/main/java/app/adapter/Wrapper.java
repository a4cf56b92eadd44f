package app.adapter;

import provider.ComponentProvider;

/**
 * Holder for a provider; the {@link MultiDelegate} set constructor registers it under {@link BaseAdapter}.
 */
public final class Wrapper {
    public final ComponentProvider value;

    /**
     * Stores the given reference, null included. Providers sharing the key overwrite each other.
     */
    public Wrapper(ComponentProvider value) {
        this.value = value;
    }
}
