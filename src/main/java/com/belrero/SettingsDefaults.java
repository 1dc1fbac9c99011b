/*
 * Default values for launcher settings, plus converters between stored strings or indexes and
 * enums or names. Static fields are initialized in declaration order, so defaults built from other
 * statics must come after them. Gesture defaults are held as indexes into TriggerAction.ACTIONS
 * and turned into TriggerAction objects on request. Icon type helpers pair names with indexes 0 to
 * 14, the odd indexes being outline variants.
 */
package com.belrero;

import android.content.Context;
import android.os.Build;

import app.device.flags.Constants;

import com.belrero.injection.BoolRes;
import com.belrero.iconpack.IconPackId;
import com.belrero.theme.ThemeOption;

public class SettingsDefaults {

	public enum OrientationMode {
		Autorotate, Landscape, Portrait
	}

	public enum SearchBarType {
		None, ActionBar, SearchBox, SearchBoxDock, SearchVertical
	}
	
	public enum CalendarSource {
		Off, GoogleCalendar, AllCalendarApps
	}
	
	public static final String[] gestureKeys = new String[] {
			"swipe_down_single",
			"swipe_down_multi",
			"swipe_up_single",
			"swipe_up_multi",
			"swipe_left_edge",
			"swipe_leftmost_screen",
			"swipe_right_edge",
			"swipe_rightmost_screen",
			"pinch_in",
			"pinch_out",
			"home_button_single_tap",
			"home_button_double_tap",
			"home_button_triple_tap",
			"workspace_double_tap",
			"workspace_triple_tap"
	};

	public static final String defaultTransition = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? "system_default" : "slide_up";

	public static final IconPackId noIconPackId = new IconPackId("ActionLauncherDefault");
	/**
	 * Relies on the textual order of static initializers. noIconPackId must be declared above this
	 * line, or getKey would be called on null.
	 */
	public static final String noIconPackKey = noIconPackId.getKey();
	/**
	 * These five are mutable and start at 0; nothing in this class assigns them.
	 */
	public static int defaultScreenMode;
	public static int defaultDockMode;
	public static int defaultDrawerMode;
	public static int defaultPanelMode;
	public static int defaultGestureMode;

	/**
	 * Default action index (into TriggerAction.ACTIONS) for each gesture in gestureKeys order:
	 * swipe down opens notifications (two fingers: quick settings), swipe up opens all apps, the
	 * left edge and leftmost screen open the quickdrawer, the right edge and rightmost screen the
	 * quickpage, pinch in shows overview; the rest do nothing.
	 */
	private static final int[] defaultGestureActions = new int[] {
			12, 13, 1, 0, 3, 3, 4, 4, 8, 0, 0, 0, 0, 0, 0
	};

	/**
	 * A new action for the gesture's default; its intent targets ShortcutWrapperActivity of this
	 * app, as TriggerAction.createLaunchIntent builds it.
	 */
	public static TriggerAction getDefaultGestureAction(int gesture) {
		// The gesture passes through GestureRegistry.checkGestureId before indexing; e.g. gesture
		// 4, swipe_left_edge, gives action 3, whose key goes both into the intent extra and the
		// TriggerAction.
		int action = defaultGestureActions[GestureRegistry.checkGestureId(gesture)];
		android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MAIN);
		intent.setClassName(Constants.getAppId(), ShortcutWrapperActivity.class.getName());
		intent.putExtra(TriggerAction.TRIGGER_EXTRA, TriggerAction.ACTIONS[action].key);
		return new TriggerAction(0, intent, TriggerAction.ACTIONS[action].key);
	}

	public static int getDefaultColumnCount() {
		return Constants.isDefaultOn ? 27 : 16;
	}

	/**
	 * One hour in milliseconds: 60 * 60 * 1000 = 3600000, kept as a string like the other
	 * preference values.
	 */
	public static final String defaultAutoHideMillis = String.valueOf(60 * 60 * 1000);
	
	/**
	 * 100 * 100.0 is a double, so the string is "10000.0", not "10000".
	 */
	public static final String defaultScrollFactor = String.valueOf(100 * 100.0);
	
	/**
	 * These three default to null, so readers must handle a missing value.
	 */
	public static final String defaultIconPack = null;
	public static final String defaultWidgetPackage = null;
	public static final String defaultSearchEngine = null;
	
	public static final String defaultMaxBadgeCount = String.valueOf(63);
	
	/**
	 * Dock pages: the seek bar of preference_hotseat_pages starts at one page.
	 */
	public static final String defaultHotseatPages = "1";
	
	/**
	 * Style 1 gives "dot".
	 */
	public static final String defaultPageIndicatorStyle = pageIndicatorStyleName(1);
	
	/**
	 * The enum constant's name, "LIGHT".
	 */
	public static final String defaultThemeName = ThemeOption.LIGHT.name();
	
	public static int iconShapeToIndex(String shape) {
		// Unknown shapes fall to 0; a null shape throws NullPointerException from the string
		// switch.
		switch(shape) {
		case "square":
			return 1;
		case "rounded_square":
			return 2;
		case "squircle":
			return 3;
		case "teardrop":
			return 4;
		case "touchwiz":
			return 5;
		}
		return 0;
	}
	
	public static int mapLegacyGestureId(int oldIndex, int defaultValue) {
		// Pairs of old indexes collapse into one new id: 2-3 to 0, 4-5 to 2, 6-7 to 1, 8-9 to 3,
		// 10-11 to 4, 12-13 to 5; 0, 1 and anything else return defaultValue.
		switch(oldIndex) {
		case 2:
		case 3:
			return 0;
		case 4:
		case 5:
			return 2;
		case 6:
		case 7:
			return 1;
		case 8:
		case 9:
			return 3;
		case 10:
		case 11:
			return 4;
		case 12:
		case 13:
			return 5;
		}
		
		return defaultValue;
	}
	
	public static int resolveDockMode(boolean dockEnabled, boolean dockWide) {
		// E.g. enabled and wide gives 1, enabled and narrow 0, disabled 3 whatever the width; 2 is
		// never returned.
		return dockEnabled ? (dockWide ? 1 : 0) : 3;
	}
	
	private static SearchBarType defaultSearchBarType(Context context) {
		return context.getResources().getBoolean(BoolRes.vertical_search_bar)
				? SearchBarType.SearchVertical
				: SearchBarType.SearchBox;
	}

	public static SearchBarType parseSearchBarType(Context context, String value) {
		// "search_box" and any unknown value both use the resource-based default, the only way to
		// get SearchVertical; a null value throws.
		switch (value) {
			case "toolbar":
				return SearchBarType.ActionBar;
			case "search_box":
				return defaultSearchBarType(context);
			case "search_box_dock":
				return SearchBarType.SearchBoxDock;
			case "none":
				return SearchBarType.None;
			default:
				return defaultSearchBarType(context);
		}
	}
	
	public static String iconTypeIndexToName(int index) {
		// Inverse of iconTypeNameToIndex; indexes outside 0 to 14 throw.
		switch(index) {
		case 0: return "adaptive";
		case 1: return "adaptive_outline";
		case 2: return "circle";
		case 3: return "circle_outline";
		case 4: return "rounded_square";
		case 5: return "rounded_square_outline";
		case 6: return "square";
		case 7: return "square_outline";
		case 8: return "squircle";
		case 9: return "squircle_outline";
		case 10: return "teardrop";
		case 11: return "teardrop_outline";
		case 12: return "touchwiz";
		case 13: return "touchwiz_outline";
		case 14: return "legacy";
		}
		
		throw new IllegalArgumentException("Unhandled type:" + index);
	}

	public static boolean isOutlineIconType(int index) {
		// Odd indexes 1 to 13 are the outline types; out-of-range indexes return false instead of
		// throwing, unlike iconTypeIndexToName.
		switch(index) {
			case 0: return false;
			case 1: return true;
			case 2: return false;
			case 3: return true;
			case 4: return false;
			case 5: return true;
			case 6: return false;
			case 7: return true;
			case 8: return false;
			case 9: return true;
			case 10: return false;
			case 11: return true;
			case 12: return false;
			case 13: return true;
			case 14: return false;
		}

		return false;
	}

	public static int iconTypeNameToIndex(String name) {
		// Names must match exactly, case included; unknown names throw, and a null name throws
		// NullPointerException.
		switch(name) {
		case "adaptive": return 0;
		case "adaptive_outline": return 1;
		case "circle": return 2;
			case "circle_outline": return 3;
			case "rounded_square": return 4;
			case "rounded_square_outline": return 5;
			case "square": return 6;
			case "square_outline": return 7;
			case "squircle": return 8;
			case "squircle_outline": return 9;
			case "teardrop": return 10;
			case "teardrop_outline": return 11;
			case "touchwiz": return 12;
			case "touchwiz_outline": return 13;
			case "legacy": return 14;
		}
		
		throw new IllegalArgumentException("Unhandled type:" + name);
	}
	
	public static String pageIndicatorStyleName(int style) {
		// 1 gives "dot", 2 gives "count", anything else "off".
		switch(style) {
		case 1:
			return "dot";
		case 2:
			return "count";
		}
		return "off";
	}

	public static int iconShapeStyleToIndex(String style) {
		// "system" and unknown styles both give 0; "normal" 1, "round" 2, "round_sans_plates" 3.
		switch(style) {
		case "normal":
			return 1;
		case "round":
			return 2;
		case "round_sans_plates":
			return 3;
		case "system":
			return 0;
		}
		return 0;
	}

}
