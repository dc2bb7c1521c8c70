/*
 * Tags a single root through PlainBinding with a binding that has no variables and whose
 * invalidateAll does nothing.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutWorldCupGameBindingImpl extends PlainBinding {

  public LayoutWorldCupGameBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
