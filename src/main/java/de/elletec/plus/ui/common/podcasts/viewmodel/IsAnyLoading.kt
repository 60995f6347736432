/*
 * Reports loading as soon as any one of the four activity flags is true.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

internal fun isAnyLoading(
    isRefreshing: Boolean,
    isPaging: Boolean,
    isPlayerLoading: Boolean,
    isDownloading: Boolean,
): Boolean = isRefreshing || isPaging || isPlayerLoading || isDownloading
