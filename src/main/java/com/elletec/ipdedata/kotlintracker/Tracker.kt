package com.elletec.ipdedata.kotlintracker
