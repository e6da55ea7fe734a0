/*
 * Routes a click to DeviceUpgradeFragment's permission handler or its Wi-Fi handler, according to
 * the kind passed in.
 */
package com.obterel.device.ui;

import android.view.View;

public final class DeviceUpgradeClickListener implements View.OnClickListener {
  // Selects which handler onClick forwards to.
  public final int kind;

  public final DeviceUpgradeFragment target;

  public DeviceUpgradeClickListener(DeviceUpgradeFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // kind 0 goes to the permission handler; any other value, such as 1 or 5, goes to the Wi-Fi
    // handler.
    switch (this.kind) {
      case 0: {
        DeviceUpgradeFragment.handlePermissionClick(this.target, view);
        break;
      }
      default: {
        DeviceUpgradeFragment.handleSetWifiClick(this.target, view);
        break;
      }
    }
  }
}
