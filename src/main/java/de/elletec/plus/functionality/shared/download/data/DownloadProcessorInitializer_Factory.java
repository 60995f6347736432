/*
 * Creates DownloadProcessorInitializer, which has no dependencies, so get() and newInstance() both
 * just call its no-argument constructor.
 */
package de.elletec.plus.functionality.shared.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadProcessorInitializer_Factory implements Factory<DownloadProcessorInitializer> {
  @Override
  public DownloadProcessorInitializer get() {
    return newInstance();
  }

  public static DownloadProcessorInitializer newInstance() {
    return new DownloadProcessorInitializer();
  }

  /**
   * The JVM initialises this holder class once, on its first access, under its
   * class-initialisation lock. That gives one shared factory instance that is created lazily.
   */
  private static final class InstanceHolder {
    static final DownloadProcessorInitializer_Factory INSTANCE = new DownloadProcessorInitializer_Factory();
  }
}
