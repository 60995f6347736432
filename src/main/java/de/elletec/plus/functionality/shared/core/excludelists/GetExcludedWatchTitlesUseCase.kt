/*
 * Builds the list of watch titles to exclude, based on whether the watch exclude toggle is on.
 */
package de.elletec.plus.functionality.shared.core.excludelists

import javax.inject.Inject

class GetExcludedWatchTitlesUseCase @Inject constructor(
    private val getExcludedWatchTitlesFeatureToggleUseCase: GetExcludedWatchTitlesFeatureToggleUseCase
) {
    suspend fun getExcludedWatchTitles(): List<String> =
        if (getExcludedWatchTitlesFeatureToggleUseCase.isWatchExcludeEnabled()) listOf("Stranger Sins") else emptyList()
}
