/*
 * Publishes the three expandable-text samples and privately keeps their breakpoint wrappers, which
 * read these public fields back only when composed.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

object ComposableSingletonsRtlExpandableTextKt {
  private val expandableBreakpointLambda = BreakpointShortLoremIpsumLambda

  private val breakpointLambda5779144 = BreakpointLongLoremIpsumLambda

  private val breakpointLambda58693925 = BreakpointShortTextLambda

  val longLoremIpsumLambda = LongLoremIpsumLambda

  val shortLoremIpsumLambda = ShortLoremIpsumLambda

  val shortTextLambda = ShortTextLambda
}
