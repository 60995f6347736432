package de.elletec.plus.functionality.shared.teaser.entities
