/*
 * Shows one page in a WebView inside a pull-to-refresh layout, with a back button that closes the
 * screen. setupViews must inject the routed url and name before anything reads them. The
 * WebViewClient then ends the refresh spinner when a page finishes, and the WebChromeClient drives
 * the progress bar.
 */
package com.obterel.tami.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.tami.databinding.ActivityWebviewBinding

/**
 * A web page (agreements, policies, help) titled with its name; pull down to reload.
 */
@Route(path = "/app/webview_activity")
class WebviewActivity : BaseViewActivity<BaseViewModel, ActivityWebviewBinding>() {

    @Autowired
    @JvmField
    var url: String? = null

    @Autowired
    @JvmField
    var name: String? = null

    override fun getViewBinding(): ActivityWebviewBinding = ActivityWebviewBinding.inflate(layoutInflater)

    override fun setupViews(savedInstanceState: Bundle?) {
        // Fills the @Autowired url and name from the route's extras, so it has to run before title
        // and loadUrl read them.
        ARouter.getInstance().inject(this)
        title = name
        binding.backButton.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener { binding.webView.reload() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Pulling down calls reload, and the spinner would keep turning if it were not
                // switched off here.
                binding.refreshLayout.isRefreshing = false
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // The bar hides only at 100, so a reload shows it again from its first report
                // below 100.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // With no url there is nothing to show, so the activity closes instead of staying blank.
        url?.let { binding.webView.loadUrl(it) } ?: finish()
    }
}
