/*
 * Handles the result of requesting a login SMS code for LoginDialog. Either outcome closes the
 * progress dialog opened for the request, and only success starts the dialog's 60-second resend
 * countdown on the send button.
 */
package com.brarevio.lotterymanNew.dialog;

import android.app.ProgressDialog;

import com.brarevio.lottery.uitl.AuthManager;
import com.brarevio.lottery.view.ProgressView;

class SmsCodeCallback implements AuthManager.Callback{
    final LoginDialog loginDialog;
    final  ProgressDialog progressDialog;

    SmsCodeCallback(LoginDialog loginDialog, ProgressDialog progressDialog) {
        this.loginDialog = loginDialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess() {
        ProgressView.dismissProgress(progressDialog);
        loginDialog.startCounter();
    }

    @Override
    public void onFailure(String error) {
        ProgressView.dismissProgress(progressDialog);
    }
}
