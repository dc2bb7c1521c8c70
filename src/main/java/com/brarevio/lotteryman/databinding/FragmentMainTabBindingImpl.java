/*
 * Concrete binding that adds nothing of its own and only passes the component and root to
 * PlainBinding.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMainTabBindingImpl extends PlainBinding {

  public FragmentMainTabBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
