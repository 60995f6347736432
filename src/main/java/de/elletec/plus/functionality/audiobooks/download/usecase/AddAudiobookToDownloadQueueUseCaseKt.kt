/*
 * Logging tag for the queue use case, its simple class name.
 */
@file:JvmName("AddAudiobookToDownloadQueueUseCaseKt")

package de.elletec.plus.functionality.audiobooks.download.usecase

internal val TAG: String = AddAudiobookToDownloadQueueUseCase::class.java.simpleName
