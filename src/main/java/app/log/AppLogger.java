/*
 * Base logger that filters messages by a fixed Level before handing them to the subclass's print.
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.logger.Level;

public abstract class AppLogger {
    public final Level level;
    abstract public void print(Level level, String msg);
    public AppLogger(Level level) {
        this.level = level;
    }
    /**
     * Compares enum order: a message passes when its level is declared at or after the configured
     * one.
     */
    public final boolean isEnabled(Level lvl) {
        return level.compareTo(lvl) <= 0;
    }
    public final void log(Level lvl, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isEnabled(lvl)) {
            print(lvl, msg);
        }
    }
    public final void debug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(Level.DEBUG, msg);
    }
}
