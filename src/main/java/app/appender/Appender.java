package app.appender;

/**
 * The tail of the generated toString methods: appends the last value and the closing text, and
 * returns the finished string.
 */
public final class Appender {
    private Appender() {
    }

    public static String append(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
