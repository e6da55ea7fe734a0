package cn.com.heaton.blelibrary.ble;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the robot at the other end of the Bluetooth link (a device is not rebuilt): it keeps
 * its state in these static fields, which tests may read and set ({@link #reset()} restores them),
 * and answers each frame written to it from that state.
 * <p>
 * Frames are {@code fe, len, body..., crc}: len counts the body and the two bytes of CRC-16/CCITT
 * (init ffff) taken over len and body. Bodies: {@code 01 01} asks the version (answered with 9 raw
 * bytes, major, minor, patch first), {@code 02 n} half n of the serial (raw ASCII), {@code 7e 01}
 * switches to the text protocol, {@code 07 01 code text} runs a call such as
 * {@code wifi.set_wifi_name("x")}. Answers are {@code 87 01 code "{key:value}"}, OTA reports
 * {@code 87 01 00 "{ota_state:n}"} and {@code "{process:p}"} (p a raw byte), errors
 * {@code 58 "{error:what}"}, and {@code 87 01} alone says the robot has (re)started.
 */
public final class Robot {
    public static String name;
    public static String address;
    public static String serial;
    public static String version;
    /** The version an OTA upgrade installs. */
    public static String firmware;
    public static String ssid;
    public static String password;
    public static String country;
    public static String host;
    public static String url;
    /** 1 Chinese, 0 English. */
    public static int language;
    /** An OTA failure state to report (3, 6, 9, 13 or 17 at start, 20 to 22 while upgrading); 0 for none. */
    public static int failState;
    public static int restarts;
    public static int rssi;
    /** Milliseconds between the reports that answer one frame. */
    public static long interval;

    private static final Pattern CALL = Pattern.compile("([\\w.]+)\\((.*)\\)");
    private static final byte[] RESTARTED = frame(new byte[]{(byte) 0x87, 0x01}, "");
    private static byte[] pending = new byte[0];

    static {
        reset();
    }

    private Robot() {
    }

    /** Restores the robot as shipped and drops every link of the library to it. */
    public static synchronized void reset() {
        name = "Tale-Bot Pro";
        address = "C4:4F:33:12:AB:01";
        serial = "TBP2023060100017";
        version = "1.0.3";
        firmware = "1.0.4";
        ssid = password = country = host = url = "";
        language = 1;
        failState = restarts = 0;
        rssi = -58;
        interval = 100;
        pending = new byte[0];
        Ble<?> ble = Ble.getInstance();
        if (ble != null) ble.released();
    }

    /** The advertising data: one "complete local name" record. */
    static byte[] advertisement() {
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[n.length + 2];
        record[0] = (byte) (n.length + 1);
        record[1] = 0x09;
        System.arraycopy(n, 0, record, 2, n.length);
        return record;
    }

    /** Takes the bytes of one write (frames may span writes) and returns the answers in order. */
    static synchronized List<byte[]> receive(byte[] bytes) {
        byte[] buf = Arrays.copyOf(pending, pending.length + bytes.length);
        System.arraycopy(bytes, 0, buf, pending.length, bytes.length);
        List<byte[]> out = new ArrayList<>();
        int i = 0;
        while (i < buf.length) {
            if (buf[i] != (byte) 0xFE) {
                i++;
                continue;
            }
            if (i + 1 >= buf.length || i + 2 + (buf[i + 1] & 0xFF) > buf.length) break;
            int end = i + 2 + (buf[i + 1] & 0xFF);
            answer(Arrays.copyOfRange(buf, i + 1, end), out);
            i = end;
        }
        pending = Arrays.copyOfRange(buf, i, buf.length);
        return out;
    }

    /** f holds len, body and CRC. */
    private static void answer(byte[] f, List<byte[]> out) {
        int n = f.length;
        if (n < 4 || crc(f, 0, n - 2) != ((f[n - 2] & 0xFF) << 8 | (f[n - 1] & 0xFF))) {
            out.add(error("crc"));
        } else if (f[1] == 0x01) {
            byte[] reply = new byte[9];
            String[] parts = version.split("\\.");
            for (int k = 0; k < 3 && k < parts.length; k++) reply[k] = (byte) Integer.parseInt(parts[k]);
            out.add(reply);
        } else if (f[1] == 0x02 && (f[2] == 1 || f[2] == 2)) {
            int half = serial.length() / 2;
            out.add(serial.substring(f[2] == 1 ? 0 : half, f[2] == 1 ? half : serial.length())
                    .getBytes(StandardCharsets.US_ASCII));
        } else if (f[1] == 0x7E) {
            out.add(frame(new byte[]{0x7E, f[2]}, "{protocol:text}"));
        } else if (f[1] == 0x07 && n > 5) {
            StringBuilder text = new StringBuilder();
            for (int k = 4; k < n - 2; k++) if (f[k] != 0) text.append((char) (f[k] & 0xFF));
            run(f[3], text.toString(), out);
        } else {
            out.add(error("frame"));
        }
    }

    private static void run(byte code, String text, List<byte[]> out) {
        Matcher m = CALL.matcher(text);
        if (!m.matches()) {
            out.add(error("syntax"));
            return;
        }
        String arg = m.group(2).replaceAll("^[\"']|[\"']$", "");
        switch (m.group(1)) {
            case "wifi.set_wifi_name":
                out.add(reply(code, "ssid", ssid = arg));
                break;
            case "wifi.set_wifi_password":
                out.add(reply(code, "password", password = arg));
                break;
            case "wifi.set_wifi_country":
                out.add(reply(code, "country", country = arg));
                break;
            case "wifi.set_cloud_host":
                out.add(reply(code, "host", host = arg));
                break;
            case "wifi.set_cloud_url":
                out.add(reply(code, "url", url = arg));
                break;
            case "drv_system.system_set_language":
                language = Integer.parseInt(arg.trim());
                out.add(reply(code, "language", String.valueOf(language)));
                break;
            case "obterel.mpy_reset":
                out.add(reply(code, "reset", String.valueOf(++restarts)));
                out.add(RESTARTED);
                break;
            case "ota.ota_start":
                out.add(reply(code, "ota", "start"));
                // The robot joins the Wi-Fi, then reads the version file from the cloud.
                int state = failState > 0 && failState < 20 ? failState
                        : ssid.isEmpty() || password.isEmpty() ? 13 : host.isEmpty() || url.isEmpty() ? 17 : 7;
                out.add(report("ota_state:" + state));
                break;
            case "upgrade_start":
                out.add(report("ota_state:18"));
                for (int p = 25; p <= 100; p += 25) {
                    if (p == 75 && failState >= 20) {
                        out.add(report("ota_state:" + failState));
                        return;
                    }
                    out.add(report("process:" + (char) p));
                }
                version = firmware;
                restarts++;
                out.add(report("ota_state:19"));
                out.add(RESTARTED);
                break;
            default:
                out.add(error(m.group(1)));
        }
    }

    private static byte[] reply(byte code, String key, String value) {
        return frame(new byte[]{(byte) 0x87, 0x01, code}, "{" + key + ":" + value + "}");
    }

    private static byte[] report(String text) {
        return frame(new byte[]{(byte) 0x87, 0x01, 0x00}, "{" + text + "}");
    }

    private static byte[] error(String what) {
        return frame(new byte[]{0x58}, "{error:" + what + "}");
    }

    private static byte[] frame(byte[] head, String text) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        byte[] t = text.getBytes(StandardCharsets.ISO_8859_1);
        f.write(0xFE);
        f.write(head.length + t.length + 2);
        f.write(head, 0, head.length);
        f.write(t, 0, t.length);
        byte[] b = f.toByteArray();
        int crc = crc(b, 1, b.length);
        f.write(crc >> 8);
        f.write(crc);
        return f.toByteArray();
    }

    private static int crc(byte[] data, int from, int to) {
        int crc = 0xFFFF;
        for (int i = from; i < to; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int b = 0; b < 8; b++) crc = (crc & 0x8000) != 0 ? (crc << 1 ^ 0x1021) & 0xFFFF : crc << 1 & 0xFFFF;
        }
        return crc;
    }
}
