/*
 * Concrete binding that declares nothing of its own and passes the binding component and root view
 * to PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentExpertListBindingImpl extends PlainBinding {

  public FragmentExpertListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
