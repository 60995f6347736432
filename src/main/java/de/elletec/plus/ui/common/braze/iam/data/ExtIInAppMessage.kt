/*
 * Helpers that read or remove string extras on a Braze in-app message.
 */
package de.elletec.plus.ui.common.braze.iam.data

import com.braze.models.inappmessage.IInAppMessage

/**
 * A missing extra means authentication is required; only "true", in any letter case, parses to
 * true.
 */
fun IInAppMessage.isAuthenticationRequired(): Boolean =
    (extras["message:authentication_required"] as String?)?.toBoolean() ?: true

fun IInAppMessage.getDisplayForScreens(): String? =
    (extras["displayForScreens"] as String?)?.takeIf { it.isNotBlank() }

fun IInAppMessage.removeDisplayForScreens() {
    val extras = this.extras as? MutableMap ?: this.extras.toMutableMap()
    extras.remove("displayForScreens")
    this.extras = extras
}
