/*
 * Wraps the given root view in a PlainBinding, adding no view fields, no model and no logic of its
 * own.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDiscountPackageDetailRecItemBindingImpl extends PlainBinding {

  public LayoutDiscountPackageDetailRecItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
