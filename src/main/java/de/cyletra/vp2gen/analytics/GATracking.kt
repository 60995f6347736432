/*
 * Builds one Google Analytics tracker and wires it into the player's plugin event system, so that
 * playback ticks, ad changes and user controls each produce a labelled tracking plugin. The only
 * way in is register, which creates the tracker, hands it to the reporting controller and then
 * schedules every plugin on the injected PluginEventManager. Each plugin gets the shared tracker
 * plus a label, the event types it reacts to and the conditions that must hold. Per-event custom
 * values come from provider lambdas. Shared state lives in the tracker's dimension, metric and
 * client-dimension fields and in the process-wide valueMap.
 */
package de.cyletra.vp2gen.analytics

import de.cyletra.vp2gen.AdChanged
import de.cyletra.vp2gen.ForwardClicked
import de.cyletra.vp2gen.HdQualitySelected
import de.cyletra.vp2gen.HighQualitySelected
import de.cyletra.vp2gen.LanguageSettingsClicked
import de.cyletra.vp2gen.LowQualitySelected
import de.cyletra.vp2gen.MediumQualitySelected
import de.cyletra.vp2gen.PauseClicked
import de.cyletra.vp2gen.PlayClicked
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.RewindClicked
import de.cyletra.vp2gen.SeekbarScrubbedForward
import de.cyletra.vp2gen.SeekbarScrubbedRewind
import de.cyletra.vp2gen.SettingsClicked
import de.cyletra.vp2gen.SkipAdClicked
import de.cyletra.vp2gen.StopClicked
import de.cyletra.vp2gen.StopOnError
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.UltraQualitySelected
import de.cyletra.vp2gen.VideoFinished
import de.cyletra.vp2gen.broker.condition.CallCountDividableBy
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.HasAdId
import de.cyletra.vp2gen.broker.condition.Livestream
import de.cyletra.vp2gen.broker.condition.MetadataChanged
import de.cyletra.vp2gen.broker.condition.Not
import de.cyletra.vp2gen.broker.condition.Percent
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.RemoteGoogleAnalyticsConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The constructor is private, so instances come only from register. Implementing the Koin
 * component interface is what lets eventManager be injected below.
 */
class GATracking private constructor(
  internal val config: GAConfig,
  internal val playerConfig: PlayerConfig
) : PlayerCoreContextAwareKoinComponent {

  companion object {
    /**
     * This map lives in the companion, so one copy is shared by every tracker in the process. It
     * starts with a single entry, DCD_AUDIO mapped to VAL_ON. The quality plugins' providers
     * overwrite its CD_QUALITY entry each time they run.
     */
    internal val valueMap = hashMapOf<Any, String>(Fields.DCD_AUDIO to Values.VAL_ON)

    /**
     * Everything runs inside withContext on the given dispatcher, which defaults to
     * Dispatchers.Default. The lambda's last expression is eventManager.apply { ... }, and apply
     * returns its receiver, so the value returned is the PluginEventManager after all schedules.
     */
    suspend fun register(
      playerConfig: PlayerConfig,
      config: GAConfig,
      remoteGoogleAnalyticsConfig: RemoteGoogleAnalyticsConfig,
      videoConfigProvider: PlayerVideoConfigProvider,
      coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
      gaReportingController: GAReportingController
    ) = withContext(coroutineDispatcher) {
      // The tracker is handed to the controller before any plugin is scheduled, so the controller
      // already holds it once plugins start firing.
      val track = GATracking(config, playerConfig)
      gaReportingController.gaTracking = track
      // eventManager is injected lazily, so this first access is where Koin resolves it.
      track.eventManager.apply {
        // content start/beat/end
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTENT_START,
            onPublishInitialValue = false,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = {
              videoConfigProvider.getVideoConfig()?.meta.let {
                // let is called without a safe call, so this map is built even when
                // getVideoConfig() returns null. Both duration entries are then null, while the
                // two start flags stay 1f.
                mapOf(
                  Fields.CM_LENGTH to it?.duration,
                  Fields.CM_CONTENT_START to 1f,
                  Fields.CM_START to 1f,
                  Fields.CM_LENGTH_2 to it?.duration
                )
              }
            }
          ),
          setOf(Tick::class),
          tickConditions = listOf(Playing(), Content(), Not(Livestream())),
          tickOncePerCallSequence = false
        )
        // Fires on ticks only once Percent.atLeast(97) also holds. The beat value is the remainder
        // of dwell time over the beat interval: a dwell time of 95 with an interval of 30 gives 5.
        // A null state or dwell time yields null.
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTENT_END,
            onPublishInitialValue = false,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = { state ->
              mapOf(
                Fields.CM_CONTENT_END to 1f,
                Fields.CM_END to 1f,
                Fields.CM_BEAT to (state?.dwellTime?.rem(remoteGoogleAnalyticsConfig.beatInterval))
              )
            }
          ),
          setOf(Tick::class),
          tickConditions = listOf(Playing(), Content(), Not(Livestream()), Percent.atLeast(97)),
          tickOncePerCallSequence = false
        )
        // CallCountDividableBy gates this plugin on the beat interval. No tickOncePerCallSequence
        // is passed, so the manager's default applies, unlike the start and end plugins, which
        // pass false. The metric is the interval itself as a Float, so an interval of 30 reports
        // 30.0f.
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.BEAT,
            onPublishInitialValue = false,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = {
              mapOf(Fields.CM_BEAT to remoteGoogleAnalyticsConfig.beatInterval.toFloat())
            }
          ),
          setOf(Tick::class),
          tickConditions = listOf(
            Content(),
            Not(Livestream()),
            Playing(),
            CallCountDividableBy(remoteGoogleAnalyticsConfig.beatInterval)
          )
        )

        // ad start/end
        schedule(
          GAContentAdPlugin(
            track = track,
            label = Labels.AD_START,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = { mapOf(Fields.CM_AD_START to 1f) }
          ),
          setOf(AdChanged::class),
          tickConditions = listOf(Not(Content()), HasAdId())
        )
        // Unlike ad start, this has no HasAdId condition. Any VideoFinished event while not in
        // content qualifies.
        schedule(
          GAContentAdPlugin(
            track = track,
            label = Labels.AD_END,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = { mapOf(Fields.CM_AD_END to 1f) }
          ),
          setOf(VideoFinished::class),
          tickConditions = listOf(Not(Content()))
        )

        // livestream metadata changes/start/beat
        schedule(
          GALivestreamPlugin(
            track = track,
            label = Labels.CONTENT_START,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = { mapOf(Fields.CM_LIVESTREAM_START to 1f) }
          ),
          setOf(Tick::class),
          tickConditions = listOf(Playing(), Livestream(), Content()),
          tickOncePerCallSequence = false
        )
        // This reuses the livestream start conditions with MetadataChanged added first, under a
        // separate label.
        schedule(
          GALivestreamPlugin(
            track = track,
            label = Labels.SHOW_START,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = { mapOf(Fields.CM_LIVESTREAM_VIDEO_START to 1f) }
          ),
          setOf(Tick::class),
          tickConditions = listOf(MetadataChanged(), Playing(), Livestream(), Content()),
          tickOncePerCallSequence = false
        )
        // Unlike the on-demand beat, this has no Playing() condition and calls startAt(1) on the
        // call-count condition. Its value goes into the livestream beat metric rather than
        // CM_BEAT.
        schedule(
          GALivestreamPlugin(
            track = track,
            label = Labels.BEAT,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = {
              mapOf(Fields.CM_LIVESTREAM_BEAT to remoteGoogleAnalyticsConfig.beatInterval.toFloat())
            }
          ),
          setOf(Tick::class),
          tickConditions = listOf(
            Content(),
            Livestream(),
            CallCountDividableBy(remoteGoogleAnalyticsConfig.beatInterval).startAt(1)
          )
        )

        // user in/output
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_PAUSE,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(PauseClicked::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_PLAY,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(PlayClicked::class)
        )
        // StopClicked and StopOnError get two separate plugin instances, but both report the same
        // CONTROL_CLOSE label.
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_CLOSE,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(StopClicked::class)
        )
        // This is a separate registration rather than a second event type on the StopClicked
        // plugin. The two are therefore scheduled independently.
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_CLOSE,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(StopOnError::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_FORWARD_10_SECONDS,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(ForwardClicked::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_REWIND_10_SECONDS,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(RewindClicked::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_SETTINGS,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(SettingsClicked::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_LANGUAGE_SETTINGS,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(LanguageSettingsClicked::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_SKIP_AD,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(SkipAdClicked::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_FORWARD_SEEKBAR,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(SeekbarScrubbedForward::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_REWIND_SEEKBAR,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher
          ),
          setOf(SeekbarScrubbedRewind::class)
        )
        // The five quality plugins send no metrics of their own, since each provider returns an
        // empty map. Their effect is the side write into the shared valueMap. After an ultra
        // selection, CD_QUALITY holds VAL_QUALITY_ULTRA until another quality plugin runs.
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_QUALITY_ULTRA,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = {
              valueMap[Fields.CD_QUALITY] = Values.VAL_QUALITY_ULTRA
              emptyMap()
            }
          ),
          setOf(UltraQualitySelected::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_QUALITY_HD,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = {
              valueMap[Fields.CD_QUALITY] = Values.VAL_QUALITY_HD
              emptyMap()
            }
          ),
          setOf(HdQualitySelected::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_QUALITY_HIGH,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = {
              valueMap[Fields.CD_QUALITY] = Values.VAL_QUALITY_HIGH
              emptyMap()
            }
          ),
          setOf(HighQualitySelected::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_QUALITY_MEDIUM,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = {
              valueMap[Fields.CD_QUALITY] = Values.VAL_QUALITY_MEDIUM
              emptyMap()
            }
          ),
          setOf(MediumQualitySelected::class)
        )
        schedule(
          GAContentPlugin(
            track = track,
            label = Labels.CONTROL_QUALITY_LOW,
            onPublishInitialValue = true,
            coroutineDispatcher = coroutineDispatcher,
            customDimensionProvider = {
              valueMap[Fields.CD_QUALITY] = Values.VAL_QUALITY_LOW
              emptyMap()
            }
          ),
          setOf(LowQualitySelected::class)
        )
      }
    }

    /**
     * These are integer field indices used as map keys. The same number can appear in both groups,
     * for example 8 as CD_LOGIN_STATE and CM_AD_END, and 10 and 11 likewise. An index only names a
     * field together with the map it is used in: dimensions, metrics or valueMap.
     */
    object Fields {
      const val CD_DEVICE_TYPE = 1
      const val CD_PAY_STATUS = 15
      const val CD_CHAPTER = 16
      const val CD_FORMAT = 24
      const val CD_VIDEO_QUALITY = 27
      const val CD_PLAYER_VERSION = 30
      const val CD_ID = 31
      const val CD_START_TYPE = 32
      const val CD_TITLE = 33
      const val CD_BLOCK = 34
      const val CD_LENGTH = 37
      const val CD_LENGTH_2 = 38
      const val CD_AD_SLOT = 40
      const val CD_AD_ID = 41
      const val CD_GENRE = 29
      const val CD_LOGIN_STATE = 8
      const val CD_USER_ID = 21
      const val CD_USER_PAY_STATUS = 10
      const val CD_USER_PROFILE_ID = 124
      const val CD_GA_CLIENT_ID = 22
      const val CD_BUILD_VERSION = 11
      const val CD_QUALITY = 46
      const val CD_TRACKING_VERSION = 43

      /**
       * This is the only key that valueMap is seeded with at class load.
       */
      const val DCD_AUDIO = 36

      const val CM_CONTENT_START = 5
      const val CM_LENGTH = 3
      const val CM_LENGTH_2 = 12
      const val CM_BEAT = 2
      const val CM_CONTENT_END = 6
      const val CM_AD_START = 7
      const val CM_AD_END = 8
      const val CM_START = 11
      const val CM_END = 13
      const val CM_LIVESTREAM_START = 9
      const val CM_LIVESTREAM_VIDEO_START = 14
      const val CM_LIVESTREAM_BEAT = 10
      const val CD_STATION = 55
    }

    /**
     * VAL_ON is the initial audio value in valueMap. The quality values are written by the quality
     * plugins' providers.
     */
    object Values {
      const val VAL_ON = "an"
      const val VAL_OFF = "aus"
      const val VAL_QUALITY_ULTRA = "ultra"
      const val VAL_QUALITY_HD = "sehr_hoch"
      const val VAL_QUALITY_HIGH = "hoch"
      const val VAL_QUALITY_MEDIUM = "standard"
      const val VAL_QUALITY_LOW = "niedrig"
    }

    /**
     * CONTENT_START is shared by the on-demand and livestream start plugins, and BEAT is shared by
     * both beat plugins. Plugin type and conditions separate them, not the label.
     */
    object Labels {
      const val CONTENT_START = "content-start"
      const val SHOW_START = "sendungsstart"
      const val CONTENT_END = "content-ende"
      const val AD_START = "ad-start"
      const val AD_END = "ad-ende"
      const val BEAT = "content-beat"

      const val CONTROL_PAUSE = "pause"
      const val CONTROL_PLAY = "play"
      const val CONTROL_CLOSE = "schliessen"
      const val CONTROL_FORWARD_10_SECONDS = "vorspulen_10_sekunden"
      const val CONTROL_REWIND_10_SECONDS = "zurueckspulen_10_sekunden"
      const val CONTROL_FORWARD_SEEKBAR = "vorspulen_seekbar"
      const val CONTROL_REWIND_SEEKBAR = "zurueckspulen_seekbar"
      const val CONTROL_SETTINGS = "einstellungen"
      const val CONTROL_LANGUAGE_SETTINGS = "spracheinstellungen"
      const val CONTROL_SKIP_AD = "skip_ad"
      const val CONTROL_QUALITY_ULTRA = "einstellungen_qualitaet_ultra"
      const val CONTROL_QUALITY_HD = "einstellungen_qualitaet_sehr_hoch"
      const val CONTROL_QUALITY_HIGH = "einstellungen_qualitaet_hoch"
      const val CONTROL_QUALITY_MEDIUM = "einstellungen_qualitaet_standard"
      const val CONTROL_QUALITY_LOW = "einstellungen_qualitaet_niedrig"
    }

    object Action {
      const val CONTENT = "content"
      const val PREROLL = "preroll"
      const val CONTROLS = "controls"
    }

    object Category {
      const val PLAYER = "player"
      const val VOD = "videomessung"
      const val LIVESTREAM = "livestreammessung"
    }

    object DefaultValues {
      const val NA = "na"
    }
  }

  /**
   * Null until setCustomDimensions runs. Each call replaces the whole map instead of merging into
   * it.
   */
  internal var dimensions: Map<Int, String>? = null
  /**
   * Null until setCustomMetrics runs, and likewise replaced wholesale on each call.
   */
  internal var metrics: Map<Int, Float>? = null
  /**
   * In this class the list only grows, through addNewClientCustomDimensionValue. Because it is a
   * list, repeated ids are kept in order.
   */
  internal val clientDimensions = mutableListOf<Int>()

  /**
   * Resolved through Koin on first access, which happens in register when plugins are scheduled.
   */
  private val eventManager: PluginEventManager by inject()

  /**
   * Calling with no argument resets dimensions to null. Passing a map drops every earlier entry
   * not in it. The new value is logged at debug level.
   */
  internal fun setCustomDimensions(customDimensions: Map<Int, String>? = null) {
    dimensions = customDimensions
    Timber.d("setCustomDimensions: %s", customDimensions)
  }

  /**
   * Same replace-or-reset rule as the dimensions setter, with the same debug logging.
   */
  internal fun setCustomMetrics(customMetrics: Map<Int, Float>? = null) {
    metrics = customMetrics
    Timber.d("setCustomMetrics: %s", customMetrics)
  }

  /**
   * This appends without checking for an existing entry, so adding the same id twice stores it
   * twice.
   */
  internal fun addNewClientCustomDimensionValue(valueId: Int) {
    clientDimensions.add(valueId)
  }
}
