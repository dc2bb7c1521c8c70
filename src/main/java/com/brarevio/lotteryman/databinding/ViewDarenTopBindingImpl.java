/*
 * Binds nothing: it hands its one root to PlainBinding, which clears the root's tag and tags it
 * with this binding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewDarenTopBindingImpl extends PlainBinding {

  public ViewDarenTopBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
