/*
 * Callback for ExitDialog: onPositive for Save or Leave, onNegative for leaving without saving.
 */
package unnamed;

public interface ExitDialogListener {
    void onPositive();

    void onNegative();
}
