/*
 * Tracks which discover tab is selected and exposes it as a flow for the screen. TabRangeCreator
 * supplies the tab ranges once, at construction. The init block picks the initial tab from the
 * first ranges emitted, and onTabSelected later maps pager positions to tabs in the current
 * ranges.
 */
package de.elletec.plus.ui.mobile.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DiscoverViewModel
    @AssistedInject
    constructor(
        @Assisted val initialTab: DiscoverTab,
        tabRangeCreator: TabRangeCreator,
    ) : ViewModel() {
        private val mutableSelectedTab = MutableStateFlow<IndexedDiscoverTab?>(null)
        // The null start value is filtered out, so observers see nothing until a tab is resolved.
        val selectedTab: Flow<IndexedDiscoverTab> = mutableSelectedTab.filterNotNull()

        val tabRanges = tabRangeCreator()

        // This has to stay below tabRanges, because initializers run in order and the launched
        // coroutine reads tabRanges.
        init {
            selectInitialTab()
        }

        val hasTabs = tabRanges.map { it.hasAtLeastTwoItems() }

        // If no range has this index, the result is null.
        private suspend fun findTabAtPosition(position: Int?) =
            tabRanges
                .first()
                .find { it.index == position }
                ?.value

        private fun selectInitialTab() {
            viewModelScope.launch {
                // If the flow completes without emitting, nothing is selected.
                tabRanges.firstOrNull()?.let { ranges ->
                    val isStartTab = initialTab is DiscoverTab.StartTab
                    (
                        if (!isStartTab) {
                            // If initialTab is missing from the ranges, null is emitted and
                            // selectedTab stays silent.
                            ranges.firstOrNull { it.tab == initialTab }?.value
                        } else {
                            ranges.firstOrNull()?.value
                        }
                    ).let {
                        mutableSelectedTab.emit(it?.let { pair -> IndexedDiscoverTab(pair) })
                    }
                }
            }
        }

        fun onTabSelected(position: Int?) {
            viewModelScope.launch {
                // An unknown position keeps the current selection.
                findTabAtPosition(position)?.let {
                    mutableSelectedTab.emit(IndexedDiscoverTab(it))
                }
            }
        }
    }
