package com.obterel.tami.ui.view

import android.app.Dialog
import android.content.Context
import com.obterel.tami.databinding.ActivityScanDialogBinding

/**
 * Tells that the scanned card unlocked its course pack.
 */
class ScanDialog(context: Context) : Dialog(context) {
    /**
     * Property initializers run before init, so the binding exists when setContentView uses it.
     */
    private val binding = ActivityScanDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Confirm only dismisses the dialog. The caller does any follow-up.
        binding.confirmButton.setOnClickListener { dismiss() }
    }
}
