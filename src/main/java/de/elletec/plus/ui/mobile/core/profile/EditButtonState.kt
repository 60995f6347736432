/*
 * Sealed edit button states, in which Edit carries a profile count.
 */
package de.elletec.plus.ui.mobile.core.profile

internal sealed class EditButtonState {
    object Invisible
    data class Edit(val numberOfProfiles: Int) : EditButtonState()
    object Cancel : EditButtonState()
}
