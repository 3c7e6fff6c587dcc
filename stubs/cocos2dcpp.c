/* Stand-in for the game's native library, libcocos2dcpp.so: empty, so that HelloCpp's
   System.loadLibrary("cocos2dcpp") finds a library to load. */
