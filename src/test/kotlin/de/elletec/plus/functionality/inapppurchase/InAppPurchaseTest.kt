/*
 * Runs the in-app purchase GraphQL data source against a StandInBackend, and runs the Amazon
 * purchase repository against a Robolectric shadow of PurchasingService. The data source is built
 * from an Apollo client pointed at the backend's /graphql path and a StatefulGraphQlDataSourceImpl
 * whose connectivity provider reports a connection. Each GraphQL test keeps only the last event of
 * the flow that statefulApiCall returns and compares it with the expected LoadEvent. The purchase
 * test registers the repository as the store listener and checks the single info line it logs for
 * the response.
 */
package de.elletec.plus.functionality.inapppurchase

import com.amazon.device.iap.PurchasingService
import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.SilentLogger
import de.elletec.plus.functionality.core.auth.ValidateTokenPayloadUseCase
import de.elletec.plus.functionality.inapppurchase.data.AmazonPurchaseRepositoryImpl
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.FinalizePurchaseCall
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.FinalizePurchaseTransform
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.GetProductOfferingsCall
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.GetProductOfferingsTransform
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.InAppPurchaseGraphQlDataSourceImpl
import de.elletec.plus.functionality.inapppurchase.entities.FinalizeTrigger
import de.elletec.plus.functionality.inapppurchase.entities.OfferPlatform
import de.elletec.plus.functionality.inapppurchase.entities.OfferProduct
import de.elletec.plus.functionality.inapppurchase.entities.ProductOffering
import de.elletec.plus.functionality.inapppurchase.entities.ProductOfferingResponse
import de.elletec.plus.functionality.inapppurchase.entities.PurchaseData
import de.elletec.plus.functionality.inapppurchase.entities.SubscriptionType
import de.elletec.plus.functionality.inapppurchase.entities.TimePeriod
import de.elletec.plus.functionality.inapppurchase.entities.TopFeature
import de.elletec.plus.functionality.shared.core.network.data.BackoffStepReader
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.BackoffGraphQlV3UseCase
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.AuthApolloRequestHandler
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.start.StandInPurchasingService
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.InAppPurchaseError
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import de.elletec.plus.start.FakeAndroidKeyStore
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job O (TV builds; no screen of the tree starts it): the in-app purchase data source, built as its DI module binds
 * it, runs its offerings and finalize pieces through the stateful GraphQL layer against the stand-in backend: the
 * offerings come mapped; finalizing a purchase is refused (the stand-in grants nothing). A purchase through the Amazon
 * store SDK reaches the Amazon purchase repository unpaid (the host's store stand-in, StandInPurchasingService).
 */
@RunWith(RobolectricTestRunner::class)
class InAppPurchaseTest {
    companion object {
        // RtlApplication's encrypted preferences need a key store, which Robolectric lacks when this class runs alone.
        @BeforeClass
        @JvmStatic
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val backend = StandInBackend.start()

    /**
     * Builds a dynamic proxy for interface T in which every method returns null, to fill
     * constructor slots these calls are not meant to exercise; a method with a primitive return
     * type would throw on unboxing if it were ever called.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Each flow emits a single value and completes: one Unit for the state and true for the
     * connection check.
     */
    private val connected = object : ConnectivityStateProvider {
        override fun getConnectivityState() = flowOf(Unit)
        override fun isConnected() = flowOf(true)
    }

    // the user-token handler is not used by these calls (no-auth calls); it is built for the constructor
    private val authHandler = AuthApolloRequestHandler(
        SilentLogger, GetVerifiedAccessTokenUseCase(GetAuthStateUseCase(none()), ValidateTokenPayloadUseCase(SilentLogger)), none(),
        BackoffGraphQlV3UseCase(BackoffStepReader(RuntimeEnvironment.getApplication()), SilentLogger, none()),
    )

    /**
     * The Apollo client gets nothing but a server URL, so its requests go to the backend started
     * above with no headers or interceptors set up here.
     */
    private val dataSource = InAppPurchaseGraphQlDataSourceImpl(
        ApolloClient.Builder().serverUrl(backend.baseUrl + "/graphql").build(),
        StatefulGraphQlDataSourceImpl(SilentLogger, connected, authHandler),
        SilentLogger,
    )

    /**
     * Runs after each test, so that test's backend is stopped before the next instance starts its
     * own.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Both calls go through statefulApiCall on the same data source, first the offerings and then
     * the finalize request.
     */
    @Test
    fun theOfferingsComeMappedAndAFinalizedPurchaseIsNotGranted() = runBlocking {
        // statefulApiCall returns a flow of load events; last() waits for the flow to complete and
        // keeps only its final event, so any Loading emitted before it is skipped.
        val offerings = dataSource.statefulApiCall(
            transform = GetProductOfferingsTransform(dataSource),
            apolloCall = GetProductOfferingsCall(dataSource, OfferPlatform.AMAZON),
        ).last()
        // The monthly offer has a second TimePeriod of 30 DAY and a non-empty last field, where
        // the yearly offer has null and an empty string.
        val monthly = OfferProduct("plus-monthly", "Plus Monat", 6.99, TimePeriod(1, "MONTH"), false, TimePeriod(30, "DAY"), "plus", "ps-plus")
        val yearly = OfferProduct("plus-yearly", "Plus Jahr", 59.99, TimePeriod(1, "YEAR"), true, null, "plus", "")
        // assertEquals compares the whole tree with equals, so the order of the offerings and the
        // order of each offering's TopFeature list must match the mapped answer as well.
        assertEquals(
            LoadEvent.Success(
                ProductOfferingResponse(
                    listOf(
                        ProductOffering(monthly, OfferPlatform.AMAZON, listOf(TopFeature("Werbefrei streamen", ""), TopFeature("Downloads", "auf zwei Geräten"))),
                        ProductOffering(yearly, OfferPlatform.AMAZON, emptyList()),
                    ),
                ),
            ),
            offerings,
        )

        // A purchase of the Amazon subscription type, finalized with the PURCHASE trigger and the
        // receipt id receipt-1.
        val purchase = PurchaseData("DE", "amazon-user", FinalizeTrigger.PURCHASE, "DE", "receipt-1", SubscriptionType.AMAZON)
        // Same pattern as the offerings call: the transform and the call both take the data
        // source, and here they also take the purchase.
        val finalized = dataSource.statefulApiCall(
            transform = FinalizePurchaseTransform(dataSource, purchase),
            apolloCall = FinalizePurchaseCall(dataSource, purchase),
        ).last()
        // The refusal arrives as a LoadEvent.Error carrying InAppPurchaseError.FinalizationFailed
        // rather than as a thrown exception, so the flow completes and last() returns.
        assertEquals(LoadEvent.Error(InAppPurchaseError.FinalizationFailed), finalized)
    }

    /**
     * instrumentedPackages makes Robolectric instrument the Amazon SDK classes, so that the
     * StandInPurchasingService shadow can take over PurchasingService's static methods.
     */
    @Test
    @Config(instrumentedPackages = ["com.amazon."], shadows = [StandInPurchasingService::class])
    fun aPurchaseAttemptEndsUnpaid() {
        // CopyOnWriteArrayList keeps the appends safe if the response callback runs on a thread
        // other than the test's.
        val logged = CopyOnWriteArrayList<String>()
        // Delegates every Logger method to SilentLogger except i(), whose message is recorded and
        // whose tag is dropped.
        val logger = object : Logger by SilentLogger {
            override fun i(tag: String?, msg: String) {
                logged += msg
            }
        }
        // Dispatchers.Unconfined starts the repository's coroutine work on the calling thread, so
        // the log line can exist by the time purchase() returns.
        PurchasingService.registerListener(RuntimeEnvironment.getApplication(), AmazonPurchaseRepositoryImpl(Dispatchers.Unconfined, logger))
        PurchasingService.purchase("plus-monthly")
        // Exactly one info line must be logged; any second line, for example from another
        // response, makes the lists unequal.
        assertEquals(listOf("onPurchaseResponse FAILED - receiptId: null - userId: stand-in-user"), logged)
    }
}
