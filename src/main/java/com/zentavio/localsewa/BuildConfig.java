package com.zentavio.localsewa;

// Don't modify this file!
public final class BuildConfig {
  public final static boolean DEBUG = true;
}
