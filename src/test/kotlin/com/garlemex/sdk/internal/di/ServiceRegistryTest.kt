/*
 * Checks ServiceContainer's rules with hand-made registrations: kept singletons versus factories
 * run on each call, the null tag as "DEFAULT", several bindings for one type, and the exceptions
 * for a missing or circular dependency. It then installs three bootstrap modules together to show
 * that services from one resolve what another registered.
 */
package com.garlemex.sdk.internal.di

import com.garlemex.sdk.internal.bootstrap.modules.MapperModule
import com.garlemex.sdk.internal.bootstrap.modules.NetworkModule
import com.garlemex.sdk.internal.bootstrap.modules.ServiceKeys
import com.garlemex.sdk.internal.bootstrap.modules.StorageModule
import com.garlemex.sdk.internal.cache2.MediaRanker
import com.garlemex.sdk.internal.cache2.NetworkAvailabilityCondition
import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.json.JsonCodec
import com.garlemex.sdk.runtime.exception.DeezerCircularDependencyException
import com.garlemex.sdk.runtime.exception.DeezerMissingDependencyException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's service registry, which its startup initializers fill. */
@RunWith(RobolectricTestRunner::class)
class ServiceRegistryTest {

    /**
     * A needs a B and B needs an A, which gives the circular-dependency case its cycle.
     */
    private class A(val b: B)
    private class B(val a: A?)

    @Test
    fun singletonsAreKeptFactoriesRunEachTimeAndTheDefaultTagIsNull() {
        val registry = ServiceContainer()
        /**
         * The fourth argument true keeps one instance. The next registration passes false, so its
         * factory runs on every lookup.
         */
        registry.register(StringBuilder::class, null, false, true) { StringBuilder("one") }
        registry.register(StringBuilder::class, "fresh", false, false) { StringBuilder("many") }
        /**
         * With the third argument true, a second binding under the same null tag is added beside
         * the first, so getAll returns both.
         */
        registry.register(Runnable::class, null, true, true) { Runnable { } }
        registry.register(Runnable::class, null, true, true) { Runnable { } }

        /**
         * The null tag and "DEFAULT" name the same binding, so both lookups give the one kept
         * instance.
         */
        assertSame(registry.getRequired(StringBuilder::class), registry.getRequired(StringBuilder::class, "DEFAULT"))
        assertNotSame(registry.getRequired(StringBuilder::class, "fresh"), registry.getRequired(StringBuilder::class, "fresh"))
        assertEquals(2, registry.getAll(Runnable::class).size)
    }

    @Test
    fun missingAndCircularDependenciesFail() {
        val registry = ServiceContainer()
        // Each factory looks up the other, so resolving A re-enters A's own resolution. The
        // container reports this instead of recursing.
        registry.register(A::class, null, false, false) { A(registry.getRequired(B::class) as B) }
        registry.register(B::class, null, false, false) { B(registry.getRequired(A::class) as A) }

        try {
            // String was never registered.
            registry.getRequired(String::class)
            throw AssertionError("resolved a missing service")
        } catch (expected: DeezerMissingDependencyException) {
        }
        try {
            registry.getRequired(A::class)
            throw AssertionError("resolved a cycle")
        } catch (expected: DeezerCircularDependencyException) {
        }
    }

    @Test
    fun bootstrapModulesResolveWhatTheyNeedFromEachOther() {
        val context = RuntimeEnvironment.getApplication()
        val registry = ServiceContainer().apply {
            install(MapperModule())
            install(NetworkModule(context))
            install(StorageModule(context))
        }
        // The decoded value 1 compares equal to the Int 1 in the expected map.
        val decoded = registry.getRequired<JsonCodec>().decode("""{"a":1}""", Map::class.java)
        assertEquals(mapOf("a" to 1), (decoded as ParseResult.Success).value)
        // The archive ranker is built from the network monitor that NetworkModule registered.
        assertTrue(registry.getRequired<MediaRanker>(ServiceKeys.archiveKey) is NetworkAvailabilityCondition)
    }
}
