/*
 * Tags a single root view with a variable-free PlainBinding that never rebinds.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTvDiamondBindingImpl extends PlainBinding {

  public LayoutTvDiamondBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
