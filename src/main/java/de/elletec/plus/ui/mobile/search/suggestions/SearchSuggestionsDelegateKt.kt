package de.elletec.plus.ui.mobile.search.suggestions
