// Stand-in for MPAndroidChart 3.0.0 (com.github.mikephil.charting, not served by a registry): pie chart part only.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** 数值保留一位小数并加 " %"。 */
public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
