/*
 * Cache media with a key; removeMedia matches entries on id, type and this key.
 */
package com.garlemex.sdk.internal.c.sync;

import com.garlemex.sdk.internal.cache2.MediaInfo;

public interface SyncableMedia extends MediaInfo {

    String getMediaKey();

}
