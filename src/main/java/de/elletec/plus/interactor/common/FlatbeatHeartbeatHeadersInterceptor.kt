/*
 * Declares a distinct type that extends OkHttp's Interceptor without adding members.
 */
package de.elletec.plus.interactor.common

import okhttp3.Interceptor

interface FlatbeatHeartbeatHeadersInterceptor : Interceptor
