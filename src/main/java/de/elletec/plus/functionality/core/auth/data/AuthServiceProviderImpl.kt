/*
 * Creates a new AuthorizationService with AppAuth's default configuration on every call. The
 * sign-in flow uses this service to open the browser.
 */
package de.elletec.plus.functionality.core.auth.data

import javax.inject.Inject
import android.content.Context

import net.openid.appauth.AuthorizationService

internal class AuthServiceProviderImpl @Inject constructor() : AuthServiceProvider {
    override fun createAuthorizationService(context: Context): AuthorizationService = AuthorizationService(context)
}
