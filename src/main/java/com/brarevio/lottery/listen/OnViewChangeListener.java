/*
 * Callback interface whose single method receives an int screen value.
 */
package com.brarevio.lottery.listen;

public interface OnViewChangeListener {
    void OnViewChange(int screen);
}
