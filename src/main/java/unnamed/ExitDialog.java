/*
 * Shows a MaterialDialog before leaving the editor and passes button presses to an
 * ExitDialogListener. The wording depends on saved. In the saved case only the positive button
 * reports, and the negative button is a plain Cancel. setListener must be called first, since a
 * reported press calls the listener directly.
 */
package unnamed;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Asks before leaving the editor: an unsaved edit offers to save and leave, or to leave without
 * saving; a saved one only to leave.
 */
public class ExitDialog {
    private final Activity activity;
    private final boolean saved;
    private ExitDialogListener listener;

    public ExitDialog(Activity activity, boolean saved) {
        this.activity = activity;
        this.saved = saved;
    }

    public void setListener(ExitDialogListener listener) {
        this.listener = listener;
    }

    public MaterialDialog show() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity).title("Exit")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Positive means Leave when saved, and Save when not.
                        listener.onPositive();
                    }
                });
        if (saved) {
            builder.content("Leave the editor?").positiveText("Leave").negativeText(android.R.string.cancel);
        } else {
            // An unsaved edit offers Save or Leave; Leave reports onNegative, which means leaving
            // without saving.
            builder.content("Save your picture before leaving?").positiveText("Save").negativeText("Leave")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            listener.onNegative();
                        }
                    });
        }
        // Returns the shown dialog so the caller can dismiss it.
        return builder.show();
    }
}
