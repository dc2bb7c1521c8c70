/*
 * Concrete binding that adds no views or logic and forwards the binding component and root to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDanTagLayoutBindingImpl extends PlainBinding {

  public LayoutDanTagLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
