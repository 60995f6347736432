/*
 * Supplies GetRtlDeezerFlowConfigsUseCase instances to Dagger by reading an
 * RtlDeezerFlowConfigsRepository from a provider in get() and handing it to newInstance, which
 * wraps the constructor.
 */
package de.elletec.plus.functionality.music.usecase.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.flow.RtlDeezerFlowConfigsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRtlDeezerFlowConfigsUseCase_Factory implements Factory<GetRtlDeezerFlowConfigsUseCase> {
  private Provider<RtlDeezerFlowConfigsRepository> repositoryProvider;

  @Override
  public GetRtlDeezerFlowConfigsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Static so callers holding a repository can build the use case without a provider; get() goes
  // through it too, so both paths construct the object the same way.
  public static GetRtlDeezerFlowConfigsUseCase newInstance(
      RtlDeezerFlowConfigsRepository repository) {
    return new GetRtlDeezerFlowConfigsUseCase(repository);
  }
}
