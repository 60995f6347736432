/*
 * Qualifier that keeps the player's OkHttpClient apart from other OkHttpClient bindings.
 */
package de.elletec.plus.functionality.player.cbccommon.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class CbcPlayerOkHttpClient
