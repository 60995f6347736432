package de.elletec.plus.ui.common.general.loading.submit

/**
 * An action submitted with the latest value of a parameter flow.
 */
interface SubmittableWithParamFlow<P : Any, T>
