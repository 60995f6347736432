/*
 * Supplies DownloadButtonStateMapper's simple class name as its log tag.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

private val TAG = DownloadButtonStateMapper::class.simpleName

val downloadButtonStateMapperTag get() = TAG
