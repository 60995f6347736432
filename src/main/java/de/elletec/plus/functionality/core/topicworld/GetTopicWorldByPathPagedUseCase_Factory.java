/*
 * Supplies GetTopicWorldByPathPagedUseCase objects to Dagger. Both get() and newInstance() end in
 * the no-argument constructor, so each call returns a new, separate use case.
 */
package de.elletec.plus.functionality.core.topicworld;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTopicWorldByPathPagedUseCase_Factory implements Factory<GetTopicWorldByPathPagedUseCase> {
  @Override
  public GetTopicWorldByPathPagedUseCase get() {
    return newInstance();
  }

  public static GetTopicWorldByPathPagedUseCase newInstance() {
    return new GetTopicWorldByPathPagedUseCase();
  }

  /**
   * Holds one shared factory. The JVM initialises this nested class only when INSTANCE is first
   * read, so creation stays lazy without any locking code.
   */
  private static final class InstanceHolder {
    static final GetTopicWorldByPathPagedUseCase_Factory INSTANCE = new GetTopicWorldByPathPagedUseCase_Factory();
  }
}
