package de.elletec.plus.functionality.core.googleengagement
