/*
 * Settings contract: initialized with an Android Context, supplies the user id, and records added
 * media.
 */
package com.garlemex.sdk.internal.sync;

import android.content.Context;

import com.garlemex.sdk.internal.c.sync.SyncableMedia;

public interface SyncSettings {
  public void initialize(Context context);
  public String getUserId();
  void addMedia(SyncableMedia media);
}
