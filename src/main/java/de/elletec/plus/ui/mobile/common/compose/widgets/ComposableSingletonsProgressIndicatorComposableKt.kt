/*
 * Holds a private reference to the progress indicator sample lambda.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

object ComposableSingletonsProgressIndicatorComposableKt {
  private val progressIndicatorLambda = ProgressIndicatorLambda
}
