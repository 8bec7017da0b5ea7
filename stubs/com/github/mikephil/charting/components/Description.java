// Stand-in for MPAndroidChart (not served by any registry): only what the app uses.
package com.github.mikephil.charting.components;

/**
 * The chart's description text; the app only turns it off, so this stand-in holds no text.
 */
public class Description extends ComponentBase {
}
