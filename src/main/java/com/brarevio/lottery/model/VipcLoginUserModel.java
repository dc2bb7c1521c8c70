/*
 * Passport user; NetworkService's interceptor reads _id and utk from the application's instance to
 * set the uid and utk headers.
 */
package com.brarevio.lottery.model;

/**
 * 通行证登录用户
 */
public class VipcLoginUserModel {

    public String _id;
    public String utk;
    public String nutk;
    public String mobile;
    public String nickname;

    public VipcLoginUserModel() {
    }

    public VipcLoginUserModel(String _id, String utk, String nutk) {
        this._id = _id;
        this.utk = utk;
        this.nutk = nutk;
    }
}
