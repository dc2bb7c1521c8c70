/*
 * Concrete binding that adds nothing of its own and passes the component and root view up to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutActionbarRgsGameListBindingImpl extends PlainBinding {

  public LayoutActionbarRgsGameListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
