/*
 * Wraps the given root view in a PlainBinding, adding no view fields, no model and no logic of its
 * own.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMainDiscountPackageFooterBindingImpl extends PlainBinding {

  public LayoutMainDiscountPackageFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
