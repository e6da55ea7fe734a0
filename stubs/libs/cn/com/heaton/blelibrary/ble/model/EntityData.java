package cn.com.heaton.blelibrary.ble.model;

/** Stand-in for Android-BLE's long write (the library is not served): data sent in packets of packLength bytes, delay ms apart. */
public class EntityData {
    private final String address;
    private final byte[] data;
    private final int packLength;
    private final long delay;

    public EntityData(String address, byte[] data, int packLength, long delay) {
        this(false, address, data, packLength, delay, false);
    }

    /** The stand-in link has no write modes, so the two flags change nothing. */
    public EntityData(boolean autoWriteMode, String address, byte[] data, int packLength, long delay,
                      boolean lastPackComplete) {
        this.address = address;
        this.data = data;
        this.packLength = packLength;
        this.delay = delay;
    }

    public String getAddress() {
        return address;
    }

    public byte[] getData() {
        return data;
    }

    public int getPackLength() {
        return packLength;
    }

    public long getDelay() {
        return delay;
    }
}
