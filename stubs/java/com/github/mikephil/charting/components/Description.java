// Stand-in for MPAndroidChart (not served by any registry): the chart's description label.
// The project only switches it off, and this stand-in's PieChart draws no description text.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
