/*
 * One-method callback that performs an action with no input or result.
 */
package model;

public interface Callback {
    void execute();
}
