/*
 * Shows the registration layout and fills its phone field from the "phone" extra. The
 * "signNeedCode" extra decides whether the verification-code field is visible. It asks
 * BaseActivity for an up arrow, which closes the screen.
 */
package com.brarevio.lotteryman;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brarevio.lotteryman.activities.BaseActivity;

/**
 * 注册。signNeedCode 为 true 时显示验证码输入框
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        EditText phoneEt = findViewById(R.id.et_register_phone);
        phoneEt.setText(getIntent().getStringExtra("phone"));
        // The default is true, so the code field is shown when the extra is missing. GONE hides
        // the field without leaving empty space.
        boolean signNeedCode = getIntent().getBooleanExtra("signNeedCode", true);
        findViewById(R.id.et_register_code).setVisibility(signNeedCode ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean setDisplayHomeAsUpEnabled() {
        return true;
    }
}
