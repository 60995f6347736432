package de.elletec.plus.ui.common.general.loading.submit
