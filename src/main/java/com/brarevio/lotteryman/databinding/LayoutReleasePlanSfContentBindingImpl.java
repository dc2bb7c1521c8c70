/*
 * Tags a single root through PlainBinding with a binding that has no variables, so there is never
 * anything to rebind.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanSfContentBindingImpl extends PlainBinding {

  public LayoutReleasePlanSfContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
