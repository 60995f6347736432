/*
 * Qualifier annotation telling injected bindings apart; stored in bytecode, invisible to
 * reflection.
 */
package de.elletec.plus.functionality.shared.podcast.download.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class InternalStorage
