/*
 * Blends two RGB colors by a ratio, caching each color's red, green and blue channels so
 * interpolate does no unpacking.
 */
package app.ui.tipdialog.gradient;

import android.graphics.Color;

public class ColorGradient {

    private int startColor, endColor;
    private int startRed, startBlue, startGreen;
    private int endRed, endBlue, endGreen;

    public ColorGradient(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;

        extractChannels();
    }

    private void extractChannels() {
        startRed = Color.red(startColor);
        startBlue = Color.blue(startColor);
        startGreen = Color.green(startColor);

        endRed = Color.red(endColor);
        endBlue = Color.blue(endColor);
        endGreen = Color.green(endColor);
    }

    /**
     * Each setter re-extracts the channels so interpolate never uses stale cached values.
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
        extractChannels();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        extractChannels();
    }

    public int interpolate(float ratio) {

        // Adding 0.5 before the int cast rounds to the nearest value: red going from 255 to 0 at
        // ratio 0.5 gives 255 - 127.5 + 0.5 = 128.
        double r = startRed + (((endRed - startRed) * ratio) + 0.5);
        double g = startGreen + (((endGreen - startGreen) * ratio) + 0.5);
        double b = startBlue + (((endBlue - startBlue) * ratio) + 0.5);
        // Alpha is not carried over, because Color.rgb always returns an opaque color.
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
