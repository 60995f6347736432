/*
 * Provides the NormalizedCacheFactory for Apollo's normalized cache from
 * NormalizedCacheFactoryModule.INSTANCE. It takes no inputs, so get and the static method do the
 * same work.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di;

import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NormalizedCacheFactoryModule_ProvideNormalizedCacheFactoryFactory implements Factory<NormalizedCacheFactory> {
  @Override
  public NormalizedCacheFactory get() {
    return provideNormalizedCacheFactory();
  }

  public static NormalizedCacheFactory provideNormalizedCacheFactory() {
    return Preconditions.checkNotNullFromProvides(NormalizedCacheFactoryModule.INSTANCE.provideNormalizedCacheFactory());
  }

  /**
   * Holds one shared factory. The JVM creates it only when this holder class is first accessed,
   * and since the factory has no state, one copy is enough.
   */
  private static final class InstanceHolder {
    static final NormalizedCacheFactoryModule_ProvideNormalizedCacheFactoryFactory INSTANCE = new NormalizedCacheFactoryModule_ProvideNormalizedCacheFactoryFactory();
  }
}
