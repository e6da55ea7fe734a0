/*
 * Shows one homework task, reads or plays its prompt, and lets the user pick a video, upload it,
 * record the result and share it. onCreate reads the "homework" and "lesson" arguments, and
 * setupViews wires the click listeners and observers before it queries the saved work for this
 * homework id. A picked video (request 1001) asks ossViewModel for upload credentials. vodLiveData
 * then starts the upload, progressLiveData fills the wave view, completeLiveData requests play
 * info and reports status, and playInfoLiveData updates or inserts the work record. The shared
 * works field decides what tapping the cover opens and which record an upload updates.
 */
package com.obterel.tami.ui

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import coil.load
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.chesire.lifecyklelog.LogLifecykle
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.data.model.VideoPlayInfo
import com.obterel.architecture.data.model.Works
import com.obterel.architecture.db.LessonResp
import com.obterel.architecture.ktx.setThumbnail
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.oss.OssViewModel
import com.obterel.architecture.service.BackgroundIntentService
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.TextToSpeechManager
import com.obterel.architecture.video.PreviewVideoActivity
import com.obterel.tami.data.model.HomeWorkEntity
import com.obterel.tami.data.model.ReportBean
import com.obterel.tami.data.model.WorkLib
import com.obterel.tami.databinding.HomeWorkFragmentBinding
import com.mob.MobSDK
import com.obterel.tami.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Every view reference and audio object it creates is tied to the view lifecycle and dropped again
 * in onDestroyView.
 */
@LogLifecykle
class HomeWorkFragment : BaseViewFragment<HomeWorkViewModel, HomeWorkFragmentBinding>() {

    /**
     * Built in setupViews and shut down and nulled in onDestroyView, so each new view gets a fresh
     * instance.
     */
    private var textToSpeechManager: TextToSpeechManager? = null

    /**
     * Set by the worksLiveData observer and cleared on an empty result; when non-null, a finished
     * upload updates this record instead of inserting a new one.
     */
    private var works: Works? = null

    override val mViewModel by viewModel<HomeWorkViewModel>()

    private val ossViewModel by viewModel<OssViewModel>()

    private lateinit var homeWorkEntity: HomeWorkEntity

    private lateinit var lessonResp: LessonResp

    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Kept after a pick so the cover can still open the local video before any uploaded work
     * exists.
     */
    private var videoUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts are to non-null types, so the fragment must be created with "homework" and
        // "lesson" serializable arguments; a missing one throws here.
        homeWorkEntity = arguments?.getSerializable("homework") as HomeWorkEntity
        lessonResp = arguments?.getSerializable("lesson") as LessonResp
        // Runs once per fragment creation, before any view or audio control of this screen exists.
        BackgroundIntentService.stopActionMusic(requireContext())
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeWorkFragmentBinding {
        return HomeWorkFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Only request 1001 from the picker is handled. A null result intent returns early, and a
     * result intent with no URI throws at the non-null assertion.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == 1001) {
            val videoUri = data.data!!
            LogUtils.d(videoUri)
            this.videoUri = videoUri
            binding.container.visibility = View.VISIBLE
            binding.ivCover.visibility = View.VISIBLE
            binding.waveProgress.visibility = View.VISIBLE
            // Preview views are shown before the upload starts, so the thumbnail appears even if
            // no file path can be resolved.
            binding.ivCover.setThumbnail(videoUri)
            // If the URI cannot be turned into a file, nothing is uploaded, but videoUri is kept
            // so the cover still opens the local video.
            val videoFilePath = UriUtils.uri2File(videoUri)?.absolutePath
            if (videoFilePath != null) {
                LogUtils.d("file path", videoFilePath)
                // The file name is the last part of the path, so a picked file /a/b/clip.mp4 is
                // sent with the task title and the name clip.mp4.
                ossViewModel.getVodCredit(
                    homeWorkEntity.title, File(videoFilePath).name, videoFilePath
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.d("onDestroyView")
        // Speech is stopped before shutdown, and both references are nulled so later clicks see no
        // playing audio and do nothing.
        textToSpeechManager?.stop()
        textToSpeechManager?.shutdown()
        textToSpeechManager = null
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

    override fun setupViews() {
        // Uses the application context, so the speech manager does not hold the activity; it stays
        // null if the fragment is detached.
        textToSpeechManager = activity?.applicationContext?.run {
            TextToSpeechManager(this)
        }
        initListener()
        registerObserver()
        // The work lookup runs only after the observers are registered in registerObserver.
        mViewModel.queryWork(homeWorkEntity.id)
    }

    private fun initListener() {
        binding.run {
            tvContent.setText(homeWorkEntity.description)
            button1.setOnClickListener {
                findNavController().popBackStack()
            }
            actionButton.setOnClickListener {
                // An empty or null videoUrl means the description text is spoken; otherwise
                // videoUrl is played as audio. Either way the button toggles between playing and
                // stopped.
                val isTts = TextUtils.isEmpty(homeWorkEntity.videoUrl)
                if (isTts) {
                    val isPlaying = textToSpeechManager?.isPlaying ?: false
                    if (isPlaying) {
                        textToSpeechManager?.stop()
                    } else {
                        textToSpeechManager?.talk(tvContent.text)
                    }
                } else {
                    val isPlaying = mMediaPlayer?.isPlaying ?: false
                    if (isPlaying) {
                        stopVoice()
                    } else {
                        startVoice()
                    }
                }
            }
            // Tapping the cover opens the uploaded work first, then the locally picked video, and
            // otherwise shows a "still processing" toast.
            ivCover.setOnClickListener {
                if (works != null) {
                    startActivity(Intent(activity, PreviewVideoActivity::class.java).also {
                        it.putExtra("works", works)
                    })
                } else {
                    if (videoUri != null) {
                        startActivity(Intent(Intent.ACTION_VIEW).also {
                            it.setDataAndType(videoUri, "video/mp4")
                        })
                    } else ToastUtils.showShort("处理中，请稍后再来!")
                }
            }
            textView2.setOnClickListener {
                // The saved token and the lesson id are passed as query parameters to the task
                // page opened in the web view route.
                val token = SpUtils.getString("sp_key_token")
                ARouter.getInstance().build("/app/x5_webview_activity")
                    .withString("name", getString(R.string.app_name))
                    .withString(
                        "url", "https://cb.kidscode.example/task?token=$token&id=${homeWorkEntity.lessonId}"
                    ).navigation()
            }
            button3.setOnClickListener {
                // The user id defaults to 0 when none is stored, and it goes into both share
                // links.
                val id: Int = SpUtils.getInt("sp_key_user_info_ID", 0)
                val share = OnekeyShare()
                share.setTitle("编程启蒙，选星途")
                share.setText("我正在学习星途编程机器人")
                // works must be set before sharing; the worksLiveData observer is what makes
                // button3 visible after it assigns works.
                share.setImageUrl(works!!.cover)
                share.setTitleUrl("https://cb.kidscode.example/share/share.html?&id=$id")
                share.setUrl("https://cb.kidscode.example/share/share.html?&id=$id")
                // Each share outcome (cancel, success, error) shows its own toast.
                share.setCallback(object : PlatformActionListener {
                    override fun onCancel(platform: Platform?, action: Int) {
                        toast("取消分享")
                    }

                    override fun onComplete(platform: Platform?, action: Int, map: HashMap<String, Any>?) {
                        toast("分享成功")
                    }

                    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                        toast("分享失败")
                    }
                })
                share.show(MobSDK.getContext())
            }
            button2.setOnClickListener {
                // A credential request is made before the picker opens, and the chosen video comes
                // back through onActivityResult with code 1001.
                ossViewModel.getCredit("vod")
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent.type = "video/*"
                startActivityForResult(intent, 1001)
            }
        }
    }

    private fun registerObserver() {
        ossViewModel.run {
            vodLiveData.observe(this@HomeWorkFragment) {
                // A false value is ignored; only a true value starts the upload.
                if (it) {
                    startVodUpload()
                    toast(getString(R.string.upload_tip))
                }
            }
            progressLiveData.observe(this@HomeWorkFragment) {
                // The view shows the ratio of uploaded to total size, so 20 of 50 units shows 40
                // percent.
                binding.waveProgress.maxValue = it.totalSize
                binding.waveProgress.value = it.uploadedSize
            }
            completeLiveData.observe(this@HomeWorkFragment) {
                binding.waveProgress.visibility = View.GONE
                binding.ivCover.visibility = View.VISIBLE
                // Play info for the uploaded video is requested, and the playInfoLiveData observer
                // handles the response.
                getPlayInfo()
                //增加作业状态默认完成
                if (!lessonResp.homeworkStatus) {
                    mViewModel.report(
                        ReportBean(lessonResp.id, 1, if (lessonResp.learningStatus) 1 else 0)
                    )
                }
            }
            playInfoLiveData.observe(this@HomeWorkFragment,
                object : IStateObserver<VideoPlayInfo>(null) {
                    override fun onDataChange(data: VideoPlayInfo?) {
                        super.onDataChange(data)
                        if (data != null) {
                            // Reads playInfoList[0], so the response must hold at least one play
                            // entry. When no cover URL is given, the cover becomes a frame
                            // snapshot query appended to that play URL.
                            if (works != null) {
                                //需要上传oss，更新lib
                                works!!.title = homeWorkEntity.title;
                                works!!.cover =
                                    data.videoBase.coverURL ?: "${data.playInfoList[0].playURL}?x-oss-process=video/snapshot,t_1000,f_jpg,w_800,h_600,m_fast"
                                works!!.sourceUrl = data.playInfoList[0].playURL;
                                mViewModel.updateWorkLib(works!!)
                            } else {
                                //自由创作，下行插入数据库
                                val pageType = SpUtils.getString("sp_key_page_type", "MatataBot");
                                mViewModel.insertWorkLib(
                                    WorkLib(
                                        cover = data.videoBase.coverURL ?: "${data.playInfoList[0].playURL}?x-oss-process=video/snapshot,t_1000,f_jpg,w_800,h_600,m_fast",
                                        description = homeWorkEntity.description,
                                        homeworkId = homeWorkEntity.id,
                                        courseType = 1,
                                        sourceUrl = data.playInfoList[0].playURL,
                                        title = data.videoBase.title,
                                        type = if (pageType == "MatataBot") 2 else 1
                                    )
                                )
                            }
                        }
                    }

                    override fun onReload(v: View?) {

                    }
                })
        }
        mViewModel.worksLiveData.observe(this,
            object : IStateObserver<Works>(null) {
                override fun onDataChange(data: Works?) {
                    super.onDataChange(data)
                    // A found work shows the share and preview views, relabels button2, and loads
                    // the cover with a placeholder, an error image and rounded corners.
                    if (data != null) {
                        binding.button3.visibility = View.VISIBLE
                        binding.imageView2.visibility = View.VISIBLE
                        binding.container.visibility = View.VISIBLE
                        works = data
                        binding.button2.text = this@HomeWorkFragment.getString(R.string.view_creation_btn)
                        binding.ivCover.visibility = View.VISIBLE
                        binding.ivCover.load(data.cover) {
                            placeholder(R.mipmap.store_header_bg)
                            error(R.mipmap.store_header_bg)
                            transformations(RoundedCornersTransformation(110f))
                        }
                    }
                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                    // Clearing works makes the next cover tap fall back to the local video and
                    // makes the next upload insert a new record.
                    works = null
                }

                override fun onError(message: String?) {
                    super.onError(message)
                    // Only non-null error messages are shown.
                    if (message != null)
                        toast(message)
                }

                override fun onReload(v: View?) {

                }

            })
    }


    private fun startVoice() {
        try {
            // The start listener is attached after prepareAsync; preparation finishes on a later
            // callback, so the listener is already set when it runs. Each start releases the
            // player it replaces and builds a new one.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setDataSource(homeWorkEntity.videoUrl)
                prepareAsync()
                setOnPreparedListener {
                    it.start()
                }
            }
        } catch (e: Exception) {
            // Errors from setDataSource or prepareAsync are only printed, so a bad URL gives no
            // sound and no message to the user.
            e.printStackTrace()
        }
    }


    /**
     * 停止播放
     */
    private fun stopVoice() {
        // Only stops the player; a later start, or onDestroyView, releases it.
        mMediaPlayer?.stop()
    }

}
