/*
 * Binds the home_work_fragment layout: a FrameLayout container, three buttons, image views, a
 * MaterialButton, a WaveProgress from the architecture widget package and text views under a
 * ConstraintLayout root. bind looks up twelve children in order, from container to homework_title,
 * and throws naming the first missing id. The constructor keeps eleven views as fields, counting
 * the root. The ImageView with id image_view3 and the TextView with id title_text are required by
 * bind but not stored.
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

import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.WaveProgress;
import com.obterel.tami.R;

public final class HomeWorkFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageButton button1;

    /**
     * button2 is a plain Button while button1 and button3 are ImageButtons, so the view with id
     * button2 must be a Button or its assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button button2;

    @NonNull
    public final ImageButton button3;

    /**
     * Holds the view with id iv_cover, which reaches the constructor through its imageView1
     * parameter.
     */
    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final WaveProgress waveProgress;

    /**
     * bind passes the view with id tv_content into the messageText parameter, so this field
     * matches its layout id.
     */
    @NonNull
    public final TextView tvContent;

    /**
     * Holds the TextView with id homework_title, the last view bind looks up.
     */
    @NonNull
    public final TextView textView2;


    /**
     * Parameters follow bind's lookup order; imageView3 and titleText are taken but not stored.
     */
    public HomeWorkFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container,
            @NonNull ImageButton button1,
            @NonNull Button button2,
            @NonNull ImageButton button3,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView2,
            @NonNull MaterialButton actionButton,
            @NonNull WaveProgress waveProgress,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView homeworkTitle
    ) {
        this.rootView = rootView;
        this.container = container;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.ivCover = imageView1;
        this.imageView2 = imageView2;
        this.actionButton = actionButton;
        this.waveProgress = waveProgress;
        // tvContent holds messageText and textView2 holds homeworkTitle. The field names do not
        // follow the argument names.
        this.tvContent = messageText;
        this.textView2 = homeworkTitle;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation, and the root is added to it
        // afterwards only when attachToParent is true and the parent is non-null.
        View root = inflater.inflate(R.layout.home_work_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any of the twelve lookups can end the search; a missing iv_cover, for example, leaves id at
     * R.id.iv_cover and skips every later lookup.
     */
    @NonNull
    public static HomeWorkFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.button1;
            ImageButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            ImageButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.image_view3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // WaveProgress is a custom view from com.obterel.architecture.widget, found like the
            // others through the unchecked generic return of findChildViewById.
            id = R.id.wave_progress;
            WaveProgress waveProgress = ViewBindings.findChildViewById(rootView, id);
            if (waveProgress == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.homework_title;
            TextView homeworkTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeworkTitle == null) {
                break missingId;
            }

            // ivCover is passed where the constructor expects imageView1, and tvContent where it
            // expects messageText, so the order here decides which view lands in which field.
            return new HomeWorkFragmentBinding((ConstraintLayout) rootView, container, button1,
                button2, button3, ivCover, imageView3, imageView2, actionButton, waveProgress,
                titleText, tvContent, homeworkTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
