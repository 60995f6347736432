/*
 * Builds MusicPlaylistCreateUpdateViewModel from five use cases. Each Provider is stored when the
 * factory is made and is asked for a value only when get() runs, so dependencies are resolved per
 * view model rather than up front. create wraps the providers in a new factory. newInstance takes
 * already-resolved instances and calls the constructor directly, and get() feeds it the providers'
 * values.
 */
package de.elletec.plus.ui.mobile.music.playlistcreate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.AddPlaylistUseCase;
import de.elletec.plus.functionality.music.AppendTracksToPlaylistUseCase;
import de.elletec.plus.functionality.music.UpdatePlaylistUseCase;
import de.elletec.plus.functionality.music.offline.UpdateOfflinePlaylistUseCase;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicPlaylistCreateUpdateViewModel_Factory implements Factory<MusicPlaylistCreateUpdateViewModel> {
  // The five provider fields are held unresolved until get(). Their declaration order matches the
  // constructor parameters.
  private Provider<AddPlaylistUseCase> addPlaylistUseCaseProvider;

  private Provider<AppendTracksToPlaylistUseCase> appendTracksToPlaylistUseCaseProvider;

  private Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider;

  private Provider<UpdateOfflinePlaylistUseCase> updateOfflinePlaylistUseCaseProvider;

  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  public MusicPlaylistCreateUpdateViewModel_Factory(
      Provider<AddPlaylistUseCase> addPlaylistUseCaseProvider,
      Provider<AppendTracksToPlaylistUseCase> appendTracksToPlaylistUseCaseProvider,
      Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider,
      Provider<UpdateOfflinePlaylistUseCase> updateOfflinePlaylistUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    this.addPlaylistUseCaseProvider = addPlaylistUseCaseProvider;
    this.appendTracksToPlaylistUseCaseProvider = appendTracksToPlaylistUseCaseProvider;
    this.updatePlaylistUseCaseProvider = updatePlaylistUseCaseProvider;
    this.updateOfflinePlaylistUseCaseProvider = updateOfflinePlaylistUseCaseProvider;
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
  }

  // Static equivalent of the constructor. All five arguments are positional and share similar
  // types, so callers must keep the same order.
  public static MusicPlaylistCreateUpdateViewModel_Factory create(
      Provider<AddPlaylistUseCase> addPlaylistUseCaseProvider,
      Provider<AppendTracksToPlaylistUseCase> appendTracksToPlaylistUseCaseProvider,
      Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider,
      Provider<UpdateOfflinePlaylistUseCase> updateOfflinePlaylistUseCaseProvider,
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider) {
    return new MusicPlaylistCreateUpdateViewModel_Factory(addPlaylistUseCaseProvider, appendTracksToPlaylistUseCaseProvider, updatePlaylistUseCaseProvider, updateOfflinePlaylistUseCaseProvider, sendErrorLogUseCaseProvider);
  }

  @Override
  public MusicPlaylistCreateUpdateViewModel get() {
    // Calls each provider's get() in constructor order. Whether a call returns a new or a shared
    // instance depends on how that provider is scoped, not on this factory.
    return newInstance(addPlaylistUseCaseProvider.get(), appendTracksToPlaylistUseCaseProvider.get(), updatePlaylistUseCaseProvider.get(), updateOfflinePlaylistUseCaseProvider.get(), sendErrorLogUseCaseProvider.get());
  }

  public static MusicPlaylistCreateUpdateViewModel newInstance(AddPlaylistUseCase addPlaylistUseCase,
      AppendTracksToPlaylistUseCase appendTracksToPlaylistUseCase,
      UpdatePlaylistUseCase updatePlaylistUseCase,
      UpdateOfflinePlaylistUseCase updateOfflinePlaylistUseCase,
      SendErrorLogUseCase sendErrorLogUseCase) {
    // The argument order mirrors the view model's constructor. Changing that constructor means
    // updating this call, get(), create and the constructor here together.
    return new MusicPlaylistCreateUpdateViewModel(addPlaylistUseCase, appendTracksToPlaylistUseCase, updatePlaylistUseCase, updateOfflinePlaylistUseCase, sendErrorLogUseCase);
  }
}
