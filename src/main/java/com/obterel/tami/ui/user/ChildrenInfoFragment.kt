/*
 * Shows and edits one child's profile: nickname, birthday, gender and avatar. setupViews wires
 * listeners and observers, locks the form and asks the view model to load the record, and each
 * loaded record is copied into the views and kept in childrenResp. The save button has two roles:
 * in the locked state its label matches a string resource, so a press unlocks the form, and
 * otherwise a press sends childrenResp to the view model. An avatar goes through a chain of steps:
 * credentials are requested, the picker runs, the file is uploaded, the returned URL is saved, and
 * a toast reports the result. The companion handlers take the fragment as a parameter and can
 * reach its private members because they are declared inside the class.
 */
package com.obterel.tami.ui.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.registerImagePicker
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.db.ChildrenResp
import com.obterel.architecture.ktx.afterTextChanged
import com.obterel.architecture.network.BaseResp
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.oss.OssViewModel
import com.obterel.architecture.utils.conversionStringTime
import com.obterel.architecture.utils.conversionTime
import com.obterel.architecture.utils.dateStringParseLong
import com.obterel.device.ui.ChildrenFormState
import com.obterel.tami.R
import com.obterel.tami.databinding.ChildrenInfoFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment backed by two view models: ChildrenInfoViewModel for the record and form state, and
 * OssViewModel for uploading files.
 */
class ChildrenInfoFragment :
    BaseViewFragment<ChildrenInfoViewModel, ChildrenInfoFragmentBinding>() {

    override val mViewModel: ChildrenInfoViewModel by viewModel()

    /**
     * Last record received from childrenLiveData. It stays null until the first load succeeds, and
     * it is what putChildren and updateAvatar receive.
     */
    private var childrenResp: ChildrenResp? = null

    private val requestCode = 100

    /**
     * Start time in millis for the date picker. It stays 0 until the birthday field is clicked
     * while it holds text.
     */
    private var defaultDate = 0L

    /**
     * This is a property initializer, so the picker is registered when the fragment is built,
     * before any click can launch it.
     */
    private val launcher =
        registerImagePicker { images ->
            val image = images.firstOrNull() ?: return@registerImagePicker

            // The local URI is shown right away, before the upload finishes. The server result
            // comes later through ossLiveData.
            binding.ivAvatar.loadAvatar(image.uri)
            ossViewModel.uploadFileSync(image.path, image.uri)
        }

    private val ossViewModel by viewModel<OssViewModel>()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ChildrenInfoFragmentBinding {
        return ChildrenInfoFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Unlocks the inputs and relabels the button, so the next save press goes to the putChildren
     * branch of onSaveClick. checkBtn then recomputes whether the button may be enabled.
     */
    private fun edit(){
        binding.btnSave.isEnabled = true
        binding.btnSave.text = getString(R.string.feedback_hint)
        binding.etBabyBirthday.isEnabled = true
        binding.etMobileNumber.isEnabled = true
        binding.flGenderZero.isEnabled = true
        binding.flGenderOne.isEnabled = true
        mViewModel.checkBtn()
    }

    /**
     * Locks the inputs but leaves the button enabled, so a press can unlock them. The label set
     * here is the value onSaveClick compares against to decide what a press does.
     */
    private fun initBtnState(){
        binding.btnSave.isEnabled = true
        binding.btnSave.text = getString(R.string.material_timepicker_am)
        binding.etBabyBirthday.isEnabled = false
        binding.etMobileNumber.isEnabled = false
        binding.flGenderZero.isEnabled = false
        binding.flGenderOne.isEnabled = false
    }

    /**
     * 初始化监听事件
     */
    private fun initListener() = binding.run {
        etBabyBirthday.apply {
            // With TYPE_NULL no keyboard opens, so the birthday can only be set through the
            // picker. Both the click listener and the focus listener open the picker, but only the
            // click path updates defaultDate first.
            inputType = InputType.TYPE_NULL
            setOnClickListener { onBirthdayClick(this@run, this@ChildrenInfoFragment, it) }
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onBirthdayFocusChanged(this@ChildrenInfoFragment, v, hasFocus)
            }
        }

        etMobileNumber.apply {
            // The first filter only lets letters and digits through, and the second caps the text
            // at 20 characters.
            filters = arrayOf(filter, InputFilter.LengthFilter(20))
        }

        flGenderOne.setOnClickListener { onGenderOneClick(this@run, this@ChildrenInfoFragment, it) }
        flGenderZero.setOnClickListener { onGenderZeroClick(this@run, this@ChildrenInfoFragment, it) }
        // Each text change checks the form again using both field values.
        etMobileNumber.afterTextChanged { mViewModel.nextDataChanged(it, etBabyBirthday.getText().toString()) }
        btnSave.setOnClickListener { onSaveClick(this@run, this@ChildrenInfoFragment, it) }
        btnUploadAvatar.setOnClickListener { onAvatarIconClicked(this@ChildrenInfoFragment, it) }
        ivAvatar.setOnClickListener { onAvatarClicked(this@ChildrenInfoFragment, it) }
    }

    /**
     * 打开相册
     */
    private fun openPhoto() {
        // Credentials for the "img" upload are requested before the picker opens, so the request
        // is running while the user picks an image.
        ossViewModel.getCredit("img")

        launcher.launch(ImagePickerConfig {
            mode = ImagePickerMode.SINGLE
            returnMode = ReturnMode.ALL
            isFolderMode = false
        })
    }

    /**
     * The fragment itself, not its view lifecycle, is the owner of these observers.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun registerObserver() {
        mViewModel.childrenLiveData
            .observe(this, object : IStateObserver<ChildrenResp>(null) {
                override fun onDataChange(data: ChildrenResp?) {
                    super.onDataChange(data)
                    // Null data is ignored, so the views and childrenResp keep their previous
                    // values.
                    data?.run {
                        childrenResp = this
                        binding.run {
                            // Gender 0 selects the zero option, and any other value selects the
                            // one option.
                            if (gender == 0){
                                ibGenderOne.isSelected = false
                                ibGenderZero.isSelected = true
                            }else{
                                ibGenderOne.isSelected = true
                                ibGenderZero.isSelected = false
                            }

                            // Keeps the view model's gender in step with the loaded record, so
                            // later form checks see it.
                            mViewModel.genderChanged(gender)
                            etMobileNumber.setText(nickname)
                            etBabyBirthday.setText(conversionStringTime(birthday))
                            ivAvatar.load(avatar) {
                                transformations(CircleCropTransformation())
                                crossfade(true)
                                placeholder(R.mipmap.ic_children_avatar)
                                error(R.mipmap.ic_children_avatar)
                            }
                        }
                        // A freshly loaded record always puts the form back in the locked state.
                        initBtnState()
                    }
                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                    // On empty data or an error, the spinner is closed and the form is locked, so
                    // the user can still press to edit.
                    dismissLoading()
                    initBtnState()
                }

                override fun onError(errorMsg: String?) {
                    super.onError(errorMsg)
                    dismissLoading()
                    initBtnState()
                }

                override fun onReload(v: View?) {}
            })

        mViewModel.changeLiveData
            .observe(this, object : IStateObserver<Boolean>(null) {
                // Runs when the save succeeds: it shows a toast and locks the form again.
                override fun onDataChange(data: Boolean?) {
                    super.onDataChange(data)
                    success(getString(R.string.success))
                    binding.btnSave.isEnabled = false
                    initBtnState()
                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                    dismissLoading()
                }

                override fun onError(errorMsg: String?) {
                    super.onError(errorMsg)
                    // An error message is shown only when one is present.
                    errorMsg?.run { error(this) }
                }

                override fun onReload(v: View?) {}
            })

        // Form validity decides whether the button is enabled, in both the locked and the editing
        // state.
        mViewModel.childrenFormState.observe(this) {
            onFormStateChanged(this, it)
        }

        // A URL from the upload leads on to updateAvatar, and the avatar result then leads to a
        // toast.
        ossViewModel.ossLiveData.observe(this) {
            onAvatarUploaded(this, it)
        }

        mViewModel.avatarLiveData.observe(this) {
            onUploadResult(this, it)
        }
    }

    /**
     * 展示日历弹窗
     */
    private fun showDatePickerDialog() {
        val displayTypes = ArrayList<Int>()
        displayTypes.add(0)
        displayTypes.add(1)
        displayTypes.add(2)

        // No dialog is shown when the fragment has no context. The picker opens on defaultDate,
        // which is 0 if the birthday was never clicked with text in it.
        context?.let { ctx ->
            CardDatePickerDialog.builder(ctx)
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
                    // The picker returns millis. The field shows them formatted as yyyy-MM-dd,
                    // while the raw millis string is what goes to nextDataChanged here.
                    binding.etBabyBirthday.setText(conversionTime(it, "yyyy-MM-dd"))
                    mViewModel.nextDataChanged(binding.etMobileNumber.getText().toString(), it.toString())
                }
                .setOnCancel(getString(android.R.string.cancel)) {}
                .build().show()
        }
    }

    /**
     * Listeners and observers are attached before queryDevice, so its result reaches
     * registerObserver's handlers.
     */
    override fun setupViews() {
        initListener()
        registerObserver()
        initBtnState()
        mViewModel.queryDevice()
    }

    companion object {

        fun newInstance() = ChildrenInfoFragment()

        /**
         * 设置头像
         */
        fun ImageView.loadAvatar(uri: Uri?) {
            // The preview uses rounded corners with a 120f radius. Loaded records use a circle
            // crop, but both use the same placeholder and error image.
            load(uri) {
                transformations(RoundedCornersTransformation(120f))
                crossfade(true)
                placeholder(R.mipmap.ic_children_avatar)
                error(R.mipmap.ic_children_avatar)
            }
        }

        /**
         * Returning "" drops the insertion, and returning null keeps it. Only source[start] is
         * tested: typing "a" is kept, "-" is dropped, and a pasted "a-" is kept whole.
         */
        val filter =
            InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
                if (source.isNotEmpty() && !Character.isLetterOrDigit(source[start])) "" else null
            }

        fun onSaveClick(binding: ChildrenInfoFragmentBinding, fragment: ChildrenInfoFragment, view: View) {
            // The label, not a flag, is the mode switch: if it equals the locked-state label the
            // form is unlocked, and otherwise the save runs.
            if (binding.btnSave.text == fragment.getString(R.string.material_timepicker_am)) {
                fragment.edit()
            } else {
                fragment.showLoading()
                // The spinner shown here is closed through changeLiveData's callbacks.
                fragment.mViewModel.putChildren(fragment.childrenResp)
            }
        }

        fun onBirthdayFocusChanged(
            fragment: ChildrenInfoFragment,
            view: View?,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                fragment.showDatePickerDialog()
            }
        }

        fun onBirthdayClick(binding: ChildrenInfoFragmentBinding, fragment: ChildrenInfoFragment, view: View?) {
            // With an existing date, the text is parsed back to millis so the picker opens on that
            // date instead of the previous default.
            if (binding.etBabyBirthday.text.isNotEmpty()) {
                fragment.defaultDate = dateStringParseLong(binding.etBabyBirthday.getText().toString())!!
                com.blankj.utilcode.util.LogUtils.d(fragment.defaultDate)
            }
            fragment.showDatePickerDialog()
        }

        /**
         * The upload button and the avatar image both start the same credential-then-pick flow.
         */
        fun onAvatarIconClicked(fragment: ChildrenInfoFragment, view: View) {
            fragment.openPhoto()
        }

        fun onAvatarClicked(fragment: ChildrenInfoFragment, view: View) {
            fragment.openPhoto()
        }

        /**
         * Marks the zero option as selected, records gender 0, and checks the form again with the
         * current text fields.
         */
        fun onGenderZeroClick(
            binding: ChildrenInfoFragmentBinding,
            fragment: ChildrenInfoFragment,
            view: View
        ) {
            binding.run {
                ibGenderOne.isSelected = false
                ibGenderZero.isSelected = true
            }

            fragment.mViewModel.genderChanged(0)
            fragment.mViewModel.nextDataChanged(
                binding.etMobileNumber.getText().toString(),
                binding.etBabyBirthday.getText().toString()
            )
        }

        /**
         * Mirror of onGenderZeroClick for gender 1.
         */
        fun onGenderOneClick(
            binding: ChildrenInfoFragmentBinding,
            fragment: ChildrenInfoFragment,
            view: View
        ) {
            binding.run {
                ibGenderOne.isSelected = true
                ibGenderZero.isSelected = false
            }

            fragment.mViewModel.genderChanged(1)
            fragment.mViewModel.nextDataChanged(
                binding.etMobileNumber.getText().toString(),
                binding.etBabyBirthday.getText().toString()
            )
        }

        fun onFormStateChanged(
            fragment: ChildrenInfoFragment,
            state: ChildrenFormState?
        ) {
            // The button is enabled exactly when the state reports valid data.
            fragment.binding.btnSave.isEnabled = state!!.isDataValid
        }

        fun onUploadResult(fragment: ChildrenInfoFragment, data: BaseResp<Boolean>) {
            // Only an explicit true counts as success; false or a null result shows the failure
            // toast.
            if (data.data == true) {
                fragment.success(fragment.getString(R.string.img_upload_success))
            } else {
                fragment.toast(fragment.getString(R.string.img_upload_failed))
            }
        }

        fun onAvatarUploaded(fragment: ChildrenInfoFragment, url: String?) {
            // A null or empty URL is reported as a failed upload, and updateAvatar is skipped.
            if (TextUtils.isEmpty(url)) {
                fragment.toast(fragment.getString(R.string.img_upload_failed))
            } else {
                fragment.mViewModel.updateAvatar(fragment.childrenResp, url!!)
            }
        }
    }
}
