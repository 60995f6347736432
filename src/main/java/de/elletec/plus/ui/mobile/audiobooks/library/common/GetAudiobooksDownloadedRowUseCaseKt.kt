/*
 * Exposes GetAudiobooksDownloadedRowUseCase's fully qualified JVM class name through a top-level
 * getter.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common

private val className = GetAudiobooksDownloadedRowUseCase::class.java.name
fun getClassName(): String {
    return className
}
