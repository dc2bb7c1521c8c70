/*
 * Forwards its component and root view to PlainBinding unchanged; it keeps no view references and
 * binds no model of its own.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutPostDetailsGaopinRemainTimeBindingImpl extends PlainBinding {

  public LayoutPostDetailsGaopinRemainTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
