/*
 * Takes the next expired entry from the timeout queue that hangs off TimeoutNode's static head,
 * waiting on the TimeoutNode class monitor until an entry is due.
 */
package app.net;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionPoolCleaner {
    // Returns the node that timed out, the head when the queue stayed empty for the idle timeout,
    // or null when the caller should check again.
    public static TimeoutNode takeIdleConnection() throws InterruptedException {
        // The caller must hold the TimeoutNode.class lock, because both wait calls throw
        // IllegalMonitorStateException otherwise. Only the node after head is checked, so the
        // queue must keep the nearest deadline first.
        TimeoutNode head = TimeoutNode.access$getHead$cp();
        Intrinsics.checkNotNull(head);
        TimeoutNode next = TimeoutNode.access$getNext$p(head);
        TimeoutNode none = null;
        if (next == null) {
            long startNanos = System.nanoTime();
            TimeoutNode.class.wait(TimeoutNode.access$getIDLE_TIMEOUT_MILLIS$cp());
            TimeoutNode currentHead = TimeoutNode.access$getHead$cp();
            Intrinsics.checkNotNull(currentHead);
            return TimeoutNode.access$getNext$p(currentHead) == null
                    && System.nanoTime() - startNanos >= TimeoutNode.access$getIDLE_TIMEOUT_NANOS$cp() ? TimeoutNode.access$getHead$cp()
                    : none;
        }
        long waitNanos = TimeoutNode._access$remainingNanos(next, System.nanoTime());
        if (waitNanos > 0L) {
            Class<TimeoutNode> lock = TimeoutNode.class;
            // The wait is split into whole milliseconds plus leftover nanoseconds; for example,
            // 2,500,000 ns becomes 2 ms and 500,000 ns.
            long waitMillis = waitNanos / 1000000L;
            lock.wait(waitMillis, (int) (waitNanos - 1000000L * waitMillis));
            return null;
        }
        TimeoutNode currentHead = TimeoutNode.access$getHead$cp();
        Intrinsics.checkNotNull(currentHead);
        // Unlinks the expired node and clears its next pointer.
        TimeoutNode.access$setNext$p(currentHead, TimeoutNode.access$getNext$p(next));
        TimeoutNode.access$setNext$p(next, null);
        return next;
    }
}
