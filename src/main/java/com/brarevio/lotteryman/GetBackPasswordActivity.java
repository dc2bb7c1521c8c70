/*
 * Shows the password-recovery layout and fills its phone field from the "phone" intent extra. A
 * missing extra leaves the field empty. It asks BaseActivity for an up arrow, which closes the
 * screen.
 */
package com.brarevio.lotteryman;

import android.os.Bundle;
import android.widget.EditText;

import com.brarevio.lotteryman.activities.BaseActivity;

/**
 * 找回密码
 */
public class GetBackPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_back_password);
        EditText phoneEt = findViewById(R.id.et_get_back_phone);
        // This runs after super.onCreate, so BaseActivity has already configured the action bar.
        phoneEt.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected boolean setDisplayHomeAsUpEnabled() {
        return true;
    }
}
