package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv
