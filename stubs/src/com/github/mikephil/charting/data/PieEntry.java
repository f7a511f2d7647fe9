// Stand-in for MPAndroidChart 3.0.0 (com.github.mikephil.charting, not served by a registry): pie chart part only.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
