package com.obterel.architecture.network.intercept

import com.obterel.architecture.support.Constants
import com.obterel.architecture.utils.SpUtils
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401: retries once with the token stored since the request left (a new sign-in). When the
 * stored token itself was refused, the session is over: it is removed and the 401 goes back to the
 * caller.
 */
class TokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = SpUtils.getString(Constants.SP_KEY_TOKEN)
        // Returning null stops the retries, and the 401 reaches the caller.
        if (token.isNullOrEmpty()) return null
        // The header that was sent is compared with the current token. A match means the current
        // token was the one refused.
        if (response.request.header("Authorization") == "Bearer $token") {
            SpUtils.removeValue(Constants.SP_KEY_TOKEN)
            return null
        }
        // The retry carries the newer token. If it is refused too, the branch above ends the
        // session.
        return response.request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
