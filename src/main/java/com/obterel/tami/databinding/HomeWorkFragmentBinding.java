package com.obterel.tami.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obterel.architecture.widget.WaveProgress;

/**
 * View binding for the homework screen.
 */
public final class HomeWorkFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageButton button1;

    @NonNull
    public final ImageButton button2;

    @NonNull
    public final ImageButton button3;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final WaveProgress waveProgress;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;


    /**
     * Thirteen views go in, and imageView3 and titleText are not stored. The order of the
     * ImageView arguments is 1, 3, 2.
     */
    public HomeWorkFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container,
            @NonNull ImageButton button1,
            @NonNull ImageButton button2,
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
        this.imageView1 = imageView1;
        // imageView2 is the eighth argument, after imageView3.
        this.imageView2 = imageView2;
        this.actionButton = actionButton;
        this.waveProgress = waveProgress;
        // textView1 holds messageText and textView2 holds homeworkTitle. The field names do not
        // follow the argument names.
        this.textView1 = messageText;
        this.textView2 = homeworkTitle;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
