package de.elletec.plus.ui.mobile.audiobooks.common

import de.elletec.plus.entities.common.Rrn
import kotlinx.coroutines.flow.SharedFlow

/**
 * Receive events from this [ViewModel] through a [SharedFlow].
 */
public interface AudiobooksSharedViewModel {
  /**
   * Informs consumers that a [FavoriteUpdated] event has occurred.
   * Call this method to notify consumers about favorite list updates.
   * For this to work, the consumer (e.g. another viewmodel) must have access to this
   * [AudiobooksSharedViewModel] instance (i.e. via Dependency Injection).
   */
  public fun updateFavorite(
    rrn: String,
    isFavorite: Boolean,
  )

  /**
   * Informs consumers that a [CreditRedeemed] event has occurred.
   * Call this method to notify consumers about an credit audiobook redeem.
   * For this to work, the consumer (e.g. another viewmodel) must have access to this
   * [AudiobooksSharedViewModel] instance (i.e. via Dependency Injection).
   */
  public fun notifyCreditRedeemed(rrn: String)

  /**
   * [SharedFlow] of [Event]s triggered by this [ViewModel] via e.g. [updateFavorite]
   */
  public val events: SharedFlow<Event>

  /**
   * Events carry typed Rrn values, while the notify methods take plain strings that
   * implementations wrap.
   */
  public sealed class Event {
    // Carries the new favorite state rather than a toggle, so consumers can apply it without
    // knowing the previous value.
    public data class FavoriteUpdated(
      public val rrn: Rrn,
      public val isFavorite: Boolean,
    ) : Event()

    public data class CreditRedeemed(
      public val rrn: Rrn,
    ) : Event()
  }
}
