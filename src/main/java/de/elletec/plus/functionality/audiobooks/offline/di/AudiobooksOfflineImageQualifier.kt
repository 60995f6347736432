/*
 * Dagger qualifier that marks the audiobook image data source binding.
 */
package de.elletec.plus.functionality.audiobooks.offline.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class AudiobooksOfflineImageQualifier
