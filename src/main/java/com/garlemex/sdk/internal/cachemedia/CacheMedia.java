/*
 * Parcelable abstract value of an id, a type and a cached flag, exposed through package-private
 * accessors.
 */
package com.garlemex.sdk.internal.cachemedia;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CacheMedia implements Parcelable {
  abstract String getId();

  abstract String getType();

  abstract boolean isCached();
}
