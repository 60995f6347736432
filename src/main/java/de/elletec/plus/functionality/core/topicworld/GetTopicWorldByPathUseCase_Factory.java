/*
 * Supplies GetTopicWorldByPathUseCase to Dagger. get() takes a TopicWorldRepository from its
 * provider and passes it to newInstance(), which calls the constructor, so each call returns a new
 * use case.
 */
package de.elletec.plus.functionality.core.topicworld;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTopicWorldByPathUseCase_Factory implements Factory<GetTopicWorldByPathUseCase> {
  private Provider<TopicWorldRepository> repositoryProvider;

  @Override
  public GetTopicWorldByPathUseCase get() {
    // The repository is requested on every call, so whether use cases share one repository depends
    // on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetTopicWorldByPathUseCase newInstance(TopicWorldRepository repository) {
    return new GetTopicWorldByPathUseCase(repository);
  }
}
