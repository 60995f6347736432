package de.elletec.plus.ui.mobile.common.compose.util

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.utils.getFloatResource

/**
 * A float dimension resource of the current context.
 */
@Composable
fun floatResource(@DimenRes id: Int): Float = LocalContext.current.resources.getFloatResource(id)
