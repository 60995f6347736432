/*
 * Two signals the upsell dialog ViewModel emits through its commands flow.
 */
package de.elletec.plus.ui.common.upselldialog

enum class UpsellDialogCommand {
    DISMISS,
    SWITCH_TO_MAIN_PROFILE_FAILED,
}
