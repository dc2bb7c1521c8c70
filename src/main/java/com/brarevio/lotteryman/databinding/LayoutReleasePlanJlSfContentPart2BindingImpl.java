/*
 * Wraps one root view in a binding without variables; PlainBinding tags that root, and setVariable
 * always returns false.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanJlSfContentPart2BindingImpl extends PlainBinding {

  public LayoutReleasePlanJlSfContentPart2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
