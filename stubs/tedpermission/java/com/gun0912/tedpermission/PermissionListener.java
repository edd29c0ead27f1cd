/*
 * Stand-in for the TedPermission library, which no registry here serves: the listener that the
 * app's permission check reports to.
 */
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
