/*
 * Gives the one root view a PlainBinding with no variables, so setVariable returns false and no
 * rebind ever runs.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSsqDltCheckGroupBindingImpl extends PlainBinding {

  public LayoutSsqDltCheckGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
