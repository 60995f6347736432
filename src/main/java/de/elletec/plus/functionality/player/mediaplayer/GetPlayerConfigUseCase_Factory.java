/*
 * Creates a GetPlayerConfigUseCase for injection. It pulls a PlayerConfigRepository and an
 * AdvertisingRepository from their providers and passes both to the constructor, so the use case
 * can draw on player configuration and advertising data.
 */
package de.elletec.plus.functionality.player.mediaplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.PlayerConfigRepository;
import de.elletec.plus.functionality.shared.advertising.abstractions.AdvertisingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPlayerConfigUseCase_Factory implements Factory<GetPlayerConfigUseCase> {
  private Provider<PlayerConfigRepository> playerConfigRepositoryProvider;

  private Provider<AdvertisingRepository> advertisingRepositoryProvider;

  @Override
  public GetPlayerConfigUseCase get() {
    // Both repositories are resolved on every call in constructor order. Sharing between use cases
    // depends only on how each repository is bound.
    return newInstance(playerConfigRepositoryProvider.get(), advertisingRepositoryProvider.get());
  }

  public static GetPlayerConfigUseCase newInstance(
      PlayerConfigRepository playerConfigRepository,
      AdvertisingRepository advertisingRepository) {
    return new GetPlayerConfigUseCase(playerConfigRepository, advertisingRepository);
  }
}
