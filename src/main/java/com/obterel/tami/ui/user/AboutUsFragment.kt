/*
 * Shows the About screen and routes each button. The fourth button shows the app version name and
 * opens a store page. The first three open the FAQ, privacy policy and user agreement through the
 * ARouter webview route, each passing a title and a URL. The back button finishes the host
 * activity.
 */
package com.obterel.tami.ui.user

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.tami.R
import com.obterel.tami.databinding.AboutUsFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsFragment : BaseViewFragment<AboutUsViewModel, AboutUsFragmentBinding>() {
    override val mViewModel: AboutUsViewModel by viewModel()

    override fun getBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = AboutUsFragmentBinding.inflate(inflater, container, false)

    @SuppressLint("SetTextI18n")
    override fun setupViews() {

        // The version label is built by plain string concatenation, which is why the SetTextI18n
        // lint warning is suppressed.
        binding.fourthButton.text = "${AppUtils.getAppVersionName()} >"
        binding.firstButton.setOnClickListener {
           handleFaqClick()
        }

        binding.secondButton.setOnClickListener {
            handlePrivacyClick()
        }

        binding.thirdButton.setOnClickListener {
            handleUserAgreementClick()
        }

        binding.fourthButton.setOnClickListener {
            handleRateClick()
        }

        binding.backButton.setOnClickListener {
            handleBackClick()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to restore itself.
         */
        fun newInstance() = AboutUsFragment()
    }

    /**
     * 打开应用市场详情页，没有应用市场时改用 Google Play 网页
     */
    private fun handleRateClick() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The market URI is tried first; resolveActivity returns null when no installed app can
        // handle it, and then the web store page is tried.
        intent.data = Uri.parse("market://details?id=${requireActivity().packageName}")
        if (intent.resolveActivity(requireActivity().packageManager) == null) {
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=${requireActivity().packageName}")
            if (intent.resolveActivity(requireActivity().packageManager) == null) {
                // With no handler for either URI the click does nothing, so startActivity never
                // runs without a target activity.
                return
            }
        }
        startActivity(intent)
    }

    private fun handlePrivacyClick() {
        // The webview route receives the page title under "name" and the page address under "url".
        ARouter.getInstance().build("/app/webview_activity")
            .withString("name", getString(R.string.privacy_policy))
            .withString("url", "https://vendor.example/app/privacy_agreement.html")
            .navigation()
    }

    private fun handleFaqClick() {
        ARouter.getInstance().build("/app/webview_activity")
            .withString("name", getString(R.string.FAQ))
            .withString("url", "https://vendor.example/app/QA.html").navigation()
    }


    private fun handleUserAgreementClick() {
        ARouter.getInstance().build("/app/webview_activity")
            .withString("name", getString(R.string.User_Agreement))
            .withString("url", "https://vendor.example/app/user_agreement.html").navigation()
    }

    private fun handleBackClick() {
        // activity is null once the fragment is detached, and the ?. call then skips finish.
        activity?.finish()
    }

}
