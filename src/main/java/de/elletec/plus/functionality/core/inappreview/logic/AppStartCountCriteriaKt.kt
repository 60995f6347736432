package de.elletec.plus.functionality.core.inappreview.logic
