package de.elletec.plus.ui.common.extensions
