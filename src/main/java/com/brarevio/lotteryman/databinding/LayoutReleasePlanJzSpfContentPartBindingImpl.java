/*
 * Gives one root view a binding with no variables, whose PlainBinding base tags the root and
 * ignores every setVariable call.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanJzSpfContentPartBindingImpl extends PlainBinding {

  public LayoutReleasePlanJzSpfContentPartBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
