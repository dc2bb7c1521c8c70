/*
 * Concrete binding that adds no views or behaviour and hands the binding component and root to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGuesserDetailBindingImpl extends PlainBinding {

  public FragmentGuesserDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
