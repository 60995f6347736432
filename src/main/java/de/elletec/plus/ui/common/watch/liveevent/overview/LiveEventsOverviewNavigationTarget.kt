/*
 * Two navigation targets for the overview: mobile and TV.
 */
package de.elletec.plus.ui.common.watch.liveevent.overview

enum class LiveEventsOverviewNavigationTarget { MOBILE, TV }
