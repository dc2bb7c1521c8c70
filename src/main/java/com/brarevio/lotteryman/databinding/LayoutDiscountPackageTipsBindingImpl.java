/*
 * Passes an array of root views, not a single root, up to PlainBinding, and adds no fields or
 * logic.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDiscountPackageTipsBindingImpl extends PlainBinding {

  public LayoutDiscountPackageTipsBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    super(bindingComponent, roots);
  }
}
