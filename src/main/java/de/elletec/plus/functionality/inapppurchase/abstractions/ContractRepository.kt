/*
 * Declares the ContractRepository type, which has no members to implement.
 */
package de.elletec.plus.functionality.inapppurchase.abstractions

interface ContractRepository {

}
