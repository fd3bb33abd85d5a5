package com.calbero.huigeek;

public final class Manifest {
  public static final class permission {
    /**
     * The app's own JPush message permission name, as a plain string.
     */
    public static final String JPUSH_MESSAGE="com.calbero.huigeek.permission.JPUSH_MESSAGE";
  }
}
