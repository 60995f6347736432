/*
 * Exposes AudiobookDetailsViewModelImpl's Java simple class name as a log tag.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

private val TAG = AudiobookDetailsViewModelImpl::class.java.simpleName

val audiobookDetailsViewModelTag get() = TAG
