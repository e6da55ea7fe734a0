/*
 * Turns course_details_fragment into a typed holder of nine child views under a ConstraintLayout
 * root. Both inflate overloads first produce an unattached tree, add it to the parent only on
 * request, and pass it to bind. bind demands every id and throws on the first one not found,
 * naming the resource. Otherwise it casts the root and calls the public constructor.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obterel.tami.R;

/**
 * View binding for the course details screen: the lesson's cover, title and play button, and the
 * homework panel.
 */
public final class CourseDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final ImageView ivLessonItem;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivLearned;

  /**
   * Required like every other view here: a layout without homework_panel makes bind throw.
   */
  @NonNull
  public final FrameLayout homeworkPanel;

  @NonNull
  public final ImageView ivHomework;

  @NonNull
  public final Button btnHomework;

  @NonNull
  public final ImageView ivHomeworkDone;

  /**
   * Public, so a binding can be made from existing views without bind's lookups.
   */
  public CourseDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView tvLessonTitle,
      @NonNull ImageView ivLessonItem, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivLearned, @NonNull FrameLayout homeworkPanel,
      @NonNull ImageView ivHomework, @NonNull Button btnHomework,
      @NonNull ImageView ivHomeworkDone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvLessonTitle = tvLessonTitle;
    this.ivLessonItem = ivLessonItem;
    this.ivPlayVideo = ivPlayVideo;
    this.ivLearned = ivLearned;
    this.homeworkPanel = homeworkPanel;
    this.ivHomework = ivHomework;
    this.btnHomework = btnHomework;
    this.ivHomeworkDone = ivHomeworkDone;
  }

  /**
   * Returns the ConstraintLayout root typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the value returned by the inflater is always the layout's own
   * root. Attaching is done separately with addView, which then needs a non-null parent.
   */
  @NonNull
  public static CourseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so the labeled break exits with the id of the first
   * missing view. For example, a missing iv_homework leaves the first six views found and id set
   * to R.id.iv_homework.
   */
  @NonNull
  public static CourseDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.iv_lesson_item;
      ImageView ivLessonItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLessonItem == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_learned;
      ImageView ivLearned = ViewBindings.findChildViewById(rootView, id);
      if (ivLearned == null) {
        break missingId;
      }

      id = R.id.homework_panel;
      FrameLayout homeworkPanel = ViewBindings.findChildViewById(rootView, id);
      if (homeworkPanel == null) {
        break missingId;
      }

      id = R.id.iv_homework;
      ImageView ivHomework = ViewBindings.findChildViewById(rootView, id);
      if (ivHomework == null) {
        break missingId;
      }

      id = R.id.btn_homework;
      Button btnHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnHomework == null) {
        break missingId;
      }

      id = R.id.iv_homework_done;
      ImageView ivHomeworkDone = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeworkDone == null) {
        break missingId;
      }

      // Runs only after all nine views are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CourseDetailsFragmentBinding((ConstraintLayout) rootView, btnBack, tvLessonTitle,
          ivLessonItem, ivPlayVideo, ivLearned, homeworkPanel, ivHomework, btnHomework, ivHomeworkDone);
    }
    // getResourceName yields the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
