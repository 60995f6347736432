/*
 * Gives a property delegate whose LazyListState is kept in a SavedStateHandle through
 * LazyListStateSaver, so scroll position survives a saved-state restore.
 */
package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.saveable
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

// File: SaveableComposePropertyDelegates
object SaveableComposePropertyDelegates {
    /**
     * The two start values only seed a new state. If the handle already holds a saved pair, such
     * as index 12 with offset 40, that pair is restored in place of the defaults 0 and 0.
     */
    fun lazyListState(
        savedStateHandle: SavedStateHandle,
        firstVisibleItemIndex: Int = 0,
        firstVisibleItemScrollOffset: Int = 0,
    ): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, LazyListState>> =
        savedStateHandle.saveable(
            stateSaver = LazyListStateSaver,
        ) {
            // The state is wrapped in mutableStateOf because the saveable overload that takes a
            // stateSaver expects a MutableState.
            mutableStateOf(LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset))
        }
}
