/*
 * Qualifier that lets Dagger pick the download-specific OkHttpClient binding.
 */
package de.elletec.plus.functionality.podcast.download.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DownloadOkHttpClient
