package de.elletec.plus.framework.ds.preferences.factory
