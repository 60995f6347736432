/*
 * Provides a Boolean-taking composable that ignores its flag and emits nothing.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object ExpandableTextEmptyContent {
    @Composable

    fun renderEmpty(it: Boolean) {
    }
}
