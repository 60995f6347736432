package de.elletec.plus.functionality.core.legal.text.data

import kotlin.time.Duration.Companion.seconds

private val timeout = 5.seconds
