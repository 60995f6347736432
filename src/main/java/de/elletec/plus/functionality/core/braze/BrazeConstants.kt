/*
 * Declares the BrazeConstants object, which has no members here.
 */
package de.elletec.plus.functionality.core.braze

object BrazeConstants
