/*
 * Callback interface with a single no-argument onRefresh method for implementers.
 */
package com.brarevio.lottery.listen;

public interface OnRefreshListener {
    void onRefresh();
}
