/*
 * Builds GetFlowMoodsUseCase objects for Dagger: get() pulls a MusicFlowMoodRepository from its
 * provider and passes it to the static newInstance, which calls the use case's constructor.
 */
package de.elletec.plus.functionality.music.usecase.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.flow.MusicFlowMoodRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFlowMoodsUseCase_Factory implements Factory<GetFlowMoodsUseCase> {
  // Read on each get() call, so the repository is resolved when a use case is requested.
  private Provider<MusicFlowMoodRepository> repositoryProvider;

  @Override
  public GetFlowMoodsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetFlowMoodsUseCase newInstance(MusicFlowMoodRepository repository) {
    return new GetFlowMoodsUseCase(repository);
  }
}
