/*
 * Generic callback that reports an integer code together with an untyped result object.
 */
package com.brarevio.lotterymanNew.utils;

public interface CommonCallBack {
    void onResult(int code, Object data);
}
