/*
 * Binds one root view with no variables; PlainBinding clears and then sets the root tag, and never
 * reports pending work.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LotteryBallCheckBoxBindingImpl extends PlainBinding {

  public LotteryBallCheckBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
