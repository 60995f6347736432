/*
 * Answers two layout questions for composables. isTablet reads the isTablet boolean resource, so
 * its value follows resource qualifiers, and isLandscape reads the current configuration's
 * orientation.
 */
package de.elletec.plus.ui.mobile.common.utils.compose

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.booleanResource
import de.elletec.plus.framework.utils.R

object ComposeDeviceUtils {

	@Composable
	fun isTablet(): Boolean = booleanResource(R.bool.isTablet)

	/**
	 * Follows the current configuration's orientation.
	 */
	@Composable
	fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
}
