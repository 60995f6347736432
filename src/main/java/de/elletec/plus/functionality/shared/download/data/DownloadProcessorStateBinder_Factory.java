/*
 * Creates DownloadProcessorStateBinder, which has no dependencies. get() and newInstance() both
 * call its no-argument constructor.
 */
package de.elletec.plus.functionality.shared.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadProcessorStateBinder_Factory implements Factory<DownloadProcessorStateBinder> {
  @Override
  public DownloadProcessorStateBinder get() {
    return newInstance();
  }

  public static DownloadProcessorStateBinder newInstance() {
    return new DownloadProcessorStateBinder();
  }

  /**
   * The JVM initialises this holder only on its first access, under its class-initialisation lock.
   * The shared factory instance is therefore created once.
   */
  private static final class InstanceHolder {
    static final DownloadProcessorStateBinder_Factory INSTANCE = new DownloadProcessorStateBinder_Factory();
  }
}
