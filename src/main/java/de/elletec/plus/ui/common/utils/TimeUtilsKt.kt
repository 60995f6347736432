package de.elletec.plus.ui.common.utils
