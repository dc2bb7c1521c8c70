/*
 * Hands its component and root view straight to PlainBinding; it declares no fields and binds
 * nothing.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMainTitleHeader2BindingImpl extends PlainBinding {

  public LayoutMainTitleHeader2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
