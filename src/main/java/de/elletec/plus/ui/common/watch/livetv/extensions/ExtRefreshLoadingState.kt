/*
 * Turns refresh loading states into list models for the catch-up and station screens. Catch-up
 * items become placeholder sections while loading, one error section on error, or sections grouped
 * by date and time of day on success. Station lists are mapped only on success, and each entry
 * carries an access flag and a highlight flag.
 */
package de.elletec.plus.ui.common.watch.livetv.extensions

import de.elletec.plus.functionality.watch.livetv.HasAccessToCatchUpItemUseCase
import de.elletec.plus.functionality.watch.livetv.HasAccessToStationUseCase
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.general.loading.refresh.success
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.watch.livetv.CatchUpInterval
import de.elletec.plus.ui.common.watch.livetv.CatchUpListItem
import de.elletec.plus.ui.common.watch.livetv.CatchUpSection
import de.elletec.plus.ui.common.watch.livetv.CatchUpSectionHeader
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

suspend fun RefreshLoadingState<List<CatchUpItem>?>.mapToCatchUpSections(
    selectedDate: LocalDate,
    selectedDateIndex: Int,
    hasAccessToCatchUpItemUseCase: HasAccessToCatchUpItemUseCase,
): List<CatchUpSection>? {
    val error = extractError()
    when {
        // Loading is checked before the error, so a state that is loading and also holds an error
        // still shows placeholders.
        isLoading() -> return buildEmptySections(selectedDate)
        error != null -> return listOf(CatchUpSection.Error(error))
        else -> {
            // If the state is neither loading nor an error and holds no success value, null is
            // returned instead of any sections.
            val items = success ?: return null

            // Sections are ordered by start date and then by the time-of-day index, so intervals
            // on the same date follow time-of-day order.
            val intervalStart: (CatchUpInterval) -> Comparable<*>? = { it.startDate }
            val intervalEnd: (CatchUpInterval) -> Comparable<*>? = { it.timeOfTheDay.index }

            // Items are sorted by start before grouping, and groupBy keeps that order inside each
            // group, so every section lists its items in start order.
            return items
                .sortedBy { it.start }
                .groupBy { it.toCatchUpInterval(TimeZone.currentSystemDefault()) }
                .toSortedMap(compareBy(intervalStart, intervalEnd))
                .map { (interval, items) ->
                    CatchUpSection.Data(
                        header = CatchUpSectionHeader(interval),
                        items = items.map { item ->
                            CatchUpListItem.Content(
                                selectedDateIndex = selectedDateIndex,
                                catchUpItem = item,
                                hasAccessToMediaTier = hasAccessToCatchUpItemUseCase.hasAccessToCatchUpItem(item),
                            )
                        },
                    )
                }
                .ifEmpty {
                    // A successful but empty list becomes a no-content error section rather than
                    // an empty list.
                    listOf(CatchUpSection.Error(CoreError.Api.NoContent))
                }
        }
    }
}

/**
 * Builds one loading section with no items for each time of day, all on the selected date.
 */
private fun buildEmptySections(selectedDate: LocalDate): List<CatchUpSection> = buildList {
    CatchUpInterval.TimeOfTheDay.values.forEach { timeOfTheDay ->
        val interval = CatchUpInterval(
            startDate = selectedDate,
            timeOfTheDay = timeOfTheDay,
        )

        add(
            CatchUpSection.Data(
                header = CatchUpSectionHeader(interval),
                items = emptyList(),
                isLoading = true,
            ),
        )
    }
}

/**
 * The start instant is converted in the given zone, so the same item can land in a different
 * interval in another time zone.
 */
private fun CatchUpItem.toCatchUpInterval(timeZone: TimeZone): CatchUpInterval {
    val time = start.toLocalDateTime(timeZone)

    return CatchUpInterval.fromDateTime(time)
}

suspend fun RefreshLoadingState<List<LiveTvStation>>.mapToStationListItems(
    selectedStationRrn: String?,
    hasAccessToStationUseCase: HasAccessToStationUseCase,
): List<StationListItem.Station>? {
    // Returns null unless the state holds a success value. The station's rrn is non-null, so a
    // null selection highlights no station.
    return success?.map { station ->
        StationListItem.Station(
            liveTvStation = station,
            hasAccessToStation = hasAccessToStationUseCase.hasAccessToStation(station.mediaTier),
            isHighlighted = station.rrn == selectedStationRrn,
        )
    }
}
