package com.calbero.android.library;

/**
 * Field ids for data binding. _all is 0 and every named field has its own id from 1 to 7, so no
 * two fields share a value.
 */
public class BR {
    public static final int _all = 0;

    /**
     * The onClick field that will be used.
     */
    public static final int onClick = 2;

    /**
     * The showConfirmBtn field that will be used.
     */
    public static final int showConfirmBtn = 1;
    /**
     * The model field that will be used.
     */
    public static final int model = 0x6;
    /**
     * The data field that will be used.
     */
    public static final int data = 0x3;
    /**
     * The meetingData field that will be used.
     */
    public static final int meetingData = 0x4;
    /**
     * The pushData field that will be used.
     */
    public static final int pushData = 0x5;
    /**
     * The viewMode field that will be used.
     */
    public static final int viewMode = 0x7;
}
