/*
 * Concrete binding that declares no fields and hands the binding component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutBetOrderDetailSfcItemBindingImpl extends PlainBinding {

  public LayoutBetOrderDetailSfcItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
