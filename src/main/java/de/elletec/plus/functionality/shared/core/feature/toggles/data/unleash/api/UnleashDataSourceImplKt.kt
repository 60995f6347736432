package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api
