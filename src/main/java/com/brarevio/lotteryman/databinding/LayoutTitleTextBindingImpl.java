/*
 * Binds a single root through PlainBinding, which tags the view and holds no variables at all.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTitleTextBindingImpl extends PlainBinding {

  public LayoutTitleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
