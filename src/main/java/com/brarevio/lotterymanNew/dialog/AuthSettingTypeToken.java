/*
 * Gives Gson the full generic type Map<String, Object>, so the auth-setting JSON object parses
 * into a map.
 */
package com.brarevio.lotterymanNew.dialog;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class AuthSettingTypeToken extends TypeToken<Map<String, Object>>{
    final LoginDialog loginDialog;

    AuthSettingTypeToken(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }
}
