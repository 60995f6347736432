/*
 * Folds the refresh flags of six discover page sections into one busy flag.
 */
package de.elletec.plus.ui.common.music.delegate.discover

/**
 * True if any section is refreshing and false only when all six are false; for example, only
 * externalRadioPage true gives true.
 */
private suspend fun combineFlags(
    alexaLast3ListeningListIsRefreshing: Boolean,
    artistPagesIsRefreshing: Boolean,
    musicLast3ListeningListIsRefreshing: Boolean,
    recommendedContentIsRefreshing: Boolean,
    externalRadioPageIsRefreshing: Boolean,
    deezerFlowsPageIsRefreshing: Boolean,
): Boolean = alexaLast3ListeningListIsRefreshing ||
    artistPagesIsRefreshing ||
    musicLast3ListeningListIsRefreshing ||
    recommendedContentIsRefreshing ||
    externalRadioPageIsRefreshing ||
    deezerFlowsPageIsRefreshing
