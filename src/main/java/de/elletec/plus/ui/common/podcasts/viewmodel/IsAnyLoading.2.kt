/*
 * Returns true while at least one of the four detail sources is still loading.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

internal fun isAnyLoading(
    episodeWithAccessLoading: Boolean,
    episodeProgressLoading: Boolean,
    progressLoading: Boolean,
    podcastInfoLoading: Boolean,
) = episodeWithAccessLoading || episodeProgressLoading || progressLoading || podcastInfoLoading
