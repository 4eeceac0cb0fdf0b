/*
 * Scales the layout's views through LayoutBuilder, using a fixed scale rate of 0.3.
 */
package rs.piec.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_laczenie {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The rate is set first so that the following scaleAll call applies it.
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

    }
}
