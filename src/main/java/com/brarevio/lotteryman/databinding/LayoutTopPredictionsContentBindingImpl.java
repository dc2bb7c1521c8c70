/*
 * Gives one root a binding without variables, whose PlainBinding base tags it and leaves
 * executeBindings doing nothing.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTopPredictionsContentBindingImpl extends PlainBinding {

  public LayoutTopPredictionsContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
