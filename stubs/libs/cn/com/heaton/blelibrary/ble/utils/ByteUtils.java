package cn.com.heaton.blelibrary.ble.utils;

/** Stand-in for Android-BLE's byte helpers (the library is not served): the hex form the app compares. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** Lower-case hex in brackets, e.g. "[fe, 04, 87]"; "null" for null. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < bytes.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.append(']').toString();
    }
}
