/*
 * Concrete sync exception that carries no message and no cause.
 */
package com.garlemex.sdk.internal.errors;

public final class UnknownSyncException extends SyncException {
    protected UnknownSyncException() {
      super(null, null, (byte) 0);
    }
  }
