package app.util;

/**
 * ESC/POS commands for the receipt printer.
 */
public final class ESCUtil {

    /** LF: prints the line and feeds one line. */
    private static final byte LF = 0x0A;

    private ESCUtil() {
    }

    /**
     * Ends the current line and feeds lineNum - 1 empty lines after it.
     */
    public static byte[] nextLine(int lineNum) {
        byte[] result = new byte[lineNum];
        for (int i = 0; i < lineNum; i++) {
            result[i] = LF;
        }
        return result;
    }
}
