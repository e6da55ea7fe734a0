/*
 * Uploads plain files to object storage and videos to a video-on-demand service, first fetching
 * short-lived credentials from OssRepository to build each client. For plain files, getCredit must
 * finish first: it stores bucketName and basePath and builds oss, which uploadFileSync and
 * multipartUploadAsync then use. For video, getVodCredit stores videoAuth, builds uploader, queues
 * the file and reports readiness on vodLiveData; startVodUpload then runs the queue. Both upload
 * paths report through the shared progressData object on progressLiveData and signal completion on
 * completeLiveData, and getPlayInfo reads videoId from the same videoAuth.
 */
package com.obterel.architecture.oss

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.blankj.utilcode.util.LogUtils
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.data.model.VideoPlayInfo
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.AppHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OssViewModel(private val ossRepository: OssRepository) : BaseViewModel() {
    /**
     * Set by initOssClient; null until getCredit's response arrives, and both upload methods
     * dereference it with !!.
     */
    var oss: OSS? = null
    var bucketName: String? = null
    var basePath: String? = null
    /**
     * Holds the VOD credentials; replaced when the token expires, and read by onUploadStarted and
     * getPlayInfo.
     */
    var videoAuth: VideoAuth? = null
    var uploader: VODUploadClient? = null
    /**
     * Starts false; becomes true only after initVodClient has queued a file, and false when there
     * are no credentials or no uploader.
     */
    val vodLiveData = MutableLiveData(false)
    val vodAuthLiveData = StateLiveData<VideoAuth>()
    val ossLiveData: MutableLiveData<String> = MutableLiveData()
    val progressLiveData: MutableLiveData<ProgressData> = MutableLiveData()
    val playInfoLiveData: StateLiveData<VideoPlayInfo> = StateLiveData()
    val completeLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * One instance is reused for every progress event, so observers receive the same object
     * changed in place rather than a fresh snapshot.
     */
    var progressData = ProgressData(0, 0)


    /**
     * Runs inside getVodCredit's coroutine after videoAuth is assigned; with a null videoAuth it
     * posts false and creates no client.
     */
    private fun initVodClient(title: String, fileName: String, filePath: String) {
        // 点播上传初始化
        videoAuth?.let { videoAuth ->
            uploader = VODUploadClientImpl(AppHelper.mContext).apply {
                val regionId = "cn-shenzhen"
                // 配置上传区域
                setRegion(regionId)
            }

            // Callbacks update LiveData through postValue, which may be called from any thread.
            val uploadCallback: VODUploadCallback = object : VODUploadCallback() {
                override fun onUploadSucceed(uploadInfo: UploadFileInfo?) {
                    super.onUploadSucceed(uploadInfo)
                    LogUtils.d("onUploadSucceed " + uploadInfo?.filePath + " " + uploadInfo?.status)
                    // Completion is signalled with a null value here, while the multipart path
                    // signals with an empty string.
                    completeLiveData.postValue(null)
                }

                override fun onUploadFailed(
                    uploadInfo: UploadFileInfo?, code: String?,
                    message: String?
                ) {
                    super.onUploadFailed(uploadInfo, code, message)
                    LogUtils.d("onUploadFailed $code $message $uploadInfo")
                }

                override fun onUploadProgress(
                    uploadInfo: UploadFileInfo?, uploadedSize: Long,
                    totalSize: Long
                ) {
                    super.onUploadProgress(uploadInfo, uploadedSize, totalSize)
                    LogUtils.d("onUploadProgress $uploadedSize $totalSize")
                    // Example: 524288 uploaded of 1048576 stores both numbers and posts the
                    // half-done pair.
                    progressData.uploadedSize = uploadedSize
                    progressData.totalSize = totalSize
                    progressLiveData.postValue(progressData)
                }

                override fun onUploadTokenExpired() {
                    super.onUploadTokenExpired()
                    // 上传过程中token过期时间，需重新进行鉴权
                    viewModelScope.launch {
                        val vodAuthResponse =
                            ossRepository.getVodCredit(title, fileName, 2697)
                        this@OssViewModel.videoAuth = vodAuthResponse.data
                        (uploader as VODUploadClientImpl).resumeWithAuth(this@OssViewModel.videoAuth?.uploadAuth)
                    }
                }

                // Attaches the current upload auth and address to each file as it starts, so a
                // videoAuth replaced after expiry is used for files started later.
                override fun onUploadStarted(uploadInfo: UploadFileInfo?) {
                    super.onUploadStarted(uploadInfo)
                    (this@OssViewModel.uploader as VODUploadClientImpl).setUploadAuthAndAddress(
                        uploadInfo,
                        this@OssViewModel.videoAuth?.uploadAuth,
                        this@OssViewModel.videoAuth?.uploadAddress
                    )
                    LogUtils.d("" + uploadInfo!!.vodInfo?.title + " " + uploadInfo.vodInfo?.cateId)
                }

                override fun onUploadRetry(oldErrorCode: String?, errorMessage: String?) {
                    super.onUploadRetry(oldErrorCode, errorMessage)
                }

                override fun onUploadRetryResume() {
                    super.onUploadRetryResume()
                }
            }

            // 设置回调并初始化上传状态
            (uploader as VODUploadClientImpl).init(uploadCallback)
            // 设置为1MB
            (uploader as VODUploadClientImpl).setPartSize(1048576L)
            // Queues the file only after init and setPartSize, so it joins a configured client;
            // the transfer itself waits for startVodUpload.
            addFile(title, filePath)
            vodLiveData.postValue(true)
        } ?: kotlin.run {
            vodLiveData.postValue(false)
        }
    }

    // 生成上传任务，并添加到上传队列
    private fun addFile(title: String, filePath: String) {
        // 添加上传文件到上传队列
        vodInfoBuilder(title, filePath)
    }

    // 配置点播上传的文件信息
    private fun vodInfoBuilder(title: String, filePath: String) {
        // Guards the uploader!! call below.
        if (uploader == null) {
            vodLiveData.postValue(false)
            return
        }
        // 生成视频信息
        val vodInfo = VodInfo().apply {
            this.title = title // 视频标题
            // Same category value that getVodCredit and the token-expiry refresh send to the
            // repository.
            this.cateId = 2697 // 分类id
        }
        // 添加上传文件到上传队列里
        uploader!!.addFile(filePath, vodInfo)
    }

    private fun initOssClient(stsToken: StsToken) {
        // The provider returns a token built from the fixed stsToken values on every call; a new
        // token only arrives when getCredit runs again and replaces oss.
        val credentialProvider: OSSCredentialProvider = object : OSSFederationCredentialProvider() {
            override fun getFederationToken(): OSSFederationToken? {
                try {
                    return OSSFederationToken(
                        stsToken.accessKeyId,
                        stsToken.accessKeySecret,
                        stsToken.securityToken, stsToken.expiration
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }
        }
        // A JVM system property can override the endpoint; otherwise the default host is used.
        val endpoint = System.getProperty("tami.oss.endpoint", "https://oss-cn-shenzhen.aliyuncs.com")
        oss = OSSClient(AppHelper.mContext, endpoint, credentialProvider)
    }

    fun getCredit(fileType: String) {
        viewModelScope.launch {
            val tokenResponse = ossRepository.getCredit(fileType)
            // The fields are assigned even when data is null, which clears them, and
            // uploadFileSync then posts a null URL.
            bucketName = tokenResponse.data?.bucket
            basePath = tokenResponse.data?.basePath
            tokenResponse.data?.let { initOssClient(it) }
        }
    }

    fun getVodCredit(title: String, fileName: String, filePath: String) {
        viewModelScope.launch {
            // The repository call suspends on viewModelScope; initVodClient runs only after
            // videoAuth has been assigned from its result.
            val vodAuthResponse = ossRepository.getVodCredit(title, fileName, 2697)
            videoAuth = vodAuthResponse.data
            initVodClient(title, fileName, filePath)
        }
    }

    fun getPlayInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Does nothing until a VOD credential carrying a videoId has been fetched.
            videoAuth?.videoId?.let { videoId ->
                ossRepository.getPlayInfo(videoId, playInfoLiveData)
            }
        }
    }

    fun uploadFileSync(path: String, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty bucket or base path skips the upload and posts null.
            val url = if(TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(basePath)) {
                null
            } else {
                // From Android Q the request reads the content Uri; older versions read the file
                // path. Key example: basePath "img" and path "/sdcard/a.jpg" give "img/a.jpg".
                val putRequest = if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q) {
                    PutObjectRequest(bucketName, basePath + File.separator + File(path).name, uri)
                } else {
                    PutObjectRequest(bucketName, basePath + File.separator + File(path).name, path)
                }
                try {
                    // putObject blocks until the upload ends, which is why this coroutine runs on
                    // Dispatchers.IO; on success the result is a fixed host prefix plus objectKey.
                    oss!!.putObject(putRequest)
                    "https://static.assets.example/" + putRequest.objectKey
                } catch (e: ClientException) {
                    e.printStackTrace()
                    null
                } catch (e: ServiceException) {
                    e.requestId
                    e.errorCode
                    e.hostId
                    e.rawMessage
                    null
                }
            }
            // Posts the URL, or null when the credentials were missing or either exception was
            // caught.
            ossLiveData.postValue(url)
        }
    }

    fun multipartUploadAsync(path: String, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val req = if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q) {
                // The object key is built the same way as in uploadFileSync.
                MultipartUploadRequest<MultipartUploadRequest<*>>(bucketName, basePath + File.separator + File(path).name, uri)
            } else {
                MultipartUploadRequest<MultipartUploadRequest<*>>(bucketName, basePath + File.separator + File(path).name, path)
            }
            // Asks the SDK to check the uploaded data with a CRC64 checksum.
            req.setCRC64(OSSRequest.CRC64Config.YES)
            // Writes into the same shared progressData as the VOD path.
            req.setProgressCallback { request, currentSize, totalSize ->
                progressData.uploadedSize = currentSize
                progressData.totalSize = totalSize
                progressLiveData.postValue(progressData)
            }
            val task = oss!!.asyncMultipartUpload(
                req,
                object :
                    OSSCompletedCallback<MultipartUploadRequest<*>, CompleteMultipartUploadResult> {
                    override fun onSuccess(
                        request: MultipartUploadRequest<*>?,
                        result: CompleteMultipartUploadResult
                    ) {
                        LogUtils.d(result.serverCallbackReturnBody)
                        // Success posts an empty string; failure only logs, so completeLiveData
                        // stays unchanged on failure.
                        completeLiveData.postValue("")
                    }

                    override fun onFailure(
                        request: MultipartUploadRequest<*>?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        LogUtils.d(serviceException?.rawMessage)
                    }
                })
            // Blocks the IO coroutine until the task ends, so the coroutine lives as long as the
            // upload.
            task.waitUntilFinished()
        }
    }

    /**
     * Does nothing until initVodClient has built uploader; callers can wait for vodLiveData to
     * become true.
     */
    fun startVodUpload() {
        uploader?.start()
    }
}
