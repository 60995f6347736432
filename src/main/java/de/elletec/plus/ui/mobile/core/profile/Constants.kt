/*
 * Empty internal singleton with no members in this package.
 */
package de.elletec.plus.ui.mobile.core.profile

internal object Constants
