/*
 * Gives one root view a PlainBinding that has no variables and nothing to execute.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutWorldCupBindingImpl extends PlainBinding {

  public LayoutWorldCupBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
