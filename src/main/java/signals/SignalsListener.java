package signals;

/**
 * Receives the outcome of signal collection: the JSON result or an error message.
 */
public interface SignalsListener {
    /**
     * Called when signals are successfully collected
     * @param dPowerJson the collected signals
     */
    void onSignalsCollected(String dPowerJson);

    /**
     * Called when signal collection fails
     * @param error Error message
     */
    void onSignalsCollectionFailed(String error);
}
