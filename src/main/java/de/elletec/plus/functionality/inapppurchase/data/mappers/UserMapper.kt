/*
 * Converts Amazon SDK UserData into the app's User from its user id and marketplace.
 */
package de.elletec.plus.functionality.inapppurchase.data.mappers

import com.amazon.device.iap.model.UserData

import de.elletec.plus.functionality.inapppurchase.entities.User

fun UserData.toUser(): User = User(userId, marketplace)
