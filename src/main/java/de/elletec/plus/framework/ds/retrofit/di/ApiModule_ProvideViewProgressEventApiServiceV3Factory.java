/*
 * Creates the ViewProgressEventApiServiceV3 from a Retrofit. get() resolves retrofitProvider, and
 * the static method forwards it to ApiModule.INSTANCE.provideViewProgressEventApiServiceV3.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.api.ViewProgressEventApiServiceV3;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.ViewProgressRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideViewProgressEventApiServiceV3Factory implements Factory<ViewProgressEventApiServiceV3> {
  private Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideViewProgressEventApiServiceV3Factory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ViewProgressEventApiServiceV3 get() {
    return provideViewProgressEventApiServiceV3(retrofitProvider.get());
  }

  public static ViewProgressEventApiServiceV3 provideViewProgressEventApiServiceV3(Retrofit retrofit) {
    // A null service returned by the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideViewProgressEventApiServiceV3(retrofit));
  }
}
