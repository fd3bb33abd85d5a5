/*
 * Groups Android runtime permission sets with helpers to check, request and evaluate them.
 * isRequestPermission reports whether runtime checks apply (API 23 and up). startRequestPermission
 * returns true when permissions are already held, or starts a system request and returns false.
 * requestPermissionResult later reduces the returned grant array to one all-granted flag.
 */
package com.calbero.huigeek.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class PermissionsUtils{

    /**
     * Permission groups for the permissions argument of startRequestPermission; the camera group
     * adds storage write access, so both are checked and requested together.
     */
    protected static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    protected static final String[] PHONE_STATE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };
    public static final String[] WRITE_EXTERNAL_STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    protected static final String[] RECORD_AUDIO_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
    };
    protected static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static boolean isRequestPermission() {

        //6.0版本之前无需进行权限审核
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 开始请求权限
     *
     * @param activity    activity
     * @param permissions permissions
     * @param requestCode requestCode
     */
    public static boolean startRequestPermission(Activity activity, String[] permissions, int requestCode) {
        // Stops at the first missing permission and requests the whole array, including granted
        // entries; e.g. {CAMERA, WRITE_EXTERNAL_STORAGE} with only CAMERA granted requests both
        // and returns false, with the answer arriving later under requestCode.
        for (String permission : permissions) {
            int check = ContextCompat.checkSelfPermission(activity, permission);
            if (check != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * 开始请求权限
     *
     * @param fragment    fragment
     * @param permissions permissions
     * @param requestCode requestCode
     */
    public static boolean startRequestPermission(Fragment fragment, String[] permissions, int requestCode) {
        // Only the first entry decides the outcome, so later entries are requested only when it is
        // missing; an empty array throws ArrayIndexOutOfBoundsException.
        int check = ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[0]);
        if (check != PackageManager.PERMISSION_GRANTED) {
            // Requested through the fragment so that the fragment's own result callback receives
            // the answer.
            fragment.requestPermissions(permissions, requestCode);
            return false;
        }
        return true;
    }

    /**
     * 请求权限结果
     *
     * @param activity     activity
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean requestPermissionResult(Activity activity, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean hasAllGranted = grantResults.length > 0;
        // Every result must be granted; an empty (cancelled) result counts as not granted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                activity.shouldShowRequestPermissionRationale(permissions[i]);
                hasAllGranted = false;
                // The first denial ends the loop, so results {GRANTED, DENIED, GRANTED} give false
                // after index 1.
                break;
            }
        }

        return hasAllGranted;
    }
}
