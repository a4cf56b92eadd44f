/*
 * A Queue that can also report its current element count.
 */
package app.util.queue;

public interface SizedQueue extends mj.b_2, Queue {
    public abstract int size();
}
