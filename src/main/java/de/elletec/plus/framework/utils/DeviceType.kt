/*
 * Sealed classification of four TV and two mobile objects, grouped so checks can match either
 * group.
 */
package de.elletec.plus.framework.utils

sealed interface DeviceType {

    sealed class Mobile : DeviceType
    sealed class Tv : DeviceType

    data object FireTv : Tv()
    data object MagentaTv : Tv()
    data object Vodafone : Tv()
    data object AndroidTv : Tv()

    data object Tablet : Mobile()
    data object Phone : Mobile()
}
