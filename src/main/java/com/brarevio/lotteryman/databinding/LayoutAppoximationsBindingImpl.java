/*
 * Concrete binding with no fields or logic of its own that hands the component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutAppoximationsBindingImpl extends PlainBinding {

  public LayoutAppoximationsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
