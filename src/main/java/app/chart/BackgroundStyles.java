package app.chart;

import android.graphics.Color;

/**
 * Background styles that a page of the H5 trade container asks its host for.
 */
public final class BackgroundStyles {

    private BackgroundStyles() {
    }

    /** A style as the page writes it: a color such as "#F5F5F5". */
    public static class BackgroundStyle {
        public final String style;

        public BackgroundStyle(String style) {
            this.style = style;
        }

        /** The style's color, or the fallback when the style names none. */
        public int getColor(int fallback) {
            if (style == null) {
                return fallback;
            }
            try {
                // Surrounding spaces are trimmed first; text that parseColor rejects with
                // IllegalArgumentException gives the fallback instead of failing the page.
                return Color.parseColor(style.trim());
            } catch (IllegalArgumentException e) {
                return fallback;
            }
        }
    }
}
