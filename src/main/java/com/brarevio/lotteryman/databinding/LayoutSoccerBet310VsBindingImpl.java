/*
 * Binds a single root with no variables through PlainBinding, which tags the view and rejects
 * every setVariable call.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutSoccerBet310VsBindingImpl extends PlainBinding {

  public LayoutSoccerBet310VsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
