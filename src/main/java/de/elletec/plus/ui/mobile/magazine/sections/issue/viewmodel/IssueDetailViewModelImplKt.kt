package de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel
