/*
 * Holds a timestamp, a source, a config, two double weights and a count. All are final and copied
 * straight from the constructor with no checks, so a null source or config is stored unchanged.
 */
package app.model;

import settings.SnapshotConfig;
import viewcompat.Source;

/**
 * Immutable snapshot built by {@link JsonParser}.
 */
public final class Snapshot {
    public final long timestamp;
    public final Source source;
    public final SnapshotConfig config;
    public final double weightA;
    public final double weightB;
    public final int count;

    public Snapshot(long timestamp, Source source, SnapshotConfig config,
                    double weightA, double weightB, int count) {
        this.timestamp = timestamp;
        this.source = source;
        this.config = config;
        this.weightA = weightA;
        this.weightB = weightB;
        this.count = count;
    }
}
