package com.melrozo.norland;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
