package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel
