/*
 * Keeps one selected item in Compose state, null until first set, so composables reading it
 * recompose when it changes.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.mutableStateOf

class SelectedPickerItem<T> {
    private val selectedItem = mutableStateOf<T?>(null)
    fun getSelectedItem(): T? {
        return selectedItem.value
    }

    fun setSelectedItem(item: T) {
        selectedItem.value = item
    }
}
