// Stand-in for MPAndroidChart 3.0.0 (com.github.mikephil.charting, not served by a registry): pie chart part only.
package com.github.mikephil.charting.highlight;

/** 高亮项；此处只作为 PieChart.highlightValues 的参数类型。 */
public class Highlight {
}
