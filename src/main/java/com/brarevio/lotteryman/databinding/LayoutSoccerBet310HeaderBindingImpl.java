/*
 * Tags a single root view with a PlainBinding that has no variables and does no work when bindings
 * are executed.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSoccerBet310HeaderBindingImpl extends PlainBinding {

  public LayoutSoccerBet310HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
