package unnamed;

/** A picture's turn, clockwise. */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
