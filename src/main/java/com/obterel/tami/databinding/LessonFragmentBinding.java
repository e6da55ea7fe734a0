package com.obterel.tami.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obterel.architecture.widget.StrokeTextView;

/**
 * View binding for the lesson screen: a title, a back button and a list of lessons inside a
 * content layout.
 */
public final class LessonFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final StrokeTextView titleText;

  @NonNull
  public final RecyclerView lessonList;

  /**
   * Every argument must be non-null, because each one is stored in a final field that callers read
   * without checks.
   */
  public LessonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageButton backButton,
      @NonNull StrokeTextView titleText, @NonNull RecyclerView lessonList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.lessonList = lessonList;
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
