/*
 * Holds one final EventMessageBuilder reference supplied at construction.
 */
package app.proto.diagnostics;

public final class ModelHolder {
    public final EventMessageBuilder model;

    public ModelHolder(EventMessageBuilder model) {
        this.model = model;
    }
}
