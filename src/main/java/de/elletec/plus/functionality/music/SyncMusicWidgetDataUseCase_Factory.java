/*
 * Dagger factory that builds SyncMusicWidgetDataUseCase from a GetPlaylistUseCase in the same
 * package, which is why that type needs no import. get resolves the provider and calls
 * newInstance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncMusicWidgetDataUseCase_Factory implements Factory<SyncMusicWidgetDataUseCase> {
  private Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider;

  @Override
  public SyncMusicWidgetDataUseCase get() {
    // Returns a new use case on every call, since the factory holds only the provider.
    return newInstance(getPlaylistUseCaseProvider.get());
  }

  public static SyncMusicWidgetDataUseCase newInstance(GetPlaylistUseCase getPlaylistUseCase) {
    return new SyncMusicWidgetDataUseCase(getPlaylistUseCase);
  }
}
