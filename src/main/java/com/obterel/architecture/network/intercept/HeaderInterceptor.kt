/*
 * OkHttp interceptor that reads the stored token again for every request, so a new sign-in applies
 * from the next call. With no token, the request goes out without the header.
 */
package com.obterel.architecture.network.intercept

import com.obterel.architecture.support.Constants
import com.obterel.architecture.utils.SpUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the token stored at sign-in (sp_key_token) as "Authorization: Bearer <token>".
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SpUtils.getString(Constants.SP_KEY_TOKEN)
        val request = chain.request().newBuilder()
        if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
        return chain.proceed(request.build())
    }
}
