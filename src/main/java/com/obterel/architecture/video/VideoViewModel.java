/*
 * Declares a final view model that adds no members to BaseViewModel.
 */
package com.obterel.architecture.video;

import com.obterel.architecture.base.BaseViewModel;

public final class VideoViewModel extends BaseViewModel {

}
