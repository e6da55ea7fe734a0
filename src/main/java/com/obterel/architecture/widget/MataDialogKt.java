/*
 * Each call builds a new CustomDialog that cannot be cancelled, with a translucent black mask. Its
 * content is inflated from layout_custom_dialog.
 */
package com.obterel.architecture.widget;

import android.graphics.Color;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.obterel.architecture.R;

import org.jetbrains.annotations.Nullable;

public final class MataDialogKt {

    @Nullable
    public static final CustomDialog bindingDialog() {
        return CustomDialog.build().setCancelable(false).setMaskColor(Color.parseColor("#4D000000")).setCustomView(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog) {
            // Binding does nothing, so the view stays as inflated.
            @Override
            public void onBind(@Nullable CustomDialog dialog, @Nullable View v) {
            }
        });
    }
}
