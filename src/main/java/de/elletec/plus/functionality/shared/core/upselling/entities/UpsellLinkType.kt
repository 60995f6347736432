/*
 * Four domain link kinds, separate from the GraphQL schema's UpsellLinkType.
 */
package de.elletec.plus.functionality.shared.core.upselling.entities

enum class UpsellLinkType {
    BOOKING,
    LOGIN,
    SWITCH_PROFILE,
    RESTORE_PURCHASE,
}
