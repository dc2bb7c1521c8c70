/*
 * Binds one root with no variables; PlainBinding clears the root tag, then sets it to this
 * binding, and invalidateAll does nothing.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanOddsCheckBoxBindingImpl extends PlainBinding {

  public LayoutReleasePlanOddsCheckBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
