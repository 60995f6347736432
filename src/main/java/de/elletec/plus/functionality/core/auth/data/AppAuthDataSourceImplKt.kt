package de.elletec.plus.functionality.core.auth.data

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError

import java.time.Duration

import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse

private val oneMinuteDuration: Duration = 1.minutes.toJavaDuration()
private fun AppError.wrapAsThrowable(): Throwable =
    Throwable(this::class.simpleName, this.throwable)
/**
 * Keeps the AppError class name as the message but uses the auth exception as the cause, so the
 * error's own throwable is dropped.
 */
private fun AppError.wrapAsAuthThrowable(authException: AuthorizationException): Throwable =
    Throwable(this::class.simpleName, authException)
private fun AppError.wrapAsLoadError(): LoadEvent.Error =
    LoadEvent.Error(this)
/**
 * Names the null fields in this fixed order; an empty list means none are null. For example, a
 * response lacking only refreshToken gives ["refreshToken"].
 */
private fun TokenResponse.collectMissingFields(): List<String> = buildList {
    if (this@collectMissingFields.accessToken == null) add("accessToken")
    if (this@collectMissingFields.accessTokenExpirationTime == null) add("accessTokenExpirationTime")
    if (this@collectMissingFields.refreshToken == null) add("refreshToken")
    if (this@collectMissingFields.idToken == null) add("idToken")
}
