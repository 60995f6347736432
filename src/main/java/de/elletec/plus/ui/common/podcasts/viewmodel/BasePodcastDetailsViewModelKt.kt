package de.elletec.plus.ui.common.podcasts.viewmodel
