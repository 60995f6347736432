/*
 * Renders a toggleable library filter chip whose look and leading close icon follow a selected
 * flag kept inside the composable itself. The flag starts from the caller's initial value and
 * flips on each click before the caller's callback runs, so the caller is never passed the new
 * state. A private icon helper reserves the icon slot in both states, and two previews show the
 * selected and unselected variants.
 */
package de.elletec.plus.ui.mobile.common.compose.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

/**
 * Custom library chip that toggles its selected state on click.
 *
 * @param text the Chip text label
 * @param onClick callback when the component is clicked
 * @param initiallySelected true if selected initially
 * @param enabled controls the enabled state of the Chip. When false, this component will not
 *   respond to user input, and it will appear visually disabled and disabled to accessibility
 *   services.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AudiobooksLibraryChip(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  initiallySelected: Boolean = false,
  enabled: Boolean = true,
) {
  // Because remember has no keys, initiallySelected is read only on first composition; later
  // changes to that argument do not reset the chip.
  var selected by remember { mutableStateOf(initiallySelected) }

  // Selected uses the theme's filled chip colors; unselected uses a transparent background, so
  // only the border below outlines it.
  val chipColors =
    if (selected) {
      ChipDefaults.chipColors(
        backgroundColor = RtlTheme.colors.chipBackgroundSelected,
        contentColor = RtlTheme.colors.chipContentSelected,
      )
    } else {
      ChipDefaults.chipColors(
        backgroundColor = Color.Transparent,
        contentColor = RtlTheme.colors.chipContent,
      )
    }
  val introChipBorder = BorderStroke(1.dp, RtlTheme.colors.chipBorder)
  // The border is drawn only when unselected; a selected chip is outlined by its filled background
  // alone.
  val border = if (!selected) introChipBorder else null
  val shape = RtlShapes.chipShape

  // The click handler toggles local state first, then calls onClick; when enabled is false neither
  // happens.
  Chip(
    colors = chipColors,
    modifier = modifier,
    border = border,
    shape = shape,
    onClick = {
      selected = !selected
      onClick.invoke()
    },
    enabled = enabled,
    leadingIcon = null,
    content = {
      ChipIcon(selected)
      val labelTextStyle = LocalRtlTypography.current.chipLabel
      Text(text = text, maxLines = 1, style = labelTextStyle)
    },
  )
}

@Composable
private fun ChipIcon(isSelected: Boolean) {
  // The box keeps its size and end padding even when empty, so the label does not shift when the
  // icon appears.
  Box(
    modifier =
      Modifier.padding(end = dimensionResource(R.dimen.sizes4))
        .size(dimensionResource(R.dimen.sizes16)),
    contentAlignment = Alignment.Center,
  ) {
    if (isSelected) {
      // A null contentDescription leaves the icon out of accessibility announcements.
      Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
    }
  }
}

/**
 * Previews render the chip in each initial state with a no-op click handler.
 */
@Preview
@Composable
private fun AudiobooksLibraryChipSelectedPreview() {
  AudiobooksLibraryChip(text = "H\u00f6rb\u00fccher", onClick = {}, initiallySelected = true)
}

@Preview
@Composable
private fun AudiobooksLibraryChipUnselectedPreview() {
  AudiobooksLibraryChip(text = "H\u00f6rb\u00fccher", onClick = {}, initiallySelected = false)
}
