/*
 * Gives one root a binding with no variables; PlainBinding tags it, and invalidateAll and
 * executeBindings both do nothing.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSoccerBet310TableBindingImpl extends PlainBinding {

  public LayoutSoccerBet310TableBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
