/*
 * Shares one lifecycle Observer class among ten targets: each constructor records its target with
 * a fixed kind from 0 to 9. onChanged uses that kind to cast both the target and the new value
 * before calling the matching static handler. The kind is never passed in, so it cannot disagree
 * with the target's class.
 */
package com.obterel.device.ui;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.data.model.PasswordFormState;
import com.obterel.login.ui.EmailRegisterFragment;
import com.obterel.login.ui.LoginFormState;
import com.obterel.login.ui.LoginFragment;
import com.obterel.login.ui.PasswordFragment;
import com.obterel.tami.data.model.UserVO;
import com.obterel.tami.ui.HomeFragment;
import com.obterel.tami.ui.LockActivity;
import com.obterel.tami.ui.user.FeedBackFragment;
import com.obterel.tami.ui.user.UnLockFragment;

public final class MultiTargetObserver implements Observer {
  // Selects which handler onChanged forwards to; set by the constructor used.
  public final int kind;

  public final Object target;

  /**
   * The only constructor whose target is a view rather than a fragment or activity; its kind 3
   * routes to LoginFragment's handler, which receives the button itself.
   */
  public MultiTargetObserver(MaterialButton target) {
    this.kind = 3;
    this.target = target;
  }

  public MultiTargetObserver(BleFragment target) {
    this.kind = 0;
    this.target = target;
  }

  public MultiTargetObserver(StudentFragment target) {
    this.kind = 1;
    this.target = target;
  }

  public MultiTargetObserver(EmailRegisterFragment target) {
    this.kind = 2;
    this.target = target;
  }

  public MultiTargetObserver(PasswordFragment target) {
    this.kind = 4;
    this.target = target;
  }

  public MultiTargetObserver(HomeFragment target) {
    this.kind = 5;
    this.target = target;
  }

  public MultiTargetObserver(LockActivity target) {
    this.kind = 6;
    this.target = target;
  }

  public MultiTargetObserver(FeedBackFragment target) {
    this.kind = 7;
    this.target = target;
  }

  /**
   * Takes the PasswordFragment from the user package, which is distinct from the imported
   * PasswordFragment that gets kind 4.
   */
  public MultiTargetObserver(com.obterel.tami.ui.user.PasswordFragment target) {
    this.kind = 8;
    this.target = target;
  }

  public MultiTargetObserver(UnLockFragment target) {
    this.kind = 9;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    // Value casts by kind: 0 is Boolean, 1 is StudentFormState, 2 to 4 are LoginFormState, 5 is
    // UserVO, 6, 7 and 9 are String, and 8 is PasswordFormState; a value of another type throws
    // ClassCastException.
    switch (this.kind) {
      case 0: {
        BleFragment.observerConnectState((BleFragment)this.target, (Boolean)value);
        break;
      }
      case 1: {
        StudentFragment.observerFormState((StudentFragment)this.target, (StudentFormState)value);
        break;
      }
      case 2: {
        EmailRegisterFragment.observerFormState((EmailRegisterFragment)this.target, (LoginFormState)value);
        break;
      }
      case 3: {
        LoginFragment.observerFormState((MaterialButton)this.target, (LoginFormState)value);
        break;
      }
      case 4: {
        PasswordFragment.observerFormState((PasswordFragment)this.target, (LoginFormState)value);
        break;
      }
      case 5: {
        HomeFragment.observerUserInfo((HomeFragment)this.target, (UserVO)value);
        break;
      }
      case 6: {
        LockActivity.observerDigitsChange((LockActivity)this.target, (String)value);
        break;
      }
      case 7: {
        FeedBackFragment.observerResponseClick((FeedBackFragment)this.target, (String)value);
        break;
      }
      case 8: {
        com.obterel.tami.ui.user.PasswordFragment.observerFormState((com.obterel.tami.ui.user.PasswordFragment)this.target, (PasswordFormState)value);
        break;
      }
      // Only kind 9 reaches here, since the constructors set no other value.
      default: {
        UnLockFragment.observerDigitsChange((UnLockFragment)this.target, (String)value);
        break;
      }
    }
  }
}
