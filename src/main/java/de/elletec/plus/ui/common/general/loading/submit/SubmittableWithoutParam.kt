/*
 * Declares the type for submit actions that take no parameter.
 */
package de.elletec.plus.ui.common.general.loading.submit

interface SubmittableWithoutParam<T : Any>
