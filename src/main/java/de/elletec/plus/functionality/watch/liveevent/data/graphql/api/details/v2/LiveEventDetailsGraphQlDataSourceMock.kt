/*
 * Serves canned live-event data through the live-event details data source interface, so screens
 * can run without a backend. Each call returns a cold flow that, per collector, emits Loading,
 * suspends one second, then emits Success or Error. Recommendations come from generated mock
 * items, while details are mapped from mock responses, and a null mapping becomes an Unknown
 * error. eventId and filterUniqueTeaserWidgets do not affect the output.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.LiveEventDetailsGraphQlDataSource
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2.mapper.toLiveEventDetailsData
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.details.v2.mapper.toLiveEventDetailsDataWithRecommendations
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public class LiveEventDetailsGraphQlDataSourceMock : LiveEventDetailsGraphQlDataSource {

    override fun getLiveEventRecommendations(eventId: String):
        Flow<LoadEvent<List<TeaserWidgetWatch>>> {
        return flow {
            emit(LoadEvent.Loading)
            // Suspends inside the flow, so collectors see Loading for a second; cancelling
            // collection here skips the final emission.
            delay(1_000L)
            val directlyRelatedContent =
                MockTestData.DirectlyRelatedContent.createItems(4, 4, 0)
            // filterIsInstance drops every item that is not a TeaserWidgetWatch, so the emitted
            // list can be shorter than the generated one.
            emit(LoadEvent.Success(directlyRelatedContent.filterIsInstance<TeaserWidgetWatch>()))
        }
    }

    override fun getLiveEventDetailsWithRecommendations(eventId: String, filterUniqueTeaserWidgets: Boolean):
        Flow<LoadEvent<LiveEventDetailsData>> {
        return flow {
            emit(LoadEvent.Loading)
            delay(1_000L)
            val data = MockTestData.DetailsWithRecommendations.createData()
            val result = data.toLiveEventDetailsDataWithRecommendations()
            // The mapper can return null, which is reported as an error.
            if (result != null) {
                emit(LoadEvent.Success(result))
            } else {
                emit(LoadEvent.Error(AppError.Unknown()))
            }
        }
    }

    private fun getLiveEventDetails(): Flow<LoadEvent<LiveEventDetailsData>> {
        return flow {
            emit(LoadEvent.Loading)
            delay(1_000L)
            // Uses the details-only mock response, without recommendations.
            val response = MockTestData.Details.getDataWithLiveEvent()
            val result = response.toLiveEventDetailsData()
            if (result != null) {
                emit(LoadEvent.Success(result))
            } else {
                emit(LoadEvent.Error(AppError.Unknown()))
            }
        }
    }
}
