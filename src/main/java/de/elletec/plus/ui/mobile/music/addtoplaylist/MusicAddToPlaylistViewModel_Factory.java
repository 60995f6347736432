/*
 * Builds MusicAddToPlaylistViewModel by combining two runtime arguments, tabTitle and trackIds,
 * with three use cases taken from providers. get pulls each use case from its provider when called
 * and passes everything to newInstance. newInstance only calls the constructor, so it can be used
 * directly when the use cases are already at hand.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.AppendTracksToPlaylistUseCase;
import de.elletec.plus.functionality.music.GetOwnedPlaylistsUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;

import java.util.List;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicAddToPlaylistViewModel_Factory {
  private Provider<GetOwnedPlaylistsUseCase> getOwnedPlaylistsUseCaseProvider;

  private Provider<AppendTracksToPlaylistUseCase> appendTracksToPlaylistUseCaseProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  public MusicAddToPlaylistViewModel_Factory(
      Provider<GetOwnedPlaylistsUseCase> getOwnedPlaylistsUseCaseProvider,
      Provider<AppendTracksToPlaylistUseCase> appendTracksToPlaylistUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.getOwnedPlaylistsUseCaseProvider = getOwnedPlaylistsUseCaseProvider;
    this.appendTracksToPlaylistUseCaseProvider = appendTracksToPlaylistUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  public MusicAddToPlaylistViewModel get(String tabTitle, List<String> trackIds) {
    // The providers are queried on each get, so every view model receives whatever instances they
    // return at that moment. The argument order must match the constructor's parameters.
    return newInstance(tabTitle, trackIds, getOwnedPlaylistsUseCaseProvider.get(), appendTracksToPlaylistUseCaseProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  public static MusicAddToPlaylistViewModel newInstance(String tabTitle, List<String> trackIds,
      GetOwnedPlaylistsUseCase getOwnedPlaylistsUseCase,
      AppendTracksToPlaylistUseCase appendTracksToPlaylistUseCase,
      SendErrorLogUseCase sendErrorLogUseCase) {
    return new MusicAddToPlaylistViewModel(tabTitle, trackIds, getOwnedPlaylistsUseCase, appendTracksToPlaylistUseCase, sendErrorLogUseCase);
  }
}
