/*
 * Four qualifier annotations that tell the injector which coroutine dispatcher a
 * CoroutineDispatcher dependency receives; binary retention keeps them in the compiled classes.
 */
package de.elletec.plus.utils.core.dispatchers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UnconfinedDispatcher
