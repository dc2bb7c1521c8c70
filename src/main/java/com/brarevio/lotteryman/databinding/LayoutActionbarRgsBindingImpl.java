/*
 * Concrete binding with no members of its own that forwards the binding component and root view to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutActionbarRgsBindingImpl extends PlainBinding {

  public LayoutActionbarRgsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
