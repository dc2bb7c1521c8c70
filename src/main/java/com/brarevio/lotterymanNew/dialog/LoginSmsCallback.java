/*
 * Receives the result of an SMS-code login for LoginDialog. Success needs no action here, and a
 * failure's error text is written under the dialog's SMS form.
 */
package com.brarevio.lotterymanNew.dialog;

import com.brarevio.lottery.uitl.AuthManager;

class LoginSmsCallback implements AuthManager.Callback {
    final LoginDialog loginDialog;

    LoginSmsCallback(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onSuccess() {
        //do nothing
    }

    @Override
    public void onFailure(String error) {
        loginDialog.tv_error_sms.setText(error);
    }
}
