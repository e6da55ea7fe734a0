/*
 * Shows and edits a student profile: gender chosen with two panels, a name typed into
 * etMobileNumber, a birthday picked from a date dialog, and an avatar picked from the gallery.
 * setupViews wires listeners and observers, locks the form read-only, then asks the view model to
 * load data; the loaded StudentResp fills the fields and is kept for later submits. One button
 * acts as both Edit and Submit, chosen by its label: Edit unlocks the inputs, while Submit calls
 * putUser, and the change result locks the form again. Each input change goes to nextDataChanged,
 * whose StudentFormState enables or disables that button. A picked image is previewed at once,
 * uploaded through OssViewModel, and the returned url is passed to updateAvatar.
 */
package com.obterel.tami.ui.user

import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.registerImagePicker
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.ktx.afterTextChanged
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.oss.OssViewModel
import com.obterel.architecture.utils.conversionStringTime
import com.obterel.architecture.utils.conversionTime
import com.obterel.architecture.utils.dateStringParseLong
import com.obterel.device.ui.StudentFormState
import com.obterel.tami.R
import com.obterel.tami.databinding.StudentInfoFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudentInfoFragment : BaseViewFragment<StudentInfoViewModel, StudentInfoFragmentBinding>() {
    override val mViewModel: StudentInfoViewModel by viewModel()
    private val requestCode = 100
    /**
     * Default time for the date picker; stays 0 until the birthday field is clicked while it
     * already holds text.
     */
    private var defaultDate = 0L
    /**
     * Created as a property initializer, so the picker result callback is registered when the
     * fragment is constructed. Only the first picked image is used, and ossViewModel is read only
     * when a result arrives.
     */
    private val launcher = registerImagePicker { images ->
        images.firstOrNull()?.apply {
            binding.ivAvatar.load(this.uri) {
                crossfade(true)
                placeholder(R.drawable.ic_info_head_portrait)
                error(R.drawable.ic_info_head_portrait)
                transformations(RoundedCornersTransformation(120f))
            }
            // The upload result arrives later on ossLiveData, where a non-empty url triggers
            // updateAvatar.
            ossViewModel.uploadFileSync(path, uri)
        }
    }
    private val ossViewModel: OssViewModel by viewModel()
    /**
     * Last record delivered by studentLiveData, null until the first load succeeds; putUser and
     * updateAvatar both receive it as is.
     */
    private var studentResp: StudentResp? = null
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StudentInfoFragmentBinding {
        return StudentInfoFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Switches from view mode to edit mode: unlocks the inputs and relabels the button as submit.
     * checkBtn lets the view model re-evaluate the form, so the studentFormState observer may
     * disable the button again right away.
     */
    private fun edit() {
        binding.apply {
            nextButton.isEnabled = true
            nextButton.text = getString(R.string.user_submit)
            etBabyBirthday.isEnabled = true
            etMobileNumber.isEnabled = true
            rightPanel.isEnabled = true
            leftPanel.isEnabled = true
        }
        mViewModel.checkBtn()
    }

    /**
     * View mode: inputs and gender panels are locked and the enabled button reads as Edit. Used
     * after setup, after data loads, on load errors or empty results, and after a successful
     * change.
     */
    private fun initBtnState() {
        binding.apply {
            nextButton.isEnabled = true
            nextButton.text = getString(R.string.edit_profile)
            etBabyBirthday.isEnabled = false
            etMobileNumber.isEnabled = false
            rightPanel.isEnabled = false
            leftPanel.isEnabled = false
        }
    }

    private fun initListener() {
        binding.apply {
            // TYPE_NULL keeps the keyboard from opening, so the birthday can only be set through
            // the picker dialog.
            etBabyBirthday.inputType = InputType.TYPE_NULL
            etBabyBirthday.setOnClickListener {
                if (etBabyBirthday.text.isNotEmpty()) {
                    // Seeds the picker with the date already shown, so reopening the dialog starts
                    // at the stored birthday rather than at 0.
                    defaultDate = dateStringParseLong(etBabyBirthday.text.toString())!!
                    com.blankj.utilcode.util.LogUtils.d(defaultDate)
                }
                showDatePickerDialog()
            }
            // Focus gain opens the picker as well as a click, so reaching the field without a tap
            // still shows the dialog.
            etBabyBirthday.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showDatePickerDialog()
                }
            }
            // Returning "" drops the inserted text and returning null keeps it unchanged, so
            // typing "a" or "7" is kept while "-" or a space is discarded. Only the first
            // character of each inserted chunk is tested.
            val idFilter = InputFilter { source: CharSequence, start: Int, _: Int, _: Spanned?, _: Int, _: Int ->
                if (source.isNotEmpty() && !Character.isLetterOrDigit(source[start])) {
                    return@InputFilter ""
                }
                return@InputFilter null
            }
            // Filters run in array order: the character check first, then the cap of 20
            // characters.
            val maxLengthFilter = InputFilter.LengthFilter(20)
            etMobileNumber.filters = arrayOf(idFilter, maxLengthFilter)
            // The left panel selects backButton and reports gender 1; the right panel does the
            // reverse with gender 0. Both revalidate the form with the current text, because a
            // gender change alone sends no text event.
            leftPanel.setOnClickListener {
                backButton.isSelected = true
                cameraButton.isSelected = false
                mViewModel.genderChanged(1)
                mViewModel.nextDataChanged(
                    etMobileNumber.text.toString(),
                    etBabyBirthday.text.toString()
                )
            }
            rightPanel.setOnClickListener {
                cameraButton.isSelected = true
                backButton.isSelected = false
                mViewModel.genderChanged(0)
                mViewModel.nextDataChanged(
                    etMobileNumber.text.toString(),
                    etBabyBirthday.text.toString()
                )
            }
            etMobileNumber.afterTextChanged {
                mViewModel.nextDataChanged(
                    it,
                    etBabyBirthday.text.toString()
                )
            }
            // Mode is read from the button label: if it equals the edit_profile string the form is
            // unlocked, otherwise the text is taken as submit and the record is sent.
            nextButton.setOnClickListener {
                val text = nextButton.text
                if (text == getString(R.string.edit_profile)) {
                   edit()
                } else {
                    showLoading()
                    // studentResp is null here if no record has loaded yet.
                    mViewModel.putUser(studentResp)
                }
            }
            saveButton.setOnClickListener {
                openPhoto()
            }
            ivAvatar.setOnClickListener {
                openPhoto()
            }
        }
    }

    private fun openPhoto(){
        // getCredit is called before the picker opens, so it runs while the user is still choosing
        // an image.
        ossViewModel.getCredit("img")
        launcher.launch(ImagePickerConfig {
            mode = ImagePickerMode.SINGLE
            returnMode = ReturnMode.ALL
            isFolderMode = false
        })
    }

    private fun registerObserver() {
        // A non-null record fills every field and the gender selection; gender 0 marks
        // cameraButton, and any other value marks backButton. The form is then locked again with
        // initBtnState.
        mViewModel.studentLiveData.observe(this, object :
            IStateObserver<StudentResp?>(null) {
            override fun onDataChange(data: StudentResp?) {
                super.onDataChange(data)
                if (data != null) {
                    studentResp = data
                    binding.apply {
                        if (data.gender == 0) {
                            backButton.isSelected = false
                            cameraButton.isSelected = true
                        } else {
                            backButton.isSelected = true
                            cameraButton.isSelected = false
                        }
                        // Tells the view model the loaded gender, so later nextDataChanged calls
                        // validate against it.
                        mViewModel.genderChanged(data.gender)
                        etMobileNumber.setText(data.nickname)
                        etBabyBirthday.setText(conversionStringTime(data.birthday))
                        ivAvatar.load(data.avatar) {
                            crossfade(true)
                            placeholder(R.drawable.ic_info_head_portrait)
                            error(R.drawable.ic_info_head_portrait)
                            transformations(CircleCropTransformation())
                        }
                    }
                    initBtnState()
                }
            }

            override fun onError(error: String?) {
                super.onError(error)
                dismissLoading()
                initBtnState()
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                dismissLoading()
                initBtnState()
            }

            override fun onReload(view: View?) {

            }
        })
        // After a successful change the form goes back to view mode; initBtnState runs after the
        // disable on the line before, so the button ends enabled with the Edit label.
        mViewModel.changeLiveData.observe(this, object :
            IStateObserver<Boolean?>(null) {
            override fun onDataChange(data: Boolean?) {
                super.onDataChange(data)
                success(getString(R.string.success))
                binding.nextButton.isEnabled = false
                initBtnState()
            }

            override fun onError(error: String?) {
                super.onError(error)
                error?.let { error(it) }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                dismissLoading()
            }

            override fun onReload(view: View?) {

            }
        })
        // Whenever the view model emits a form state, the button's enabled state follows
        // isDataValid, in either mode.
        mViewModel.studentFormState.observe(this) { state: StudentFormState ->
            binding.nextButton.isEnabled = state.isDataValid
        }
        ossViewModel.ossLiveData.observe(this) { url ->
            if (TextUtils.isEmpty(url)) {
                toast(getString(R.string.img_upload_failed))
            } else {
                mViewModel.updateAvatar(studentResp, url!!)
            }
        }
        mViewModel.avatarLiveData.observe(this) { resp ->
            if (resp.data == true) {
                success(getString(R.string.img_upload_success))
            } else {
                toast(getString(R.string.img_upload_failed))
            }
        }
    }

    private fun showDatePickerDialog() {
        val displayTypes = ArrayList<Int>().apply {
            add(0)
            add(1)
            add(2)
        }
        // When the fragment has no context, for example after it is detached, no dialog is shown.
        context?.let {
            // The dialog limits the choice to two fixed epoch-millisecond bounds and opens at
            // defaultDate. When the dialog opens through the focus path, defaultDate is still
            // whatever value was last stored, or 0.
            CardDatePickerDialog.builder(it)
                .setTitle(getString(R.string.select_baby_birthday))
                .setDisplayType(displayTypes)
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
                    // 显示选中时间
                    binding.etBabyBirthday.setText(conversionTime(it, "yyyy-MM-dd"))
                    // The view model receives the raw millisecond value from the picker, while the
                    // field shows it formatted as yyyy-MM-dd, the form the field listeners pass;
                    // the view model keeps both as milliseconds.
                    mViewModel.nextDataChanged(
                        binding.etMobileNumber.text.toString(),
                        it.toString()
                    )
                }
                .setOnCancel(getString(android.R.string.cancel)) {
                }
                .build().show()
        }
    }
    /**
     * Order matters: listeners and observers are in place and the form is locked before
     * queryDevice starts the load, so its result is not missed.
     */
    override fun setupViews() {
        initListener()
        registerObserver()
        initBtnState()
        mViewModel.queryDevice()
    }

    companion object {
        fun newInstance() = StudentInfoFragment()
    }

}
