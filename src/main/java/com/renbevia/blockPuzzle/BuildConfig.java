package com.renbevia.blockPuzzle;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
