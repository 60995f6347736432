/*
 * Declares the AccountDataSource type, which has no members to implement.
 */
package de.elletec.plus.functionality.inapppurchase.data

interface AccountDataSource {

}
