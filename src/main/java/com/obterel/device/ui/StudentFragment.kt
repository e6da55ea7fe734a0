/*
 * Collects a child's gender, a phone-style field and a birthday, then binds them to an account
 * through StudentViewModel. Each phone edit and each birthday choice goes to nextDataChanged, and
 * the resulting studentFormState turns the submit button on or off. Submitting shows loading and
 * calls bindingAccount, whose result arrives through bindStudentStateLiveData. On success the
 * nickname is saved, the account is inserted, and the app moves to the main route and finishes the
 * host activity; skipping takes that route without binding.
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
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.ktx.afterTextChanged
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.utils.SpUtils
import com.obterel.architecture.utils.conversionTime
import com.obterel.architecture.utils.dateStringParseLong
import com.obterel.device.R
import com.obterel.device.databinding.StudentFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@LogLifecykle
class StudentFragment : BaseViewFragment<StudentViewModel, StudentFragmentBinding>() {

    /**
     * Start time handed to the date picker. It stays 0 until the birthday field is clicked while
     * it holds a date, and that text is then parsed into epoch millis.
     */
    private var defaultDate: Long = 0L

    override val mViewModel: StudentViewModel by viewModel()

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): StudentFragmentBinding =
        StudentFragmentBinding.inflate(layoutInflater, viewGroup, false)

    override fun setupViews() {
        // The boy's image starts selected, matching the state that flRbBoy sets.
        binding.ivRadiobutton.isSelected = true
        initListener()
        registerObserve()
    }

    private fun initListener() {
        with(binding) {
            // With no input type the keyboard does not edit this field, so its text comes only
            // from the picker's setText.
            etBabyBirthday.inputType = InputType.TYPE_NULL

            // On an unfocused field the first tap gives focus instead of a click, so this listener
            // opens the picker for that tap and the click listener covers later taps.
            etBabyBirthday.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showDatePickerDialog()
                }
            }

            // An inserted chunk is replaced by "" when its first character is neither a letter nor
            // a digit, and returning null keeps it as typed. The length filter then caps the text
            // at 20 characters.
            etMobileNumber.filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    return@InputFilter if (source.isNotEmpty()
                        && !Character.isLetterOrDigit(source[start])
                    ) {
                        ""
                    } else null
                },
                InputFilter.LengthFilter(20) // 限制长度为20
            )

            flRbGirl.setOnClickListener {
                ivRadiobutton.isSelected = false
                ivRadiobutton2.isSelected = true
                // Girl sends 0 and boy sends 1, and the two images are always set as opposites.
                mViewModel.genderChanged(0)
            }
            flRbBoy.setOnClickListener {
                ivRadiobutton.isSelected = true
                ivRadiobutton2.isSelected = false
                mViewModel.genderChanged(1)
            }
            ibSkip.setOnClickListener {
                ARouter.getInstance().build("/app/main_activity").navigation()
                activity?.finish()
            }
            etBabyBirthday.setOnClickListener {
                if (etBabyBirthday.text.isNotEmpty()) {
                    // Text in the field is parsed back into millis so the picker reopens on the
                    // date already shown.
                    defaultDate = dateStringParseLong(etBabyBirthday.text.toString())!!
                    LogUtils.d(defaultDate)
                }
                showDatePickerDialog()
            }

            btLogin.setOnClickListener {
                // Loading is shown before the request, and the outcome comes back through
                // bindStudentStateLiveData.
                showLoading()
                mViewModel.bindingAccount()
            }
            etMobileNumber.afterTextChanged {
                mViewModel.nextDataChanged(it, etBabyBirthday.text.toString())
            }

            motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int
                ) {
                    // Interaction is turned off while an animation runs, so a second gesture
                    // cannot start one mid-transition.
                    motionLayout?.setInteractionEnabled(false)
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    motionLayout?.setInteractionEnabled(true)
                    motionLayout?.progress = 0.0f
                    // On completion the layout is enabled again, its progress is reset to 0 and it
                    // is sent back to the start state, so the next trigger plays from the
                    // beginning.
                    motionLayout?.transitionToStart()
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
        // With the fragment as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed when the fragment is destroyed.
        mViewModel.bindStudentStateLiveData.observe(this,
            object : IStateObserver<StudentResp>(null) {
                override fun onReload(v: View?) {}
                override fun onDataChange(data: StudentResp?) {
                    super.onDataChange(data)
                    success(getString(R.string.binding_sucess))
                    // A null payload still shows the success message, but it stores nothing and
                    // does not navigate.
                    data?.run {
                        SpUtils.put("SP_KEY_CHILDREN_NICKNAME", nickname)
                        activity?.let {
                            // The insert runs only while an activity is attached, and it runs
                            // before the navigation that finishes that activity.
                            mViewModel.insertAccount(it,data)
                        }
                        ARouter.getInstance().build("/app/main_activity").navigation()
                        activity?.finish()
                    }
                }

                override fun onError(msg: String?) {
                    super.onError(msg)
                    // A null message shows no error text.
                    msg?.run { error(this) }
                }
            })

        mViewModel.studentFormState.observe(this
        ) {
            // The submit button is enabled exactly when the latest form state reports isDataValid.
            binding.btLogin.isEnabled = it.isDataValid
        }
    }

    private fun showDatePickerDialog() {
        val displayType = mutableListOf<Int>()
        // year, month, day
        displayType.add(0)
        displayType.add(1)
        displayType.add(2)
        // No dialog is built without an attached context. The picker opens on defaultDate, limited
        // to the fixed minimum and maximum times, and OK writes the field and re-checks the form.
        context?.let { context ->
            CardDatePickerDialog.builder(context)
                .setTitle(getString(R.string.select_baby_birthday))
                .setDisplayType(displayType)
                .setBackGroundModel(0)
                .showBackNow(false)
                .setMaxTime(1925014841000L)
                .setMinTime(788941241000L)
                .setDefaultTime(defaultDate)
                .setWrapSelectorWheel(false)
                .setThemeColor(Color.parseColor("#FF8000"))
                .showDateLabel(false)
                .showFocusDateInfo(false)
                .setOnChoose(getString(android.R.string.ok)) {
                    // The field shows the formatted date, but the view model gets the raw epoch
                    // millis as a string. The same check after a phone edit passes the field's
                    // "yyyy-MM-dd" text; the view model reads both.
                    binding.etBabyBirthday.setText(conversionTime(it, "yyyy-MM-dd"))
                    mViewModel.nextDataChanged(
                        binding.etMobileNumber.text.toString(),
                        it.toString()
                    )
                }
                .setOnCancel(getString(android.R.string.cancel)) {

                }
                .build()
                .show()
        }
    }

}
