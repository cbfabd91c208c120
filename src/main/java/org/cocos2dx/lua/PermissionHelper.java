/*
 * Finds which of a fixed pair of runtime permissions the activity still lacks and asks for just
 * those. The activity must pass its onRequestPermissionsResult calls on to this helper, which then
 * calls the listener once an answer with its own request code arrives.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

//检查并申请清单中声明的危险权限
public class PermissionHelper {

    /**
     * Only results carrying this code reach the listener; answers to other requests from the same
     * activity are ignored here.
     */
    private static final int REQUEST_CODE = 101;

    /**
     * Checked and requested in this order, so READ_PHONE_STATE comes first in a request when both
     * are missing.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Activity mActivity;
    private OnApplyPermissionListener mListener;

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        mListener = listener;
    }

    public boolean isAllRequestedPermissionGranted() {
        return deniedPermissions().isEmpty();
    }

    /**
     * Asks only for what is missing: if READ_PHONE_STATE is already granted, only
     * WRITE_EXTERNAL_STORAGE goes into the request.
     */
    public void applyPermissions() {
        List<String> denied = deniedPermissions();
        mActivity.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * grantResults is never read, so the listener means the request was answered, not that
     * anything was granted; with no listener set, the result is dropped.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && mListener != null) {
            mListener.onAfterApplyAllPermission();
        }
    }

    private List<String> deniedPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }
}
