/*
 * Turns Amazon in-app purchasing callbacks into LoadEvent values on three shared flows: product
 * data, single purchases and purchase updates. Each callback launches a coroutine on a scope made
 * of a SupervisorJob and the injected dispatcher, so the listener returns at once and one failed
 * coroutine does not cancel the rest. Purchase updates arrive in pages: receipts pile up in a list
 * held with the current user's data, the next page is requested while more remain, and the whole
 * set is emitted after the last page. A purchase reported as already made starts a fresh
 * purchase-updates request.
 */
package de.elletec.plus.functionality.inapppurchase.data

import javax.inject.Inject
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import com.amazon.device.iap.model.UserDataResponse
import de.elletec.plus.functionality.inapppurchase.abstractions.AmazonPurchaseRepository
import de.elletec.plus.functionality.inapppurchase.data.mappers.toReceipt
import de.elletec.plus.functionality.inapppurchase.data.mappers.toUser
import de.elletec.plus.functionality.inapppurchase.entities.AmazonPurchaseResponse
import de.elletec.plus.functionality.inapppurchase.entities.AmazonPurchaseUpdatesResponse
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.InAppPurchaseError
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Singleton scope gives one instance, so the paging state below is shared by every callback.
 */
@Singleton
class AmazonPurchaseRepositoryImpl @Inject constructor(
  private val ioDispatcher: CoroutineDispatcher,
  private val logger: Logger
) : AmazonPurchaseRepository, PurchasingListener {

  private var userData: UserData? = null
  private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

  private val purchaseUpdatesFlow = MutableSharedFlow<LoadEvent<AmazonPurchaseUpdatesResponse>>()
  private val productDataFlow = MutableSharedFlow<LoadEvent<Map<String, Product>>>()
  private val purchaseFlow = MutableSharedFlow<LoadEvent<AmazonPurchaseResponse>>()
  /**
   * Receipts from all pages seen for the current user; they are cleared only when a different user
   * shows up.
   */
  private val receipts = mutableListOf<Receipt>()

  /**
   * map builds a new list, so later additions to receipts do not change an event that was already
   * emitted.
   */
  private suspend fun emitPurchaseUpdates(user: UserData, receipts: MutableList<Receipt>) {
    purchaseUpdatesFlow.emit(
      LoadEvent.Success(
        data = AmazonPurchaseUpdatesResponse(user = user.toUser(), receipts = receipts.map {
          it.toReceipt()
        })
      )
    )
  }

  private suspend fun handlePurchaseUpdateResponse(purchaseUpdatesResponse: PurchaseUpdatesResponse) {
    val responseUserData = purchaseUpdatesResponse.userData
    // If a user is stored and this page belongs to another user id, the receipts gathered so far
    // are emitted and the state is reset before the new user's pages are collected.
    if (userData?.userId != null && userData?.userId != responseUserData.userId) {
      emitPurchaseUpdates(user = responseUserData!!, receipts = receipts)
      resetUserState()
    }
    userData = responseUserData
    receipts.addAll(purchaseUpdatesResponse.receipts)
    // Example: with pages of three and two receipts, the first page has more, so the next one is
    // requested, and the second page emits all five.
    if (purchaseUpdatesResponse.hasMore()) {
      // The next page comes back through onPurchaseUpdatesResponse, which calls this method again.
      PurchasingService.getPurchaseUpdates(false)
    } else {
      emitPurchaseUpdates(user = responseUserData!!, receipts = receipts)
    }
  }

  private fun resetUserState() {
    userData = null
    receipts.clear()
  }

  override fun onProductDataResponse(productDataResponse: ProductDataResponse) {
    // Product results are mapped by status: FAILED means the product is unavailable, NOT_SUPPORTED
    // gets its own error, and any other status becomes Unknown.
    scope.launch {
      productDataFlow.emit(
        when (productDataResponse.requestStatus) {
          ProductDataResponse.RequestStatus.SUCCESSFUL -> {
            LoadEvent.Success(productDataResponse.productData)
          }
          ProductDataResponse.RequestStatus.FAILED -> {
            LoadEvent.Error(InAppPurchaseError.UnavailableProduct)
          }
          ProductDataResponse.RequestStatus.NOT_SUPPORTED -> {
            LoadEvent.Error(InAppPurchaseError.NotSupported)
          }
          else -> LoadEvent.Error(InAppPurchaseError.Unknown)
        }
      )
    }
  }

  override fun onPurchaseResponse(purchaseResponse: PurchaseResponse) {
    scope.launch {
      purchaseFlow.emit(
        when (purchaseResponse.requestStatus) {
          PurchaseResponse.RequestStatus.SUCCESSFUL -> {
            LoadEvent.Success(
              AmazonPurchaseResponse(
                user = purchaseResponse.userData.toUser(),
                receipt = purchaseResponse.receipt.toReceipt()
              )
            )
          }
          PurchaseResponse.RequestStatus.ALREADY_PURCHASED -> {
            // Re-create the users state.
            PurchasingService.getPurchaseUpdates(true)
            // The error is emitted at once; the refreshed receipts arrive later on the
            // purchase-updates flow.
            LoadEvent.Error(InAppPurchaseError.AlreadyPurchased)
          }
          PurchaseResponse.RequestStatus.FAILED -> {
            LoadEvent.Error(InAppPurchaseError.Failed)
          }
          // A null status and invalid-SKU purchases count as not supported (the served SDK, 3.0.3,
          // has no PENDING status, which this branch took as well).
          null,
          PurchaseResponse.RequestStatus.INVALID_SKU,
          PurchaseResponse.RequestStatus.NOT_SUPPORTED -> {
            LoadEvent.Error(InAppPurchaseError.NotSupported)
          }
        }
      )
    }
    // Logging runs straight away, without waiting for the launched emission.
    logger.i(
      TAG,
      "onPurchaseResponse ${purchaseResponse
        .requestStatus.name} - receiptId: ${purchaseResponse.receipt?.receiptId} - userId: ${purchaseResponse.userData.userId}"
    )
  }

  override fun onPurchaseUpdatesResponse(purchaseUpdatesResponse: PurchaseUpdatesResponse) {
    scope.launch {
      // Only a successful page enters the paging logic; a failure emits an error without touching
      // the stored user or receipts.
      when (purchaseUpdatesResponse.requestStatus) {
        PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {
          handlePurchaseUpdateResponse(purchaseUpdatesResponse)
        }
        PurchaseUpdatesResponse.RequestStatus.FAILED -> {
          purchaseUpdatesFlow.emit(LoadEvent.Error(InAppPurchaseError.Unknown))
        }
        PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED -> {
          purchaseUpdatesFlow.emit(LoadEvent.Error(InAppPurchaseError.NotSupported))
        }
        else -> {
          // Unknown error
          purchaseUpdatesFlow.emit(LoadEvent.Error(InAppPurchaseError.Unknown))
        }
      }
    }
  }

  override fun onUserDataResponse(userDataResponse: UserDataResponse) {
    // No further action is required
  }
}

/**
 * Log tag taken from the class's simple name.
 */
private val TAG = AmazonPurchaseRepositoryImpl::class
  .java
  .simpleName
