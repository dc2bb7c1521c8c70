/*
 * Looks up the row's four views by id under the root and fills the two text views from the
 * HotmasterModel's type and nickname fields.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.brarevio.lottery.model.HotmasterModel;
import com.dunyuan.vcsport.R;

public class LayoutMasterItem4InventoryBindingImpl extends LayoutMasterItem4InventoryBinding {

  public LayoutMasterItem4InventoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.itemPnl), root.findViewById(R.id.iv_avatar),
        root.findViewById(R.id.tv_type), root.findViewById(R.id.tv_nickname));
  }

  /**
   * Writes only tvType and tvNickname; ivAvatar and itemPnl are found but keep whatever state they
   * already had.
   */
  @Override
  protected void bindModel(HotmasterModel model) {
    tvType.setText(model.type);
    tvNickname.setText(model.nickname);
  }
}
