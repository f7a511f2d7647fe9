// Stand-in for MPAndroidChart 3.0.0 (com.github.mikephil.charting, not served by a registry): pie chart part only.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        /**
         * Only option in this stub, while MPAndroidChart offers many more easings.
         */
        EaseInOutQuad
    }
}
