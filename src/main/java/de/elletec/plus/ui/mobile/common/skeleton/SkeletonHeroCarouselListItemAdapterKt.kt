package de.elletec.plus.ui.mobile.common.skeleton
