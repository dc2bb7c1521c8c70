/*
 * Tags the single root with a variable-free binding through PlainBinding, so hasPendingBindings is
 * false and nothing ever rebinds.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanJlSfContentPartBindingImpl extends PlainBinding {

  public LayoutReleasePlanJlSfContentPartBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
