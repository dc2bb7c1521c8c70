package com.brarevio.lottery.uitl;

/**
 * The one base-URL setting of the backend. Default: system property "backend.url", else this machine.
 */
public class ApiAddressHelper {

    private static volatile String baseUrl = withSlash(System.getProperty("backend.url", "http://127.0.0.1:8089/"));

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = withSlash(url);
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 注册登录设置，返回 {"signNeedCode": boolean}
     */
    public static String VipcPassportAuthSetting() {
        return baseUrl + "passport/authsetting";
    }
}
