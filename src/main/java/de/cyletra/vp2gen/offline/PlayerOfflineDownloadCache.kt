package de.cyletra.vp2gen.offline

import android.content.Context

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File

/**
 * A [Cache] that delegates to [simpleCache], by default a [SimpleCache] without eviction
 * located in the application's cache directory.
 *
 * @param context applications context to be able to determine storage dir
 * @param dataBaseProvider database provider of the default cache
 * @param storageDirectory directory of the default cache
 */
public class PlayerOfflineDownloadCache(
    context: Context,
    dataBaseProvider: StandaloneDatabaseProvider,
    storageDirectory: File = File(context.cacheDir, "/tvnow-offline"),
    simpleCache: Cache = SimpleCache(
        storageDirectory,
        NoOpCacheEvictor(),
        dataBaseProvider,
    ),
) : Cache by simpleCache
