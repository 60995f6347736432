package de.elletec.plus.functionality.core.settings.appsettings

import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting

/**
 * Private to this file, so no other file can read these defaults.
 */
private val defaultDarkModeSetting = DarkModeSetting.ON
private val defaultExcludedKeys = emptySet<String>()
private val defaultEnabledFeatures = emptySet<String>()
private val defaultHiddenSettings = emptySet<String>()
private val defaultPair: Pair<String, String>? = null
