/*
 * Study-settings screen that lets the user pick a study duration on a range bar and toggle
 * background music, both kept in SpUtils preferences. setupViews wires it up by calling
 * initListener, initView and registerObserver in that order; only initView does work. Releasing
 * the bar saves the new duration, cancels work tagged "mylock" and calls initWorkManager again.
 * Flipping the switch saves the choice and starts or stops music through BackgroundIntentService.
 */
package com.obterel.tami.ui.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.work.WorkManager
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.service.BackgroundIntentService
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.R
import com.obterel.tami.databinding.StudyFragmentBinding
import com.obterel.tami.utils.initWorkManager
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudyFragment :
    BaseViewFragment<StudyViewModel, StudyFragmentBinding>() {

    /**
     * Resolved through Koin on first access; NONE skips locking since the fragment only reads it
     * on the main thread.
     */
    override val mViewModel: StudyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): StudyFragmentBinding {
        return StudyFragmentBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun setupViews() {
        initListener()
        initView()
        registerObserver()
    }

    private fun initListener() {
        with(binding) {
        }

    }

    private fun initView() {
        // Defaults apply when no value is stored: music on, and a duration of 15.
        val isPlayMusic = SpUtils.getBoolean("sp_key_background_music", true)
        val studyDuration = SpUtils.getFloat("sp_key_study_time", 15f)
        val images: MutableList<Int> = ArrayList()
        images.add(R.mipmap.study_step1)
        images.add(R.mipmap.study_step2)
        images.add(R.mipmap.study_step3)
        images.add(R.mipmap.study_step4)
        with(binding) {
            // The "0" pattern shows whole numbers only, so a progress of 15.0 is labelled "15".
            rangeBar.setIndicatorTextDecimalFormat("0")
            rangeBar.setStepsDrawable(images)
            // Restores the stored duration, so the bar reopens where the user left it.
            rangeBar.setProgress(studyDuration)
            rangeBar.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean,
                ) {
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    // Saving here rather than in onRangeChanged writes once per drag release
                    // instead of on every intermediate value.
                    val progress: Float = rangeBar.leftSeekBar.progress
                    SpUtils.put("sp_key_study_time", progress)

                    activity?.let {
                        // Cancelling first drops work queued for the old duration before
                        // initWorkManager runs.
                        WorkManager.getInstance(it).cancelAllWorkByTag("mylock")
                    }

                    // 重新开启定时任务，注意每次改变 duration 或者 interval都需要重新设置定时任务
                    activity?.let {
                        initWorkManager(it)
                    }
                }
            })
            // Set before the listener is attached, so restoring the saved state does not start or
            // stop the music service.
            switchView.isChecked = isPlayMusic
            switchView.setOnCheckedChangeListener { _, isChecked ->
                SpUtils.put("sp_key_background_music", isChecked)
                if (isChecked) {
                    BackgroundIntentService.startActionMusic(this@StudyFragment.requireContext())
                } else {
                    BackgroundIntentService.stopActionMusic(this@StudyFragment.requireContext())
                }
            }

        }

    }

    private fun registerObserver() {

    }

    companion object {
        fun newInstance(): StudyFragment {
            return StudyFragment()
        }
    }
}
