/*
 * Creates GetSearchWithMediaAccessUseCase objects for Dagger. get resolves a plain search use case
 * and the teaser permission helper, both built by their own factories in this package, and
 * newInstance passes them to the constructor in that order.
 */
package de.elletec.plus.functionality.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchWithMediaAccessUseCase_Factory implements Factory<GetSearchWithMediaAccessUseCase> {
  private Provider<GetSearchUseCase> searchUseCaseProvider;

  private Provider<AddPermissionToTeaserWidgetImpl> addPermissionToTeaserWidgetProvider;

  /**
   * The search use case provider is called before the permission helper provider, following Java's
   * left-to-right evaluation of arguments.
   */
  @Override
  public GetSearchWithMediaAccessUseCase get() {
    return newInstance(searchUseCaseProvider.get(), addPermissionToTeaserWidgetProvider.get());
  }

  public static GetSearchWithMediaAccessUseCase newInstance(GetSearchUseCase searchUseCase,
      AddPermissionToTeaserWidgetImpl addPermissionToTeaserWidget) {
    return new GetSearchWithMediaAccessUseCase(searchUseCase, addPermissionToTeaserWidget);
  }
}
