package unnamed;

/** Stands in for appcompat's ActionMode, whose Callback it passes on. */
public abstract class ActionModeHandle extends android.support.v7.view.ActionMode {
}
