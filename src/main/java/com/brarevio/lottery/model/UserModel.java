/*
 * Gson-filled user returned by the domain SMS login and auth login, with its ids and tokens.
 */
package com.brarevio.lottery.model;

public class UserModel {

    public String id;
    public String uid;
    public String utk;
    public String nutk;
    public String name;
    /**
     * 首次登录（新注册）
     */
    public boolean isNew;
    /**
     * 是否达人
     */
    public boolean ismaster;
}
