/*
 * Sends BleFactoryCommand frames to the Robot device through the Ble library and checks that
 * ProtocolResult parses each reply. connect runs first: it resets Robot, creates the library,
 * connects to Robot.address and, once the device is ready, enables notifications so every reply
 * lands in replies. Each send clears replies, writes one frame and advances the main looper by two
 * seconds. A test therefore sees only the replies to that frame, and some frames draw more than
 * one reply. Robot's fields are set before a frame and read after it to check what the device
 * applied.
 */
package com.obterel.architecture.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Looper
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.Robot
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.model.EntityData
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.obterel.architecture.support.Constants
import com.obterel.architecture.utils.ascii2ByteArray
import com.obterel.architecture.utils.toAsciiString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's frames go to the stand-in robot through the BLE library; its answers are parsed as the view models do. */
@RunWith(RobolectricTestRunner::class)
class BleFactoryCommandTest {
    /**
     * Filled by the notify callback. send clears it before each write, so its contents belong to
     * the last frame only.
     */
    private val replies = mutableListOf<ByteArray>()
    private lateinit var ble: Ble<BleDevice>
    private lateinit var robot: BleDevice

    @Before
    fun connect() {
        // Tests set Robot fields such as version, firmware and the Wi-Fi settings, so it is reset
        // before and after each test to keep them from leaking into the next.
        Robot.reset()
        ble = Ble.options().create(RuntimeEnvironment.getApplication(), object : Ble.InitCallback {
            override fun success() {}
            override fun failed(failedCode: Int) {}
        })
        ble.connect(Robot.address, object : BleConnectCallback<BleDevice>() {
            override fun onConnectionChanged(device: BleDevice?) {}
            override fun onReady(device: BleDevice) {
                robot = device
                ble.enableNotify(device, true, object : BleNotifyCallback<BleDevice>() {
                    override fun onChanged(device: BleDevice?, characteristic: BluetoothGattCharacteristic) {
                        replies += characteristic.value
                    }
                })
            }
        })
        // Lets the connection, the ready callback and the notify setup run on the main looper, so
        // robot is set before any test sends.
        idle()
    }

    @After
    fun tearDown() {
        Robot.reset()
        // Clears the global Koin context so the next test starts without it.
        stopKoin()
    }

    /**
     * Runs every main-looper task due within two seconds of virtual time; a reply scheduled later
     * would be missed by the current send.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun send(frame: ByteArray): List<ByteArray> {
        replies.clear()
        // The null callback leaves the write result unobserved, so only notify replies count.
        ble.writeEntity(EntityData(robot.bleAddress, frame, 20, 0L), null)
        idle()
        return replies.toList()
    }

    /**
     * Builds a frame with one of the BleFactoryCommand writers from the text's bytes and its exact
     * length.
     */
    private fun call(command: (ByteArray, Int) -> ByteArray, text: String) =
        send(command(text.ascii2ByteArray(), text.length))

    @Test
    fun readsSerialAndVersionThenSwitchesProtocol() {
        Robot.version = "2.1.5"
        // The serial comes back in two halves, one per command, and joining the two decoded
        // replies must give Robot.serial.
        val sn = send(BleFactoryCommand.BOT_SN1_CMD).single().toAsciiString(true) +
            send(BleFactoryCommand.BOT_SN2_CMD).single().toAsciiString(true)
        assertEquals(Robot.serial, sn)

        val version = send(BleFactoryCommand.VERSION_PAYLOAD).single()
        assertEquals(9, version.size)
        // The version reply is nine bytes long, and parseVersion reads back the version that was
        // set on Robot.
        assertEquals("2.1.5", FactoryResult.parseVersion(version))

        val switched = send(BleFactoryCommand.NEW_PROTOCOL_PAYLOAD).single()
        assertNotNull(ProtocolResult.parseCommand(BleFactoryCommand.NEW_PROTOCOL_PAYLOAD, switched))
    }

    @Test
    fun writesWifiCountryLanguageAndReset() {
        val ssid = call(BleFactoryCommand::writeWifiSsid, "wifi.set_wifi_name(\"Home-2G\")").single()
        // Each Wi-Fi reply is accepted only by its own parser: the name parser rejects the
        // password reply, and the password parser rejects the name reply.
        assertNotNull(ProtocolResult.parseWifiName(ssid))
        assertNull(ProtocolResult.parseWifiPwd(ssid))
        val pwd = call(BleFactoryCommand::writeWifiPwd, "wifi.set_wifi_password(\"s3cret-pw\")").single()
        assertNotNull(ProtocolResult.parseWifiPwd(pwd))
        assertNull(ProtocolResult.parseWifiName(pwd))
        val country = call(BleFactoryCommand::writeCountryCode, "wifi.set_wifi_country('DE')").single()
        assertNotNull(ProtocolResult.parseResult(country, ProtocolResult.COUNTRY_CODE))
        call(BleFactoryCommand::writeEnglish, "drv_system.system_set_language(0)")
        // Robot's state shows that each call actually ran. Language 0 is what the writeEnglish
        // call sets.
        assertEquals(listOf("Home-2G", "s3cret-pw", "DE", 0), listOf(Robot.ssid, Robot.password, Robot.country, Robot.language))

        // A length beyond the text (as the tami screens pass it) pads the frame; the robot still runs the call.
        val (ack, restarted) = send(BleFactoryCommand.resetCar("obterel.mpy_reset()".ascii2ByteArray(), 21))
        // A reset draws two replies: an acknowledgement that parseResult accepts for RESET, then
        // the heartbeat frame from the restarted device.
        assertNotNull(ProtocolResult.parseResult(ack, ProtocolResult.RESET))
        assertEquals(Constants.HEARTBEAT, ByteUtils.toHexString(restarted))
    }

    @Test
    fun runsTheOtaStepsToTheNewFirmware() {
        // Robot.firmware is the version the upgrade installs, read back afterwards through
        // Robot.version.
        Robot.firmware = "1.1.0"
        call(BleFactoryCommand::writeWifiSsid, "wifi.set_wifi_name(\"Home-2G\")")
        call(BleFactoryCommand::writeWifiPwd, "wifi.set_wifi_password(\"s3cret-pw\")")
        val path = call(BleFactoryCommand::writeOtaPath, "wifi.set_cloud_host(\"ota.devicemaker.example\")").single()
        assertNotNull(ProtocolResult.parseResult(path, ProtocolResult.OTA_PATH))
        val url = call(BleFactoryCommand::writeOtaVersion, "wifi.set_cloud_url(\"/firmware/versions/application.txt\")").single()
        assertNotNull(ProtocolResult.parseResult(url, ProtocolResult.OTA_VERSION))
        // The OTA_VERSION reply does not pass as OTA_PATH, so the two steps cannot be confused.
        assertNull(ProtocolResult.parseResult(url, ProtocolResult.OTA_PATH))

        // ota_start draws two replies: the command acknowledgement, which parseOtaStart rejects,
        // and a ready report, which it accepts.
        val (started, ready) = call(BleFactoryCommand::writeOtaStart, "ota.ota_start()")
        assertNotNull(ProtocolResult.parseResult(started, ProtocolResult.OTA_START))
        assertFalse(ProtocolResult.parseOtaStart(started))
        assertTrue(ProtocolResult.parseOtaStart(ready))

        val upgrade = call(BleFactoryCommand::writeOtaUpgrade, "upgrade_start()")
        assertTrue(ProtocolResult.parseOtaDownload(upgrade.first()))
        // mapNotNull drops the replies that carry no progress, so this checks both the values and
        // their order, in quarters up to 100.
        assertEquals(listOf(25, 50, 75, 100), upgrade.mapNotNull { ProtocolResult.parseProcess(it) })
        assertTrue(upgrade.any { ProtocolResult.parseOtaComplete(it) })
        // parseErrorState gives -1 for every reply of an upgrade that succeeds.
        assertTrue(upgrade.all { ProtocolResult.parseErrorState(it) == -1 })
        assertEquals("1.1.0", Robot.version)
    }

    @Test
    fun reportsFailedStepsAndDamagedFrames() {
        // With nothing configured since the reset, ota_start fails: its second reply carries error
        // state 13, and parseOtaStart rejects it.
        val (_, state) = call(BleFactoryCommand::writeOtaStart, "ota.ota_start()")
        assertEquals(13, ProtocolResult.parseErrorState(state))
        assertFalse(ProtocolResult.parseOtaStart(state))

        val damaged = BleFactoryCommand.writeWifiSsid("wifi.set_wifi_name(\"x\")".ascii2ByteArray(), 23)
        // Overwriting byte 6 corrupts the frame. The robot answers with a reply that parseError
        // recognises and does not apply the SSID, which stays empty.
        damaged[6] = 'W'.code.toByte()
        assertNotNull(ProtocolResult.parseError(send(damaged).single()))
        assertEquals("", Robot.ssid)
    }

    @Test
    fun shortRepliesAndWhitespaceProgress() {
        val error = byteArrayOf(0xfe.toByte(), 0x03, 0x58, 0x00)
        // Hand-built four-byte replies probe the parsers' bounds. A short frame of the matching
        // kind gives an empty name rather than null, while a frame of another kind gives null from
        // parseWifiPwd and parseResult.
        assertEquals("", ProtocolResult.parseWifiName(byteArrayOf(0xfe.toByte(), 0x03, 0x07, 0x00)))
        assertNull(ProtocolResult.parseWifiPwd(error))
        assertNull(ProtocolResult.parseResult(error, ProtocolResult.RESET))
        // Progress 32 is a space byte.
        val report = byteArrayOf(0xfe.toByte(), 0x0d, 0x87.toByte(), 0x01, 0x00) + "{process: }".toByteArray() + byteArrayOf(0, 0)
        assertEquals(32, ProtocolResult.parseProcess(report))
    }
}
