/*
 * Registers fifteen pairs of bindings in the service registry, each pair sharing one ClientKeys
 * qualifier. In each pair, the first binding is built from the ApolloRunner resolved with a null
 * qualifier. Four of these first bindings also take the function bound under dateDecoderKey. The
 * second binding's factory reads the first back out of the registry by type and shared key, then
 * combines it with the Executor under QualifierKeys.defaultKey. Three wrappers also take the
 * factoryKey Executor and the literal 50, three lookups take the literal 1, and the rest take only
 * the source and one executor. The registry is the only state the factories share, and every
 * dependency is reached through it.
 */
package com.garlemex.sdk.internal.apollo

import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.playlist.query.PlaylistQuery
import com.garlemex.sdk.internal.graphql.artistquery.ArtistQuery
import com.garlemex.sdk.internal.source.track.TrackSearchSource
import com.garlemex.sdk.internal.data.users.CollectionRepository
import com.garlemex.sdk.internal.data.tracks.GraphQlRepository
import com.garlemex.sdk.internal.data.repository2.QueryRepository
import com.garlemex.sdk.internal.graphql.albumquery.AlbumQuery
import com.garlemex.sdk.internal.artists.VariantRepository
import com.garlemex.sdk.internal.source.search.TextSearchSource
import com.garlemex.sdk.internal.e.repository.remote.RemoteSearchRepository
import com.garlemex.sdk.internal.tracks.TrackListRepository
import com.garlemex.sdk.internal.search2.SearchRepository2
import com.garlemex.sdk.internal.repository.CachedListRepository
import com.garlemex.sdk.internal.data.repository.SearchRepository
import com.garlemex.sdk.internal.e.repository.lazy.LazyMenuRepository
import com.garlemex.sdk.internal.net.batch.BatchLoader
import com.garlemex.sdk.internal.net.batch.BatchRequestFactory
import com.garlemex.sdk.internal.net.batch.BatchTaskFactory
import com.garlemex.sdk.internal.net.cached.CachedLookup
import com.garlemex.sdk.internal.net.cached.CachedLookupFactory
import com.garlemex.sdk.internal.net.cached.CachedRequestFactory
import com.garlemex.sdk.internal.net.chunk.ChunkLookup
import com.garlemex.sdk.internal.net.chunk.ChunkLookupFactory
import com.garlemex.sdk.internal.net.chunk.ChunkRequestFactory
import com.garlemex.sdk.internal.dispatch.DispatchSource
import com.garlemex.sdk.internal.dispatch.Dispatcher2
import com.garlemex.sdk.internal.dispatch.ExecutorDispatcher
import com.garlemex.sdk.internal.domain.graphql.ExecutorHttpClient
import com.garlemex.sdk.internal.domain.graphql.GraphQlSource
import com.garlemex.sdk.internal.domain.graphql.HttpClient
import com.garlemex.sdk.internal.listsource.AsyncListSource
import com.garlemex.sdk.internal.listsource.ExecutorListSource
import com.garlemex.sdk.internal.listsource.ListSource
import com.garlemex.sdk.internal.net.page.PageLookup
import com.garlemex.sdk.internal.net.page.PageLookupFactory
import com.garlemex.sdk.internal.net.page.PageRequestFactory
import com.garlemex.sdk.internal.playable.order.AsyncPlaylistSource
import com.garlemex.sdk.internal.playable.order.ExecutorPlaylistSource
import com.garlemex.sdk.internal.playable.order.PlaylistSource
import com.garlemex.sdk.internal.net.query.QueryLoader
import com.garlemex.sdk.internal.net.query.QueryLookupFactory
import com.garlemex.sdk.internal.net.query.QueryRequestFactory
import com.garlemex.sdk.internal.resultsource.AsyncResultSource
import com.garlemex.sdk.internal.resultsource.PooledAsyncResultSource
import com.garlemex.sdk.internal.resultsource.ResultSource
import com.garlemex.sdk.internal.singlesource.ExecutorSingleSource
import com.garlemex.sdk.internal.singlesource.SingleAsyncSource
import com.garlemex.sdk.internal.singlesource.SingleTokenSource
import com.garlemex.sdk.internal.sourcewrap.AsyncSourceWrap
import com.garlemex.sdk.internal.sourcewrap.ExecutorSourceWrap
import com.garlemex.sdk.internal.sourcewrap.SourceWrap
import com.garlemex.sdk.internal.stringsource.AsyncStringSource
import com.garlemex.sdk.internal.stringsource.ExecutorStringSource
import com.garlemex.sdk.internal.stringsource.StringSource
import com.garlemex.sdk.internal.net.request.TaskFactories
import com.garlemex.sdk.internal.net.request.TaskFactoriesImpl
import com.garlemex.sdk.internal.net.request.TaskSources
import com.garlemex.sdk.internal.tokensource.AsyncTokenSource
import com.garlemex.sdk.internal.tokensource.ExecutorAsyncTokenSource
import com.garlemex.sdk.internal.tokensource.TokenSource
import java.util.Date
import java.util.concurrent.Executor

/**
 * Registers each remote source together with its executor-backed wrapper,
 * both under the same qualifier.
 */
internal class ServiceModule : ServiceInstaller {

    /**
     * Makes the installer callable as a function of the registry. It forwards unchanged to
     * registerBindings, which stays public so the same wiring can also be run by a direct call.
     */
    override fun invoke(registry: ServiceRegistry) = registerBindings(registry)

    /**
     * Every call passes the same two flags, false then true, plus a lambda that captures this
     * registry, so each factory resolves its dependencies from the registry it was registered
     * into. Two bindings share each ClientKeys qualifier and differ only by type, so a lookup must
     * match both type and key to reach the right one. Within every pair the inner source is
     * registered first and its wrapper second, and the wrapper's factory asks for the inner type
     * under the same key.
     */
    fun registerBindings(registry: ServiceRegistry) {
        // createDiskCache reads this BatchRequestFactory back under batchKey. Renaming the key
        // here without changing that lookup would point the BatchLoader at a key with no
        // BatchRequestFactory binding.
        registry.register(BatchRequestFactory::class, ClientKeys.batchKey, false, true) {
            createBufferCache(registry)
        }
        registry.register(BatchTaskFactory::class, ClientKeys.batchKey, false, true) {
            createDiskCache(registry)
        }

        registry.register(DispatchSource::class, ClientKeys.dispatchKey, false, true) {
            createTokenStore(registry)
        }
        registry.register(Dispatcher2::class, ClientKeys.dispatchKey, false, true) {
            createMediaStore(registry)
        }
        registry.register(TaskSources::class, ClientKeys.taskKey, false, true) {
            createPageLoader(registry)
        }
        registry.register(TaskFactories::class, ClientKeys.taskKey, false, true) {
            createAlbumLoader(registry)
        }
        registry.register(ListSource::class, ClientKeys.listSourceKey, false, true) {
            createArtistLoader(registry)
        }
        registry.register(AsyncListSource::class, ClientKeys.listSourceKey, false, true) {
            createTrackList(registry)
        }
        registry.register(SingleTokenSource::class, ClientKeys.singleSourceKey, false, true) {
            createUserStore(registry)
        }
        registry.register(SingleAsyncSource::class, ClientKeys.singleSourceKey, false, true) {
            createProfileStore(registry)
        }
        registry.register(PlaylistSource::class, ClientKeys.playlistKey, false, true) {
            createPlaylistStore(registry)
        }
        registry.register(AsyncPlaylistSource::class, ClientKeys.playlistKey, false, true) {
            createPlaylistCache(registry)
        }
        registry.register(TokenSource::class, ClientKeys.tokenSourceKey, false, true) {
            createFavoriteStore(registry)
        }
        registry.register(AsyncTokenSource::class, ClientKeys.tokenSourceKey, false, true) {
            createFavoriteCache(registry)
        }
        registry.register(ResultSource::class, ClientKeys.resultSourceKey, false, true) {
            createRecentStore(registry)
        }
        registry.register(AsyncResultSource::class, ClientKeys.resultSourceKey, false, true) {
            createRecentCache(registry)
        }
        registry.register(GraphQlSource::class, ClientKeys.graphQlKey, false, true) {
            createUserCache(registry)
        }
        registry.register(HttpClient::class, ClientKeys.graphQlKey, false, true) {
            createUserIndex(registry)
        }
        registry.register(SourceWrap::class, ClientKeys.sourceWrapKey, false, true) {
            createSearchStore(registry)
        }
        registry.register(AsyncSourceWrap::class, ClientKeys.sourceWrapKey, false, true) {
            createSearchCache(registry)
        }
        registry.register(StringSource::class, ClientKeys.stringSourceKey, false, true) {
            createHistoryStore(registry)
        }
        registry.register(AsyncStringSource::class, ClientKeys.stringSourceKey, false, true) {
            createHistoryCache(registry)
        }
        registry.register(PageRequestFactory::class, ClientKeys.pageKey, false, true) {
            createPlaybackCache(registry)
        }
        registry.register(PageLookupFactory::class, ClientKeys.pageKey, false, true) {
            createEntityCache(registry)
        }
        registry.register(CachedRequestFactory::class, ClientKeys.cachedKey, false, true) {
            createCounterStore(registry)
        }
        registry.register(CachedLookupFactory::class, ClientKeys.cachedKey, false, true) {
            createCounterIndex(registry)
        }
        registry.register(ChunkRequestFactory::class, ClientKeys.chunkKey, false, true) {
            createSessionStore(registry)
        }
        registry.register(ChunkLookupFactory::class, ClientKeys.chunkKey, false, true) {
            createSessionIndex(registry)
        }
        registry.register(QueryRequestFactory::class, ClientKeys.queryKey, false, true) {
            createOfflineStore(registry)
        }
        registry.register(QueryLookupFactory::class, ClientKeys.queryKey, false, true) {
            createOfflineCache(registry)
        }
    }

    /**
     * Builds a PlaylistQuery and exposes it as the BatchRequestFactory. Go by the return type, not
     * the method name, to see which binding this feeds.
     */
    private fun createBufferCache(registry: ServiceRegistry): BatchRequestFactory =
        PlaylistQuery(registry.getRequired(ApolloRunner::class, null))

    /**
     * Resolves the factory through the registry rather than calling createBufferCache. BatchLoader
     * therefore receives whatever the batchKey BatchRequestFactory binding yields.
     */
    private fun createDiskCache(registry: ServiceRegistry): BatchTaskFactory =
        BatchLoader(
            registry.getRequired(BatchRequestFactory::class, ClientKeys.batchKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey)
        )

    /**
     * The DispatchSource is a CollectionRepository over the ApolloRunner, and createMediaStore is
     * its only consumer in this module.
     */
    private fun createTokenStore(registry: ServiceRegistry): DispatchSource =
        CollectionRepository(registry.getRequired(ApolloRunner::class, null))

    private fun createMediaStore(registry: ServiceRegistry): Dispatcher2 =
        ExecutorDispatcher(
            registry.getRequired(DispatchSource::class, ClientKeys.dispatchKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey)
        )

    /**
     * Function1::class carries no type arguments, so the mapper can only be told apart by
     * dateDecoderKey. Every constructor here that takes a mapper gets whatever single
     * binding sits under that key.
     */
    private fun createPageLoader(registry: ServiceRegistry): TaskSources =
        SearchRepository(
            registry.getRequired(ApolloRunner::class, null),
            registry.getRequired(Function1::class, dateDecoderKey) as (Any) -> Date
        )

    /**
     * TaskFactoriesImpl gets the SearchRepository only through the TaskSources binding, so the
     * mapper cast in createPageLoader reaches it indirectly.
     */
    private fun createAlbumLoader(registry: ServiceRegistry): TaskFactories =
        TaskFactoriesImpl(
            registry.getRequired(TaskSources::class, ClientKeys.taskKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey)
        )

    /**
     * Uses the same mapper binding as createPageLoader, but casts it to the nullable shape (Any?)
     * -> Date?. The cast is unchecked because function type arguments are erased at runtime, so a
     * binding of a different function shape passes here and shows up only when the function is
     * invoked.
     */
    private fun createArtistLoader(registry: ServiceRegistry): ListSource =
        QueryRepository(
            registry.getRequired(ApolloRunner::class, null),
            registry.getRequired(Function1::class, dateDecoderKey) as (Any?) -> Date?
        )

    /**
     * Unlike the one-executor wrappers, ExecutorListSource also takes the Executor under
     * QualifierKeys.factoryKey and the literal 50. PooledAsyncResultSource and ExecutorHttpClient
     * are the only other factories built with that four-argument shape.
     */
    private fun createTrackList(registry: ServiceRegistry): AsyncListSource =
        ExecutorListSource(
            registry.getRequired(ListSource::class, ClientKeys.listSourceKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey),
            registry.getRequired(Executor::class, QualifierKeys.factoryKey),
            50
        )

    /**
     * TrackListRepository over the ApolloRunner becomes the SingleTokenSource, with no mapper.
     */
    private fun createUserStore(registry: ServiceRegistry): SingleTokenSource =
        TrackListRepository(registry.getRequired(ApolloRunner::class, null))

    private fun createProfileStore(registry: ServiceRegistry): SingleAsyncSource =
        ExecutorSingleSource(
            registry.getRequired(SingleTokenSource::class, ClientKeys.singleSourceKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey)
        )

    /**
     * VariantRepository over the ApolloRunner backs the playlistKey pair.
     */
    private fun createPlaylistStore(registry: ServiceRegistry): PlaylistSource =
        VariantRepository(registry.getRequired(ApolloRunner::class, null))

    private fun createPlaylistCache(registry: ServiceRegistry): AsyncPlaylistSource =
        ExecutorPlaylistSource(
            registry.getRequired(PlaylistSource::class, ClientKeys.playlistKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey)
        )

    /**
     * LazyMenuRepository over the ApolloRunner is the TokenSource that createFavoriteCache wraps.
     */
    private fun createFavoriteStore(registry: ServiceRegistry): TokenSource =
        LazyMenuRepository(registry.getRequired(ApolloRunner::class, null))

    private fun createFavoriteCache(registry: ServiceRegistry): AsyncTokenSource =
        ExecutorAsyncTokenSource(
            registry.getRequired(TokenSource::class, ClientKeys.tokenSourceKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey)
        )

    /**
     * Here the mapper comes before the ApolloRunner, following RemoteSearchRepository's
     * constructor. This is the reverse of the order used by createPageLoader and
     * createArtistLoader.
     */
    private fun createRecentStore(registry: ServiceRegistry): ResultSource =
        RemoteSearchRepository(
            registry.getRequired(Function1::class, dateDecoderKey) as (Any?) -> Date?,
            registry.getRequired(ApolloRunner::class, null)
        )

    /**
     * Uses the same argument shape as ExecutorListSource: the inner source, the default Executor,
     * the factoryKey Executor, then 50.
     */
    private fun createRecentCache(registry: ServiceRegistry): AsyncResultSource =
        PooledAsyncResultSource(
            registry.getRequired(ResultSource::class, ClientKeys.resultSourceKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey),
            registry.getRequired(Executor::class, QualifierKeys.factoryKey),
            50
        )

    /**
     * GraphQlRepository over the ApolloRunner is bound as GraphQlSource under graphQlKey, the
     * qualifier its HttpClient wrapper reads.
     */
    private fun createUserCache(registry: ServiceRegistry): GraphQlSource =
        GraphQlRepository(registry.getRequired(ApolloRunner::class, null))

    /**
     * Third and last wrapper given both executors and 50. Together with createTrackList and
     * createRecentCache, these are the only factories that read the factoryKey Executor.
     */
    private fun createUserIndex(registry: ServiceRegistry): HttpClient =
        ExecutorHttpClient(
            registry.getRequired(GraphQlSource::class, ClientKeys.graphQlKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey),
            registry.getRequired(Executor::class, QualifierKeys.factoryKey),
            50
        )

    /**
     * Fourth and last consumer of the dateDecoderKey mapper. Like createRecentStore, it passes the
     * mapper before the ApolloRunner and casts it to the nullable function shape.
     */
    private fun createSearchStore(registry: ServiceRegistry): SourceWrap =
        SearchRepository2(
            registry.getRequired(Function1::class, dateDecoderKey) as (Any?) -> Date?,
            registry.getRequired(ApolloRunner::class, null)
        )

    private fun createSearchCache(registry: ServiceRegistry): AsyncSourceWrap =
        ExecutorSourceWrap(
            registry.getRequired(SourceWrap::class, ClientKeys.sourceWrapKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey)
        )

    /**
     * CachedListRepository over the ApolloRunner is the StringSource for stringSourceKey.
     */
    private fun createHistoryStore(registry: ServiceRegistry): StringSource =
        CachedListRepository(registry.getRequired(ApolloRunner::class, null))

    /**
     * Builds the string wrapper from the inner source and the default Executor only, with no count
     * and no second executor.
     */
    private fun createHistoryCache(registry: ServiceRegistry): AsyncStringSource =
        ExecutorStringSource(
            registry.getRequired(StringSource::class, ClientKeys.stringSourceKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey)
        )

    /**
     * AlbumQuery over the ApolloRunner is bound as the PageRequestFactory that createEntityCache
     * reads back.
     */
    private fun createPlaybackCache(registry: ServiceRegistry): PageRequestFactory =
        AlbumQuery(registry.getRequired(ApolloRunner::class, null))

    /**
     * PageLookup, CachedLookup and ChunkLookup share one shape: the request factory from their
     * pair, the default Executor, and the literal 1 as third argument.
     */
    private fun createEntityCache(registry: ServiceRegistry): PageLookupFactory =
        PageLookup(
            registry.getRequired(PageRequestFactory::class, ClientKeys.pageKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey),
            1
        )

    /**
     * ArtistQuery over the ApolloRunner serves as the CachedRequestFactory under cachedKey.
     */
    private fun createCounterStore(registry: ServiceRegistry): CachedRequestFactory =
        ArtistQuery(registry.getRequired(ApolloRunner::class, null))

    /**
     * Built the same way as createEntityCache, with the cachedKey request factory in place of the
     * pageKey one.
     */
    private fun createCounterIndex(registry: ServiceRegistry): CachedLookupFactory =
        CachedLookup(
            registry.getRequired(CachedRequestFactory::class, ClientKeys.cachedKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey),
            1
        )

    /**
     * TrackSearchSource over the ApolloRunner is the ChunkRequestFactory for chunkKey.
     */
    private fun createSessionStore(registry: ServiceRegistry): ChunkRequestFactory =
        TrackSearchSource(registry.getRequired(ApolloRunner::class, null))

    /**
     * Third lookup built with the literal 1, reading the chunkKey request factory.
     */
    private fun createSessionIndex(registry: ServiceRegistry): ChunkLookupFactory =
        ChunkLookup(
            registry.getRequired(ChunkRequestFactory::class, ClientKeys.chunkKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey),
            1
        )

    /**
     * TextSearchSource over the ApolloRunner is the QueryRequestFactory under queryKey.
     */
    private fun createOfflineStore(registry: ServiceRegistry): QueryRequestFactory =
        TextSearchSource(registry.getRequired(ApolloRunner::class, null))

    /**
     * QueryLoader completes the last pair. Unlike the three lookups above, it takes no numeric
     * argument, only the queryKey factory and the default Executor.
     */
    private fun createOfflineCache(registry: ServiceRegistry): QueryLookupFactory =
        QueryLoader(
            registry.getRequired(QueryRequestFactory::class, ClientKeys.queryKey),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey)
        )
}
