/*
 * Edits and reads the batch list of the BatchList held in a BatchListBuilderBase: additions call
 * builder.c() first and then go into the list, which is copied when not yet mutable.
 */
package app.proto.diagnostics;

import java.util.Collections;
import java.util.List;

import app.proto.dsl.ProtoListView;
import app.proto.runtime.BaseProtoList;
import app.proto.runtime.ProtoList;

public final class BatchListBuilder {
    public final BatchListBuilderBase builder;

    public BatchListBuilder(BatchListBuilderBase builder) {
        this.builder = builder;
    }

    public final void addAllBatch(ProtoListView dslTarget, Iterable values) {
        builder.c();
        BatchList batchList = (BatchList) builder.b;
        // Copy the batch list before writing if it is not mutable yet.
        ProtoList batch = batchList.batch;
        if (!((BaseProtoList) batch).mutable) {
            batchList.batch = com.google.protobuf.i_2.s(batch);
        }
        com.google.protobuf.a.a(values, batchList.batch);
    }

    public final ProtoListView getBatchList() {
        // The view wraps the list object current now; if addAllBatch later swaps in a copy, a view
        // taken earlier keeps showing the old list.
        List $this$unmodifiableList = ((BatchList) builder.b).batch;
        List var2 = Collections.unmodifiableList($this$unmodifiableList);
        return new ProtoListView(var2);
    }
}
