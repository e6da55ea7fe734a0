/*
 * Inflates the main_fragment layout and checks that nineteen child ids are present, keeping the
 * ConstraintLayout root, six animation views, two image buttons, the avatar image, a name TextView
 * and the RecyclerView in final fields. Both inflate overloads end in bind, which does the lookups
 * one at a time in a fixed order and throws on the first id it cannot find. The constructor takes
 * every looked-up view in that same order, so it and bind must be kept in step when the layout
 * changes.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obterel.tami.R;
import com.shehuan.niv.NiceImageView;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * lottieView1 to lottieView6 come from ids lottie_view1 to lottie_view6 and are the first
   * lookups in bind, in numeric order.
   */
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

  /**
   * Filled from the view with id iv_user_avatar, which the constructor receives under the
   * parameter name avatarImage.
   */
  @NonNull
  public final NiceImageView ivUserAvatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView listView;

  /**
   * Parameters follow bind's lookup order; many share a type, for example firstButton, backButton,
   * settingsButton and lastButton are all ImageButton, so passing them in another order compiles
   * but binds the wrong buttons.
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
    this.rootView = rootView;
    this.lottieView1 = lottieView1;
    this.lottieView2 = lottieView2;
    this.lottieView3 = lottieView3;
    this.lottieView4 = lottieView4;
    this.lottieView5 = lottieView5;
    this.lottieView6 = lottieView6;
    this.backButton = backButton;
    this.settingsButton = settingsButton;
    this.ivUserAvatar = avatarImage;
    this.nameText = nameText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams at this
   * point.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by parent.addView after inflating, not by the inflater, so the
   * method always returns the inflated root; a null parent with attachToParent true fails at that
   * addView call.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the inflated main_fragment root: every one of the nineteen ids must be found beneath it,
   * and the root itself must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; with
    // lottie_view3 absent, the first two lookups pass, the third breaks, and the message names
    // lottie_view3 without any later id being checked.
    missingId: {
      id = R.id.lottie_view1;
      LottieAnimationView lottieView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.lottie_view2;
      LottieAnimationView lottieView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView2 == null) {
        break missingId;
      }

      id = R.id.lottie_view3;
      LottieAnimationView lottieView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView3 == null) {
        break missingId;
      }

      id = R.id.lottie_view4;
      LottieAnimationView lottieView4 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView4 == null) {
        break missingId;
      }

      id = R.id.lottie_view5;
      LottieAnimationView lottieView5 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView5 == null) {
        break missingId;
      }

      id = R.id.lottie_view6;
      LottieAnimationView lottieView6 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView6 == null) {
        break missingId;
      }

      // The four ImageButton lookups run first_button, back_button, settings_button, last_button;
      // a layout lacking any of them fails here even though all six animation views were found.
      id = R.id.first_button;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.last_button;
      ImageButton lastButton = ViewBindings.findChildViewById(rootView, id);
      if (lastButton == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      NiceImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which matches the lookup order
      // above.
      return new MainFragmentBinding((ConstraintLayout) rootView, lottieView1, lottieView2,
          lottieView3, lottieView4, lottieView5, lottieView6, firstButton, backButton, settingsButton,
          lastButton, imageView1, imageView2, imageView3, imageView4, imageView5, ivUserAvatar,
          nameText, innerLayout, listView);
    }
    // Runs only after a break; getResources().getResourceName turns the integer id into a
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
