package de.elletec.plus.ui.common.compose.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Tags the element with [tag] and exposes the tag as its resource id, so it can be found by the
 * same id as the view it stands for.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.setTagAndId(tag: String): Modifier = semantics { testTagsAsResourceId = true }.testTag(tag)
