/*
 * Declares a marker interface with no members for implementers.
 */
package de.elletec.plus.ui.mobile.common.utils

interface HandleLayoutChange
