/*
 * Binds the activity_lock layout: twelve MotionButtons, a password EditText, three ImageViews and
 * two TextViews under a ConstraintLayout root. bind checks all eighteen children by id in a fixed
 * order, key_button1 through key_button12, then password_input, the three icons, and finally the
 * title and message text, and it throws on the first one missing. The constructor accepts the
 * three ImageViews but keeps no field for them, so they must exist in the layout yet cannot be
 * reached through the binding. The other fifteen children and the root are public final fields set
 * once in the constructor.
 */
package com.obterel.tami.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obterel.tami.R;

public final class ActivityLockBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout rootView;

    /**
     * keyButton1 to keyButton12 map one to one onto ids key_button1 to key_button12; the number
     * matches the id suffix, and what each key shows or does is decided by the layout and callers,
     * not by this class.
     */
    @NonNull
    public final MotionButton keyButton1;
    @NonNull
    public final MotionButton keyButton2;
    @NonNull
    public final MotionButton keyButton3;
    @NonNull
    public final MotionButton keyButton4;
    @NonNull
    public final MotionButton keyButton5;

    @NonNull
    public final MotionButton keyButton6;
    @NonNull
    public final MotionButton keyButton7;
    @NonNull
    public final MotionButton keyButton8;

    @NonNull
    public final MotionButton keyButton9;

    @NonNull
    public final MotionButton keyButton10;
    @NonNull
    public final MotionButton keyButton11;
    @NonNull
    public final MotionButton keyButton12;

    /**
     * Bound to the view with id password_input; this class only holds the reference and does not
     * read, limit or clear its text.
     */
    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Takes nineteen views in bind's lookup order. infoIco, faceIco and flagIco are accepted but
     * not stored, so exposing one means adding a field and an assignment here.
     */
    public ActivityLockBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MotionButton keyButton1,
            @NonNull MotionButton keyButton2,
            @NonNull MotionButton keyButton3,
            @NonNull MotionButton keyButton4,
            @NonNull MotionButton keyButton5,

            @NonNull MotionButton keyButton6,
            @NonNull MotionButton keyButton7,
            @NonNull MotionButton keyButton8,

            @NonNull MotionButton keyButton9,

            @NonNull MotionButton keyButton10,
            @NonNull MotionButton keyButton11,
            @NonNull MotionButton keyButton12,

            @NonNull EditText passwordInput,
            @NonNull ImageView infoIco,
            @NonNull ImageView faceIco,
            @NonNull ImageView flagIco,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;

        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.keyButton11 = keyButton11;
        this.keyButton12 = keyButton12;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; the root joins the parent only
        // when attachToParent is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the eighteen lookups overwrites id before searching. If key_button7 is missing, the
     * break leaves id at R.id.key_button7, and the error names it even when later views are
     * missing too.
     */
    @NonNull
    public static ActivityLockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.key_button1;
            MotionButton keyButton1 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton1 == null) {
                break missingId;
            }
            id = R.id.key_button2;
            MotionButton keyButton2 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton2 == null) {
                break missingId;
            }
            id = R.id.key_button3;
            MotionButton keyButton3 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton3 == null) {
                break missingId;
            }
            id = R.id.key_button4;
            MotionButton keyButton4 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton4 == null) {
                break missingId;
            }
            id = R.id.key_button5;
            MotionButton keyButton5 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton5 == null) {
                break missingId;
            }
            id = R.id.key_button6;
            MotionButton keyButton6 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton6 == null) {
                break missingId;
            }
            id = R.id.key_button7;
            MotionButton keyButton7 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton7 == null) {
                break missingId;
            }
            id = R.id.key_button8;
            MotionButton keyButton8 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton8 == null) {
                break missingId;
            }
            id = R.id.key_button9;
            MotionButton keyButton9 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton9 == null) {
                break missingId;
            }
            id = R.id.key_button10;
            MotionButton keyButton10 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton10 == null) {
                break missingId;
            }
            id = R.id.key_button11;
            MotionButton keyButton11 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton11 == null) {
                break missingId;
            }
            id = R.id.key_button12;
            MotionButton keyButton12 = ViewBindings.findChildViewById(rootView, id);
            if (keyButton12 == null) {
                break missingId;
            }
            id = R.id.password_input;
            // findChildViewById returns its generic type unchecked, so a view with id
            // password_input that is not an EditText fails with ClassCastException on this
            // assignment, not with the missing-id error.
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.info_ico;
            ImageView infoIco = ViewBindings.findChildViewById(rootView, id);
            if (infoIco == null) {
                break missingId;
            }
            id = R.id.face_ico;
            ImageView faceIco = ViewBindings.findChildViewById(rootView, id);
            if (faceIco == null) {
                break missingId;
            }
            id = R.id.flag_ico;
            ImageView flagIco = ViewBindings.findChildViewById(rootView, id);
            if (flagIco == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // Arguments must follow the constructor's order exactly, because all the key buttons
            // share one type and a swap would still compile.
            return new ActivityLockBinding((ConstraintLayout) rootView, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, keyButton12, passwordInput, infoIco, faceIco, flagIco, titleText, messageText);
        }
        // The name comes from the root's Resources, in the full package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
