/*
 * Hands its component and root view to PlainBinding; it declares no fields and binds nothing.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMainHeaderBindingImpl extends PlainBinding {

  public LayoutMainHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
