package de.elletec.plus.ui.common.podcasts.viewmodel

import kotlinx.coroutines.flow.Flow

interface PodcastDetailsShowMoreFooterItemViewModel {
    /**
     * Star-typed, so implementers choose what each emission carries.
     */
    val showMoreFlow: Flow<*>

    fun onShowMoreClicked()
}
