/*
 * Tags one root view through PlainBinding with a binding that holds no variables and never rebinds
 * anything.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSoccerBet310VsGroupBindingImpl extends PlainBinding {

  public LayoutSoccerBet310VsGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
