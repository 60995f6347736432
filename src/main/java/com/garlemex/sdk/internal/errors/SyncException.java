/*
 * Abstract checked sync exception; subclasses construct it through the public constructor, which
 * ignores its byte argument.
 */
package com.garlemex.sdk.internal.errors;

public abstract class SyncException extends Exception {
    private SyncException(String message, Throwable cause) {
      super(message, cause);
    }
    
    public SyncException(String message, Throwable cause, byte b) {
      this(message, cause);
    }
  }
