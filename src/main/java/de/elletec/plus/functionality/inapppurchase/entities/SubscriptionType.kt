/*
 * Lists subscription types, with AMAZON as its only constant.
 */
package de.elletec.plus.functionality.inapppurchase.entities

enum class SubscriptionType {
    AMAZON
}
