package com.obterel.architecture.utils

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import java.util.Locale
import com.obterel.architecture.data.model.WiFiInfo

fun getWiFiInfo(context: Context): WiFiInfo? {
    // Null when the Wi-Fi service is unavailable.
    val wifiManager = context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    wifiManager?.let { manager ->
        val connectionInfo = manager.connectionInfo
        // Only a fully associated connection counts; while scanning or authenticating the result
        // is null.
        if (connectionInfo != null
            && connectionInfo.supplicantState == SupplicantState.COMPLETED
        ) {
            // Without location access newer Android reports "<unknown ssid>", which is unquoted
            // and so yields null.
            val ssid = connectionInfo.ssid
            // The SSID is used only when wrapped in quotes; unquoted or unknown names yield null.
            if (ssid.length > 2 && ssid[0] == '"' && ssid[ssid.length - 1] == '"') {
                // The band flag is false for 5 GHz connections; is5GHz is separate.
                return WiFiInfo(ssid.substring(1, ssid.length - 1), connectionInfo.frequency.is24GHz())
            }
        }
    }
    return null
}

/**
 * 频率[2401, 2500)即为2.4GHz频段
 */
fun Int.is24GHz(): Boolean = this in (2401 until 2500)

/**
 * 频率[4901, 5900)即为5GHz频段
 */
fun Int.is5GHz(): Boolean = this in (4901 until 5900)

/**
 * The country the phone is in, for the robot's Wi-Fi channels: from the mobile network, else the SIM,
 * else the locale; null when none of them knows it.
 */
fun getDeviceCountryCode(context: Context): String? {
    // Empty values are skipped like nulls, e.g. networkCountryIso is empty with no cellular
    // network; Locale.ROOT keeps "cn" to "CN" independent of the device language.
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    return listOf(telephony?.networkCountryIso, telephony?.simCountryIso, context.resources.configuration.locales[0].country)
        .firstOrNull { !it.isNullOrEmpty() }?.uppercase(Locale.ROOT)
}
