/*
 * Single-method contract for anything that can release its resources on demand.
 */
package rx.disposables;

public interface Disposable {
    public void dispose();
}
