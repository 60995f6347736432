package de.elletec.plus.ui.mobile.podcasts.adapter.item
