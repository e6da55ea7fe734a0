package com.obterel.architecture.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.obterel.architecture.support.Constants
import com.obterel.architecture.utils.SpUtils

/**
 * Inflates getViewBinding() as the content view, then calls setupViews. Subclasses hold their own
 * view model.
 */
abstract class BaseViewActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    /**
     * Reading binding before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    abstract fun getViewBinding(): VB

    abstract fun setupViews(savedInstanceState: Bundle?)

    /**
     * binding is set before setContentView, and setupViews runs last so subclasses can already use
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        setupViews(savedInstanceState)
    }

    fun toast(msg: String) {
        PopTip.show(msg)
    }

    /**
     * The default message is used when the caller passes none.
     */
    fun showLoading(msg: String = "加载中...") {
        WaitDialog.show(msg)
    }

    fun dismissLoading() {
        WaitDialog.dismiss()
    }

    /**
     * Signed in while the token stored at sign-in is kept.
     */
    fun isLogin(): Boolean = !SpUtils.getString(Constants.SP_KEY_TOKEN).isNullOrEmpty()

    /**
     * A robot is bound while its id is stored.
     */
    fun isBindingDevice(): Boolean = SpUtils.getInt(Constants.SP_KEY_DEVICE_ID, 0) != 0
}
