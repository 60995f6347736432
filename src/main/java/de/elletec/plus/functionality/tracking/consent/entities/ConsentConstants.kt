/*
 * Declares a singleton object that has no members or values.
 */
package de.elletec.plus.functionality.tracking.consent.entities

object ConsentConstants
