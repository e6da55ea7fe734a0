/*
 * One lifecycle Observer class serves eight DeviceUpgradeFragment handlers: kind picks the handler
 * and the cast applied to each new value.
 */
package com.obterel.device.ui;

import androidx.lifecycle.Observer;

import com.obterel.architecture.data.model.PasswordFormState;

public final class DeviceUpgradeObserver implements Observer {
  // Selects which handler onChanged forwards to.
  public final int kind;

  public final DeviceUpgradeFragment target;

  public DeviceUpgradeObserver(DeviceUpgradeFragment target, int kind) {
    this.kind = kind;
    // The switch has only a default branch, so every kind stores the target the same way.
    switch (kind) {
      default: {
        this.target = target;
        break;
      }
    }
  }

  @Override
  public final void onChanged(Object value) {
    // The cast must match the observed value's type: kinds 0 and 2 expect Boolean, kinds 1 and 3
    // expect String, kind 4 expects a PasswordFormState, and kinds 5 and above expect Integer;
    // kind 7 or any higher value reaches the warning handler.
    switch (this.kind) {
      case 0: {
        DeviceUpgradeFragment.handleConnectState(this.target, (Boolean)value);
        break;
      }
      case 1: {
        DeviceUpgradeFragment.handleSsidChange(this.target, (String)value);
        break;
      }
      case 2: {
        DeviceUpgradeFragment.handlePhyLoading(this.target, (Boolean)value);
        break;
      }
      case 3: {
        DeviceUpgradeFragment.handleTryChange(this.target, (String)value);
        break;
      }
      case 4: {
        DeviceUpgradeFragment.handleFormState(this.target, (PasswordFormState)value);
        break;
      }
      case 5: {
        DeviceUpgradeFragment.handleOtaStepSwitch(this.target, (Integer)value);
        break;
      }
      case 6: {
        DeviceUpgradeFragment.handleProgressChange(this.target, (Integer)value);
        break;
      }
      default: {
        DeviceUpgradeFragment.handleWarnChange(this.target, (Integer)value);
        break;
      }
    }
  }
}
