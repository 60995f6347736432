package com.pelvizo.audiobooks
