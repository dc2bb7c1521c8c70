/*
 * Tags one root with a binding that has no variables; PlainBinding leaves executeBindings empty.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTabBindingImpl extends PlainBinding {

  public LayoutTabBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
