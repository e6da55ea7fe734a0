package cn.com.heaton.blelibrary.ble.model;

/** Stand-in for Android-BLE's device (the library is not served): address, name and link state. */
public class BleDevice {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String bleAddress;
    private final String bleName;
    private volatile int connectionState = DISCONNECTED;

    protected BleDevice(String address, String name) {
        this.bleAddress = address;
        this.bleName = name;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == CONNECTING;
    }

    public void setConnectionState(int state) {
        connectionState = state;
    }

    @Override
    public String toString() {
        return "BleDevice{bleName='" + bleName + "', bleAddress='" + bleAddress + "', state=" + connectionState + "}";
    }
}
