/*
 * Gives its layout a binding with no variables, so PlainBinding tags the single root view and
 * executeBindings has nothing to do.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanJlSfContentBindingImpl extends PlainBinding {

  public LayoutReleasePlanJlSfContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
