/*
 * Pairs a Wi-Fi SSID with the is24GHz flag, holding no logic.
 */
package com.obterel.architecture.data.model

data class WiFiInfo(val wifiSsid: String, val is24GHz: Boolean)
