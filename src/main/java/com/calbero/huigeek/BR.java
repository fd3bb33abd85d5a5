package com.calbero.huigeek;

/**
 * Binding variable ids. setVariable picks the setter by matching these, so each value must stay
 * unique.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 3;

  public static final int meetingData = 4;

  public static final int model = 6;

  public static final int onClick = 2;

  public static final int pushData = 5;

  public static final int showConfirmBtn = 1;

  public static final int viewMode = 7;
}
