package app.melveria;

import com.garnevio.cashtree.data.model.MelveRia;

import hk.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MelveRiaCollector implements FlowCollector {
    public final int kind;
    public final InboxRepository owner;

    public MelveRiaCollector(InboxRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                owner.store.k((MelveRia) value);
                return unit;
            default:
                MelveRia it = (MelveRia) value;
                owner.store.k(it);
                return unit;
        }
    }
}
