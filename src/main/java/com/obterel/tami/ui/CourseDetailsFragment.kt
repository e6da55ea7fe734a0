/*
 * Shows one lesson's detail screen. The lesson comes in through the fragment arguments and fills
 * the header at once. The view model is then asked for the homework and the full lesson details,
 * and each LiveData result updates the view: the details enable video playback, and the homework
 * result shows or hides the homework panel. A study-state event on the shared LiveDataBus sends a
 * one-time learning report, and the report's response reveals the learned mark.
 */
package com.obterel.tami.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import coil.load
import coil.transform.RoundedCornersTransformation

import com.chesire.lifecyklelog.LogLifecykle
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.data.model.LessonDetails
import com.obterel.architecture.db.LessonResp
import com.obterel.architecture.network.BaseResp
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.service.BackgroundIntentService
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.video.VideoActivity
import com.obterel.tami.R
import com.obterel.tami.data.model.HomeWorkEntity
import com.obterel.tami.data.model.ReportBean
import com.obterel.tami.databinding.CourseDetailsFragmentBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

@LogLifecykle
class CourseDetailsFragment :
    BaseViewFragment<CourseDetailsViewModel, CourseDetailsFragmentBinding>() {

    override val mViewModel: CourseDetailsViewModel by viewModel()

    /**
     * Assigned in onCreate and read by setupViews, so setupViews relies on onCreate having run
     * first. onStudyStateChanged changes its learningStatus, and the same object is passed on when
     * navigating to homework.
     */
    private lateinit var lessonResp: LessonResp
    /**
     * Stays null until the details LiveData delivers data, and onVideoClick treats null as "no
     * course data".
     */
    private var lessonDetails: LessonDetails? = null
    /**
     * While null, the homework button does nothing.
     */
    private var homeWorkEntity: HomeWorkEntity? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): CourseDetailsFragmentBinding =
        CourseDetailsFragmentBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the "lesson" argument is missing or of another type.
        lessonResp = arguments?.getSerializable("lesson") as LessonResp
        BackgroundIntentService.stopActionMusic(requireContext())
    }

    override fun setupViews() {
        initListener()
        registerObserver()
        // The observers are registered just before this, and the two requests are independent, so
        // their results may arrive in either order.
        mViewModel.getHomeWork(lessonResp.id)
        mViewModel.lessonDetails(lessonResp.id)
    }

    private fun initListener() {
        // Sets the starting state from the passed-in lesson; onLearningResponse can later turn
        // ivLearned on.
        if (lessonResp.learningStatus) {
            binding.ivLearned.visibility = View.VISIBLE
        } else {
            binding.ivLearned.visibility = View.GONE
        }
        if (lessonResp.homeworkStatus) {
            binding.ivHomeworkDone.visibility = View.VISIBLE
        } else {
            binding.ivHomeworkDone.visibility = View.GONE
        }
        binding.ivLessonItem.load(lessonResp.cover) {
            crossfade(true)
            placeholder(R.drawable.place_course_banner)
            // The radius is in pixels.
            transformations(RoundedCornersTransformation(120F))
        }
        binding.tvLessonTitle.text = lessonResp.title
        binding.btnBack.setOnClickListener(this::onBackClick)
        binding.ivPlayVideo.setOnClickListener(this::onVideoClick)
        binding.btnHomework.setOnClickListener(this::onHomeWorkClick)
    }

    private fun registerObserver() {
        mViewModel.lessonLiveData.observe(this, object : IStateObserver<LessonDetails>(null) {
            override fun onDataChange(data: LessonDetails?) {
                super.onDataChange(data)
                data?.also {
                    lessonDetails = it
                    // Replaces the title taken from lessonResp with the one from the fetched
                    // details.
                    binding.tvLessonTitle.text = data.title
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                // lessonDetails stays null here, so tapping the video also shows this toast.
                toast(getString(R.string.not_course_data))
            }

            // Reload requests are ignored for this observer.
            override fun onReload(v: View?) {
            }
        })

        mViewModel.homeWorkLiveData.observe(this, object : IStateObserver<HomeWorkEntity>(null) {
            override fun onDataChange(data: HomeWorkEntity?) {
                super.onDataChange(data)
                data?.also {
                    homeWorkEntity = it
                    showHomeWork()
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                // This hides the homework-done mark as well, even if lessonResp.homeworkStatus is
                // true.
                hideHomeWork()
            }

            override fun onError(error: String?) {
                super.onError(error)
                error?.also {
                    toast(error)
                }
            }

            override fun onReload(v: View?) {
            }
        })

        mViewModel.reportLiveData.observe(this, this::onLearningResponse)

        // Only the arrival of an event matters; onStudyStateChanged ignores the Int value.
        LiveDataBus.get().with("KEY_LIVEDATA_BUS_STUDY_STATE", Int::class.java)
            .observe(this, this::onStudyStateChanged)
    }

    private fun showHomeWork() {
        binding.btnHomework.visibility = View.VISIBLE
        binding.ivHomework.visibility = View.VISIBLE
        binding.homeworkPanel.visibility = View.VISIBLE
    }

    private fun hideHomeWork() {
        binding.btnHomework.visibility = View.GONE
        binding.ivHomework.visibility = View.GONE
        binding.homeworkPanel.visibility = View.GONE
        binding.ivHomeworkDone.visibility = View.GONE
    }

    private fun onBackClick(v: View) {
        findNavController().popBackStack()
    }

    private fun onVideoClick(v: View) {
        if (lessonDetails != null) {
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra("course", lessonDetails)
            startActivity(intent)
        } else {
            toast(getString(R.string.not_course_data))
        }
    }

    private fun onHomeWorkClick(v: View) {
        // A null entity means the tap is silently ignored.
        homeWorkEntity?.also {
            findNavController().navigate(
                R.id.action_course_2_homework_details_session, bundleOf(
                    "homework" to it,
                    "lesson" to lessonResp
                )
            )
        }
    }

    // Marks the lesson as learned the first time and reports it
    private fun onStudyStateChanged(valueChanged: Int?) {
        // The flag is set before the request is sent, so later events send nothing and at most one
        // report goes out per fragment instance. A lesson that was already learned when the screen
        // opened never reports. For example, with homework done and the lesson not yet learned,
        // the report is ReportBean(cid = id, homeworkStatus = 1, learningStatus = 1).
        if (!lessonResp.learningStatus) {
            lessonResp.learningStatus = true
            mViewModel.report(
                ReportBean(
                    cid = lessonResp.id,
                    homeworkStatus = if (lessonResp.homeworkStatus) 1 else 0,
                    learningStatus = 1
                )
            )
        }
    }

    private fun onLearningResponse(resp: BaseResp<Boolean>) {
        // Any non-null data, even false, shows the learned mark.
        resp.data?.also {
            binding.ivLearned.visibility = View.VISIBLE
        }
    }

}
