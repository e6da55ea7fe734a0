/*
 * Shows a lock screen that stays up until the user enters the product of two random digits from 0
 * to 9. Setup cancels work tagged mylock, wires the on-screen keypad, then starts observing the
 * view model. Each digit key passes its digit to UnLockViewModel.onDataChange, and each value
 * emitted on answerLiveData is appended to answer and shown in passwordInput. The confirm key
 * compares that text with multiResult: only a match calls initWorkManager and closes the activity,
 * and back presses are swallowed throughout.
 */
package com.obterel.tami.ui

import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import androidx.work.WorkManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.PopTip
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.utils.AppHelper
import com.obterel.tami.R
import com.obterel.tami.databinding.ActivityLockBinding
import com.obterel.tami.ui.user.UnLockViewModel
import com.obterel.tami.utils.initWorkManager
import kotlin.ranges.random
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/lock_activity")
class LockActivity : BaseViewActivity<UnLockViewModel, ActivityLockBinding>() {

    // product of the two displayed numbers, the expected answer
    var multiResult: Int = 0
    val mViewModel: UnLockViewModel by viewModel()
    private var answer: String = ""
    var numeric = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")

    override fun setupViews(savedInstanceState: Bundle?) {
        val workManager = WorkManager.getInstance(AppHelper.mContext)
        workManager.cancelAllWorkByTag("mylock")
        initListener()
        registerObserve()
    }

    override fun getViewBinding(): ActivityLockBinding =
        ActivityLockBinding.inflate(layoutInflater)

    private fun isConsumerBackKey(): Boolean = true

    private fun initListener() {
        binding.apply {
            // TYPE_NULL keeps the soft keyboard from editing the field, so text arrives only
            // through the keypad buttons and the observer.
            this.passwordInput.inputType = InputType.TYPE_NULL
            // Button ids do not follow the digits, so this mapping is the only link between each
            // key and its value.
            this.keyButton7.setOnClickListener {
                mViewModel.onDataChange("1")
            }
            this.keyButton11.setOnClickListener {
                mViewModel.onDataChange("2")
            }
            this.keyButton10.setOnClickListener {
                mViewModel.onDataChange("3")
            }
            this.keyButton5.setOnClickListener {
                mViewModel.onDataChange("4")
            }
            this.keyButton4.setOnClickListener {
                mViewModel.onDataChange("5")
            }
            this.keyButton9.setOnClickListener {
                mViewModel.onDataChange("6")
            }
            this.keyButton8.setOnClickListener {
                mViewModel.onDataChange("7")
            }
            this.keyButton3.setOnClickListener {
                mViewModel.onDataChange("8")
            }
            this.keyButton6.setOnClickListener {
                mViewModel.onDataChange("9")
            }
            this.keyButton12.setOnClickListener {
                mViewModel.onDataChange("0")
            }

            this.keyButton1.setOnClickListener {
                // answer must be reset along with the field, because the observer rebuilds the
                // field from answer and would otherwise bring back the old digits.
                answer = ""
                this.passwordInput.text.clear()
            }

            this.keyButton2.setOnClickListener {
                // The check compares strings, so leading zeros fail. With digits 0 and 5 the
                // product is 0, and only "0" passes, not "00".
                if (this.passwordInput.text.toString() == multiResult.toString()) {
                    initWorkManager(applicationContext)
                    finish()
                } else {
                    PopTip.show(getString(R.string.error_answer))
                    answer = ""
                    this.passwordInput.text.clear()
                }
            }

            // Both ends are inclusive, so each index is valid for the ten entries of numeric. For
            // 3 and 7 the texts show numeric[3] and numeric[7], and the expected answer is 21.
            val num1 = (0..9).random()
            val num2 = (0..9).random()

            this.titleText.text = numeric[num1]
            this.messageText.text = numeric[num2]
            multiResult = num1 * num2

        }
    }

    private fun registerObserve() {
        mViewModel.answerLiveData.observe(this) {
            // Digits accumulate in press order, so pressing 2 then 1 yields 21.
            answer += it
            binding.passwordInput.setText(answer)
        }
    }

    // 这个时候不允许按返回按钮
    override fun onBackPressed() {

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true here, with onKeyUp also returning true, keeps the system from acting on
        // the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 表示这个按键我已经处理了， SYSTEM 不要再管了。
            return true
        }
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            isConsumerBackKey()
        } else false
    }
}
