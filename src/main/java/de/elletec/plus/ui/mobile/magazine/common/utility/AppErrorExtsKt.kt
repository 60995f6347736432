/*
 * Wraps an AppError in an Exception whose message prefixes the AppError class name.
 */
package de.elletec.plus.ui.mobile.magazine.common.utility

import de.elletec.plus.utils.core.loading.error.AppError

internal fun AppError.toDescriptiveException(): Exception = Exception("${AppError::class.simpleName}: $this")
