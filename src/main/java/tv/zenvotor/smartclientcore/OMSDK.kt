/*
 * Bridges ad playback to the Open Measurement SDK by activating it, building one native ad session
 * per ad, and turning player events into measurement events. The constructor activates the SDK and
 * registers the partner. setupSession then fills the lateinit adSession, adEvents and mediaEvents,
 * which setupListeners' handlers and startSession use. If any of these run before setupSession
 * succeeds, they hit an uninitialized property and throw. stopSession finishes the session and
 * removes every listener handle kept in eventListenerIndices.
 */
package tv.zenvotor.smartclientcore

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.iab.omid.library.smartcliptv.Omid
import com.iab.omid.library.smartcliptv.adsession.AdEvents
import com.iab.omid.library.smartcliptv.adsession.AdSession
import com.iab.omid.library.smartcliptv.adsession.AdSessionConfiguration
import com.iab.omid.library.smartcliptv.adsession.AdSessionContext
import com.iab.omid.library.smartcliptv.adsession.CreativeType
import com.iab.omid.library.smartcliptv.adsession.ImpressionType
import com.iab.omid.library.smartcliptv.adsession.Owner
import com.iab.omid.library.smartcliptv.adsession.Partner
import com.iab.omid.library.smartcliptv.adsession.VerificationScriptResource
import com.iab.omid.library.smartcliptv.adsession.media.InteractionType
import com.iab.omid.library.smartcliptv.adsession.media.MediaEvents
import com.iab.omid.library.smartcliptv.adsession.media.Position
import com.iab.omid.library.smartcliptv.adsession.media.VastProperties

import java.util.ConcurrentModificationException

import tv.zenvotor.smartclientcore.bridge.EventListener
import tv.zenvotor.smartclientcore.interfaces.AdEvent
import tv.zenvotor.smartclientcore.interfaces.FacadeBase
import tv.zenvotor.smartclientcore.utils.ApplicationProvider

/**
 * Wrapper for OpenMeasurement SDK
 * - activates the OMSDK
 * - creates and manages ad sessions
 **/
class OMSDK {

  companion object {
    const val PARTNER_NAME = "Smartcliptv"
  }
  /**
   * Starts at -1.0 so the first volume change counts as neither a mute nor an unmute and reports
   * the raw volume.
   */
  private var storedVolume: Double = -1.0
  internal var partner: Partner
  /**
   * Holds one listener handle per event, so stopSession can remove exactly the listeners this
   * class added.
   */
  private val eventListenerIndices = mutableMapOf<EVENT, EventListener<AdEvent>>()
  /**
   * Set on pause and cleared on play, so a resume is reported only after a real pause and never
   * for the first play.
   */
  private var wasPaused = false

  internal val jsServiceContent: String
    get() = JSServiceContent.toString()

  internal lateinit var adEvents: AdEvents
  internal lateinit var mediaEvents : MediaEvents
  internal val isMediaEventsInitialized: Boolean
    get() = ::mediaEvents.isInitialized
  internal lateinit var adSession: AdSession

  /**
   * Activates only when an application is available. Either way the SDK must be active afterwards,
   * so construction fails fast instead of leaving a half-usable object.
   */
  init {
    ApplicationProvider.application?.let {
      Omid.activate(it)
    }
    if (!Omid.isActive()) {
      //if OMSDK did not activate, we can't continue
      throw IllegalStateException("OMSDK failed to activate.")
    }

    // createPartner can return null, which is turned into an exception so that partner is never
    // null.
    partner = Partner.createPartner(PARTNER_NAME, "3.2.6")
      ?: throw IllegalStateException("OMSDK unknown partner $PARTNER_NAME")
  }

  val version: String
    get() = Omid.getVersion()

  // add listeners to fire events on each JS emitted event from Core
  private fun addApiEventListener(api: AdSlotAPI, event: EVENT, block: (AdEvent) -> Unit) {
    val level = LOG_LEVEL.LIBRARY
    if (coreDebug && level == LOG_LEVEL.JS) {
      Log.d(OMSDK::class.java.simpleName, "OMSDK adding listener $event")
    }
    // Keeps the handle returned by the API under its event so it can be passed back to
    // removeEventListener later.
    eventListenerIndices += event to api.addEventListener(event, block)
  }

  /**
   * Each handler calls mediaEvents or adEvents directly, so events must not arrive before
   * setupSession has completed.
   */
  internal fun setupListeners(api: AdSlotAPI, facade: FacadeBase, currentAd: PublicAd) {
    addApiEventListener(api, EVENT.ON_AD_FIRST_QUARTILE) {
      mediaEvents.firstQuartile()
    }
    addApiEventListener(api, EVENT.ON_AD_MID_POINT) {
      mediaEvents.midpoint()
    }
    addApiEventListener(api, EVENT.ON_AD_THIRD_QUARTILE) {
      mediaEvents.thirdQuartile()
    }
    addApiEventListener(api, EVENT.ON_AD_FINISHED) {
      mediaEvents.complete()
    }
    addApiEventListener(api, EVENT.ON_AD_PAUSED) {
      wasPaused=true
      mediaEvents.pause()
    }
    addApiEventListener(api, EVENT.ON_AD_PLAYING) {
      if (wasPaused) {
        mediaEvents.resume()
      }
      wasPaused = false
    }
    addApiEventListener(api, EVENT.ON_AD_VOLUME_CHANGED) {
      // Tracing the branches from the initial -1.0: a change to 0.5 matches neither test and sends
      // 0.5. Muting to 0.0 then sees a stored 0.5 and sends 0.0. Unmuting to 0.3 sees a stored 0.0
      // and sends 1.0 rather than 0.3.
      if (storedVolume == 0.0 && facade.getVolume() > 0.0){
        //trigger mediaEvents.volumeChange(1.0f) for unmuting
        mediaEvents.volumeChange(1.0f)
        } else if (storedVolume > 0.0 && facade.getVolume() <= 0.0) {
          //trigger mediaEvents.volumeChange(0.0f) for muting
        mediaEvents.volumeChange(0.0f)

      } else {
        //trigger mediaEvents.volumeChange(...) otherwise
        mediaEvents.volumeChange(facade.getVolume().toFloat())
      }
      //store the last volume so we can trigger the correct event for unmute/mute
      storedVolume = facade.getVolume()

    }
    addApiEventListener(api, EVENT.ON_AD_SKIPPED) {
      mediaEvents.skipped()
    }
    addApiEventListener(api, EVENT.ON_AD_CREATIVE_VIEW) {
      // Re-reads the obstructions on each creative view and replaces the session's whole set.
      val nativeFriendlyObstructions = facade.getFriendlyObstructions()
      adSession.apply {
        this.removeAllFriendlyObstructions()
        // Each add is wrapped on its own, so one failing view is logged and skipped while the rest
        // are still registered.
        nativeFriendlyObstructions.forEach { friendlyObstruction ->
          runCatching {
            addFriendlyObstruction(friendlyObstruction.view, friendlyObstruction.purpose, null)
          }.onFailure { exception ->
            if (coreDebug) {
              Log.d("OMSDK", "OMSDK: addFriendlyObstruction failed with ${exception.message}")
            }
          }
        }
      }
    }

    addApiEventListener(api, EVENT.ON_AD_IMPRESSION) {
      if (coreDebug) {
        Log.d("OMSDK", "OMSDK: ON_AD_IMPRESSION, sending impression")
      }
      // The impression is reported only on this core event. The session is configured with
      // BEGIN_TO_RENDER, which fits firing it when rendering starts.
      adEvents.impressionOccurred()
    }
    addApiEventListener(api, EVENT.ON_AD_CLICKED) {
      mediaEvents.adUserInteraction(InteractionType.CLICK)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun stopSession(api: AdSlotAPI) {
    // Guards the finish call so stopping before a session exists only removes listeners.
    if (::adSession.isInitialized) {
      val level = LOG_LEVEL.LIBRARY
      if (coreDebug && level == LOG_LEVEL.JS) {
        Log.d(OMSDK::class.java.simpleName, "OMSDK stopping the Ad Session")
      }
      adSession.removeAllFriendlyObstructions()
      adSession.finish()
    }
    try {
      eventListenerIndices.forEach {
        val level = LOG_LEVEL.LIBRARY
        if (coreDebug && level == LOG_LEVEL.JS) {
          Log.d(OMSDK::class.java.simpleName, "OMSDK removing listeners ${it.key} and ${it.value}")
        }
        api.removeEventListener(it.key, it.value)
      }
      // Clearing the map makes a second call remove nothing. If the iteration throws, the
      // exception is swallowed and the map stays uncleared.
      eventListenerIndices.clear()
    } catch (e: ConcurrentModificationException ) {
      val level = LOG_LEVEL.LIBRARY
      if (coreDebug && level == LOG_LEVEL.JS) {
        Log.d("OMSDK", "OMSDK ConcurrentModificationException: ${e.message}")
      }
    }
  }

  /**
   * Every failure, whether a null from a factory or a thrown exception, ends up as a failed Result
   * instead of propagating.
   */
  internal fun setupSession(
      facade: FacadeBase,
      verificationScriptResources: List<VerificationScriptResource>,
      currentAd: PublicAd
  ): Result<Unit> =
      runCatching {
    // The chain builds the context, then the configuration, then the session, and each null maps
    // to its own exception message. A null configuration skips both the run and the let and
    // reaches the AdSessionConfiguration throw.
    AdSessionContext.createNativeAdSessionContext(
        partner,
        jsServiceContent,
        verificationScriptResources,
        null,
        null
    )?.let {
          val level = LOG_LEVEL.LIBRARY
          if (coreDebug && level == LOG_LEVEL.JS) {
            Log.d(OMSDK::class.java.simpleName, "OMSDK created session context")
          }
          // Any ad type other than AUDIO, including unknown types, is measured as video.
          val creativeType = when(currentAd.type) {
            AdType.AUDIO ->CreativeType.AUDIO
            else ->CreativeType.VIDEO
          }
          AdSessionConfiguration.createAdSessionConfiguration(
              creativeType,
              ImpressionType.BEGIN_TO_RENDER,
              Owner.NATIVE,
              Owner.NATIVE,
              false
          )?.run {
            if (coreDebug && level == LOG_LEVEL.JS) {
              Log.d(OMSDK::class.java.simpleName, "OMSDK created adSessionConfiguration")
            }
            AdSession.createAdSession(this, it) ?: throw IllegalStateException("OMSDK failed to create AdSession")
          }?.let {
            adSession = it
          } ?: throw IllegalStateException("OMSDK failed to create AdSessionConfiguration")
        } ?: throw IllegalStateException("could not create AdSessionContext")
    if (coreDebug) {
      Log.d("OMSDK", "OMSDK created the Ad Session ${adSession.adSessionId}")
    }
    // The event objects are created only after adSession is assigned, because both factories take
    // the session.
    AdEvents.createAdEvents(adSession)?.let { adEvents = it } ?: throw IllegalStateException("OMSDK failed to create AdEvents")

    MediaEvents.createMediaEvents(adSession)?.let { mediaEvents = it } ?: throw IllegalStateException("OMSDK failed to create MediaEvents")
    // Registering the player element ties viewability measurement to that view.
    adSession.registerAdView(facade.getPlayerElement())
  }

  /**
   * OM SDK supports these positions for the publisher to signal if this is an instream ad.
   * PREROLL: slot is before any content has played. MIDROLL: slot is between parts of the
   * content. POSTROLL: slot is after content was played. STANDALONE: slot is not played with
   * content (e.g. like a banner ad).
   */
  internal fun startSession(facade: FacadeBase, currentAd: PublicAd, adBreak: ParsedAdBreak?): Result<Result<Unit>> = runCatching {
    // The outer Result catches failures in the steps up to loaded, such as a null skipOffset on a
    // skippable ad. The trailing runCatching around start becomes the inner Result, so a start
    // failure is logged and returned, not thrown.
    adSession.start()
    val nativeFriendlyObstructions = facade.getFriendlyObstructions()
    nativeFriendlyObstructions.forEach { friendlyObstruction ->
      adSession.addFriendlyObstruction(friendlyObstruction.view, friendlyObstruction.purpose, null)
    }
    // Maps 1, 2 and 3 to preroll, midroll and postroll. A null break, a null position or any other
    // number gives STANDALONE.
    val position = when(adBreak?.adBreakPosition?.toInt()) {
      1 -> Position.PREROLL
      2 -> Position.MIDROLL
      3 -> Position.POSTROLL
      else -> Position.STANDALONE
    }
    val level = LOG_LEVEL.LIBRARY
    if (coreDebug && level == LOG_LEVEL.JS) {
      Log.d(OMSDK::class.java.simpleName, "OMSDK: found position to be $position from ${adBreak?.adBreakPosition}")
    }
    val vastProperties = if (currentAd.isSkippable){
      VastProperties.createVastPropertiesForSkippableMedia(currentAd.skipOffset!!.toFloat(), true, position)
    } else {
      VastProperties.createVastPropertiesForNonSkippableMedia(true, position)
    }
    // Sends loaded before start, with autoplay marked true in both branches.
    adEvents.loaded(vastProperties)
    if (coreDebug) {
      Log.d("OMSDK", "OMSDK started the Ad Session")
    }

    var duration = facade.getDuration().toFloat()
    val volume = facade.getVolume().toFloat()
    //sending start
    if (coreDebug) {
      Log.d("OMSDK", "OMSDK: sending start and impression, using $duration as duration, and $volume as volume")
    }
    // Example: the facade reports -1 and the ad's duration is 15, so start uses 15.0. A facade
    // duration of exactly 0 also falls back, and a null ad duration then throws into the outer
    // Result.
    if (duration <= 0) {
      //the facade reported no valid duration, so fall back to the ad's duration
      duration = currentAd.duration!!.toFloat()
      if (coreDebug) {
        Log.d("OMSDK", "OMSDK: found negative duration updating duration to: $duration")
      }
    }
    runCatching {
      mediaEvents.start(
          duration,
          volume
      )
    }.onFailure {
      if (coreDebug) {
        Log.d("OMSDK", "OMSDK: start failed with ${it.message}")
      }
    }
  }
}
