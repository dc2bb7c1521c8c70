/*
 * Binds a single root view without variables; PlainBinding clears and then sets the root tag, and
 * executeBindings stays empty.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanJzSpfContentBindingImpl extends PlainBinding {

  public LayoutReleasePlanJzSpfContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
