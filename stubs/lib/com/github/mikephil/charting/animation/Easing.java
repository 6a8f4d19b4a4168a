// Stand-in for the MPAndroidChart class of this name (the library is not served by the registries):
// only the members the KPI fragments call, own code written from those callers.
package com.github.mikephil.charting.animation;

/**
 * Only one easing option exists here, unlike the library's full set.
 */
public class Easing {
    public enum EasingOption { EaseInOutQuad }
}
