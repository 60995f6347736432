package de.elletec.plus.functionality.core.auth.data
