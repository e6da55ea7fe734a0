/*
 * Used by ARouter's inject to copy the name and url extras of the activity's launch intent into
 * its fields.
 */
package com.obterel.tami.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class X5VerticalWebViewActivityAutowired : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as X5VerticalWebViewActivity
    // A missing key returns the current field value, and a null result falls back to it too, so
    // absent extras leave the fields unchanged.
    substitute.name = substitute.intent.extras?.getString("name",substitute.name) ?: substitute.name
    substitute.url = substitute.intent.extras?.getString("url",substitute.url) ?: substitute.url
  }
}
