/*
 * Supplies argument-free navigation actions from the select-artist screen to its search,
 * error-dialog and success destinations.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SelectArtistFragmentDirections {
    companion object {
        /**
         * Each call builds a new directions object, and navigating with it throws if the current
         * destination lacks this action.
         */
        fun actionToSearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_selectArtistFragment_to_selectArtistSearchFragment)

        fun actionToErrorDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_selectArtistFragment_to_selectArtistErrorDialog)

        fun actionToSuccessFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_selectArtistFragment_to_selectArtistSuccessFragment)
    }
}
