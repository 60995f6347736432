/*
 * Exposes TopicWorldRepository to Dagger by passing a TopicWorldRepositoryImpl from implProvider
 * through the module's bindTopicWorldRepository. Callers therefore depend on the interface, while
 * the concrete object comes from the implementation's own factory and scope.
 */
package de.elletec.plus.functionality.core.topicworld.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository;
import de.elletec.plus.functionality.core.topicworld.data.TopicWorldRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopicWorldRepositoryModule_ProvideTopicWorldRepositoryFactory implements Factory<TopicWorldRepository> {
  private Provider<TopicWorldRepositoryImpl> implProvider;

  @Override
  public TopicWorldRepository get() {
    return provideTopicWorldRepository(implProvider.get());
  }

  public static TopicWorldRepository provideTopicWorldRepository(TopicWorldRepositoryImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. A
    // null binding thus fails here instead of reaching the code that injects the repository.
    return Preconditions.checkNotNullFromProvides(TopicWorldRepositoryModule.INSTANCE.bindTopicWorldRepository(impl));
  }
}
