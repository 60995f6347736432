package de.elletec.plus.functionality.shared
