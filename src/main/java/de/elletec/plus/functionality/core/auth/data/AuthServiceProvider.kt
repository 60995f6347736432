/*
 * Abstracts creating an AppAuth AuthorizationService for a given Android context.
 */
package de.elletec.plus.functionality.core.auth.data

import android.content.Context

import net.openid.appauth.AuthorizationService

interface AuthServiceProvider {
    fun createAuthorizationService(context: Context): AuthorizationService
}
