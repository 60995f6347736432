/*
 * Creates DeeplinkNavigationHelper objects for Dagger from a single DeeplinkUriRepository
 * provider. create wraps the provider in a factory, and get reads the provider and builds the
 * helper through newInstance.
 */
package de.elletec.plus.ui.mobile.common.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository;

/**
 * The Singleton scope is only recorded here as metadata. get itself builds a new helper on every
 * call, so this class does not keep one shared instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkNavigationHelper_Factory implements Factory<DeeplinkNavigationHelper> {
  private Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider;

  public DeeplinkNavigationHelper_Factory(
      Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider) {
    this.deeplinkUriRepositoryProvider = deeplinkUriRepositoryProvider;
  }

  public static DeeplinkNavigationHelper_Factory create(
      Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider) {
    return new DeeplinkNavigationHelper_Factory(deeplinkUriRepositoryProvider);
  }

  @Override
  public DeeplinkNavigationHelper get() {
    return newInstance(deeplinkUriRepositoryProvider.get());
  }

  public static DeeplinkNavigationHelper newInstance(
      DeeplinkUriRepository deeplinkUriRepository) {
    return new DeeplinkNavigationHelper(deeplinkUriRepository);
  }
}
