package strings;

/**
 * String building shared by the Java repositories.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Appends the throwable's message ("null" when it has none) and gives the whole text. */
    public static String appendMessage(Throwable throwable, StringBuilder builder) {
        return builder.append(throwable.getMessage()).toString();
    }
}
