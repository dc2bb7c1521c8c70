/*
 * Tags one root view with a binding that has no variables; PlainBinding leaves executeBindings
 * empty.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSlidingTabBindingImpl extends PlainBinding {

  public LayoutSlidingTabBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
