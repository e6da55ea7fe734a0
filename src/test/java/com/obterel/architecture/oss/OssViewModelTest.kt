/*
 * Runs OssViewModel's picture and video uploads against the ServerRule server and reads the stored
 * bytes back to compare them with the local file. setUp stores a token from a server sign-in, then
 * takes the view model from Koin, starting Koin with moduleCommon only if no context exists yet.
 * tearDown stops Koin so the next test builds a fresh view model. Results arrive later through
 * LiveData, so each step polls with awaitMain.
 */
package com.obterel.architecture.oss

import android.net.Uri
import com.obterel.architecture.di.moduleCommon
import com.obterel.architecture.support.Constants
import com.obterel.architecture.utils.AppHelper
import com.obterel.architecture.utils.SpUtils
import com.obterel.testing.ServerRule
import com.obterel.testing.awaitMain
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OssViewModelTest {
    @get:Rule val served = ServerRule()
    private val server = served.server
    private lateinit var vm: OssViewModel

    @Before
    fun setUp() {
        AppHelper.init(RuntimeEnvironment.getApplication())
        SpUtils.put(Constants.SP_KEY_TOKEN, server.signIn("13800000000"))
        vm = (GlobalContext.getOrNull() ?: startKoin { modules(moduleCommon) }.koin).get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun file(name: String, size: Int) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }

    @Test
    fun pictureUploadReachesTheServerAndItsUrlComesBack() {
        vm.getCredit("img")
        // The upload starts only after the credential step has set vm.oss.
        awaitMain { vm.oss != null }
        val picture = file("avatar.png", 5000)

        vm.uploadFileSync(picture.path, Uri.fromFile(picture))
        awaitMain { vm.ossLiveData.value != null }

        // The part of the returned URL after the public host is the object key, used to fetch the
        // stored bytes from the server's oss path.
        val key = vm.ossLiveData.value!!.substringAfter("https://static.assets.example/")
        assertArrayEquals(picture.readBytes(), URL("${server.url}oss/$key").readBytes())
    }

    @Test
    fun videoUploadReportsProgressAndCompletionAndThenPlays() {
        val video = file("work.mp4", 2_500_000)
        var completed = 0
        vm.completeLiveData.observeForever { completed++ }
        // The observer starts the upload itself once vodLiveData reports true, so getVodCredit
        // alone drives the whole upload.
        vm.vodLiveData.observeForever { if (it) vm.startVodUpload() }

        vm.getVodCredit("作业", video.name, video.path)
        awaitMain { completed > 0 }
        // At the end, both fields of the progress equal the file size.
        assertEquals(ProgressData(2_500_000, 2_500_000), vm.progressLiveData.value)

        vm.getPlayInfo()
        awaitMain { vm.playInfoLiveData.value?.data != null }
        val url = vm.playInfoLiveData.value!!.data!!.playInfoList[0].playURL
        // The first play URL must serve exactly the uploaded bytes.
        assertArrayEquals(video.readBytes(), URL(url).readBytes())
    }
}
