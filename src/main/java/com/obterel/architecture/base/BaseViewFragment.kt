/*
 * Base for fragments whose views come from a view binding. onCreateView stores the binding that
 * getBinding returns and gives its root to the framework, and onViewCreated then runs setupViews,
 * so subclasses can use binding there. The other helpers show DialogX pop tips, a wait dialog, and
 * tip dialogs with warning, success or error icons.
 */
package com.obterel.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Inflates getBinding(..) as the view, then calls setupViews once the view exists. binding is the
 * current view's.
 */
abstract class BaseViewFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    /**
     * Each subclass supplies this, and the base class never reads it.
     */
    abstract val mViewModel: VM

    lateinit var binding: VB
        private set

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupViews()

    /**
     * This reassigns binding each time the view is created, so a recreated view replaces the old
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun showLoading(msg: String = "加载中...") {
        WaitDialog.show(msg)
    }

    fun dismissLoading() {
        WaitDialog.dismiss()
    }

    fun toast(msg: String) {
        PopTip.show(msg)
    }

    /**
     * Shows a tip dialog with the warning icon, while toast gives the plain pop tip.
     */
    fun showToast(msg: String) {
        TipDialog.show(msg, WaitDialog.TYPE.WARNING)
    }

    fun success(msg: String) {
        TipDialog.show(msg, WaitDialog.TYPE.SUCCESS)
    }

    fun error(msg: String) {
        TipDialog.show(msg, WaitDialog.TYPE.ERROR)
    }
}
