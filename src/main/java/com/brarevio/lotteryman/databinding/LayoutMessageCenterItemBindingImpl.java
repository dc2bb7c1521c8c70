/*
 * Hands its component and root view straight to PlainBinding; it declares no fields and binds
 * nothing.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMessageCenterItemBindingImpl extends PlainBinding {

  public LayoutMessageCenterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
