/*
 * Enumerates seven premium label states, with NONE as a distinct option.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.state

enum class PremiumLabelState {
    TRAILER,
    PREMIUM_LOCK,
    PREMIUM_LOCK_AND_TRAILER,
    EXCLUSIVE,
    PREMIUM_EXCLUSIVE,
    FREE,
    NONE,
}
