/*
 * Data-free singleton subtype of ProfileItemBase, alongside ProfileItemViewModel.
 */
package de.elletec.plus.ui.mobile.core.profile

internal object ProfileItemAdd : ProfileItemBase()
