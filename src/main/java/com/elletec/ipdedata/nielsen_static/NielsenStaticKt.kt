package com.elletec.ipdedata.nielsen_static
