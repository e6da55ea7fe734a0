/*
 * Subclasses BaseViewModel without adding any members, so it behaves exactly like its base class.
 */
package com.obterel.tami.ui.user;

import com.obterel.architecture.base.BaseViewModel;

public final class AboutUsViewModel extends BaseViewModel {
}
