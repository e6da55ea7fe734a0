/*
 * Turns raw BLE reply packets into text, flags or numbers. Each parser first checks a minimum
 * length and certain header bytes. It then drops a fixed prefix, renders the remaining bytes
 * through toAsciiString and strips all whitespace before it matches or returns. The parsers keep
 * no state between calls, so they can run in any order. A packet that doesn't fit yields null,
 * false or -1 instead of throwing.
 */
package com.obterel.architecture.ble

import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.blankj.utilcode.util.LogUtils
import com.obterel.architecture.utils.toAsciiString

object ProtocolResult {

    private const val SN: Byte = 0x02
    private const val NEW_PROTOCOL: Byte = 0x7e

    /**
     * Returns text only when the reply carries the same bytes as the command at indices 2 and 3.
     * The payload is everything after the first three bytes, so index 3 itself is kept: a matching
     * six-byte reply gives the text of its last three bytes.
     */
    fun parseCommand(command: ByteArray, result: ByteArray): String? {

        var commandString: String? = null

        if (command.size >= 4 && result.size >= 4 && command[2] == result[2] && command[3] == result[3]) {
            val response = result.drop(1).drop(1).drop(1).toByteArray()

            BleLog.e("\u89e3\u6790\u786c\u4ef6\u6570\u636e>>>>>onChanged:", ByteUtils.toHexString(response))
            commandString = response.toAsciiString(true).replace("\\s".toRegex(), "")
        }

        return commandString
    }

    /**
     * Accepts any packet of at least four bytes whose index 2 is 0x58, and returns the same
     * three-byte-stripped payload; otherwise it returns null.
     */
    fun parseError(result: ByteArray): String? {

        var commandString: String? = null

        if (result.size >= 4 && result[2] == 0x58.toByte()) {
            val response = result.drop(1).drop(1).drop(1).toByteArray()

            BleLog.e("\u89e3\u6790\u786c\u4ef6\u6570\u636e>>>>>onChanged:", ByteUtils.toHexString(response))
            commandString = response.toAsciiString(true).replace("\\s".toRegex(), "")
        }

        return commandString
    }

    /**
     * Accepts a packet whose index 2 is 0x07 or whose index 4 equals command, then drops five
     * bytes. A four-byte packet can pass only through the 0x07 test, because getOrNull(4) is null,
     * and then yields an empty string.
     */
    fun parseResult(result: ByteArray, command: Byte): String? {

        var commandString: String? = null

        if (result.size >= 4 && ((result[2] == 0x07.toByte()) || result.getOrNull(4) == command)) {
            val response = result.drop(1).drop(1).drop(1).drop(1).drop(1).toByteArray()

            BleLog.e("\u89e3\u6790\u786c\u4ef6\u6570\u636e>>>>>onChanged:", ByteUtils.toHexString(response))
            commandString = response.toAsciiString(true).replace("\\s".toRegex(), "")
        }

        return commandString
    }

    const val COUNTRY_CODE: Byte = 0x06
    const val OTA_START: Byte = 0x05

    /**
     * WIFI_NAME and WIFI_PWD are the index-4 codes that parseWifiName and parseWifiPwd compare
     * against.
     */
    const val WIFI_NAME: Byte = 0x01
    const val WIFI_PWD: Byte = 0x02
    const val OTA_PATH: Byte = 0x03
    const val OTA_VERSION: Byte = 0x04
    const val OTA_UPGRADE: Byte = 0x07
    const val SWITCH_CHINESE: Byte = 0x10
    const val SWITCH_ENGLISH: Byte = 0x11
    const val RESET: Byte = 0x12

    /**
     * Uses the same test and five-byte strip as parseResult, with WIFI_NAME as the command, so any
     * packet with 0x07 at index 2 also passes.
     */
    fun parseWifiName(result: ByteArray): String? {

        var commandString: String? = null

        if (result.size >= 4 && ((result[2] == 0x07.toByte()) || (result.getOrNull(4) == WIFI_NAME))) {
            LogUtils.d("ProtocolResult", result.getOrNull(4))
            val response = result.drop(1).drop(1).drop(1).drop(1).drop(1).toByteArray()

            BleLog.e("\u89e3\u6790\u786c\u4ef6\u6570\u636e>>>>>onChanged:", ByteUtils.toHexString(response))
            commandString = response.toAsciiString(true).replace("\\s".toRegex(), "")
        }

        return commandString
    }

    fun parseWifiPwd(result: ByteArray): String? {

        var commandString: String? = null

        if (result.size >= 4 && ((result[2] == 0x07.toByte()) || result.getOrNull(4) == WIFI_PWD)) {
            val response = result.drop(1).drop(1).drop(1).drop(1).drop(1).toByteArray()

            BleLog.e("\u89e3\u6790\u786c\u4ef6\u6570\u636e>>>>>onChanged:", ByteUtils.toHexString(response))
            commandString = response.toAsciiString(true).replace("\\s".toRegex(), "")
        }

        return commandString
    }

    /**
     * Searches the whole packet, header bytes included, for the state text; packets shorter than
     * four bytes are rejected first.
     */
    fun parseOtaStart(result: ByteArray): Boolean {
        if (result.size < 4) {
            return false
        }

        val commandString = result.toAsciiString(true).replace("\\s".toRegex(), "")

        return commandString.contains("ota_state:7")
    }

    fun parseOtaDownload(result: ByteArray): Boolean {
        if (result.size < 4) {
            return false
        }

        val commandString = result.toAsciiString(true).replace("\\s".toRegex(), "")

        return commandString.contains("ota_state:18")
    }

    fun parseOtaComplete(result: ByteArray): Boolean {
        if (result.size < 4) {
            return false
        }

        val commandString = result.toAsciiString(true).replace("\\s".toRegex(), "")

        return commandString.contains("ota_state:19")
    }

    /**
     * Needs at least 16 bytes, yet reads only indices 6 through 14, which is nine bytes, for the
     * progress marker.
     */
    fun parseProcess(result: ByteArray): Int? {
        var commandString: String? = null

        if (result.size < 16) {
            return null
        }

        val sub = result.slice(IntRange(6, 14)).toByteArray()
        commandString = sub.toAsciiString(true).replace("\\s".toRegex(), "")

        BleLog.e("\u89e3\u6790\u786c\u4ef6\u6570\u636e>>>>>onChanged:", ByteUtils.toHexString(sub))
        // The progress value is the window's last byte, read raw: a value such as 10 or 32 decodes
        // to whitespace, which the stripped text no longer holds.
        return if (commandString.contains("process")) {
            // For example, a trailing byte 0x32 gives 50.
            sub.last().toInt() and 0xFF
        } else {
            null
        }
    }

    /**
     * Checks the states in the order written and returns the first whose text appears. It returns
     * -1 when none appears or the packet is under four bytes.
     */
    fun parseErrorState(result: ByteArray): Int {
        if (result.size < 4) {
            return -1
        }

        val commandString = result.toAsciiString(true).replace("\\s".toRegex(), "")

        if (commandString.contains("ota_state:3")) {
            return 3
        }

        if (commandString.contains("ota_state:6")) {
            return 6
        }

        if (commandString.contains("ota_state:9")) {
            return 9
        }

        if (commandString.contains("ota_state:13")) {
            return 13
        }

        if (commandString.contains("ota_state:17")) {
            return 17
        }

        if (commandString.contains("ota_state:20")) {
            return 20
        }

        if (commandString.contains("ota_state:21")) {
            return 21
        }

        if (commandString.contains("ota_state:22")) {
            return 22
        }

        return -1
    }
}
