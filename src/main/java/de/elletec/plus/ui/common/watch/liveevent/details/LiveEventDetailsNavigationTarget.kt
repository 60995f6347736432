/*
 * Three device kinds, phone, tablet and TV, that details navigation distinguishes.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

enum class LiveEventDetailsNavigationTarget {
    PHONE, TABLET, TV
}
