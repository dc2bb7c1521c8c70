/*
 * Gives the layout's one root a variable-free PlainBinding that tags it, returns false from
 * setVariable and never has pending work.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutReleasePlanSfContentPartBindingImpl extends PlainBinding {

  public LayoutReleasePlanSfContentPartBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
