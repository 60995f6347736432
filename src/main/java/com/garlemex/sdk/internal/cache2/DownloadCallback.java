/*
 * Lets cache code look up the entries for a media in a named cache and report changed or removed
 * entries.
 */
package com.garlemex.sdk.internal.cache2;

import java.util.List;

interface DownloadCallback {
     List findEntries(MediaInfo mediaInfo, String cacheName);

     void onEntryChanged(DownloadableEntry entry);

     void onEntriesChanged(List entries);

     void onEntriesRemoved(List removedEntries);
}
