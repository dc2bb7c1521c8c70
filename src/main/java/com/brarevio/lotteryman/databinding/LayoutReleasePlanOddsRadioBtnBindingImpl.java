/*
 * Attaches a binding with no variables to one root view through PlainBinding; onFieldChange
 * returns false and executeBindings stays empty.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanOddsRadioBtnBindingImpl extends PlainBinding {

  public LayoutReleasePlanOddsRadioBtnBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
