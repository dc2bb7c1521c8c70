/*
 * Concrete binding with no views or behaviour of its own that only passes the binding component
 * and root view to PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBetOrderDetailSportteryItemBindingImpl extends PlainBinding {

  public LayoutBetOrderDetailSportteryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
