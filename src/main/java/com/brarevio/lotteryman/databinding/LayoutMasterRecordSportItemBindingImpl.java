/*
 * Forwards its component and root view to PlainBinding unchanged; it keeps no view references and
 * binds no model.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMasterRecordSportItemBindingImpl extends PlainBinding {

  public LayoutMasterRecordSportItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
