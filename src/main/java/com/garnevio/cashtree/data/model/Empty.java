/*
 * A stateless value type; the private constructor leaves INSTANCE as its only object.
 */
package com.garnevio.cashtree.data.model;

public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
