// Stand-in for the MyScan QR-code scanner module (not a published artifact). There is no camera scan
// here: it returns at once the text the run put in scannedText (extras result_type 1 and
// result_string, as MainActivity reads them), or RESULT_CANCELED when none was given.
package com.MyScan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MyScanActivity extends Activity {
    public static volatile String scannedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = scannedText;
        if (text == null) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", text));
        finish();
    }
}
