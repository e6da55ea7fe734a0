package com.obterel.tami.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.shehuan.niv.NiceImageView;

/**
 * View binding for the main screen: six Lottie animations, back and settings buttons, a rounded
 * avatar, a name label and a list.
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView1;

  @NonNull
  public final LottieAnimationView lottieView2;

  @NonNull
  public final LottieAnimationView lottieView3;

  @NonNull
  public final LottieAnimationView lottieView4;

  @NonNull
  public final LottieAnimationView lottieView5;

  @NonNull
  public final LottieAnimationView lottieView6;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView listView;

  /**
   * The argument order must match the call sites exactly. Several arguments share a type, such as
   * the six Lottie views and the four ImageButtons, so a swap would still compile and wire up the
   * wrong view.
   */
  public MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView1, @NonNull LottieAnimationView lottieView2,
      @NonNull LottieAnimationView lottieView3, @NonNull LottieAnimationView lottieView4,
      @NonNull LottieAnimationView lottieView5, @NonNull LottieAnimationView lottieView6,
      @NonNull ImageButton firstButton, @NonNull ImageButton backButton,
      @NonNull ImageButton settingsButton, @NonNull ImageButton lastButton,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull NiceImageView avatarImage,
      @NonNull TextView nameText, @NonNull ConstraintLayout innerLayout,
      @NonNull RecyclerView listView) {
    // Only the views assigned here can be reached through this binding; the other arguments are
    // not kept.
    this.rootView = rootView;
    this.lottieView1 = lottieView1;
    this.lottieView2 = lottieView2;
    this.lottieView3 = lottieView3;
    this.lottieView4 = lottieView4;
    this.lottieView5 = lottieView5;
    this.lottieView6 = lottieView6;
    this.backButton = backButton;
    this.settingsButton = settingsButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.listView = listView;
  }

  /**
   * The outer ConstraintLayout is the view that gets attached to the host.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
