package de.elletec.plus.ui.common.watch.livetv.viewmodel
