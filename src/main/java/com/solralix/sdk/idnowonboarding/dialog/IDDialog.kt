package com.solralix.sdk.idnowonboarding.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager

/** The onboarding's message dialogs; a button's listener gets no view. */
object IDDialog {
    fun showDialog(fragmentManager: FragmentManager, context: Context, activity: Activity, title: String, message: String,
                   accept: String, onAccept: View.OnClickListener): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(accept) { _, _ -> onAccept.onClick(null) }.show()

    fun showDialog(fragmentManager: FragmentManager, context: Context, activity: Activity, title: String, message: String,
                   accept: String, cancel: String, onAccept: View.OnClickListener, onDismiss: DialogInterface.OnDismissListener,
                   onCancel: View.OnClickListener): AlertDialog =
        Dialog.show(fragmentManager, activity, title, message, accept, onAccept, cancel, onCancel, onDismiss)
}

object Dialog {
    fun show(fragmentManager: FragmentManager, activity: Activity, title: String, message: String, accept: String,
             onAccept: View.OnClickListener, cancel: String, onCancel: View.OnClickListener,
             onDismiss: DialogInterface.OnDismissListener): AlertDialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(accept) { _, _ -> onAccept.onClick(null) }
            .setNegativeButton(cancel) { _, _ -> onCancel.onClick(null) }
            .setOnDismissListener(onDismiss).show()
}

/** A step's "loading" dialog; [dialog] is the one shown last. */
class IDProgressDialog {
    lateinit var dialog: android.app.Dialog

    fun show(activity: Activity, message: String) {
        dialog = ProgressDialog.show(activity, "", message, true)
    }
}
