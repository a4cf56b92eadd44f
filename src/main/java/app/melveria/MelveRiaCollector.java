/*
 * Flow collector that forwards each emitted MelveRia to the owner view model's melveRiaData
 * through postValue, then returns kotlin.Unit so emit completes without suspending.
 */
package app.melveria;

import com.garnevio.cashtree.data.model.MelveRia;

import kotlin.coroutines.Continuation;

import melveria.TopUpMelveRiaViewModel;

import kotlinx.coroutines.flow.FlowCollector;

public final class MelveRiaCollector implements FlowCollector {
    public final int kind;
    public final TopUpMelveRiaViewModel owner;

    public MelveRiaCollector(TopUpMelveRiaViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches post the same cast value, so kind does not change the outcome; a value
        // that is not a MelveRia fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                owner.melveRiaData.postValue((MelveRia) value);
                return unit;
            default:
                MelveRia it = (MelveRia) value;
                owner.melveRiaData.postValue(it);
                return unit;
        }
    }
}
