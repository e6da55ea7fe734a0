/*
 * In-memory OkHttp cookie jar keyed by host name, so cookies are lost when the process ends. Both
 * methods are synchronized on the jar, so saves and loads never interleave on the map.
 */
package com.obterel.architecture.network.config

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies the server sets, per host, while the app runs.
 */
class LocalCookieJar : CookieJar {
    private val store = HashMap<String, List<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A new cookie replaces a stored one of the same name: stored a, b plus new b' gives a,
        // b'.
        store[url.host] = store[url.host].orEmpty().filter { old -> cookies.none { it.name == old.name } } + cookies
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        store[url.host].orEmpty().filter { it.expiresAt > System.currentTimeMillis() && it.matches(url) }
}
