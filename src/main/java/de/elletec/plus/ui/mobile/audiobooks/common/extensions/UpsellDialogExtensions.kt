/*
 * Builds the upsell dialog's parameters from fixed audiobook strings and an illustration, and
 * hands them as a navigation target to the given handler.
 */
package de.elletec.plus.ui.mobile.audiobooks.common.extensions

import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.common.UpsellPopupParams
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.ui.mobile.audiobooks.R

/**
 * Opens the audiobook upsell dialog for [missingPermission]; the sign-in line is offered only when
 * [showSignIn] is set.
 */
fun showUpsellDialog(
    navigationHandler: NavigationHandler,
    showSignIn: Boolean,
    missingPermission: Permission.Audiobooks<*>,
) {
    // The missing permission is passed by its name rather than as the object, so the target
    // carries only a string.
    navigationHandler.onNavigate(
        NavigationTarget.Mobile.UpsellDialog(
            upsellParams = UpsellPopupParams(
                headlineResId = R.string.audiobooks_upsell_popup_title,
                copytextResId = R.string.audiobooks_upsell_popup_text,
                footnoteResId = if (showSignIn) R.string.upsell_popup_login else null,
                closeButtonResId = R.string.upsell_popup_close,
                imageResId = R.drawable.img_upsell_popup_illustration,
            ),
            missingPermission = missingPermission.name,
        )
    )
}
