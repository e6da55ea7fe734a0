/*
 * Collects a child's birthday, nickname and gender, and submits them through ChildrenViewModel to
 * bind the child. setupViews preselects the second gender button, wires the input listeners, then
 * registers observers. Each birthday or nickname change goes to nextDataChanged, and
 * childrenFormState then enables or disables the submit button. The submit button shows loading
 * and calls bindingChildren. On a non-null result, bindChildrenStateLiveData stores the nickname,
 * inserts the record, opens the main activity route and finishes the host activity.
 */
package com.obterel.device.ui

import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chesire.lifecyklelog.LogLifecykle
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.db.ChildrenResp
import com.obterel.architecture.ktx.afterTextChanged
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.conversionTime
import com.obterel.architecture.utils.dateStringParseLong
import com.obterel.device.R
import com.obterel.device.databinding.ChildrenFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

@LogLifecykle
class ChildrenFragment : BaseViewFragment<ChildrenViewModel, ChildrenFragmentBinding>() {
    override val mViewModel: ChildrenViewModel by viewModel()
    /**
     * Initial time for the date picker, in milliseconds; it stays 0 until the birthday field is
     * clicked while it holds text.
     */
    private var defaultDate: Long = 0
    private fun initListener() {
        binding.run {
            // No soft keyboard: the birthday is chosen from the date picker
            firstEditText.inputType = InputType.TYPE_NULL
            firstEditText.setOnClickListener {
                if(firstEditText.text.isNotEmpty()){
                    // The field only ever gets text from the picker's "yyyy-MM-dd" output, so
                    // parsing it back makes the reopened picker start at the date chosen before.
                    defaultDate = dateStringParseLong(firstEditText.text.toString())!!
                    LogUtils.d(defaultDate)
                }
                showDatePickerDialog()
            }
            // Opens the picker when the field gains focus as well as on click.
            firstEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showDatePickerDialog()
            }
            // Only letters and digits, at most 20 characters
            secondEditText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                if (source.isNotEmpty() && !Character.isLetterOrDigit(source[start]))
                    // Returning "" drops the inserted text when its first character is not a
                    // letter or digit, so typing "_" adds nothing; returning null keeps the input,
                    // which LengthFilter then caps at 20 characters.
                    return@InputFilter ""
                null
            }, InputFilter.LengthFilter(20))
            // The two frames act as a radio pair: each tap selects one button, clears the other
            // and sends 1 or 0 to the view model.
            interceptFrame.setOnClickListener {
                secondImageButton.isSelected = true
                thirdImageButton.isSelected = false
                mViewModel.genderChanged(1)
            }
            secondInterceptFrame.setOnClickListener {
                secondImageButton.isSelected = false
                thirdImageButton.isSelected = true
                mViewModel.genderChanged(0)
            }
            // Leaves without binding: opens the main activity route and closes the host activity.
            imageButton.setOnClickListener {
                ARouter.getInstance().build("/app/main_activity").navigation()
                activity?.finish()
            }
            materialButton.setOnClickListener {
                showLoading()
                // The outcome comes back through bindChildrenStateLiveData, not from this call.
                mViewModel.bindingChildren()
            }

            // Every nickname edit re-validates together with the current birthday text.
            secondEditText.afterTextChanged {
                mViewModel.nextDataChanged(it, firstEditText.text.toString())
            }
            // Touch is disabled while a transition runs. On completion the layout resets to
            // progress 0 and its start state and touch is re-enabled, so the animation can be
            // triggered again.
            secondMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    motionLayout?.apply {
                        setInteractionEnabled(true)
                        progress = 0F
                        transitionToStart()
                    }
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {

                }

                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                    motionLayout?.setInteractionEnabled(false)
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {

                }

            })
        }
    }

    private fun registerObserve() {
        mViewModel.apply {
            // Observers use the fragment as lifecycle owner, so they receive updates only while it
            // is active.
            bindChildrenStateLiveData.observe(this@ChildrenFragment, object : IStateObserver<ChildrenResp>(null) {
                override fun onDataChange(data: ChildrenResp?) {
                    super.onDataChange(data)
                    // The success message is shown before the null check, so it appears even when
                    // data is null.
                    success(getString(R.string.binding_sucess))
                    data?.apply {
                        SpUtils.put("SP_KEY_CHILDREN_NICKNAME", nickname)
                        activity?.run {
                            // The record is inserted only while the fragment is attached to an
                            // activity, because the activity is passed in.
                            mViewModel.insertChildren(this, data)
                        }
                        // Navigation and finishing happen only when data is non-null.
                        ARouter.getInstance().build("/app/main_activity").navigation()
                        activity?.finish()
                    }
                }

                override fun onReload(v: View?) {
                }

                override fun onError(msg: String?) {
                    super.onError(msg)
                    // Only a non-null message is shown.
                    msg?.let {
                        error(it)
                    }

                }


            })
            childrenFormState.observe(this@ChildrenFragment) {
                // The submit button mirrors the form state's validity.
                binding.materialButton.isEnabled = it.isDataValid
            }
        }
    }

    private fun showDatePickerDialog() {
        val types: MutableList<Int> = ArrayList<Int>()
        types.add(0)
        types.add(1)
        types.add(2)
        context?.let {
            // A new dialog is built on every call; the time bounds and defaultDate are given in
            // milliseconds.
            CardDatePickerDialog.builder(it)
                .setTitle(getString(R.string.select_baby_birthday))
                .setDisplayType(types)
                .setBackGroundModel(0)
                .showBackNow(false)
                .setMaxTime(1925014841000)
                .setMinTime(788941241000)
                .setDefaultTime(defaultDate)
                .setWrapSelectorWheel(false)
                .setThemeColor(Color.parseColor("#FF8000"))
                .showDateLabel(false)
                .showFocusDateInfo(false)
                .setOnChoose(getString(android.R.string.ok)) { millisecond ->
                    binding.firstEditText.setText(
                        conversionTime(
                            millisecond,
                            "yyyy-MM-dd"
                        )
                    )
                    // After writing the formatted date, re-validates using the current nickname
                    // and the chosen millisecond value as text.
                    val nickname: String = binding.secondEditText.text.toString()
                    mViewModel.nextDataChanged(nickname, millisecond.toString())
                }
                .setOnCancel(getString(android.R.string.cancel)) {

                }
                .build()
                .show()
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChildrenFragmentBinding = ChildrenFragmentBinding.inflate(layoutInflater, container, false)

    override fun setupViews() {
        // This only marks the button as selected; the view model gets no gender until a frame is
        // tapped.
        binding.secondImageButton.isSelected = true
        initListener()
        registerObserve()
    }
}
