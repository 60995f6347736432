package de.elletec.plus.ui.common.webview
