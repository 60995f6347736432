/*
 * Merges both pending favorite requests into one loading flag.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

internal suspend fun isFavoriteAddOrDeleteLoading(isAddLoading: Boolean, isDeleteLoading: Boolean): Boolean = isAddLoading || isDeleteLoading
