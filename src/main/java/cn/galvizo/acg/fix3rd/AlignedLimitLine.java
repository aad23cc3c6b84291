package cn.galvizo.acg.fix3rd;

import com.github.mikephil.charting.components.LimitLine;

/**
 * Limit line whose label may also stand centred on the line, above the content (CENTER_TOP) or
 * below it among the x labels (CENTER_BOTTOM). The library draws only the side positions, so a
 * centred label is kept from it (getLabel gives null) and CustomXAxisRenderer draws it.
 */
public class AlignedLimitLine extends LimitLine {

    public enum LimitLabelAlignment {
        LEFT_TOP, LEFT_BOTTOM, CENTER_TOP, CENTER_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    /**
     * RIGHT_TOP until setLabelAlignment is called, which is the only place this changes.
     */
    private LimitLabelAlignment labelAlignment = LimitLabelAlignment.RIGHT_TOP;

    public AlignedLimitLine(float limit, String label) {
        super(limit, label);
    }

    public void setLabelAlignment(LimitLabelAlignment alignment) {
        labelAlignment = alignment;
        // Side alignments share their names with LimitLabelPosition, so valueOf maps them. Centred
        // ones have no library position, so the previous one is left in place.
        if (!isCentered()) {
            setLabelPosition(LimitLabelPosition.valueOf(alignment.name()));
        }
    }

    public LimitLabelAlignment getLabelAlignment() {
        return labelAlignment;
    }

    public boolean isCentered() {
        return labelAlignment == LimitLabelAlignment.CENTER_TOP || labelAlignment == LimitLabelAlignment.CENTER_BOTTOM;
    }

    /** The label, whatever its alignment. */
    public String getText() {
        return super.getLabel();
    }

    @Override
    public String getLabel() {
        // Null keeps the library from drawing a centred label that CustomXAxisRenderer also draws.
        return isCentered() ? null : super.getLabel();
    }
}
