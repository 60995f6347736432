/*
 * Copies the detail fragment's own fields into a Bundle and reads them back, after letting the
 * base saver handle the parent fragment's fields first. Each field is written and read under the
 * same fixed string key through one shared InjectionHelper, so a key renamed in save must be
 * renamed in restore too. Parcelable values come back untyped and are cast to their model classes,
 * while the Int and String fields use typed getters.
 */
package de.seltato.everest.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import de.seltato.everest.model_premium.Cast
import de.seltato.everest.model_premium.Description
import de.seltato.everest.model_premium.Navigation
import de.seltato.everest.model_premium.Style
import de.seltato.everest.model_premium.Teaser
import de.seltato.everest.model_premium.Video
import java.util.HashMap

// The class name is looked up by the state library, so it has to stay as it is.
class `DetailFragment$$StateSaver`<T : DetailFragment> : `BaseFragment$$StateSaver`<T>() {
  /**
   * Base-class state is written before this fragment's fields, so both levels share one Bundle.
   */
  override fun save(target: T, state: Bundle) {
    super.save(target, state)
    HELPER.putParcelable(state, "BannerTeaser", target.bannerTeaser)
    HELPER.putParcelable(state, "CurrentCast", target.currentCast)
    HELPER.putParcelable(state, "CurrentDescription", target.currentDescription)
    // Stored as a primitive int, so on restore a missing key gives back a plain number rather than
    // null.
    HELPER.putInt(state, "CurrentDottedPosition", target.currentDottedPosition)
    HELPER.putString(state, "CurrentMonth", target.currentMonth)
    HELPER.putParcelable(state, "CurrentNavigation", target.currentNavigation)
    // The boxed variant keeps a null season apart from any real number.
    HELPER.putBoxedInt(state, "CurrentSeason", target.currentSeason)
    HELPER.putParcelable(state, "CurrentTeaser", target.currentTeaser)
    HELPER.putParcelable(state, "CurrentVideo", target.currentVideo)
    HELPER.putString(state, "CurrentYear", target.currentYear)
    HELPER.putString(state, "EpisodeId", target.episodeId)
    HELPER.putString(state, "FormatId", target.formatId)
    HELPER.putParcelable(state, "Style", target.style)
    HELPER.putString(state, "Tab", target.tab)
    HELPER.putString(state, "TeaserType", target.teaserType)
  }

  /**
   * Restore mirrors save key for key; the parent's fields are restored before this fragment's.
   */
  override fun restore(target: T, state: Bundle) {
    super.restore(target, state)
    // The nullable cast turns an absent or null entry into null instead of failing.
    target.bannerTeaser = HELPER.getParcelable(state, "BannerTeaser") as Teaser?
    target.currentCast = HELPER.getParcelable(state, "CurrentCast") as Cast?
    target.currentDescription = HELPER.getParcelable(state, "CurrentDescription") as Description?
    target.currentDottedPosition = HELPER.getInt(state, "CurrentDottedPosition")
    target.currentMonth = HELPER.getString(state, "CurrentMonth")
    target.currentNavigation = HELPER.getParcelable(state, "CurrentNavigation") as Navigation?
    target.currentSeason = HELPER.getBoxedInt(state, "CurrentSeason")
    target.currentTeaser = HELPER.getParcelable(state, "CurrentTeaser") as Teaser?
    target.currentVideo = HELPER.getParcelable(state, "CurrentVideo") as Video?
    target.currentYear = HELPER.getString(state, "CurrentYear")
    target.episodeId = HELPER.getString(state, "EpisodeId")
    target.formatId = HELPER.getString(state, "FormatId")
    // Unlike the other parcelables this is a non-null cast, so the saved state must hold a Style
    // or restore throws.
    target.style = HELPER.getParcelable(state, "Style") as Style
    target.tab = HELPER.getString(state, "Tab")
    target.teaserType = HELPER.getString(state, "TeaserType")
  }

  companion object {
    /**
     * This map stays empty here, so no custom Bundler is added for any key.
     */
    private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
    /**
     * The name string repeats this class's escaped name.
     */
    private val HELPER = InjectionHelper("de.seltato.everest.fragment.DetailFragment\$\$StateSaver", BUNDLERS)
  }
}
