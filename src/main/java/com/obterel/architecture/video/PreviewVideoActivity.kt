/*
 * Plays a single Works item passed in the launching intent under the "works" extra, in a
 * StandardGSYVideoPlayer with its cover as the thumbnail. setupViews runs init, which reads the
 * extra, sets up the player, thumbnail, orientation handling and buttons, and then starts
 * playback. If the extra is missing, init shows an error toast and finishes. The lifecycle
 * overrides pass pause and resume on to the player, and onDestroy releases all players through
 * GSYVideoManager and removes the orientation listener.
 */
package com.obterel.architecture.video

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.obterel.architecture.R
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.data.model.Works
import com.obterel.architecture.databinding.ActivityPreviewVideoBinding
import com.obterel.architecture.service.BackgroundIntentService
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

@Route(path = "/architecture/preview_video_activity")
class PreviewVideoActivity : BaseViewActivity<BaseViewModel, ActivityPreviewVideoBinding>() {

    private var works: Works? = null
    var videoPlayer: StandardGSYVideoPlayer? = null
    var orientationUtils: OrientationUtils? = null

    override fun getViewBinding(): ActivityPreviewVideoBinding {
        return ActivityPreviewVideoBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        init()

    }

    override fun onBackPressed() {
        // Clearing all player callbacks before the base back handling keeps player events from
        // reaching this activity while it leaves.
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
        works = intent.getSerializableExtra("works") as Works?
        if (null == works) {
            // Without the item there is nothing to play, so the activity closes before any player
            // field is set.
            Toast.makeText(this, getString(R.string.error_data), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        videoPlayer = findViewById(R.id.video_player)
        val title = works!!.title
        val source = works!!.sourceUrl
        videoPlayer!!.setUp(
            source, true, title
        )

        val cover = works!!.cover
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Coil loads the cover asynchronously; the default_video drawable shows while loading and
        // replaces the cover if the load fails.
        imageView.load(cover) {
            placeholder(R.mipmap.default_video)
            error(R.mipmap.default_video)

        }
        videoPlayer!!.thumbImageView = imageView


        videoPlayer!!.titleTextView.visibility = View.VISIBLE
        videoPlayer!!.backButton.visibility = View.VISIBLE
        //init orientation
        orientationUtils = OrientationUtils(this, videoPlayer)
        //init fullscreen button
        videoPlayer!!.fullscreenButton.setOnClickListener {
            orientationUtils!!.resolveByClick()
        }

        // Turns off the player's touch gestures in both normal and full-screen mode.
        videoPlayer!!.setIsTouchWiget(false)
        videoPlayer!!.setIsTouchWigetFull(false)

        videoPlayer!!.backButton.setOnClickListener {
            // onBackPressed clears the callbacks first, then finish closes the activity.
            onBackPressed()
            finish()
        }

        videoPlayer!!.isShowFullAnimation = true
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
        BackgroundIntentService.stopActionMusic(this)
    }
}
