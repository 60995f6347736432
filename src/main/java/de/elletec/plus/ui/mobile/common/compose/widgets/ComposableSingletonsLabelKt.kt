/*
 * Exposes the Label composable lambdas as fields of one singleton, each field holding the
 * top-level LabelLambda value whose suffix matches its own name. The twenty fields alternate
 * public and private, starting with a public one, so only ten are reachable from outside. Because
 * the object stores references, every read of a field returns the same lambda instance.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

// Composable lambdas of Label.kt; the numbers in the names are their Compose group keys.
object ComposableSingletonsLabelKt {
  /**
   * Minus in a name marks a negative key, so lambdaMinus518157788 stands for key -518157788.
   */
  val lambda1025466380: @Composable () -> Unit = LabelLambda1025466380

  private val lambda701265118: @Composable () -> Unit = LabelLambda701265118

  val lambda698359222: @Composable () -> Unit = LabelLambda698359222

  private val lambdaMinus518157788: @Composable () -> Unit = LabelLambdaMinus518157788

  val lambda1049614730: @Composable () -> Unit = LabelLambda1049614730

  private val lambda1941586780: @Composable () -> Unit = LabelLambda1941586780

  val lambda1548069575: @Composable () -> Unit = LabelLambda1548069575

  private val lambda1324750773: @Composable () -> Unit = LabelLambda1324750773

  val lambdaMinus492199489: @Composable () -> Unit = LabelLambdaMinus492199489

  private val lambdaMinus60954707: @Composable () -> Unit = LabelLambdaMinus60954707

  val lambdaMinus1844090749: @Composable () -> Unit = LabelLambdaMinus1844090749

  private val lambda642557397: @Composable () -> Unit = LabelLambda642557397

  val lambdaMinus1571173170: @Composable () -> Unit = LabelLambdaMinus1571173170

  private val lambda404026656: @Composable () -> Unit = LabelLambda404026656

  val lambda2119390069: @Composable () -> Unit = LabelLambda2119390069

  private val lambda902873059: @Composable () -> Unit = LabelLambda902873059

  val lambda695800511: @Composable () -> Unit = LabelLambda695800511

  private val lambdaMinus520716499: @Composable () -> Unit = LabelLambdaMinus520716499

  val lambda108740454: @Composable () -> Unit = LabelLambda108740454

  private val lambdaMinus2060165676: @Composable () -> Unit = LabelLambdaMinus2060165676
}
