/*
 * Hands its component and root view straight to PlainBinding; it declares no fields, binds no
 * model and adds nothing else.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutPostDetailsRemainTime4SaleBindingImpl extends PlainBinding {

  public LayoutPostDetailsRemainTime4SaleBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
