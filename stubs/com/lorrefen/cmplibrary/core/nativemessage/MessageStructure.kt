// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): a native consent message (this stand-in shows none).
package com.lorrefen.cmplibrary.core.nativemessage

class MessageStructure
