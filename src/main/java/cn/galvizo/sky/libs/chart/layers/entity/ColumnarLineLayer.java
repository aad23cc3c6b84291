/*
 * Draws each atom as one vertical stroke from open to close, or a single point when they are
 * equal, reusing the parent's window, scaling and touch mapping.
 */
package cn.galvizo.sky.libs.chart.layers.entity;

import android.graphics.Canvas;

import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

public class ColumnarLineLayer extends ColumnarBarLayer {
    public ColumnarLineLayer() {
    }

    @Override
    protected void drawColumn(int index, float centerX, Canvas canvas, ColumnarAtom atom) {
        if (atom.mOpen != atom.mClose) {
            canvas.drawLine(centerX, this.valueToY(atom.mOpen), centerX, this.valueToY(atom.mClose), this.getPaint());
        } else {
            canvas.drawPoint(centerX, this.valueToY(atom.mOpen), this.getPaint());
        }

    }
}
