/*
 * Supplies NetworkApi through one shared, stateless factory. create returns that singleton, yet
 * each get builds a new NetworkApi.
 */
package de.seltato.everest.dev_utils.test;

import dagger.internal.Factory;

public final class NetworkApi_Factory implements Factory<NetworkApi> {
  private static final NetworkApi_Factory instance = new NetworkApi_Factory();

  @Override
  public NetworkApi get() {
    return newNetworkApi();
  }

  public NetworkApi newNetworkApi() {
    return new NetworkApi();
  }

  public static Factory<NetworkApi> create() {
    return instance;
  }
}
