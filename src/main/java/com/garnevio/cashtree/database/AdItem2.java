package com.garnevio.cashtree.database;

/**
 * One stored ad participation record (a row of AdPartStatusStore): the ad's status code (see
 * AdPartStatusCode) and its install and completion times.
 */
public class AdItem2 {

    private final int status;
    private final long installedTime;
    private final long completedTime;

    AdItem2(int status, long installedTime, long completedTime) {
        this.status = status;
        this.installedTime = installedTime;
        this.completedTime = completedTime;
    }

    public int getStatus() {
        return status;
    }

    /** The same code as getStatus(). */
    public int getStatusCode() {
        return status;
    }

    public long getInstalledTime() {
        return installedTime;
    }

    public long getCompletedTime() {
        return completedTime;
    }
}
