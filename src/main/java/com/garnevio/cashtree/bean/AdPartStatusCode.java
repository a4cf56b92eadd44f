/*
 * Lists the numeric status codes that AdPartStatus compares against its parsed status string.
 */
package com.garnevio.cashtree.bean;

public enum AdPartStatusCode {
    STATUS_NONE(0),
    STATUS_START(101),
    STATUS_LATE(121),
    STATUS_NEED_REWARD(200),
    STATUS_COMPLETE(201);

    private final int codeNumber;

    AdPartStatusCode(int codeNumber) {
        this.codeNumber = codeNumber;
    }

    public int codeNumber() {
        return this.codeNumber;
    }
}
