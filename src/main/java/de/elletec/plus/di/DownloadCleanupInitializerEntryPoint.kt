/*
 * Hilt entry point that lets the framework-created VideoDownloadCleanupInitializer receive its
 * fields from the singleton graph.
 */
package de.elletec.plus.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.startup.VideoDownloadCleanupInitializer

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface DownloadCleanupInitializerEntryPoint {

  fun inject(initializer: VideoDownloadCleanupInitializer)
}
