/*
 * Builds GetTopicWorldMetaAndContentByPathUseCase for Dagger from one TopicWorldRepository. get()
 * asks repositoryProvider for the repository and delegates to newInstance(), so the constructor is
 * called in only one place.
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
public final class GetTopicWorldMetaAndContentByPathUseCase_Factory implements Factory<GetTopicWorldMetaAndContentByPathUseCase> {
  private Provider<TopicWorldRepository> repositoryProvider;

  @Override
  public GetTopicWorldMetaAndContentByPathUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Creates a new use case on every call and keeps no reference to it. Two calls with the same
   * repository give two distinct objects sharing that repository.
   */
  public static GetTopicWorldMetaAndContentByPathUseCase newInstance(
      TopicWorldRepository repository) {
    return new GetTopicWorldMetaAndContentByPathUseCase(repository);
  }
}
