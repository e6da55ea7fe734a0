package com.obterel.testing

import com.obterel.server.StubServer
import org.junit.rules.ExternalResource

/**
 * The stand-in server of each test in a class that holds this as a @get:Rule: it starts with the test,
 * the app's settings point at it (tami.base.url, and tami.oss.endpoint for uploads) before the test,
 * and it stops after the test.
 */
class ServerRule : ExternalResource() {
    /**
     * Started when the test instance is built, so url is known before before() runs.
     */
    val server: StubServer = StubServer.start()

    override fun before() {
        System.setProperty("tami.base.url", server.url)
        // The upload endpoint is the same URL without its trailing slash.
        System.setProperty("tami.oss.endpoint", server.url.trimEnd('/'))
    }

    override fun after() = server.stop()
}
