/*
 * Runs BaseRepository.executeResp against a local HTTP server and checks which data state and
 * observer callback each kind of answer produces. The server passes the received Authorization
 * header to the replaceable answer lambda, so each test sets answer before each request. setUp
 * points the tami.base.url property at the server's port, and request builds a fresh Retrofit
 * service on every call, clears the recorded callbacks, runs the call and waits for a callback.
 */
package com.obterel.architecture.base

import android.view.View
import com.obterel.architecture.network.BaseResp
import com.obterel.architecture.network.DataState
import com.obterel.architecture.network.RetrofitManager
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.AppHelper
import com.obterel.architecture.utils.SpUtils
import com.obterel.testing.awaitMain
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    interface Api {
        @GET("devices")
        suspend fun devices(): BaseResp<List<String>>
    }

    /** What the server answers next: status and body; it also sees each Authorization header. */
    private var answer: (String?) -> Pair<Int, String> = { 200 to "" }
    /**
     * Port 0 lets the system pick a free port, which setUp reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val (status, body) = answer(exchange.requestHeaders.getFirst("Authorization"))
            val bytes = body.toByteArray()
            // The length is the byte count rather than the character count, because the Chinese
            // messages take several bytes each in UTF-8, the charset toByteArray uses by default.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** Records the callbacks an IStateObserver<X?> gets from a StateLiveData<X>. */
    private val calls = mutableListOf<String>()
    /**
     * observeForever needs no lifecycle owner, so callbacks keep arriving for as long as the test
     * runs.
     */
    private val data = StateLiveData<List<String>>().apply {
        observeForever(object : IStateObserver<List<String>?>(null) {
            override fun onDataChange(data: List<String>?) { calls += "data $data" }
            override fun onDataEmpty() { calls += "empty" }
            override fun onError(msg: String?) { calls += "error $msg" }
            override fun onReload(v: View?) = Unit
        })
    }

    @Before
    fun setUp() {
        AppHelper.init(RuntimeEnvironment.getApplication())
        System.setProperty("tami.base.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        System.clearProperty("tami.base.url")
        server.stop(0)
    }

    private fun request(): BaseResp<List<String>> {
        val api = RetrofitManager.initRetrofit().getService(Api::class.java)
        calls.clear()
        // runBlocking waits only for executeResp itself; the observer callbacks may arrive later
        // on the main looper, so awaitMain polls until at least one is recorded.
        runBlocking { BaseRepository().executeResp({ api.devices() }, data) }
        awaitMain { calls.isNotEmpty() }
        return data.value!!
    }

    @Test
    fun successEmptyAndErrorReachTheirCallbacks() {
        SpUtils.put("sp_key_token", "t1")
        var sent: String? = null
        answer = { sent = it; 200 to """{"code":200,"msg":"ok","data":["MatataBot"]}""" }
        assertEquals(DataState.STATE_SUCCESS, request().dataState)
        assertEquals(listOf("data [MatataBot]"), calls)
        // The stored token reaches the server in the Bearer form.
        assertEquals("Bearer t1", sent)

        answer = { 200 to """{"code":200,"msg":"ok","data":[]}""" }
        assertEquals(DataState.STATE_EMPTY, request().dataState)
        assertEquals(listOf("empty"), calls)

        answer = { 500 to """{"code":500,"msg":"设备不存在","data":null}""" }
        val failed = request()
        assertEquals(DataState.STATE_ERROR, failed.dataState)
        assertEquals(500, failed.code)
        assertEquals(listOf("error 设备不存在"), calls)
    }

    @Test
    fun unauthorizedRetriesWithANewerTokenElseEndsTheSession() {
        SpUtils.put("sp_key_token", "old")
        // The user signs in again while the request with the old token is under way.
        answer = { header ->
            if (header == "Bearer new") 200 to """{"code":200,"data":["a"]}"""
            else 401.also { SpUtils.put("sp_key_token", "new") } to """{"code":401,"msg":"expired"}"""
        }
        // The first attempt gets a 401 with the old token, and the answer itself stores a new
        // token. The repository is expected to retry with it and deliver only the retry's data.
        request()
        assertEquals(listOf("data [a]"), calls)

        answer = { 401 to """{"code":401,"msg":"登录已过期"}""" }
        val refused = request()
        assertEquals(401, refused.code)
        assertEquals(listOf("error 登录已过期"), calls)
        // When the token has not changed, a 401 ends the session: its message goes to onError and
        // the stored token is removed.
        assertNull(SpUtils.getString("sp_key_token"))
    }
}
