package app.ui;

import dates.DateUtils;

public abstract class Defaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // The DateUtils is built during class init and never stored.
        new DateUtils(21, 0);
    }
}
