/*
 * Produces an OkHttpClient from PodcastNetworkModule.provideOkHttpClient. The client takes no
 * inputs, so get() and newInstance both call the module directly, and both reject a null client.
 */
package de.elletec.plus.functionality.podcast.download.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastNetworkModule_ProvideRetrofitOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return newInstance();
  }

  public static OkHttpClient newInstance() {
    return Preconditions.checkNotNullFromProvides(PodcastNetworkModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * Holder class: the JVM initialises a nested class only on first use, so the single factory
   * object is created only when INSTANCE is first read.
   */
  private static final class InstanceHolder {
    static final PodcastNetworkModule_ProvideRetrofitOkHttpClientFactory INSTANCE = new PodcastNetworkModule_ProvideRetrofitOkHttpClientFactory();
  }
}
