/*
 * Turns the generated GraphQL query data for live TV into the app's entity types. Station lists
 * become LiveTvStationWithEpgList entries, each with its upcoming EPG items, images and mapped
 * channel type. EPG items for a date become catch-up items. Each item is plain EPG or VOD,
 * depending on whether it resolves to episode or movie metadata. Private enum converters sit
 * between the schema enums and the entity enums, and both public mappers use the EPG type
 * converter.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.mapper

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.tierToMediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgType
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetLiveTvEpgItemsForDateQuery
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetLiveTvStationsQuery
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpEpisodeMetadata
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItemVodMetaData
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.EpgItem
import de.elletec.plus.functionality.watch.livetv.entities.EpgItemType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStationImages
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStationWithEpgList
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError

/**
 * Keeps the order of the stations and of each station's epgsFromNow. isPremium true gives PREMIUM,
 * and anything else gives FREE.
 */
internal fun GetLiveTvStationsQuery.Data.toLiveTvStations(): List<LiveTvStationWithEpgList> =
    liveTvStations.map { liveTvStation ->

      LiveTvStationWithEpgList(
          name = liveTvStation.name,
          id = liveTvStation.id,
          mediaTier = if (liveTvStation.isPremium) MediaTier.PREMIUM else MediaTier.FREE,
          minAge = liveTvStation.minAge,
          channelType = liveTvStation.channelType.toChannelType(),
          heartbeatIdentifier = liveTvStation.heartbeatIdentifier,
          epgs = liveTvStation.epgsFromNow.map { epgsFromNow -> epgsFromNow.epgData.toEpgItem() },
          images = liveTvStation.images.toLiveTvStationImages(),
      )
    }

/**
 * The when is an exhaustive expression over the schema enum, so a new schema constant stops
 * compilation until it is mapped here. Both unknown constants collapse into the single entity
 * UNKNOWN.
 */
private fun de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType.toChannelType(): ChannelType =
    when (this) {
      de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType.BROADCAST -> ChannelType.BROADCAST
      de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType.FAST -> ChannelType.FAST
      de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType.UNKNOWN,
      de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType.UNKNOWN__ -> ChannelType.UNKNOWN
    }

/**
 * The item id comes from stationId, so all items of one station share that id. Genres and
 * landscape artwork are filled only when vodMetadata is an episode with a format; movie metadata
 * leaves them null.
 */
private fun EpgData.toEpgItem(): EpgItem =
    EpgItem(
        id = this.stationId,
        title = this.title,
        episodeTitle = this.episodeTitle,
        description = this.description,
        imageUrl = this.imageUrl,
        genres = this.vodMetadata?.onEpisode?.format?.genres,
        artworkLandscapeUrl =
            this.vodMetadata?.onEpisode?.format?.watchImages?.artworkLandscape?.absoluteUri,
        type = this.type?.toEpgItemType() ?: EpgItemType.UNKNOWN,
        start = this.startPublished,
        end = this.endPublished,
    )

/**
 * Only the alternative landscape and portrait URIs are carried over.
 */
private fun GetLiveTvStationsQuery.Images.toLiveTvStationImages(): LiveTvStationImages =
    LiveTvStationImages(
        landscapeUrl = this.alternativeLandscapeUri,
        portraitUrl = this.alternativePortraitUri,
    )

/**
 * Exhaustive like the channel converter; callers map a null EpgType to UNKNOWN before this is
 * reached.
 */
private fun EpgType.toEpgItemType(): EpgItemType =
    when (this) {
      EpgType.MOVIE -> EpgItemType.MOVIE
      EpgType.SERIES -> EpgItemType.SERIES
      EpgType.SHOW -> EpgItemType.SHOW
      EpgType.UNKNOWN__ -> EpgItemType.UNKNOWN
    }

/**
 * A null station or a null epgsForDate throws NoContent instead of returning. An empty epgsForDate
 * still yields an empty list.
 */
internal fun GetLiveTvEpgItemsForDateQuery.Data.toCatchUpItems(): List<CatchUpItem> =
    liveTvStation?.epgsForDate?.map { epgsForDate ->

      val itemVodMetaData =
          epgsForDate.vodMetadata?.let { metaData ->
            val episode = metaData.onEpisode
            val movie = metaData.onMovie
            // Episode is checked before movie, so data carrying both is treated as an episode.
            // Data carrying neither gives null and falls through to a plain EPG item.
            if (episode != null) {
              CatchUpItemVodMetaData(
                  episode.id,
                  episode.tier.tierToMediaTier(),
                  episode.ageRating,
                  episode.title,
                  episode.format?.watchImages?.artworkLandscape?.absoluteUri,
                  episode.format?.watchImages?.artworkPortrait?.absoluteUri,
                  CatchUpEpisodeMetadata(
                      formatId = episode.format?.id,
                      formatTitle = episode.format?.title,
                      episodeNumber = episode.number,
                      seasonNumber = episode.episodeSeason.season.onOrdinalEpisodeSeason?.ordinal,
                      seasonTitleOverride =
                          episode.episodeSeason.season.onOrdinalEpisodeSeason?.titleOverride,
                  ),
              )
            } else if (movie != null) {
              // The movie branch passes only six arguments and no CatchUpEpisodeMetadata, since a
              // movie has no format, episode or season.
              CatchUpItemVodMetaData(
                  movie.id,
                  movie.tier.tierToMediaTier(),
                  movie.ageRating,
                  movie.title,
                  movie.watchImages.artworkLandscape?.absoluteUri,
                  movie.watchImages.artworkPortrait?.absoluteUri,
              )
            } else null
          }

      // The result kind depends only on whether VOD metadata resolved. Missing metadata gives Epg,
      // and resolved metadata gives Vod with the same base fields.
      if (itemVodMetaData == null) {
        CatchUpItem.Epg(
            pwKey = epgsForDate.pwKey,
            title = epgsForDate.title,
            imageUrl = epgsForDate.imageUrl,
            type = epgsForDate.type?.toEpgItemType() ?: EpgItemType.UNKNOWN,
            start = epgsForDate.startPublished,
            end = epgsForDate.endPublished,
        )
      } else {
        CatchUpItem.Vod(
            pwKey = epgsForDate.pwKey,
            title = epgsForDate.title,
            imageUrl = epgsForDate.imageUrl,
            type = epgsForDate.type?.toEpgItemType() ?: EpgItemType.UNKNOWN,
            start = epgsForDate.startPublished,
            end = epgsForDate.endPublished,
            vodMetaData = itemVodMetaData,
        )
      }
    } ?: throw LoadEvent.Error(CoreError.Api.NoContent)
