// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): IHighlighter, finds the value at a touched point.
package com.github.mikephil.charting.highlight;

public interface IHighlighter {
    Highlight getHighlight(float x, float y);
}
