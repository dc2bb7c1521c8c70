/*
 * Wraps the given root view in a PlainBinding, adding no view fields, no model and no logic.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMainTabAdBannerPos4BindingImpl extends PlainBinding {

  public LayoutMainTabAdBannerPos4BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
