/*
 * Turns three source shapes into one teaser widget type. Each public list method applies a private
 * per-item mapper in order, so the output keeps the input's order and size. Every per-item mapper
 * asks the injected lock-state mapper for the lock state, passing the profile permissions, the
 * item's origin and its purchase flag. Only feed teasers target TRY_PLAY, keep their play-icon
 * flag and carry a hero image. Favorited and PRH books open the detail page with no play icon, and
 * only favorites keep a favorite date.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common
import javax.inject.Inject
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.functionality.audiobooks.entities.FavoritedAudiobook
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTarget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.audiobooks.teaser.TeaserWidgetLockStateMapper
import javax.inject.Singleton

/**
 * Maps feed teaser widgets, favorited audiobooks and PRH audiobooks to [AudiobookTeaserWidget]s.
 */
@Singleton
class AudiobooksTeaserWidgetListMapper @Inject internal constructor(
  private val teaserWidgetLockStateMapper: TeaserWidgetLockStateMapper
) {
  /**
   * The feed item's audiobookId becomes the widget id, its author fills the subtitle, and its
   * fallback image becomes the hero image.
   */
  private fun mapTeaserWidget(
    source: AudiobooksFeed.AudiobookTeaserWidget,
    profilePermissions: AudiobooksProfilePermissions
  ): AudiobookTeaserWidget {
    return AudiobookTeaserWidget(
      id = source.audiobookId,
      title = source.title,
      subTitle = source.author,
      heroTeaserImageUrl = source.fallbackImageUrl,
      teaserImageUrl = source.imageUrl,
      target = AudiobookTarget.TRY_PLAY,
      showPlayIcon = source.showPlayIcon,
      lockState = teaserWidgetLockStateMapper.map(
        profilePermissions = profilePermissions,
        audiobookOrigin = source.audiobookOrigin,
        purchased = source.isPurchased
      ),
      favoriteDate = null
    )
  }

  /**
   * A missing purchase flag counts as not purchased.
   */
  private fun mapFavoritedAudiobook(
    source: FavoritedAudiobook,
    profilePermissions: AudiobooksProfilePermissions
  ): AudiobookTeaserWidget {
    return AudiobookTeaserWidget(
      id = source.id,
      title = source.title,
      subTitle = source.subTitle,
      heroTeaserImageUrl = null,
      teaserImageUrl = source.teaserImageUrl,
      target = AudiobookTarget.DETAIL_PAGE,
      showPlayIcon = false,
      lockState = teaserWidgetLockStateMapper.map(
        profilePermissions = profilePermissions,
        audiobookOrigin = source.origin,
        purchased = source.purchased ?: false
      ),
      favoriteDate = source.favoriteDate
    )
  }

  /**
   * Authors are joined with joinToString's default ", " separator, so ["A", "B"] gives "A, B". A
   * missing bookshelf counts as not purchased.
   */
  private fun mapPrhAudiobook(
    source: PrhAudiobook,
    profilePermissions: AudiobooksProfilePermissions
  ): AudiobookTeaserWidget {
    // Only the cover image under the "teaser" key is used, and if there is none the teaser image
    // URL stays null.
    val image = source.coverImages["teaser"]
    return AudiobookTeaserWidget(
      id = source.id,
      title = source.title,
      subTitle = source.authorNames.joinToString(),
      heroTeaserImageUrl = null,
      teaserImageUrl = image?.url,
      target = AudiobookTarget.DETAIL_PAGE,
      showPlayIcon = false,
      lockState = teaserWidgetLockStateMapper.map(
        profilePermissions = profilePermissions,
        audiobookOrigin = source.origin,
        purchased = source.bookshelf?.purchased ?: false
      ),
      favoriteDate = null
    )
  }

  /**
   * Maps each entry on its own, and an empty input gives an empty list.
   */
  fun mapTeaserWidgets(
    list: List<AudiobooksFeed.AudiobookTeaserWidget>,
    profilePermissions: AudiobooksProfilePermissions
  ): List<AudiobookTeaserWidget> {
    return list.map { mapTeaserWidget(it, profilePermissions) }
  }

  fun mapFavoritedAudiobooks(
    list: List<FavoritedAudiobook>,
    profilePermissions: AudiobooksProfilePermissions
  ): List<AudiobookTeaserWidget> {
    return list.map { mapFavoritedAudiobook(it, profilePermissions) }
  }

  fun mapPrhAudiobooks(
    list: List<PrhAudiobook>,
    profilePermissions: AudiobooksProfilePermissions
  ): List<AudiobookTeaserWidget> {
    return list.map { mapPrhAudiobook(it, profilePermissions) }
  }
}
