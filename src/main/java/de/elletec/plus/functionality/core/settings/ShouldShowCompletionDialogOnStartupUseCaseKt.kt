package de.elletec.plus.functionality.core.settings

// Minimum number of completed watches before the completion dialog is shown
internal const val SHOW_AFTER_COMPLETION_COUNT = 5
