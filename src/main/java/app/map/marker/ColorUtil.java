/*
 * Blends two packed ARGB colors channel by channel.
 */
package app.map.marker;

public class ColorUtil {

    /**
     * Each channel is computed as from + (int)((to - from) * ratio), truncated toward zero. A
     * ratio of 0 gives from and 1 gives to. Example: red going from 255 to 0 at 0.5 gives 255 +
     * (int)(-127.5) = 128.
     */
    public static int blendColors(float ratio, int from, int to) {
        int fromAlpha = (from >> 24) & 0xff;
        int fromRed = (from >> 16) & 0xff;
        int fromGreen = (from >> 8) & 0xff;
        int fromBlue = from & 0xff;

        return (fromAlpha + (int) ((((to >> 24) & 0xff) - fromAlpha) * ratio)) << 24
                | (fromRed + (int) ((((to >> 16) & 0xff) - fromRed) * ratio)) << 16
                | (fromGreen + (int) ((((to >> 8) & 0xff) - fromGreen) * ratio)) << 8
                | (fromBlue + (int) (ratio * ((to & 0xff) - fromBlue)));
    }
}
