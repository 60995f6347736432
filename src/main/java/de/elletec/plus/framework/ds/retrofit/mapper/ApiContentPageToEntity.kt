package de.elletec.plus.framework.ds.retrofit.mapper
