package de.elletec.plus.ui.common.parentalcontrol
