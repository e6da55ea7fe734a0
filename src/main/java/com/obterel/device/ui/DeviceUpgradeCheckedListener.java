/*
 * Forwards a radio-group selection change to the handleLanguage method of one of two upgrade
 * fragments.
 */
package com.obterel.device.ui;

import android.widget.RadioGroup;

import com.obterel.device.databinding.DeviceUpgradeFragmentBinding;
import com.obterel.tami.databinding.CarUpgradeFragmentBinding;
import com.obterel.tami.ui.user.CarUpgradeFragment;

/**
 * Radio group listener used by two upgrade screens. The binding and the isChinese flag are
 * captured when it is built and passed to handleLanguage unchanged.
 */
public final class DeviceUpgradeCheckedListener implements RadioGroup.OnCheckedChangeListener {
  // 0 forwards to DeviceUpgradeFragment, 1 to CarUpgradeFragment.
  public final int kind;

  public final Object target;

  public final Object binding;

  public final boolean isChinese;

  /**
   * Each constructor sets kind from its target type, so kind always matches the target and binding
   * classes that onCheckedChanged casts to.
   */
  public DeviceUpgradeCheckedListener(DeviceUpgradeFragment target,
      DeviceUpgradeFragmentBinding binding, boolean isChinese) {
    this.kind = 0;
    this.target = target;
    this.binding = binding;
    this.isChinese = isChinese;
  }

  public DeviceUpgradeCheckedListener(CarUpgradeFragment target, CarUpgradeFragmentBinding binding,
      boolean isChinese) {
    this.kind = 1;
    this.target = target;
    this.binding = binding;
    this.isChinese = isChinese;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    // target and binding are stored as Object, so the casts here rely on the kind set by the
    // constructor; group and checkedId from the RadioGroup are passed on after the captured
    // values.
    switch (this.kind) {
      case 0: {
        DeviceUpgradeFragment.handleLanguage((DeviceUpgradeFragment)this.target, (DeviceUpgradeFragmentBinding)this.binding, this.isChinese, group, checkedId);
        break;
      }
      default: {
        CarUpgradeFragment.handleLanguage((CarUpgradeFragment)this.target, (CarUpgradeFragmentBinding)this.binding, this.isChinese, group, checkedId);
        break;
      }
    }
  }
}
