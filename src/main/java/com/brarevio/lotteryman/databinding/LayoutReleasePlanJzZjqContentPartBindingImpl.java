/*
 * Uses PlainBinding to tag one root view with a binding that holds no variables and never executes
 * any binding work.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanJzZjqContentPartBindingImpl extends PlainBinding {

  public LayoutReleasePlanJzZjqContentPartBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
