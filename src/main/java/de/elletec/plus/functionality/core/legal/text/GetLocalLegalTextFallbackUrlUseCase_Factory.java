/*
 * Creates GetLocalLegalTextFallbackUrlUseCase objects, which need no dependencies, so get() just
 * delegates to newInstance and returns a new object each time.
 */
package de.elletec.plus.functionality.core.legal.text;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLocalLegalTextFallbackUrlUseCase_Factory implements Factory<GetLocalLegalTextFallbackUrlUseCase> {
  @Override
  public GetLocalLegalTextFallbackUrlUseCase get() {
    return newInstance();
  }

  public static GetLocalLegalTextFallbackUrlUseCase newInstance() {
    return new GetLocalLegalTextFallbackUrlUseCase();
  }

  /**
   * Holds one shared factory, created lazily when InstanceHolder is first accessed, since Java
   * initializes a nested class on first use.
   */
  private static final class InstanceHolder {
    static final GetLocalLegalTextFallbackUrlUseCase_Factory INSTANCE = new GetLocalLegalTextFallbackUrlUseCase_Factory();
  }
}
