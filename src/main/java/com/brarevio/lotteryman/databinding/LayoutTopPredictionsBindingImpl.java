/*
 * Wraps one root view in a PlainBinding that has no variables and reports no pending bindings.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTopPredictionsBindingImpl extends PlainBinding {

  public LayoutTopPredictionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
