/*
 * Parses decimal text into an int, with no fallback value for bad input.
 */
package app.video.status.utils;

public final class ParseUtils {
    /**
     * Throws NumberFormatException for null or text that is not a whole number.
     */
    public static int toInt(String value) {
        return Integer.parseInt(value);
    }
}
