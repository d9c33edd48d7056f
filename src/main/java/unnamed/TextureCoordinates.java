/*
 * Texture coordinate tables for a four-vertex quad, one per Rotation, each holding one (s, t) pair
 * per vertex. getTextureCoords picks a table and can mirror it by swapping 0 and 1 in the s values
 * (horizontal) or the t values (vertical).
 */
package unnamed;

public class TextureCoordinates {
    public static final float[] NORMAL_COORDS = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };

    public static final float[] ROTATION_180_COORDS = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f
    };

    public static final float[] ROTATION_270_COORDS = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f
    };

    public static final float[] ROTATION_90_COORDS = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f
    };

    /**
     * Only meant for 0 and 1: 0 becomes 1, and any other value becomes 0.
     */
    private static float flip(float i) {
        if (i == 0.0f) {
            return 1.0f;
        }
        return 0.0f;
    }

    /**
     * With no flip the shared static array itself is returned, so callers must not modify it; each
     * flip builds a new array and leaves the tables unchanged. Example: NORMAL with flipHorizontal
     * turns {0,1, 1,1, 0,0, 1,0} into {1,1, 0,1, 1,0, 0,0}. When both flags are set, the vertical
     * flip is applied to the result of the horizontal one.
     */
    public static float[] getTextureCoords(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] rotatedTex;
        switch (rotation) {
            case ROTATION_90:
                rotatedTex = ROTATION_90_COORDS;
                break;
            case ROTATION_180:
                rotatedTex = ROTATION_180_COORDS;
                break;
            case ROTATION_270:
                rotatedTex = ROTATION_270_COORDS;
                break;
            case NORMAL:
            // Any Rotation value other than the three listed falls back to the unrotated table.
            default:
                rotatedTex = NORMAL_COORDS;
                break;
        }
        if (flipHorizontal) {
            rotatedTex = new float[]{
                    flip(rotatedTex[0]), rotatedTex[1],
                    flip(rotatedTex[2]), rotatedTex[3],
                    flip(rotatedTex[4]), rotatedTex[5],
                    flip(rotatedTex[6]), rotatedTex[7],
            };
        }
        if (flipVertical) {
            rotatedTex = new float[]{
                    rotatedTex[0], flip(rotatedTex[1]),
                    rotatedTex[2], flip(rotatedTex[3]),
                    rotatedTex[4], flip(rotatedTex[5]),
                    rotatedTex[6], flip(rotatedTex[7]),
            };
        }
        return rotatedTex;
    }
}
