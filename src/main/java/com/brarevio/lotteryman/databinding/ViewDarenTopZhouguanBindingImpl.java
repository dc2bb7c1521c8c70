/*
 * Takes one root view and binds no variable, so setVariable returns false and executeBindings does
 * nothing, as PlainBinding defines.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewDarenTopZhouguanBindingImpl extends PlainBinding {

  public ViewDarenTopZhouguanBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
