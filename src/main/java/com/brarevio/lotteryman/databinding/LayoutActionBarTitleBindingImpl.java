/*
 * Concrete binding that adds no fields and hands the binding component and root view straight to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutActionBarTitleBindingImpl extends PlainBinding {

  public LayoutActionBarTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
