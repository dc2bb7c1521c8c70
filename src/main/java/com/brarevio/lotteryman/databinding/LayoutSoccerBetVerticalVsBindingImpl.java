/*
 * Attaches a binding with no variables to a single root; PlainBinding tags the root and keeps
 * executeBindings empty.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSoccerBetVerticalVsBindingImpl extends PlainBinding {

  public LayoutSoccerBetVerticalVsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
