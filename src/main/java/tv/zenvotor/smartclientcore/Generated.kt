/*
 * Declares a marker annotation retained at runtime, so reflection can see it.
 */
package tv.zenvotor.smartclientcore

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(value = AnnotationRetention.RUNTIME)
annotation class Generated
