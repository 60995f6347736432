/*
 * Creates the user-agent interceptor from the current Environment. get() fetches the environment
 * from its provider on every call and builds a new interceptor, while newInstance builds one from
 * a given Environment.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAgentInterceptorImpl_Factory implements Factory<UserAgentInterceptorImpl> {
  private Provider<Environment> environmentProvider;

  @Override
  public UserAgentInterceptorImpl get() {
    return newInstance(environmentProvider.get());
  }

  public static UserAgentInterceptorImpl newInstance(Environment environment) {
    return new UserAgentInterceptorImpl(environment);
  }
}
