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
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[nameBytes.length + 2];
        record[0] = (byte) (nameBytes.length + 1);
        record[1] = 0x09;
        System.arraycopy(nameBytes, 0, record, 2, nameBytes.length);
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

    /** The packet holds len, body and CRC. */
    private static void answer(byte[] packet, List<byte[]> out) {
        int length = packet.length;
        if (length < 4 || crc(packet, 0, length - 2) != ((packet[length - 2] & 0xFF) << 8 | (packet[length - 1] & 0xFF))) {
            out.add(error("crc"));
        } else if (packet[1] == 0x01) {
            byte[] reply = new byte[9];
            String[] parts = version.split("\\.");
            for (int k = 0; k < 3 && k < parts.length; k++) reply[k] = (byte) Integer.parseInt(parts[k]);
            out.add(reply);
        } else if (packet[1] == 0x02 && (packet[2] == 1 || packet[2] == 2)) {
            int half = serial.length() / 2;
            out.add(serial.substring(packet[2] == 1 ? 0 : half, packet[2] == 1 ? half : serial.length())
                    .getBytes(StandardCharsets.US_ASCII));
        } else if (packet[1] == 0x7E) {
            out.add(frame(new byte[]{0x7E, packet[2]}, "{protocol:text}"));
        } else if (packet[1] == 0x07 && length > 5) {
            StringBuilder text = new StringBuilder();
            for (int k = 4; k < length - 2; k++) if (packet[k] != 0) text.append((char) (packet[k] & 0xFF));
            run(packet[3], text.toString(), out);
        } else {
            out.add(error("frame"));
        }
    }

    private static void run(byte code, String text, List<byte[]> out) {
        Matcher call = CALL.matcher(text);
        if (!call.matches()) {
            out.add(error("syntax"));
            return;
        }
        String arg = call.group(2).replaceAll("^[\"']|[\"']$", "");
        switch (call.group(1)) {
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
                for (int percent = 25; percent <= 100; percent += 25) {
                    if (percent == 75 && failState >= 20) {
                        out.add(report("ota_state:" + failState));
                        return;
                    }
                    out.add(report("process:" + (char) percent));
                }
                version = firmware;
                restarts++;
                out.add(report("ota_state:19"));
                out.add(RESTARTED);
                break;
            default:
                out.add(error(call.group(1)));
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
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] textBytes = text.getBytes(StandardCharsets.ISO_8859_1);
        bytes.write(0xFE);
        bytes.write(head.length + textBytes.length + 2);
        bytes.write(head, 0, head.length);
        bytes.write(textBytes, 0, textBytes.length);
        byte[] withoutCrc = bytes.toByteArray();
        int crc = crc(withoutCrc, 1, withoutCrc.length);
        bytes.write(crc >> 8);
        bytes.write(crc);
        return bytes.toByteArray();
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
