/*
 * Builds the URL of a VAST ad request from an AdCallConfig. getAdCall appends fixed query keys in
 * a set order, and fills an empty stream id or cache buster with a random value. It then adds the
 * optional TV flag, the age rating and an opt-in or opt-out marker. Config values are read lazily,
 * so they are taken from the config when they are first used.
 */
package de.cyletra.vp2gen.model

import de.cyletra.vp2gen.plugin.ad.zenvotor.ZenvotorAdViewPlugin
import de.cyletra.vp2gen.zenvotor.AdCallConfig
import java.util.UUID

class ZenvotorAdCallBuilder(adCallConfig: AdCallConfig) {
  /**
   * Each delegate reads its config property once, on first access, and keeps that value for later
   * calls.
   */
  private val vast : String by lazy { adCallConfig.vast }
  private val share : String by lazy { adCallConfig.share }
  private val contentLength : Int by lazy { adCallConfig.contentLength }
  private val deviceSettings : Int by lazy { adCallConfig.deviceSettings }
  private val packageName : String by lazy { adCallConfig.packageName }
  private val advertisingId : String by lazy { adCallConfig.advertisingId }
  private val streamId : String by lazy { adCallConfig.streamId }
  private val playerWidth : Int by lazy { adCallConfig.playerWidth }
  private val playerHeight : Int by lazy { adCallConfig.playerHeight }
  private val targetingParameter : String by lazy {adCallConfig.targetingParameter }
  private val contentForm: String by lazy { adCallConfig.contentForm }
  private val cacheBuster : String by lazy { adCallConfig.cacheBuster }
  private val memberStatus : String by lazy { adCallConfig.memberStatus }
  private val fskParameter : Int by lazy { adCallConfig.fskParameter }
  private val isAdLimitOptOutEnabled : Boolean? by lazy { adCallConfig.adLimitOptOutEnabled }
  private val isTvNow : Boolean by lazy { adCallConfig.isTvNow }

  /**
   * Written into the URL as the fwd_sispo parameter.
   */
  private val sispoFlag : Int by lazy { adCallConfig.sispo }

  /** conId is the given video id */
  private val conId: String by lazy { adCallConfig.videoId }

  /**
   * This function generates adCall with given parameters.
   * @return the whole smarclip adCall including parameters
   */
  fun getAdCall(adType: ZenvotorAdViewPlugin.AdType): String{
    // The targeting parameter is appended as given with no key of its own, so any separator it
    // needs must already be in it.
    var adCall = StringBuilder()
      .append("https://")
      .append("ad-ipd.sxp.zenvotor.net/select?")
      .append("type=")
      .append(vast)
      .append("&s=")
      .append(share)
      .append("&ang_conlen=")
      .append(contentLength)
      .append("&sz=")
      .append(getAdtype(adType))
      .append("&ang_devset=")
      .append(deviceSettings)
      .append("&ang_ifa=")
      .append(advertisingId)
      .append("&ang_streamid=")
      .append(initStreamId())
      .append("&ang_plrw=")
      .append(playerWidth)
      .append("&ang_plrh=")
      .append(playerHeight)
      .append("&ang_bundle=")
      .append(packageName)
      .append(targetingParameter)
      .append("&fwd_cf=")
      .append(contentForm)
      .append("&rnd=")
      .append(initCacheBuster())
      .append("&fwd_sispo=")
      .append(sispoFlag)
      .append("&fwd_conid=")
      .append(conId)
      .toString()
    // Member status is only sent when the config marks the call as a TV one.
    if (isTvNow) {
      adCall +=  "&fwd_tvnow=" + memberStatus
    }
    adCall += "&fwd_jgs=" + fskParameter

    // With true, the ifa pair is cut from the URL and "&opt=out" is appended; with false,
    // "&opt=in" is appended; with null, neither is added.
    if (isAdLimitOptOutEnabled != null) {
      when(isAdLimitOptOutEnabled) {
        true -> adCall = adCall.replace("&ang_ifa=" + advertisingId, "") + "&opt=out"
        false -> adCall += "&opt=in"
        null -> Unit
      }
    }
    return adCall
  }

  /** converts the adtype into a defined zenvotor naming*/
  private fun getAdtype(adType: ZenvotorAdViewPlugin.AdType): CharSequence {
    // For example MIDROLL gives "mid", so the URL carries "&sz=mid".
    return when(adType){
      ZenvotorAdViewPlugin.AdType.PREROLL -> "pre"
      ZenvotorAdViewPlugin.AdType.MIDROLL -> "mid"
      ZenvotorAdViewPlugin.AdType.POSTROLL -> "post"
    }
  }

  /** creates a random parameter */
  fun getRandomParameter(): String {
    val listeRandomParam = StringBuilder()
    // Each pass appends a number between 1 and 1001 in its default double form, such as
    // "523.77..."; the loop repeats only while the text is shorter than eight characters.
    while (listeRandomParam.length < 8) {
      listeRandomParam.append(1 + 1000 * Math.random())
    }
    return listeRandomParam.toString()
  }

  /** returns the given stream id or creates a random id */
  private fun initStreamId() : String {
    // An empty stream id is replaced by a new random UUID on each call, so two URLs from the same
    // builder then carry different ids.
    return if (streamId == "") {
      UUID.randomUUID().toString()
    } else {
      streamId
    }
  }

  /** returns the given cache buster or creates a random cache buster */
  private fun initCacheBuster() : String {
    // Same rule as initStreamId: an empty cache buster gets a fresh random value on each call.
    return if (cacheBuster == "") {
      getRandomParameter()
    } else {
      cacheBuster
    }
  }
}
