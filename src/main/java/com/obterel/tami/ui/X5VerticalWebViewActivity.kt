package com.obterel.tami.ui

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.tami.databinding.X5ActivityWebViewBinding

@Route(path = "/app/x5_portrait_webview_activity")
open class X5VerticalWebViewActivity : BaseViewActivity<BaseViewModel, X5ActivityWebViewBinding>() {

    /**
     * Filled by ARouter.getInstance().inject in setupViews from the intent extra of the same name,
     * which happens before loadUrl reads it.
     */
    @Autowired
    @JvmField
    var url: String? = null

    @Autowired
    @JvmField
    var name: String? = null

    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending callback from onShowFileChooser; it is cleared after onActivityResult answers it, so
     * each request is answered once.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    override fun getViewBinding(): X5ActivityWebViewBinding =
        X5ActivityWebViewBinding.inflate(layoutInflater)

    /**
     * 打开手机视频选择器
     */
    private fun openImageChooserActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Restricts the picker to video regardless of the accept types the page asked for.
        intent.type = "video/*"
        startActivityForResult(
            Intent.createChooser(intent, "Image Chooser"),
            FILE_CHOOSER_RESULT_CODE
        )
    }

    companion object {
        private const val FILE_CHOOSER_RESULT_CODE = 10000
    }

    @TargetApi(21)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Returns when no onShowFileChooser callback is pending.
            if (null == uploadMessageAboveL) {
                return
            }
            var results: Array<Uri>? = null
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    //没有返回数据
                } else {
                    val dataString = data.dataString
                    val clipData = data.clipData
                    if (clipData != null) {
                        results = Array(clipData.itemCount) {
                            clipData.getItemAt(it).uri
                        }
                    }
                    // A non-null dataString replaces any clipData list, so a picker that returns
                    // both yields a single Uri.
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }
            // Cancelled or empty results pass null, which the WebView treats as no file chosen;
            // the callback is then dropped so a new request can be stored.
            uploadMessageAboveL!!.onReceiveValue(results)
            uploadMessageAboveL = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // keeps the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    inner class JSFunction{
        @JavascriptInterface
        fun finish() {
            // Exposed to page script as tami.finish(); JavaScript interface methods run on a
            // WebView background thread, not on the UI thread.
            this@X5VerticalWebViewActivity.finish()
        }
    }

    private fun isLaunchOrigin(origin: Uri?): Boolean {
        val launchUri = url?.let { Uri.parse(it) } ?: return false
        if (origin == null || origin.host.isNullOrEmpty()) {
            return false
        }
        return origin.scheme.equals(launchUri.scheme, ignoreCase = true) &&
            origin.host.equals(launchUri.host, ignoreCase = true) &&
            origin.port == launchUri.port
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        LogUtils.d("$name $url")
        // Registered before loadUrl, so the tami object is present when the first page's scripts
        // run.
        binding.webView.addJavascriptInterface(JSFunction(), "tami")

        binding.webView.webChromeClient = object : WebChromeClient() {}

        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                LogUtils.i(request?.url)
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                LogUtils.i(url)
                if (url == "tami://finish") {
                    finish()
                } else {
                    webView.loadUrl(url)
                }
                return true
            }

        }

        //Set web view chrome client
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                LogUtils.i(title)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) {
                    return
                }
                // Grants every requested resource to a matching origin; any mismatch, including a
                // null origin or a missing launch url, is denied.
                if (isLaunchOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            // These openFileChooser overloads (the last one overrides a hidden member) store only
            // uploadMessage, which onActivityResult never answers.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                uploadMessage = uploadMsg
                openImageChooserActivity()
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, AcceptType: String) {
                uploadMessage = uploadMsg
                openImageChooserActivity()
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                AcceptType: String,
                capture: String
            ) {
                uploadMessage = uploadMsg
                openImageChooserActivity()
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Confirms at once without showing a dialog, so alert() returns immediately and
                // the page carries on.
                result?.confirm()
                return true
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true tells the WebView that filePathCallback will be answered, which
                // onActivityResult does.
                uploadMessageAboveL = filePathCallback
                openImageChooserActivity()
                return true
            }
        }
        url?.let {
            binding.webView.loadUrl(it)
        } ?: finish()
    }
}
