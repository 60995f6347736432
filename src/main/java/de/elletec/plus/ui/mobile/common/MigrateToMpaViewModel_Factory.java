/*
 * Dagger factory for MigrateToMpaViewModel. create wraps a PackageInstalledChecker provider in a
 * new factory. Each get takes a checker from that provider and passes it to newInstance, which
 * calls the view model constructor.
 */
package de.elletec.plus.ui.mobile.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.mobile.common.utils.PackageInstalledChecker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MigrateToMpaViewModel_Factory implements Factory<MigrateToMpaViewModel> {
  /**
   * Read on every get, so whether view models share one checker depends on the provider's scoping.
   */
  private Provider<PackageInstalledChecker> packageInstalledCheckerProvider;

  public MigrateToMpaViewModel_Factory(
      Provider<PackageInstalledChecker> packageInstalledCheckerProvider) {
    this.packageInstalledCheckerProvider = packageInstalledCheckerProvider;
  }

  public static MigrateToMpaViewModel_Factory create(
      Provider<PackageInstalledChecker> packageInstalledCheckerProvider) {
    return new MigrateToMpaViewModel_Factory(packageInstalledCheckerProvider);
  }

  @Override
  public MigrateToMpaViewModel get() {
    return newInstance(packageInstalledCheckerProvider.get());
  }

  /**
   * Usable without a provider when a checker is already at hand.
   */
  public static MigrateToMpaViewModel newInstance(
      PackageInstalledChecker packageInstalledChecker) {
    return new MigrateToMpaViewModel(packageInstalledChecker);
  }
}
