package com.garlemex.sdk.init

import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.di.ServiceContainer
import com.garlemex.sdk.internal.net.batch.BatchTaskFactory
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The network pipe: its GraphQL sources send to the pipe setting and map the answers. */
@RunWith(RobolectricTestRunner::class)
class MusicSdkPipeTest {

    private val token = "h." + Base64.getEncoder()
        .encodeToString("""{"exp":${System.currentTimeMillis() / 1000 + 3600},"userId":"u1"}""".toByteArray()) + ".s"
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/token") { exchange ->
            val body = """{"jwt":"$token","refresh_token":"r1"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/music/graphql") { exchange ->
            requests += exchange.requestHeaders.getFirst("Authorization") + " " + exchange.requestBody.readBytes().decodeToString()
            val body = """{"data":{"gatekeeps":{"__typename":"Gatekeeps","gatekeeps":[
                {"__typename":"Gatekeep","name":"b","isOpen":false},
                {"__typename":"Gatekeep","name":"a","isOpen":true}]}}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("garlemex.pipe")
        System.clearProperty("garlemex.authUrl")
    }

    @Test
    fun signedInGateKeepsAreAskedFromThePipeAndKeepTheirOrder() {
        System.setProperty("garlemex.pipe", "http://127.0.0.1:${server.address.port}/music/graphql")
        System.setProperty("garlemex.authUrl", "http://127.0.0.1:${server.address.port}/token")
        val registry = ServiceContainer()
        val context = RuntimeEnvironment.getApplication()
        DeezerRuntimeInitializer { registry }.create(context)
        DeezerNetworkRuntimeInitializer { registry }.create(context)
        DeezerInternalAuthenticationInitializer { registry }.create(context)
        DeezerNetworkPipeInitializer { registry }.create(context)
        val signedIn = CompletableFuture<Any>()
        registry.getRequired(DeezerAuthentication::class).authenticate("partner-1", createCallback(signedIn::complete, signedIn::complete))
        assertEquals(Unit, signedIn.get(10, TimeUnit.SECONDS))

        val task = registry.getRequired(BatchTaskFactory::class, ClientKeys.batchKey).submit(listOf(GateKeep("b"), GateKeep("a"))).submit()

        assertEquals(listOf(GateKeep("b", false), GateKeep("a", true)), task.get(10, TimeUnit.SECONDS))
        assertTrue(requests.single().startsWith("Bearer $token "))
        assertTrue(requests.single().contains("GetGatekeeps"))
        assertTrue(requests.single().contains("\"names\":[\"b\",\"a\"]"))
    }
}
