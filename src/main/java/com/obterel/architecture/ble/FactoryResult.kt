/*
 * Formats the first three reply bytes as a dotted version, each byte printed as a signed decimal.
 */
package com.obterel.architecture.ble

object FactoryResult {
    private val SN: Byte = 0x02.toByte()

    private val NEW_PROTOCOL: Byte = 0x7E.toByte()

    /**
     * 解析版本号
     */
    fun parseVersion(result: ByteArray): String {
        val builder = StringBuilder()
        var index = 0
        for (b in result) {
            // Later bytes are ignored, and a shorter input leaves a trailing dot: [1,2] gives
            // "1.2.".
            if (index++ < 3) {
                builder.append(b.toString())
                if (index != 3) {
                    builder.append(".")
                }
            }
        }
        return builder.toString()
    }
}
