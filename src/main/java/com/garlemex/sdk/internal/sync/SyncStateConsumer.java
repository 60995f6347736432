/*
 * Receives the online flag mapped from each NetworkState and turns true into onSyncEnabled and
 * false into onSyncDisabled on the given service.
 */
package com.garlemex.sdk.internal.sync;

import io.reactivex.functions.Consumer;

class SyncStateConsumer implements Consumer<Boolean> {

  private final SyncService service;

  public SyncStateConsumer(SyncService service) {
    this.service = service;
  }

  @Override
  public void accept(Boolean networkAvailable) {
    if (networkAvailable) {
      service.onSyncEnabled();
    } else {
      service.onSyncDisabled();
    }
  }
}
