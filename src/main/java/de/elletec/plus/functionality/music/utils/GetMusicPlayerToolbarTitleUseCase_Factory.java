/*
 * Supplies GetMusicPlayerToolbarTitleUseCase instances to Dagger by combining four dependencies:
 * the flow moods, offline playlist by id, playlist and smart-track playlist use cases. get() asks
 * each of the four providers in turn and forwards the results to newInstance, which passes them to
 * the constructor in the same order.
 */
package de.elletec.plus.functionality.music.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.GetPlaylistUseCase;
import de.elletec.plus.functionality.music.GetSmartTrackPlaylistUseCase;
import de.elletec.plus.functionality.music.offline.GetOfflinePlaylistByIdUseCase;
import de.elletec.plus.functionality.music.usecase.flow.GetFlowMoodsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMusicPlayerToolbarTitleUseCase_Factory implements Factory<GetMusicPlayerToolbarTitleUseCase> {
  private Provider<GetFlowMoodsUseCase> flowMoodsUseCaseProvider;

  private Provider<GetOfflinePlaylistByIdUseCase> offlinePlaylistByIdUseCaseProvider;

  private Provider<GetPlaylistUseCase> playlistUseCaseProvider;

  private Provider<GetSmartTrackPlaylistUseCase> smartTrackPlaylistUseCaseProvider;

  @Override
  public GetMusicPlayerToolbarTitleUseCase get() {
    return newInstance(flowMoodsUseCaseProvider.get(), offlinePlaylistByIdUseCaseProvider.get(), playlistUseCaseProvider.get(), smartTrackPlaylistUseCaseProvider.get());
  }

  // Parameter order matches the constructor: flow moods, offline playlist, playlist, smart-track
  // playlist. The four types all differ, so a swapped argument fails to compile rather than
  // silently miswiring.
  public static GetMusicPlayerToolbarTitleUseCase newInstance(GetFlowMoodsUseCase flowMoodsUseCase,
      GetOfflinePlaylistByIdUseCase offlinePlaylistByIdUseCase,
      GetPlaylistUseCase playlistUseCase, GetSmartTrackPlaylistUseCase smartTrackPlaylistUseCase) {
    return new GetMusicPlayerToolbarTitleUseCase(flowMoodsUseCase, offlinePlaylistByIdUseCase, playlistUseCase, smartTrackPlaylistUseCase);
  }
}
