/*
 * Builds StringHelper objects for Dagger, handing each one the RtlPlusActivityLifecycleCallbacks
 * object obtained from the held provider. create wraps that provider, and newInstance calls the
 * constructor with an already resolved callbacks object.
 */
package de.elletec.plus.framework.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StringHelper_Factory implements Factory<StringHelper> {
  private final Provider<RtlPlusActivityLifecycleCallbacks> activityLifecycleCallbacksProvider;

  public StringHelper_Factory(
      Provider<RtlPlusActivityLifecycleCallbacks> activityLifecycleCallbacksProvider) {
    this.activityLifecycleCallbacksProvider = activityLifecycleCallbacksProvider;
  }

  @Override
  public StringHelper get() {
    // The callbacks object is requested from the provider on every call, so whether it is shared
    // is up to that provider, while each call here yields a new StringHelper.
    return newInstance(activityLifecycleCallbacksProvider.get());
  }

  public static StringHelper_Factory create(
      Provider<RtlPlusActivityLifecycleCallbacks> activityLifecycleCallbacksProvider) {
    return new StringHelper_Factory(activityLifecycleCallbacksProvider);
  }

  public static StringHelper newInstance(
      RtlPlusActivityLifecycleCallbacks activityLifecycleCallbacks) {
    return new StringHelper(activityLifecycleCallbacks);
  }
}
