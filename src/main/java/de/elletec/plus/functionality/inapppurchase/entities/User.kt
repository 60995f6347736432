package de.elletec.plus.functionality.inapppurchase.entities

/**
 * The store's user of a purchase (UserMapper: Amazon's UserData), userId first, then marketplace.
 */
data class User(
    val userId: String,
    val marketplace: String
)
