/*
 * Plays a lesson passed as the "course" extra and pauses it at marked moments. init turns the
 * lesson's comma-separated videoNode seconds into formatted times, sets up the player, and
 * registers two listeners. The progress listener compares each formatted current position against
 * that list and consumes a node on its first match. The state listener, on automatic completion,
 * posts 1 on the LiveDataBus study-state key, shows a toast and finishes. The click and listener
 * handlers live in the companion and receive the activity as a parameter.
 */
package com.obterel.architecture.video

import android.annotation.TargetApi
import android.os.Bundle
import android.text.TextUtils
import android.transition.Transition
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.obterel.architecture.R
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.data.model.LessonDetails
import com.obterel.architecture.databinding.ActivityVideoBinding
import com.obterel.architecture.service.BackgroundIntentService
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.video.listener.TransitionEndListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.util.Date
import java.util.Timer
import java.util.TimerTask

@Route(path = "/architecture/video_activity")
class VideoActivity : BaseViewActivity<BaseViewModel, ActivityVideoBinding>() {

    private var lessonDetails: LessonDetails? = null
    var videoPlayer: MataControlVideo? = null
    var orientationUtils: OrientationUtils? = null
    private var transition: Transition? = null

    override fun getViewBinding(): ActivityVideoBinding {
        return ActivityVideoBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        init()
    }

    @TargetApi(21)
    private fun addTransitionListener(): Boolean {
        // Returns true only when a shared-element enter transition exists; playback then starts
        // when that transition ends instead of right away, and the listener removes itself so it
        // runs once.
        transition = window.sharedElementEnterTransition
        if (transition != null) {
            transition!!.addListener(object : TransitionEndListener() {
                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                    binding.videoPlayer.startPlayLogic()
                    transition.removeListener(this)
                }
            })
            return true
        }
        return false
    }


    // Turns the comma-separated node seconds into formatted playback times.
    private fun convert(): MutableList<String> {
        return if (TextUtils.isEmpty(lessonDetails!!.videoNode)) mutableListOf()
        else lessonDetails!!.videoNode.split(",").map {
            CommonUtil.stringForTime(it.toInt() * 1000L)
        }.toMutableList().also {
            LogUtils.d(it)
        }
    }

    // Logs the current playback position once per second.
    private fun getCurrentTime() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so reading the player position is
                // moved to the UI thread; the first run happens at the current date, then every
                // 1000 ms.
                runOnUiThread {
                    LogUtils.d(videoPlayer!!.currentPositionWhenPlaying)
                }
            }
        }, Date(), 1000)
    }

    companion object {
        private fun onFullscreenClicked(activity: VideoActivity, view: View) {
            // Hands the click to OrientationUtils, which handles the orientation change for full
            // screen.
            activity.orientationUtils!!.resolveByClick()
        }

        private fun onBackButtonClicked(activity: VideoActivity, view: View) {
            // onBackPressed clears the player callbacks, then finish closes the activity.
            activity.onBackPressed()
            activity.finish()
        }


        /**
         * The value matched here is the current position; it is formatted with the same
         * stringForTime used in convert(), so formatted strings can be compared.
         */
        private fun onVideoProgress(
            videoNode: MutableList<String>,
            activity: VideoActivity,
            progress: Long,
            secProgress: Long,
            currentPosition: Long,
            duration: Long,
        ) {
            val stringForTime = CommonUtil.stringForTime(currentPosition)
            LogUtils.d("$progress $secProgress $stringForTime $duration")
            if (videoNode.contains(stringForTime)) {
                //停留一下
                activity.videoPlayer!!.clickStartIcon()
                videoNode.remove(stringForTime)
            }

        }


        private fun onStudyStateChanged(activity: VideoActivity, newState: Int) {
            when (newState) {
                // Only automatic completion is handled; every other state is ignored.
                GSYVideoView.CURRENT_STATE_AUTO_COMPLETE -> {
                    LiveDataBus.get().with("KEY_LIVEDATA_BUS_STUDY_STATE").postValue(1)
                    activity.toast(activity.getString(R.string.complete_course))
                    activity.finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        videoPlayer!!.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer!!.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer!!.onVideoResume()
    }

    private fun init() {
        //detect params
        lessonDetails = intent.getSerializableExtra("course") as LessonDetails?

        if (null == lessonDetails) {
            Toast.makeText(this, getString(R.string.error_data), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Computed before the player is set up and captured by the progress listener, which
        // removes matched entries from this same list.
        val videoNodes = convert()

        videoPlayer = findViewById(R.id.video_player)
        videoPlayer!!.setUp(
            lessonDetails!!.resourceUrl, true, lessonDetails!!.title
        )
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.load("") {
            placeholder(R.mipmap.default_video)
            error(R.mipmap.default_video)
        }
        videoPlayer!!.thumbImageView = imageView
        videoPlayer!!.titleTextView.visibility = View.VISIBLE
        videoPlayer!!.backButton.visibility = View.VISIBLE
        //init orientation
        orientationUtils = OrientationUtils(this, videoPlayer)
        //init fullscreen button
        videoPlayer!!.fullscreenButton.setOnClickListener { onFullscreenClicked(this, it) }

        // Turns off the player's touch gestures in both normal and full-screen mode.
        videoPlayer!!.setIsTouchWiget(false)
        videoPlayer!!.setIsTouchWigetFull(false)

        videoPlayer!!.backButton.setOnClickListener { onBackButtonClicked(this, it) }
        videoPlayer!!.isShowFullAnimation = true

        videoPlayer!!.setGSYStateUiListener { newState -> onStudyStateChanged(this, newState) }
        // Each progress callback passes the position in milliseconds, the same unit convert
        // produces, so onVideoProgress can format it and compare it with the node strings.
        videoPlayer!!.currentPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            onVideoProgress(videoNodes, this@VideoActivity, progress, secProgress, currentPosition, duration)
        }

        videoPlayer!!.startPlayLogic()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        // The null check covers an early exit from init, where orientationUtils is never created.
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate and asks BackgroundIntentService to stop its music action.
        BackgroundIntentService.stopActionMusic(this)
    }
}
