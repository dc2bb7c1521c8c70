/*
 * Concrete binding with no fields of its own that hands the binding component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutCheckBoxBlueBindingImpl extends PlainBinding {

  public LayoutCheckBoxBlueBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
