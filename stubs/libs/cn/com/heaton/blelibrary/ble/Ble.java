/*
 * Devices and their connect and notify callbacks sit in maps keyed by address; writes reach Robot
 * at once on the caller's thread and its answers are posted later, where the library goes through
 * the phone's GATT stack.
 */
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.EntityData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Android-BLE's entry point (the library is not served): the members the app calls.
 * Its radio is the stand-in {@link Robot}: a scan finds it, connecting and notifying succeed, and
 * what is written reaches it and its answers come back through the notify callback. Every callback
 * runs on the main looper.
 */
public final class Ble<T extends BleDevice> {
    /** The stand-in's own failure codes; the app only logs them. */
    private static final int INIT_ALREADY = 1;
    private static final int DEVICE_NOT_FOUND = 2;
    private static final int NOT_CONNECTED = 3;

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    private static final Options OPTIONS = new Options();
    private static Ble<?> instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, T> devices = new HashMap<>();
    private final Map<String, BleConnectCallback<T>> connectCallbacks = new HashMap<>();
    private final Map<String, BleNotifyCallback<T>> notifyCallbacks = new HashMap<>();
    private BleScanCallback<T> scanCallback;
    private final Runnable scanTimeout = this::stopScan;

    private Ble() {
    }

    public static Options options() {
        return OPTIONS;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) instance;
    }

    @SuppressWarnings("unchecked")
    static synchronized <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
        if (instance != null) {
            callback.failed(INIT_ALREADY);
        } else {
            instance = new Ble<T>();
            callback.success();
        }
        return (Ble<T>) instance;
    }

    public Object getLocker() {
        return this;
    }

    /** True when the phone has a Bluetooth adapter. */
    public boolean isSupportBle(Context context) {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /** True when the phone's Bluetooth is switched on. */
    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public synchronized void startScan(BleScanCallback<T> callback, long scanPeriod) {
        scanCallback = callback;
        main.removeCallbacks(scanTimeout);
        main.postDelayed(scanTimeout, scanPeriod);
        // Reports only the robot, once per startScan, where the library reports every
        // advertisement it hears during the scan period.
        main.post(() -> {
            BleScanCallback<T> current = scanCallback;
            if (current == null) return;
            T device = device(Robot.address);
            if (OPTIONS.bleWrapperCallback != null) {
                OPTIONS.bleWrapperCallback.onLeScan(device, Robot.rssi, Robot.advertisement());
            }
            current.onLeScan(device, Robot.rssi, Robot.advertisement());
        });
    }

    public synchronized void stopScan() {
        scanCallback = null;
        main.removeCallbacks(scanTimeout);
    }

    public void connect(String address, BleConnectCallback<T> callback) {
        connect(device(address), callback);
    }

    public synchronized void connect(T device, BleConnectCallback<T> callback) {
        connectCallbacks.put(device.getBleAddress(), callback);
        if (device.isConnected()) {
            main.post(() -> callback.onReady(device));
            return;
        }
        device.setConnectionState(BleDevice.CONNECTING);
        main.post(() -> {
            callback.onConnectionChanged(device);
            if (!Robot.address.equals(device.getBleAddress())) {
                device.setConnectionState(BleDevice.DISCONNECTED);
                callback.onConnectionChanged(device);
                callback.onConnectFailed(device, DEVICE_NOT_FOUND);
                return;
            }
            device.setConnectionState(BleDevice.CONNECTED);
            callback.onConnectionChanged(device);
            callback.onServicesDiscovered(device, (BluetoothGatt) null);
            callback.onReady(device);
        });
    }

    public synchronized void disconnect(T device) {
        notifyCallbacks.remove(device.getBleAddress());
        if (!device.isConnected() && !device.isConnecting()) return;
        device.setConnectionState(BleDevice.DISCONNECTED);
        BleConnectCallback<T> callback = connectCallbacks.get(device.getBleAddress());
        if (callback != null) main.post(() -> callback.onConnectionChanged(device));
    }

    public synchronized void disconnectAll() {
        for (T device : devices.values()) disconnect(device);
    }

    public synchronized void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        if (device == null) return;
        if (!enable) {
            notifyCallbacks.remove(device.getBleAddress());
        } else if (device.isConnected()) {
            notifyCallbacks.put(device.getBleAddress(), callback);
            main.post(() -> callback.onNotifySuccess(device));
        }
    }

    public synchronized boolean write(T device, byte[] data, BleWriteCallback<T> callback) {
        if (device == null || !device.isConnected()) {
            if (callback != null) main.post(() -> callback.onWriteFailed(device, NOT_CONNECTED));
            return false;
        }
        List<byte[]> answers = Robot.receive(data);
        if (callback != null) {
            // A new characteristic holding the written bytes, not one taken from the device's GATT
            // services as in the library.
            BluetoothGattCharacteristic written = characteristic(OPTIONS.uuidWriteCha, data);
            main.post(() -> callback.onWriteSuccess(device, written));
        }
        answer(device, answers);
        return true;
    }

    /** Sends the data in packets of the entity's length, its delay apart, as the robot receives them. */
    public void writeEntity(EntityData entity, BleWriteEntityCallback<T> callback) {
        T device = entity.getAddress() == null ? null : devices.get(entity.getAddress());
        if (device == null || !device.isConnected()) {
            if (callback != null) main.post(callback::onWriteFailed);
            return;
        }
        byte[] data = entity.getData();
        int step = Math.max(1, entity.getPackLength());
        for (int from = 0; from < data.length; from += step) {
            if (from > 0 && entity.getDelay() > 0) {
                try {
                    Thread.sleep(entity.getDelay());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            List<byte[]> answers;
            synchronized (this) {
                answers = Robot.receive(Arrays.copyOfRange(data, from, Math.min(data.length, from + step)));
            }
            answer(device, answers);
        }
        if (callback != null) main.post(callback::onWriteSuccess);
    }

    public synchronized void cancelCallback(Object callback) {
        if (callback == scanCallback) stopScan();
        connectCallbacks.values().remove(callback);
    }

    /** The stand-in link never drops, so there is no pending reconnect to cancel. */
    public void cancelAutoConnects() {
    }

    /** Full teardown: the scan stops, every link drops and the devices are forgotten. */
    public synchronized void released() {
        stopScan();
        disconnectAll();
        connectCallbacks.clear();
        devices.clear();
    }

    /** The robot's answers reach the notify callback one by one, its report interval apart. */
    private void answer(T device, List<byte[]> answers) {
        for (int i = 0; i < answers.size(); i++) {
            byte[] value = answers.get(i);
            main.postDelayed(() -> {
                BleNotifyCallback<T> callback;
                synchronized (this) {
                    callback = notifyCallbacks.get(device.getBleAddress());
                }
                if (callback != null && device.isConnected()) {
                    callback.onChanged(device, characteristic(OPTIONS.uuidNotifyCha, value));
                }
            }, i * Robot.interval);
        }
    }

    private static BluetoothGattCharacteristic characteristic(java.util.UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        characteristic.setValue(value);
        return characteristic;
    }

    @SuppressWarnings("unchecked")
    private synchronized T device(String address) {
        T device = devices.get(address);
        if (device == null) {
            device = (T) new BleDevice(address, Robot.address.equals(address) ? Robot.name : null) {
            };
            devices.put(address, device);
        }
        return device;
    }
}
