/*
 * Callback interface with one no-argument method, OnRefreshFinish, for implementers.
 */
package com.brarevio.lottery.listen;

public interface OnRefreshFinishListener {
    void OnRefreshFinish();
}
