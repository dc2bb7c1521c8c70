/*
 * Concrete binding that adds no members of its own and passes the binding component and root view
 * straight to PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBetOrderDetailDigitItemBindingImpl extends PlainBinding {

  public LayoutBetOrderDetailDigitItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
