// Stand-in for RxPermissions 0.9 (not on Maven Central): the invisible screen that shows Android's
// permission request and hands the answer back to RxPermissions.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // All answers fold into one flag, and an empty result counts as denied, while
        // RxPermissions tracks each permission on its own.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        RxPermissions.onResult(getIntent().getIntExtra("id", 0), granted);
        finish();
    }
}
