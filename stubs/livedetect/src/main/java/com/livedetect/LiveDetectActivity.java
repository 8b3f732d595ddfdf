// Stand-in for the live detection SDK's LiveDetectActivity: detection cannot be had, so it finishes at once
// with RESULT_OK and a "result" bundle whose check_pass is false. Nothing is ever unlocked through it.
package com.livedetect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LiveDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle result = new Bundle();
        result.putBoolean("check_pass", false);
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }
}
