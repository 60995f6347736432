/*
 * Holds a choice chip's label and the navigation target it opens when clicked.
 */
package de.elletec.plus.ui.common.favorites

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

data class ChoiceChipConfig(val text: String, val onClickTarget: NavigationTarget)
