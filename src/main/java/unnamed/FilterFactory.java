package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;

/** The 18 filters of the filter screen, by index (strings pingping_filter1..18); null past the end. */
public class FilterFactory {

    public static ImageFilter createFilter(Context context, int index) {
        ColorMatrix cm = new ColorMatrix();
        switch (index) {
            case 0: break; // Original
            case 1: cm.setSaturation(0f); break; // Grey scale
            case 2: cm.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}); break; // Sepia
            case 3: cm.set(scale(-1, -1, -1, 255, 255, 255)); break; // Invert
            case 4: cm.set(scale(1, 1, 1, 50, 50, 50)); break; // Brightness
            case 5: cm.set(scale(1.5f, 1.5f, 1.5f, -64, -64, -64)); break; // Contrast
            case 6: cm.setSaturation(2f); break; // Saturation
            case 7: cm.set(new float[]{0, 0, 1, 0, 0, 1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0, 0, 0, 0, 1, 0}); break; // Hue: red to green, green to blue, blue to red
            case 8: cm.set(scale(1.2f, 1, 0.8f, 0, 0, 0)); break; // Warm
            case 9: cm.set(scale(0.8f, 1, 1.2f, 0, 0, 0)); break; // Cool
            case 10: cm.set(luma(255, 255, 255, -32640)); break; // Black & white
            case 11: cm.set(scale(0.6f, 0.6f, 0.6f, 0, 0, 0)); break; // Darken
            case 12: cm.set(scale(0.7f, 0.7f, 0.7f, 50, 50, 50)); break; // Fade
            case 13: cm.set(scale(1, 1, 1, 60, 0, 0)); break; // Red tint
            case 14: cm.set(scale(1, 1, 1, 0, 60, 0)); break; // Green tint
            case 15: cm.set(scale(1, 1, 1, 0, 0, 60)); break; // Blue tint
            case 16: cm.setSaturation(0.5f); break; // Muted
            case 17: cm.set(luma(0.1f, 1, 0.1f, 0)); break; // Night vision
            default: return null;
        }
        return new ImageFilter(cm);
    }

    private static float[] scale(float r, float g, float b, float dr, float dg, float db) {
        return new float[]{r, 0, 0, 0, dr, 0, g, 0, 0, dg, 0, 0, b, 0, db, 0, 0, 0, 1, 0};
    }

    /** Each channel k times the luminance, plus offset. */
    private static float[] luma(float kr, float kg, float kb, float offset) {
        float[] m = new float[20];
        float[] k = {kr, kg, kb};
        for (int i = 0; i < 3; i++) {
            m[i * 5] = 0.299f * k[i];
            m[i * 5 + 1] = 0.587f * k[i];
            m[i * 5 + 2] = 0.114f * k[i];
            m[i * 5 + 4] = offset;
        }
        m[18] = 1;
        return m;
    }
}
