package de.elletec.plus.functionality.inapppurchase.data

/**
 * Simple class name of the repository, private to this file.
 */
private val TAG = AmazonPurchaseRepositoryImpl::class
  .java
  .simpleName
