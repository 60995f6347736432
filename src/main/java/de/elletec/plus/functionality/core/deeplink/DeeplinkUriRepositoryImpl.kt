package de.elletec.plus.functionality.core.deeplink
