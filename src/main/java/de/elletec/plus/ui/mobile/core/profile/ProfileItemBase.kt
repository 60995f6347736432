/*
 * Sealed root shared by ProfileItemAdd and ProfileItemViewModel.
 */
package de.elletec.plus.ui.mobile.core.profile

sealed class ProfileItemBase
