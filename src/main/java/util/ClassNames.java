package util;

public final class ClassNames {
    private ClassNames() {
    }

    /**
     * Appends the simple name of the class and returns the whole text, e.g. "ctTag " and
     * InMobiBannerAdapter give "ctTag InMobiBannerAdapter".
     */
    public static String append(Class<?> type, StringBuilder builder) {
        builder.append(type.getSimpleName());
        return builder.toString();
    }
}
