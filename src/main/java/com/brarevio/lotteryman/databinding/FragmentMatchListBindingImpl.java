/*
 * Concrete binding with nothing of its own that hands the component and root view to PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMatchListBindingImpl extends PlainBinding {

  public FragmentMatchListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
