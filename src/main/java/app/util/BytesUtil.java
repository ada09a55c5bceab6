package app.util;

/**
 * Byte array helpers for printer data.
 */
public final class BytesUtil {

    private BytesUtil() {
    }

    /**
     * The bytes of first followed by those of second; a null second adds nothing.
     */
    public static byte[] byteMerger(byte[] first, byte[] second) {
        if (second == null) {
            return first;
        }
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
