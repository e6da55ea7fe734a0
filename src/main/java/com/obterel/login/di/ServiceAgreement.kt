/*
 * Makes two caller-chosen ranges of a SpannableStringBuilder clickable. Each range opens the
 * "/app/webview_activity" route through ARouter with a title and a page address, and is drawn
 * without underline in one colour resource. The caller supplies the text and the start and end
 * offsets, and the same builder is changed in place and returned.
 */
package com.obterel.login.di

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.obterel.architecture.R
import com.alibaba.android.arouter.launcher.ARouter

/**
 * des:服务协议
 */
fun setSpannableText(context: Context, style: SpannableStringBuilder,
                     startServiceAgreement: Int,
                     endServiceAgreement: Int,
                     startPrivacyAgreement: Int,
                     endPrivacyAgreement: Int
): SpannableStringBuilder {
    // Span for the service agreement range; its title is read from a string resource at click time
    // through the captured context.
    val serviceAgreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/app/webview_activity")
                .withString(
                    "name",
                    context.getString(R.string.service_agreement)
                )
                .withString(
                    "url",
                    "https://vendor.example/app/user_agreement.html"
                )
                .navigation()
        }

        // Keeps the default link styling from super, then removes the underline and swaps in the
        // colour resource.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.colorE88732)
        }
    }
    // Mirrors the service span, but with the privacy title and page.
    val privacyAgreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/app/webview_activity")
                .withString(
                    "name",
                    context.getString(R.string.privacy_agreement)
                )
                .withString(
                    "url",
                    "https://vendor.example/app/privacy_agreement.html"
                )
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.colorE88732)
        }
    }
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the span; offsets
    // must lie inside the builder with start not after end, or setSpan throws.
    style.setSpan(
        serviceAgreementSpan,
        startServiceAgreement,
        endServiceAgreement,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    style.setSpan(
        privacyAgreementSpan,
        startPrivacyAgreement,
        endPrivacyAgreement,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return style
}
