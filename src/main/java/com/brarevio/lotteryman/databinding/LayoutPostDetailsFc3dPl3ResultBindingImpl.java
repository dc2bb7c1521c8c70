/*
 * Hands its component and root view straight to PlainBinding; it declares no fields, binds no
 * model and adds nothing else.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutPostDetailsFc3dPl3ResultBindingImpl extends PlainBinding {

  public LayoutPostDetailsFc3dPl3ResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
