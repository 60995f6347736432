package de.elletec.plus.ui.mobile.audiobooks.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.Rrn
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the flow for events which should be shared on the audiobooks fragments
 */
@HiltViewModel
internal class AudiobooksSharedViewModelImpl @Inject constructor() : ViewModel(),
    AudiobooksSharedViewModel {
  /**
   * No replay and no extra buffer, so events emitted while no collector is subscribed are dropped
   * and never redelivered.
   */
  private val mutableEvents: MutableSharedFlow<AudiobooksSharedViewModel.Event> =
      MutableSharedFlow()

  /**
   * SharedFlow of events which are available to observe depending on which event method is called
   * on this [ViewModel]
   */
  override val events: SharedFlow<AudiobooksSharedViewModel.Event> = mutableEvents.asSharedFlow()

  override fun updateFavorite(
    rrn: String,
    isFavorite: Boolean,
  ) {
    // Emitting in viewModelScope keeps callers non-blocking. Pending emissions are cancelled when
    // this ViewModel is cleared.
    viewModelScope.launch {
      mutableEvents.emit(AudiobooksSharedViewModel.Event.FavoriteUpdated(Rrn(rrn), isFavorite))
    }
  }

  override fun notifyCreditRedeemed(rrn: String) {
    viewModelScope.launch {
      mutableEvents.emit(AudiobooksSharedViewModel.Event.CreditRedeemed(Rrn(rrn)))
    }
  }
}
