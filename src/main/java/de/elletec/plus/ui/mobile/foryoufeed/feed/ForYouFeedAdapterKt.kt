package de.elletec.plus.ui.mobile.foryoufeed.feed
