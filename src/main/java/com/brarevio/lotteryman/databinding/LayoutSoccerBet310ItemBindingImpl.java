/*
 * Wraps one root view in a variable-free binding; PlainBinding clears and then sets its tag, and
 * never reports pending work.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSoccerBet310ItemBindingImpl extends PlainBinding {

  public LayoutSoccerBet310ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
