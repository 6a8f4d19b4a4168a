// Stand-in for the MPAndroidChart class of this name (the library is not served by the registries):
// only the members the KPI fragments call, own code written from those callers.
package com.github.mikephil.charting.components;

/** The chart's description text; the stand-in draws none, the callers only switch it off. */
public class Description extends ComponentBase {
}
