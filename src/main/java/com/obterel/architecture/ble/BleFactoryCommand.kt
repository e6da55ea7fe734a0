package com.obterel.architecture.ble

/**
 * The frames the app writes to the robot: `fe, len, body, crc`, where len counts the body and the
 * two bytes of CRC-16/CCITT (init ffff, high byte first) taken over len and body, as in
 * Constants.HEARTBEAT. The factory frames read the serial (type 0x02, half 1 or 2) and the version
 * (0x01) and switch the robot to the text protocol (0x7e); a text command is type 0x07 with the
 * command code of ProtocolResult at index 4 and `length` bytes of the call from index 5.
 */
object BleFactoryCommand {

    val BOT_SN1_CMD = frame(byteArrayOf(0x02, 0x01))

    val BOT_SN2_CMD = frame(byteArrayOf(0x02, 0x02))

    val VERSION_PAYLOAD = frame(byteArrayOf(0x01, 0x01))

    val NEW_PROTOCOL_PAYLOAD = frame(byteArrayOf(0x7E, 0x01))

    fun writeWifiSsid(data: ByteArray, length: Int) = command(ProtocolResult.WIFI_NAME, data, length)

    fun writeWifiPwd(data: ByteArray, length: Int) = command(ProtocolResult.WIFI_PWD, data, length)

    fun writeOtaPath(data: ByteArray, length: Int) = command(ProtocolResult.OTA_PATH, data, length)

    fun writeOtaVersion(data: ByteArray, length: Int) = command(ProtocolResult.OTA_VERSION, data, length)

    fun writeOtaStart(data: ByteArray, length: Int) = command(ProtocolResult.OTA_START, data, length)

    fun writeOtaUpgrade(data: ByteArray, length: Int) = command(ProtocolResult.OTA_UPGRADE, data, length)

    fun writeCountryCode(data: ByteArray, length: Int) = command(ProtocolResult.COUNTRY_CODE, data, length)

    fun writeChinese(data: ByteArray, length: Int) = command(ProtocolResult.SWITCH_CHINESE, data, length)

    fun writeEnglish(data: ByteArray, length: Int) = command(ProtocolResult.SWITCH_ENGLISH, data, length)

    fun resetCar(data: ByteArray, length: Int) = command(ProtocolResult.RESET, data, length)

    /** A length beyond the data pads it with zero bytes, a shorter one cuts it. */
    private fun command(code: Byte, data: ByteArray, length: Int) =
        frame(byteArrayOf(0x07, 0x01, code) + data.copyOf(length))

    private fun frame(body: ByteArray): ByteArray {
        // The length byte is the body size plus two bytes of CRC. For example, body 02 01 gives fe
        // 04 02 01 and then the CRC.
        val head = byteArrayOf(0xFE.toByte(), (body.size + 2).toByte()) + body
        var crc = 0xFFFF
        // Starting at index 1 leaves the fe header out of the CRC.
        for (i in 1 until head.size) {
            crc = crc xor ((head[i].toInt() and 0xFF) shl 8)
            // Each byte is shifted through MSB first with polynomial 0x1021.
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
            // Int shifts grow past 16 bits, so the mask keeps the CRC at 16 bits after each byte.
            crc = crc and 0xFFFF
        }
        // toByte keeps the low 8 bits, so this appends the high byte and then the low byte.
        return head + byteArrayOf((crc shr 8).toByte(), crc.toByte())
    }
}
