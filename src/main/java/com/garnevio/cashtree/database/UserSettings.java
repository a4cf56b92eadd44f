package com.garnevio.cashtree.database;

/**
 * The locally stored user settings (one row, see DatabaseManager): login state, session, the
 * lock-screen and push permissions and the link page MainActivity opens next. A new object allows
 * the lock screen and notifications, as the settings screen assumes when no row exists.
 */
public class UserSettings {

    boolean loggedIn;
    String session;
    boolean lockScreenAllow = true;
    boolean pushAllow = true;
    /** Set by the screens that link to a page of MainActivity, read back there as the page code. */
    String linkPage;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public boolean isLockScreenAllow() {
        return lockScreenAllow;
    }

    public void setLockScreenAllow(boolean lockScreenAllow) {
        this.lockScreenAllow = lockScreenAllow;
    }

    public boolean isPushAllow() {
        return pushAllow;
    }

    public void setPushAllow(boolean pushAllow) {
        this.pushAllow = pushAllow;
    }

    /** Notifications are shown when push is allowed. */
    public boolean isAllowNotification() {
        return pushAllow;
    }

    public void setLinkPage(String linkPage) {
        this.linkPage = linkPage;
    }

    public String getPageCode() {
        return linkPage;
    }

    public void setPageCode(String pageCode) {
        this.linkPage = pageCode;
    }
}
