/*
 * Builds GetTopicWorldContentByPathUseCase for Dagger. get() resolves a TopicWorldRepository
 * through repositoryProvider and hands it to newInstance(). newInstance() wraps it in a new use
 * case each time.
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
public final class GetTopicWorldContentByPathUseCase_Factory implements Factory<GetTopicWorldContentByPathUseCase> {
  private Provider<TopicWorldRepository> repositoryProvider;

  @Override
  public GetTopicWorldContentByPathUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path for callers that already hold a repository; it bypasses the provider but builds
   * the object the same way get() does.
   */
  public static GetTopicWorldContentByPathUseCase newInstance(TopicWorldRepository repository) {
    return new GetTopicWorldContentByPathUseCase(repository);
  }
}
