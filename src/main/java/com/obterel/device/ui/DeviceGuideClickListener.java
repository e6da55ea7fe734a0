/*
 * Forwards a click to one of two static handlers on DeviceGuideFragment, chosen by the kind given
 * at construction.
 */
package com.obterel.device.ui;

import android.view.View;

public final class DeviceGuideClickListener implements View.OnClickListener {
  // Selects which handler onClick forwards to.
  public final int kind;

  public final DeviceGuideFragment target;

  public DeviceGuideClickListener(DeviceGuideFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 selects the voice handler; every other kind, not just 1, goes to the permission
    // handler.
    switch (this.kind) {
      case 0: {
        DeviceGuideFragment.onVoiceClick(this.target, view);
        break;
      }
      default: {
        DeviceGuideFragment.onPermissionClick(this.target, view);
        break;
      }
    }
  }
}
