/*
 * Log tag that the token data source passes to its logger, taken from the class's simple name.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider

internal val TAG = TelekomSsiTokenDataSourceImpl::class.java.simpleName
