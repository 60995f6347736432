package de.elletec.plus.functionality.core.profile.entities
