// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): the controller of a native consent message (this stand-in shows none).
package com.lorrefen.cmplibrary

interface NativeMessageController
