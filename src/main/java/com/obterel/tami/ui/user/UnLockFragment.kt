/*
 * Guards the settings screen behind a small multiplication question: two random digits from 0 to 9
 * are shown as entries of numeric, and the user must key in their product. Each key button sends
 * its digit string to UnLockViewModel, whose LiveData this fragment observes; each digit that
 * arrives is appended to answer, and the whole text is written back into passwordInput. Confirm
 * compares the field with multiResult and either navigates or clears. answer and the field must be
 * cleared together, because the observer rebuilds the field from answer.
 */
package com.obterel.tami.ui.user

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.kongzue.dialogx.dialogs.PopTip
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.tami.R
import com.obterel.tami.databinding.UnLockFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnLockFragment : BaseViewFragment<UnLockViewModel, UnLockFragmentBinding>() {
    override val mViewModel: UnLockViewModel by viewModel()
    /**
     * Holds the digits keyed so far; the observer appends to it and then copies it whole into
     * passwordInput.
     */
    private var answer = ""
    /**
     * The product the user must enter, set again each time initListener runs.
     */
    var multiResult = 0
    /**
     * Indexed by a digit from 0 to 9 to label the two factors shown on screen.
     */
    var numeric = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): UnLockFragmentBinding {
        return UnLockFragmentBinding.inflate(inflater, group, false)
    }

    private fun initListener() {
        with(binding) {
            // TYPE_NULL gives the field no typed input of its own; the key buttons fill it through
            // the view model.
            passwordInput.inputType = InputType.TYPE_NULL
            // 返回
            lockIcon.setOnClickListener {
                findNavController().popBackStack()
            }
            keyButton2.setOnClickListener {
                mViewModel.onDataChange("1")
            }
            keyButton3.setOnClickListener {
                mViewModel.onDataChange("2")
            }
            keyButton10.setOnClickListener {
                mViewModel.onDataChange("3")
            }
            keyButton4.setOnClickListener {
                mViewModel.onDataChange("4")
            }
            keyButton5.setOnClickListener {
                mViewModel.onDataChange("5")
            }
            keyButton6.setOnClickListener {
                mViewModel.onDataChange("6")
            }
            keyButton7.setOnClickListener {
                mViewModel.onDataChange("7")
            }
            keyButton8.setOnClickListener {
                mViewModel.onDataChange("8")
            }
            keyButton9.setOnClickListener {
                mViewModel.onDataChange("9")
            }
            keyButton12.setOnClickListener {
                mViewModel.onDataChange("0")
            }
            // 清空
            keyButton1.setOnClickListener {
                // Resetting answer as well as the text matters: otherwise the next digit would
                // write the old digits back into the field.
                answer = ""
                passwordInput.text.clear()
            }
            // 确认
            keyButton11.setOnClickListener {
                // Compares decimal strings, so for a product of 21 the input "21" passes but "021"
                // fails.
                if (passwordInput.text.toString() == multiResult.toString()) {
                    //进入设置界面
                    findNavController().navigate(R.id.action_to_setting)
                } else {
                    PopTip.show(getString(R.string.string_wrong_password))
                    answer = ""
                    passwordInput.text.clear()
                }
            }
            // Both bounds are inclusive, so the product ranges from 0 to 81; for example, 3 and 7
            // give 21.
            val first = (0..9).random()
            val second = (0..9).random()
            titleText.text = numeric[first]
            hintText.text = numeric[second]
            multiResult = first * second
        }
    }

    private fun registerObserve() {
        mViewModel.answerLiveData.observe(this) {
            // Each digit is appended in the order it arrives, and the field is then set to the
            // full string.
            answer += it
            binding.passwordInput.setText(answer)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The observer is registered once, with the fragment as lifecycle owner: a view made anew on
     * coming back neither doubles it nor gets the last digit again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerObserve()
    }

    override fun setupViews() {
        // A view made anew asks a new question, so the digits typed for the last one go.
        answer = ""
        initListener()
    }
}
