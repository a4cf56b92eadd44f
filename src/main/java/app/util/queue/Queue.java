/*
 * Minimal queue contract: offer adds, poll takes out, clear empties.
 */
package app.util.queue;

public interface Queue {
    public abstract void clear();

    public abstract boolean isEmpty();

    public abstract boolean offer(Object obj);

    public abstract Object poll();
}
