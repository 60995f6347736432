/*
 * Shows a modal confirmation before the app is reset. ConfirmResetAppDialog puts the content
 * inside a Dialog window. The content stacks a title, an explanatory text, a red confirm button
 * and a primary cancel button in a padded column. Confirming calls onAccept and then onDismiss, so
 * the caller closes the dialog in onDismiss for every exit path. RtlRedButton styles the Material
 * Button used for the confirm action.
 */
package de.elletec.plus.ui.mobile.core.profilemenu

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog

import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton

@Composable
fun ConfirmResetAppDialog(
  onAccept: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The Dialog calls onDismissRequest on back press or an outside tap, and it goes to the same
  // onDismiss as Cancel.
  Dialog(onDismissRequest = onDismiss) {
    ConfirmResetAppDialogContent(onAccept, onDismiss, modifier)
  }
}

/**
 * Renders only the dialog body, with no Dialog window, so it can be shown on its own; the caller's
 * modifier goes to the Surface.
 */
@Composable
fun ConfirmResetAppDialogContent(
  onAccept: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Clipping to the medium shape rounds the Surface corners, and fillMaxWidth stretches it to the
  // width the parent allows.
  Surface(
    modifier =
      modifier
        .fillMaxWidth()
        .clip(RtlShapes.medium),
    color = RtlTheme.colors.backgroundVariant
  ) {
    Column(
      modifier = Modifier.padding(dimensionResource(R.dimen.dialog_content_padding)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = stringResource(R.string.profile_menu_reset_app_confirmation_title),
        color = RtlTheme.colors.onBackgroundHighEmphasis,
        style = LocalRtlTypography.current.title
      )
      Spacer(Modifier.size(dimensionResource(R.dimen.sizes16)))
      Text(
        text = stringResource(R.string.profile_menu_reset_app_confirmation_text),
        color = RtlTheme.colors.onBackgroundHighEmphasis,
        style = LocalRtlTypography.current.body
      )
      Spacer(Modifier.size(dimensionResource(R.dimen.sizes16)))
      // onAccept runs before onDismiss, so the reset is triggered while the dialog is still shown;
      // if onAccept throws, onDismiss is never reached.
      RtlRedButton(
        onClick = {
          onAccept()
          onDismiss()
        },
        modifier = Modifier.fillMaxWidth()
      ) {
        Text(text = stringResource(R.string.profile_menu_reset_app_button))
      }
      Spacer(Modifier.size(dimensionResource(R.dimen.sizes8)))
      RtlPrimaryButton(
        onClick = onDismiss,
        modifier = Modifier.fillMaxWidth()
      ) {
        Text(text = stringResource(R.string.profile_menu_cancel))
      }
    }
  }
}

/**
 * Material Button with a fixed height, 24-size horizontal padding and the medium shape, using the
 * error-highlight background when enabled and uiMediumContrast when disabled.
 */
@Composable
fun RtlRedButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  contentView: @Composable RowScope.() -> Unit
) {
  // remember keeps one interaction source across recompositions, and passing it to both indication
  // and Button lets the button's presses drive the custom ripple.
  val interactionSource = remember { MutableInteractionSource() }
  val buttonColors =
    ButtonDefaults.buttonColors(
      backgroundColor = RtlTheme.colors.semanticErrorHighlight,
      disabledBackgroundColor = RtlTheme.colors.uiMediumContrast
    )
  val contentPadding =
    PaddingValues(horizontal = dimensionResource(R.dimen.sizes24))
  val buttonShape = RtlShapes.medium
  Button(
    onClick = onClick,
    modifier =
      modifier
        .height(dimensionResource(R.dimen.button_height))
        .indication(
          interactionSource = interactionSource,
          indication = ripple(color = RtlTheme.colors.onBackgroundHighEmphasis)
        ),
    enabled = enabled,
    interactionSource = interactionSource,
    shape = buttonShape,
    colors = buttonColors,
    contentPadding = contentPadding
  ) { contentView() }
}
