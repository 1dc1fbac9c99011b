/*
 * Gives each style name a fixed int value as a public static final field, so other code can name a
 * style instead of writing its number. The class holds no methods and no mutable state; the only
 * runtime step is class initialization, when the static block at the end assigns the three fields
 * declared without a value (RoundedButton, SettingsDialogItemSummary, ThemeAlertDialogDelete),
 * while every other field takes a literal in its declaration. Values lie between 2131886082 and
 * 2131886722, but declaration order does not track numeric order everywhere, so lookups must go by
 * field name, never by position in the list.
 */
package com.belrero.injection;

/**
 * Marked final so no subclass can add or shadow constants; every member is static, so callers read
 * them as StyleResources.AcceptTermsText and the like without creating an object.
 */
public final class StyleResources {
	/**
	 * Because this field is initialized with a literal it is a constant variable: javac copies
	 * 2131886082 into each class that reads it, so after a value here changes, classes compiled
	 * against the old value keep using the old number until they are recompiled. The same property
	 * makes it legal as a switch case label or annotation element, which the three fields set in
	 * the static block cannot be.
	 */
	public static final int AcceptTermsText = 2131886082;
	/**
	 * From AcceptTermsText down to AppDrawerUpgradeAd_Text_Action the 28 fields take the 28
	 * consecutive values 2131886082 to 2131886109 in declaration order, one more per line, which
	 * gives a quick check on neighbours when an entry in this stretch is edited.
	 */
	public static final int ActionBar = 2131886083;
	public static final int ActionTheme = 2131886084;
	/**
	 * The twelve fields from AdActionButton to AdTitle_Shortest hold 2131886085 through
	 * 2131886096; suffixes such as _FullWidth, _Short and _Shortest are separate identifiers with
	 * their own numbers, so AdTitle_Short (2131886095) is not derived from AdTitle (2131886094) by
	 * any rule in this class.
	 */
	public static final int AdActionButton = 2131886085;
	public static final int AdActionButton_FullWidth = 2131886086;
	public static final int AdActionButton_Short = 2131886087;
	public static final int AdAttribution = 2131886088;
	public static final int AdBody = 2131886089;
	public static final int AdBody_Short = 2131886090;
	public static final int AdClose = 2131886091;
	public static final int AdIcon = 2131886092;
	public static final int AdImage = 2131886093;
	public static final int AdTitle = 2131886094;
	public static final int AdTitle_Short = 2131886095;
	public static final int AdTitle_Shortest = 2131886096;
	/**
	 * AdaptiveIconPreview and AdaptivePackPreview take 2131886097 and 2131886098, continuing
	 * directly from AdTitle_Shortest at 2131886096.
	 */
	public static final int AdaptiveIconPreview = 2131886097;
	public static final int AdaptivePackPreview = 2131886098;
	/**
	 * AlertDialog_AppCompat (2131886099) and its _Light variant (2131886100) are top-level names;
	 * the Base_AlertDialog_AppCompat pair further down holds different values (2131886111 and
	 * 2131886112), so the prefix decides which style a caller gets.
	 */
	public static final int AlertDialog_AppCompat = 2131886099;
	public static final int AlertDialog_AppCompat_Light = 2131886100;
	public static final int AllAppsSearchEditText = 2131886101;
	public static final int AllAppsSearchErrorText = 2131886102;
	/**
	 * The four Animation_ fields hold 2131886103 to 2131886106; the three
	 * Base_Animation_AppCompat_ fields with matching suffixes are different numbers, 2131886113 to
	 * 2131886115.
	 */
	public static final int Animation_AppCompat_Dialog = 2131886103;
	public static final int Animation_AppCompat_DropDownUp = 2131886104;
	public static final int Animation_AppCompat_Tooltip = 2131886105;
	public static final int Animation_Design_BottomSheetDialog = 2131886106;
	/**
	 * AppDrawerUpgradeAd_Text and AppDrawerUpgradeAd_Text_Action nest two suffix levels, yet like
	 * every field here they are flat ints with no link between a parent name and a child name.
	 */
	public static final int AppDrawerUpgradeAd = 2131886107;
	public static final int AppDrawerUpgradeAd_Text = 2131886108;
	public static final int AppDrawerUpgradeAd_Text_Action = 2131886109;
	/**
	 * The Base_ fields through Base_Widget_MaterialComponents_TextInputLayout cover 2131886111 to
	 * 2131886298; within that span the declaration order departs from numeric order in several
	 * places, noted where each occurs.
	 */
	public static final int Base_AlertDialog_AppCompat = 2131886111;
	public static final int Base_AlertDialog_AppCompat_Light = 2131886112;
	public static final int Base_Animation_AppCompat_Dialog = 2131886113;
	public static final int Base_Animation_AppCompat_DropDownUp = 2131886114;
	public static final int Base_Animation_AppCompat_Tooltip = 2131886115;
	public static final int Base_CardView = 2131886116;
	/**
	 * Declared before Base_DialogWindowTitle_AppCompat yet one higher: this field is 2131886118
	 * and the next is 2131886117. Any tool that assumes the list is sorted by value, for example a
	 * binary search over declaration order, would miss one of them.
	 */
	public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886118;
	public static final int Base_DialogWindowTitle_AppCompat = 2131886117;
	/**
	 * The 28 Base_TextAppearance_AppCompat_ fields from the bare name to _Tooltip hold 2131886119
	 * to 2131886146 in order; _Inverse variants such as _Large_Inverse (2131886131) sit right
	 * after their base name (_Large, 2131886130).
	 */
	public static final int Base_TextAppearance_AppCompat = 2131886119;
	public static final int Base_TextAppearance_AppCompat_Body1 = 2131886120;
	public static final int Base_TextAppearance_AppCompat_Body2 = 2131886121;
	public static final int Base_TextAppearance_AppCompat_Button = 2131886122;
	public static final int Base_TextAppearance_AppCompat_Caption = 2131886123;
	public static final int Base_TextAppearance_AppCompat_Display1 = 2131886124;
	public static final int Base_TextAppearance_AppCompat_Display2 = 2131886125;
	public static final int Base_TextAppearance_AppCompat_Display3 = 2131886126;
	public static final int Base_TextAppearance_AppCompat_Display4 = 2131886127;
	public static final int Base_TextAppearance_AppCompat_Headline = 2131886128;
	public static final int Base_TextAppearance_AppCompat_Inverse = 2131886129;
	public static final int Base_TextAppearance_AppCompat_Large = 2131886130;
	public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886131;
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886132;
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886133;
	public static final int Base_TextAppearance_AppCompat_Medium = 2131886134;
	public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886135;
	public static final int Base_TextAppearance_AppCompat_Menu = 2131886136;
	public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886137;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886138;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886139;
	public static final int Base_TextAppearance_AppCompat_Small = 2131886140;
	public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886141;
	public static final int Base_TextAppearance_AppCompat_Subhead = 2131886142;
	public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886143;
	public static final int Base_TextAppearance_AppCompat_Title = 2131886144;
	public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886145;
	public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886146;
	/**
	 * The _Widget_ subgroup under Base_TextAppearance_AppCompat continues the same run, from
	 * 2131886147 for _ActionBar_Menu to 2131886163 for _TextView_SpinnerItem, still one step per
	 * line.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886147;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886148;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886149;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886150;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886151;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886152;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886153;
	public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886154;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886155;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886156;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886157;
	public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886158;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886159;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886160;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886161;
	public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886162;
	public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886163;
	/**
	 * The Base_TextAppearance_Widget_AppCompat_ fields (2131886164 to 2131886166) differ from the
	 * Base_TextAppearance_AppCompat_Widget_ ones above only in word order, yet hold unrelated
	 * values; swapping the two words picks a different style.
	 */
	public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886164;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886165;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886166;
	/**
	 * The nine Base_ThemeOverlay_ fields, 2131886198 to 2131886206, are declared ahead of the
	 * Base_Theme_ block even though those values (2131886167 to 2131886197) are lower, so reading
	 * top to bottom the numbers jump from 2131886166 up to 2131886198 and back down to 2131886167.
	 */
	public static final int Base_ThemeOverlay_AppCompat = 2131886198;
	public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886199;
	public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886200;
	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886201;
	public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886202;
	public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886203;
	public static final int Base_ThemeOverlay_AppCompat_Light = 2131886204;
	/**
	 * Base_ThemeOverlay_MaterialComponents_Dialog and its _Alert form close the overlay block at
	 * 2131886205 and 2131886206; the next value numerically, 2131886207, belongs to
	 * Base_V14_Theme_MaterialComponents further down, not to the line that follows here.
	 */
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886205;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886206;
	/**
	 * The 14 Base_Theme_AppCompat fields hold 2131886167 to 2131886180, picking up at 2131886167
	 * right where Base_TextAppearance_Widget_AppCompat_Toolbar_Title (2131886166) left off.
	 */
	public static final int Base_Theme_AppCompat = 2131886167;
	public static final int Base_Theme_AppCompat_CompactMenu = 2131886168;
	public static final int Base_Theme_AppCompat_Dialog = 2131886169;
	/**
	 * DialogWhenLarge is 2131886173 but is declared before Dialog_Alert (2131886170),
	 * Dialog_FixedSize (2131886171) and Dialog_MinWidth (2131886172); the same swap recurs for the
	 * Light, MaterialComponents and Theme_ dialog families below.
	 */
	public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886173;
	public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886170;
	public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886171;
	public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886172;
	/**
	 * The Light family repeats the pattern: Light is 2131886174, Light_DarkActionBar 2131886175,
	 * Light_Dialog 2131886176, then Light_DialogWhenLarge at 2131886180 ahead of the three
	 * Light_Dialog_ variants at 2131886177 to 2131886179.
	 */
	public static final int Base_Theme_AppCompat_Light = 2131886174;
	public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886175;
	public static final int Base_Theme_AppCompat_Light_Dialog = 2131886176;
	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886180;
	public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886177;
	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886178;
	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886179;
	/**
	 * The 17 Base_Theme_MaterialComponents fields span 2131886181 to 2131886197 with the same
	 * layout, DialogWhenLarge (2131886188) declared before Dialog_Alert (2131886185).
	 */
	public static final int Base_Theme_MaterialComponents = 2131886181;
	/**
	 * _Bridge variants are separate fields valued next to their base names, e.g.
	 * Base_Theme_MaterialComponents at 2131886181 and its _Bridge form at 2131886182; choosing
	 * between them means passing a different constant, not setting any option.
	 */
	public static final int Base_Theme_MaterialComponents_Bridge = 2131886182;
	public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886183;
	public static final int Base_Theme_MaterialComponents_Dialog = 2131886184;
	public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886188;
	public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886185;
	public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886186;
	public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886187;
	public static final int Base_Theme_MaterialComponents_Light = 2131886189;
	public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886190;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886191;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886192;
	public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886193;
	public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886197;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886194;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886195;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886196;
	/**
	 * As with the unversioned overlays, the Base_V14_ThemeOverlay_ fields (2131886214, 2131886215)
	 * come before the Base_V14_Theme_ fields (2131886207 to 2131886213) in the source although
	 * their values are higher.
	 */
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886214;
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886215;
	public static final int Base_V14_Theme_MaterialComponents = 2131886207;
	public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886208;
	public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886209;
	public static final int Base_V14_Theme_MaterialComponents_Light = 2131886210;
	public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886211;
	public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886212;
	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886213;
	/**
	 * The V21 set follows suit: Base_V21_ThemeOverlay_AppCompat_Dialog is 2131886220, declared
	 * above the four Base_V21_Theme_ fields numbered 2131886216 to 2131886219.
	 */
	public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886220;
	public static final int Base_V21_Theme_AppCompat = 2131886216;
	public static final int Base_V21_Theme_AppCompat_Dialog = 2131886217;
	public static final int Base_V21_Theme_AppCompat_Light = 2131886218;
	public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886219;
	/**
	 * The V22, V23, V26 and V28 Theme pairs each hold two consecutive values within 2131886221 to
	 * 2131886229, with Base_V26_Widget_AppCompat_Toolbar (2131886227) sitting between the V26 and
	 * V28 pairs both in position and in value.
	 */
	public static final int Base_V22_Theme_AppCompat = 2131886221;
	public static final int Base_V22_Theme_AppCompat_Light = 2131886222;
	public static final int Base_V23_Theme_AppCompat = 2131886223;
	public static final int Base_V23_Theme_AppCompat_Light = 2131886224;
	public static final int Base_V26_Theme_AppCompat = 2131886225;
	public static final int Base_V26_Theme_AppCompat_Light = 2131886226;
	public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886227;
	public static final int Base_V28_Theme_AppCompat = 2131886228;
	public static final int Base_V28_Theme_AppCompat_Light = 2131886229;
	/**
	 * Base_V7_ThemeOverlay_AppCompat_Dialog (2131886234) again precedes the lower-valued
	 * Base_V7_Theme_ fields (2131886230 to 2131886233), and the three Base_V7_Widget_ fields then
	 * continue from 2131886235 to 2131886237.
	 */
	public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886234;
	public static final int Base_V7_Theme_AppCompat = 2131886230;
	public static final int Base_V7_Theme_AppCompat_Dialog = 2131886231;
	public static final int Base_V7_Theme_AppCompat_Light = 2131886232;
	public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886233;
	public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886235;
	public static final int Base_V7_Widget_AppCompat_EditText = 2131886236;
	public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886237;
	/**
	 * The 57 Base_Widget_AppCompat_ fields use each value from 2131886238 to 2131886294 once,
	 * though not in declaration order around ButtonBar.
	 */
	public static final int Base_Widget_AppCompat_ActionBar = 2131886238;
	public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886239;
	public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886240;
	public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886241;
	public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886242;
	public static final int Base_Widget_AppCompat_ActionButton = 2131886243;
	public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886244;
	public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886245;
	public static final int Base_Widget_AppCompat_ActionMode = 2131886246;
	public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886247;
	public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886248;
	public static final int Base_Widget_AppCompat_Button = 2131886249;
	/**
	 * ButtonBar (2131886255) and ButtonBar_AlertDialog (2131886256) appear before the five Button_
	 * variants numbered 2131886250 to 2131886254, so scanning the list gives 2131886249,
	 * 2131886255, 2131886256, then 2131886250.
	 */
	public static final int Base_Widget_AppCompat_ButtonBar = 2131886255;
	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886256;
	public static final int Base_Widget_AppCompat_Button_Borderless = 2131886250;
	public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886251;
	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886252;
	public static final int Base_Widget_AppCompat_Button_Colored = 2131886253;
	public static final int Base_Widget_AppCompat_Button_Small = 2131886254;
	/**
	 * After that detour the numbering resumes at 2131886257 with CompoundButton_CheckBox and stays
	 * in order through Toolbar_Button_Navigation at 2131886294.
	 */
	public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886257;
	public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886258;
	public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886259;
	public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886260;
	public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886261;
	public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886262;
	public static final int Base_Widget_AppCompat_EditText = 2131886263;
	public static final int Base_Widget_AppCompat_ImageButton = 2131886264;
	public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886265;
	public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886266;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886267;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886268;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886269;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886270;
	public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886271;
	public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886272;
	public static final int Base_Widget_AppCompat_ListMenuView = 2131886273;
	public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886274;
	public static final int Base_Widget_AppCompat_ListView = 2131886275;
	public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886276;
	public static final int Base_Widget_AppCompat_ListView_Menu = 2131886277;
	public static final int Base_Widget_AppCompat_PopupMenu = 2131886278;
	public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886279;
	public static final int Base_Widget_AppCompat_PopupWindow = 2131886280;
	public static final int Base_Widget_AppCompat_ProgressBar = 2131886281;
	public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886282;
	public static final int Base_Widget_AppCompat_RatingBar = 2131886283;
	public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886284;
	public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886285;
	public static final int Base_Widget_AppCompat_SearchView = 2131886286;
	public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886287;
	public static final int Base_Widget_AppCompat_SeekBar = 2131886288;
	public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886289;
	public static final int Base_Widget_AppCompat_Spinner = 2131886290;
	public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886291;
	public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886292;
	public static final int Base_Widget_AppCompat_Toolbar = 2131886293;
	public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886294;
	/**
	 * Base_Widget_Design_TabLayout (2131886295) and the three Base_Widget_MaterialComponents_
	 * fields (2131886296 to 2131886298) end the Base_ prefix; the names that follow start at
	 * 2131886299.
	 */
	public static final int Base_Widget_Design_TabLayout = 2131886295;
	public static final int Base_Widget_MaterialComponents_Chip = 2131886296;
	public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886297;
	public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886298;
	/**
	 * The twelve BottomSheet fields run 2131886299 to 2131886310; the _Image and _Title suffixes
	 * on BottomSheetGridItem and BottomSheetListItem name separate styles whose values directly
	 * follow their parent name.
	 */
	public static final int BottomSheetActivityTheme = 2131886299;
	public static final int BottomSheetAnchoredFooterShadow = 2131886300;
	public static final int BottomSheetFooterShadow = 2131886301;
	public static final int BottomSheetGridItem = 2131886302;
	public static final int BottomSheetGridItem_Image = 2131886303;
	public static final int BottomSheetGridItem_Title = 2131886304;
	public static final int BottomSheetHeaderShadow = 2131886305;
	public static final int BottomSheetItemText = 2131886306;
	public static final int BottomSheetListItem = 2131886307;
	public static final int BottomSheetListItem_Image = 2131886308;
	public static final int BottomSheetListItem_Title = 2131886309;
	public static final int BottomSheetScrollView = 2131886310;
	/**
	 * BreadcrumbItemLabel (2131886311) and BreadcrumbSettingsItemTitle (2131886312) share a prefix
	 * but are independent values; nothing in this class ties one to the other.
	 */
	public static final int BreadcrumbItemLabel = 2131886311;
	public static final int BreadcrumbSettingsItemTitle = 2131886312;
	public static final int ButtonRoundColored = 2131886313;
	/**
	 * CardView (2131886314), with _Dark and _Light at 2131886315 and 2131886316, is distinct from
	 * Base_CardView (2131886116) and Widget_MaterialComponents_CardView (2131886700): three
	 * similar names carry three unrelated numbers.
	 */
	public static final int CardView = 2131886314;
	public static final int CardView_Dark = 2131886315;
	public static final int CardView_Light = 2131886316;
	public static final int ColoredButton = 2131886317;
	/**
	 * Crop and its five underscore-suffixed forms hold 2131886318 to 2131886323, while ImageCrop
	 * (2131886330) and Widget_CropImageView (2131886674) are separate entries elsewhere in the
	 * list.
	 */
	public static final int Crop = 2131886318;
	public static final int Crop_ActionButton = 2131886319;
	public static final int Crop_ActionButtonText = 2131886320;
	public static final int Crop_ActionButtonText_Cancel = 2131886321;
	public static final int Crop_ActionButtonText_Done = 2131886322;
	public static final int Crop_DoneCancelBar = 2131886323;
	/**
	 * DeleteDialogPositiveStyle (2131886324) has no numeric relation to ThemeAlertDialogDelete
	 * (2131886564), which is one of the three fields set in the static block.
	 */
	public static final int DeleteDialogPositiveStyle = 2131886324;
	public static final int GetPlusButton = 2131886325;
	/**
	 * IconPickerGridLayout, IconPickerTheme and IconPickerThemeBase take 2131886326 to 2131886328,
	 * and IconPreview follows at 2131886329.
	 */
	public static final int IconPickerGridLayout = 2131886326;
	public static final int IconPickerTheme = 2131886327;
	public static final int IconPickerThemeBase = 2131886328;
	public static final int IconPreview = 2131886329;
	public static final int ImageCrop = 2131886330;
	public static final int ImportActivityTheme = 2131886331;
	/**
	 * ItemPickerItem and ItemPickerOverflow use a capital P while ItempickerContainer and
	 * ItempickerContainerBase use a lower-case p; Java identifiers are case-sensitive, so each
	 * spelling must be written exactly, and a wrong case fails compilation instead of resolving to
	 * the other group. Their values run 2131886332 to 2131886335.
	 */
	public static final int ItemPickerItem = 2131886332;
	public static final int ItemPickerOverflow = 2131886333;
	public static final int ItempickerContainer = 2131886334;
	public static final int ItempickerContainerBase = 2131886335;
	/**
	 * MaterialButton (2131886336) and MoreButton (2131886337) stand outside the
	 * Widget_MaterialComponents_Button_ family, which uses values from 2131886690 upward.
	 */
	public static final int MaterialButton = 2131886336;
	public static final int MoreButton = 2131886337;
	/**
	 * The eight Onboarding fields take 2131886338 to 2131886345; OnboardingSlideFooterButton
	 * (2131886339) and its Base form (2131886340) are separate constants, as are
	 * OnboardingSlideMessageText and its _Wallpaper variant.
	 */
	public static final int OnboardingSlide = 2131886338;
	public static final int OnboardingSlideFooterButton = 2131886339;
	public static final int OnboardingSlideFooterButtonBase = 2131886340;
	public static final int OnboardingSlideLowerContent = 2131886341;
	public static final int OnboardingSlideMessageText = 2131886342;
	public static final int OnboardingSlideMessageText_Wallpaper = 2131886343;
	public static final int OnboardingSlideTitleText = 2131886344;
	public static final int OnboardingSlideUpperContent = 2131886345;
	/**
	 * The 14 Platform_ fields run 2131886346 to 2131886359, the V21 and V25 entries included in
	 * the same ascending sequence.
	 */
	public static final int Platform_AppCompat = 2131886346;
	public static final int Platform_AppCompat_Light = 2131886347;
	public static final int Platform_MaterialComponents = 2131886348;
	public static final int Platform_MaterialComponents_Dialog = 2131886349;
	public static final int Platform_MaterialComponents_Light = 2131886350;
	public static final int Platform_MaterialComponents_Light_Dialog = 2131886351;
	public static final int Platform_ThemeOverlay_AppCompat = 2131886352;
	public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886353;
	public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886354;
	public static final int Platform_V21_AppCompat = 2131886355;
	public static final int Platform_V21_AppCompat_Light = 2131886356;
	public static final int Platform_V25_AppCompat = 2131886357;
	public static final int Platform_V25_AppCompat_Light = 2131886358;
	public static final int Platform_Widget_AppCompat_Spinner = 2131886359;
	/**
	 * QuickeditActivityTheme and the three Quickpage fields hold 2131886360 to 2131886363;
	 * RecreateGlobalStateActivityTheme (2131886364) and RoundAlertDialog (2131886365) then lead
	 * into RoundedButton.
	 */
	public static final int QuickeditActivityTheme = 2131886360;
	public static final int QuickpageBar = 2131886361;
	public static final int QuickpageDropTargetBar = 2131886362;
	public static final int QuickpageDropTargetButton = 2131886363;
	public static final int RecreateGlobalStateActivityTheme = 2131886364;
	public static final int RoundAlertDialog = 2131886365;
	/**
	 * No initializer here: this blank final gets 2131886366 from the static block, so it is not a
	 * constant variable. It is read from the class at run time instead of being copied into
	 * callers, cannot serve as a switch case label, and its value slots between RoundAlertDialog
	 * (2131886365) and RoundedButtonBase (2131886367).
	 */
	public static final int RoundedButton;
	public static final int RoundedButtonBase = 2131886367;
	/**
	 * The 15 RtlOverlay_ fields hold 2131886368 to 2131886382, with one ordering exception below;
	 * the two RtlUnderlay_ fields continue at 2131886383 and 2131886384.
	 */
	public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886368;
	public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886369;
	public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886370;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886371;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886372;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886373;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886374;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886375;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886376;
	/**
	 * SearchView_MagIcon is 2131886382 yet sits above the five Search_DropDown fields numbered
	 * 2131886377 to 2131886381; SearchView and Search_ are different name stems, and
	 * Search_DropDown_Icon1 and _Icon2 are two distinct fields.
	 */
	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886382;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886377;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886378;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886379;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886380;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886381;
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886383;
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886384;
	/**
	 * SearchOverlayEditTextTheme, SearchResultsActivityTheme and its Base form hold 2131886385 to
	 * 2131886387, directly after the RtlUnderlay_ pair.
	 */
	public static final int SearchOverlayEditTextTheme = 2131886385;
	public static final int SearchResultsActivityTheme = 2131886386;
	public static final int SearchResultsActivityThemeBase = 2131886387;
	/**
	 * The 38 fields from SettingsActionBarSwitchTheme to SettingsToolbar fill 2131886388 to
	 * 2131886425 in order, counting SettingsDialogItemSummary, whose 2131886389 is assigned in the
	 * static block rather than here.
	 */
	public static final int SettingsActionBarSwitchTheme = 2131886388;
	/**
	 * Another blank final, assigned 2131886389 in the static block; as with RoundedButton it is
	 * evaluated at run time, so a switch over these values cannot use it as a case label, while
	 * equality tests work as for any other field.
	 */
	public static final int SettingsDialogItemSummary;
	public static final int SettingsDialogItemTitle = 2131886390;
	public static final int SettingsEngineItemContent = 2131886391;
	public static final int SettingsIcon = 2131886392;
	public static final int SettingsItemBannerParent = 2131886393;
	public static final int SettingsItemBannerSummary = 2131886394;
	public static final int SettingsItemBannerTitle = 2131886395;
	public static final int SettingsItemButtonText = 2131886396;
	public static final int SettingsItemMore = 2131886397;
	public static final int SettingsItemParent = 2131886398;
	/**
	 * SettingsItemPickerTitle (2131886399) and SettingsItemPickerTitle2 (2131886400) are two
	 * fields; the trailing 2 is part of the name and indexes nothing in this class.
	 */
	public static final int SettingsItemPickerTitle = 2131886399;
	public static final int SettingsItemPickerTitle2 = 2131886400;
	public static final int SettingsItemPlusButton = 2131886401;
	public static final int SettingsItemSummary = 2131886402;
	public static final int SettingsItemSwitchStyle = 2131886403;
	public static final int SettingsItemSwitchTheme = 2131886404;
	public static final int SettingsItemTitle = 2131886405;
	public static final int SettingsItemTitleCollection = 2131886406;
	public static final int SettingsQuickbarTheme = 2131886407;
	/**
	 * SettingsTheme (2131886408) is followed by six _Black, _Dark and _Light variants with and
	 * without _Wallpaper (2131886409 to 2131886414), then seven SettingsThemeBase fields
	 * (2131886415 to 2131886421); the Base and plain forms differ, e.g. SettingsTheme_Dark is
	 * 2131886411 but SettingsThemeBase_Dark is 2131886418.
	 */
	public static final int SettingsTheme = 2131886408;
	public static final int SettingsTheme_Black = 2131886409;
	public static final int SettingsTheme_Black_Wallpaper = 2131886410;
	public static final int SettingsTheme_Dark = 2131886411;
	public static final int SettingsTheme_Dark_Wallpaper = 2131886412;
	public static final int SettingsTheme_Light = 2131886413;
	public static final int SettingsTheme_Light_Wallpaper = 2131886414;
	public static final int SettingsThemeBase = 2131886415;
	public static final int SettingsThemeBase_Black = 2131886416;
	public static final int SettingsThemeBase_Black_AlertDialog = 2131886417;
	public static final int SettingsThemeBase_Dark = 2131886418;
	public static final int SettingsThemeBase_Dark_AlertDialog = 2131886419;
	public static final int SettingsThemeBase_Light = 2131886420;
	public static final int SettingsThemeBase_Light_AlertDialog = 2131886421;
	/**
	 * SettingsThemeDialogBase (2131886422) and SettingsThemeWallpaper (2131886423) are separate
	 * from the _AlertDialog variants of SettingsThemeBase just above, which sit at 2131886417,
	 * 2131886419 and 2131886421.
	 */
	public static final int SettingsThemeDialogBase = 2131886422;
	public static final int SettingsThemeWallpaper = 2131886423;
	public static final int SettingsTitle = 2131886424;
	public static final int SettingsToolbar = 2131886425;
	/**
	 * SlidingTabText is 2131886427, two above SettingsToolbar (2131886425); the three Snackbar
	 * fields then run 2131886428 to 2131886430.
	 */
	public static final int SlidingTabText = 2131886427;
	public static final int Snackbar = 2131886428;
	public static final int Snackbar_Text = 2131886429;
	public static final int Snackbar_Text_Action = 2131886430;
	/**
	 * SplashTransitionActivityTheme and its Base form hold 2131886431 and 2131886432, the last
	 * values before the TextAppearance_ prefix begins.
	 */
	public static final int SplashTransitionActivityTheme = 2131886431;
	public static final int SplashTransitionActivityThemeBase = 2131886432;
	/**
	 * The 48 TextAppearance_AppCompat_ fields hold 2131886433 to 2131886480 in declaration order;
	 * they mirror many Base_TextAppearance_AppCompat_ names but with different numbers, e.g.
	 * TextAppearance_AppCompat_Body1 is 2131886434 while Base_TextAppearance_AppCompat_Body1 is
	 * 2131886120.
	 */
	public static final int TextAppearance_AppCompat = 2131886433;
	public static final int TextAppearance_AppCompat_Body1 = 2131886434;
	public static final int TextAppearance_AppCompat_Body2 = 2131886435;
	public static final int TextAppearance_AppCompat_Button = 2131886436;
	public static final int TextAppearance_AppCompat_Caption = 2131886437;
	public static final int TextAppearance_AppCompat_Display1 = 2131886438;
	public static final int TextAppearance_AppCompat_Display2 = 2131886439;
	public static final int TextAppearance_AppCompat_Display3 = 2131886440;
	public static final int TextAppearance_AppCompat_Display4 = 2131886441;
	public static final int TextAppearance_AppCompat_Headline = 2131886442;
	public static final int TextAppearance_AppCompat_Inverse = 2131886443;
	public static final int TextAppearance_AppCompat_Large = 2131886444;
	public static final int TextAppearance_AppCompat_Large_Inverse = 2131886445;
	/**
	 * The Light_SearchResult pair (2131886446, 2131886447) and the two Light_Widget_PopupMenu
	 * fields (2131886448, 2131886449) sit inside the same unbroken numeric run as their
	 * neighbours.
	 */
	public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886446;
	public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886447;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886448;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886449;
	public static final int TextAppearance_AppCompat_Medium = 2131886450;
	public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886451;
	public static final int TextAppearance_AppCompat_Menu = 2131886452;
	public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886453;
	public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886454;
	public static final int TextAppearance_AppCompat_Small = 2131886455;
	public static final int TextAppearance_AppCompat_Small_Inverse = 2131886456;
	public static final int TextAppearance_AppCompat_Subhead = 2131886457;
	public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886458;
	public static final int TextAppearance_AppCompat_Title = 2131886459;
	public static final int TextAppearance_AppCompat_Title_Inverse = 2131886460;
	public static final int TextAppearance_AppCompat_Tooltip = 2131886461;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886462;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886463;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886464;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886465;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886466;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886467;
	/**
	 * Within the Widget_ActionMode group each _Inverse variant follows its base name, so Subtitle
	 * (2131886467) is followed by Subtitle_Inverse (2131886468) and Title (2131886469) by
	 * Title_Inverse (2131886470).
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886468;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886469;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886470;
	public static final int TextAppearance_AppCompat_Widget_Button = 2131886471;
	public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886472;
	public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886473;
	public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886474;
	public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886475;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886476;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886477;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886478;
	public static final int TextAppearance_AppCompat_Widget_Switch = 2131886479;
	public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886480;
	/**
	 * The five TextAppearance_Compat_Notification fields hold 2131886481 to 2131886485, separate
	 * from the Widget_Compat_Notification fields at 2131886672 and 2131886673.
	 */
	public static final int TextAppearance_Compat_Notification = 2131886481;
	public static final int TextAppearance_Compat_Notification_Info = 2131886482;
	public static final int TextAppearance_Compat_Notification_Line2 = 2131886483;
	public static final int TextAppearance_Compat_Notification_Time = 2131886484;
	public static final int TextAppearance_Compat_Notification_Title = 2131886485;
	/**
	 * The eight TextAppearance_Design_ fields use 2131886486 to 2131886493; Counter (2131886487)
	 * and Counter_Overflow (2131886488) are independent constants.
	 */
	public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886486;
	public static final int TextAppearance_Design_Counter = 2131886487;
	public static final int TextAppearance_Design_Counter_Overflow = 2131886488;
	public static final int TextAppearance_Design_Error = 2131886489;
	public static final int TextAppearance_Design_HelperText = 2131886490;
	public static final int TextAppearance_Design_Hint = 2131886491;
	public static final int TextAppearance_Design_Snackbar_Message = 2131886492;
	public static final int TextAppearance_Design_Tab = 2131886493;
	/**
	 * The 15 TextAppearance_MaterialComponents_ fields hold 2131886494 to 2131886508; Headline1 to
	 * Headline6 map to 2131886499 through 2131886504, so the digit in the name tracks the value
	 * here, but no code computes one from the other.
	 */
	public static final int TextAppearance_MaterialComponents_Body1 = 2131886494;
	public static final int TextAppearance_MaterialComponents_Body2 = 2131886495;
	public static final int TextAppearance_MaterialComponents_Button = 2131886496;
	public static final int TextAppearance_MaterialComponents_Caption = 2131886497;
	public static final int TextAppearance_MaterialComponents_Chip = 2131886498;
	public static final int TextAppearance_MaterialComponents_Headline1 = 2131886499;
	public static final int TextAppearance_MaterialComponents_Headline2 = 2131886500;
	public static final int TextAppearance_MaterialComponents_Headline3 = 2131886501;
	public static final int TextAppearance_MaterialComponents_Headline4 = 2131886502;
	public static final int TextAppearance_MaterialComponents_Headline5 = 2131886503;
	public static final int TextAppearance_MaterialComponents_Headline6 = 2131886504;
	public static final int TextAppearance_MaterialComponents_Overline = 2131886505;
	public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886506;
	public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886507;
	public static final int TextAppearance_MaterialComponents_Tab = 2131886508;
	/**
	 * The three TextAppearance_Widget_AppCompat_ fields (2131886509 to 2131886511) close the
	 * TextAppearance_ prefix.
	 */
	public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886509;
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886510;
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886511;
	/**
	 * The Theme_Action3_StandaloneToolbar_ fields take 2131886512 to 2131886514, with Action3 part
	 * of the identifier as written.
	 */
	public static final int Theme_Action3_StandaloneToolbar_Dark = 2131886512;
	public static final int Theme_Action3_StandaloneToolbar_Light = 2131886513;
	public static final int Theme_Action3_StandaloneToolbar_Light_OverflowButton = 2131886514;
	/**
	 * The 21 Theme_AppCompat fields hold 2131886515 to 2131886535, DayNight family included, and
	 * the DialogWhenLarge-before-Dialog_ ordering places a higher value first in three spots:
	 * DayNight, plain and Light.
	 */
	public static final int Theme_AppCompat = 2131886515;
	public static final int Theme_AppCompat_CompactMenu = 2131886516;
	public static final int Theme_AppCompat_DayNight = 2131886517;
	public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886518;
	public static final int Theme_AppCompat_DayNight_Dialog = 2131886519;
	/**
	 * Theme_AppCompat_DayNight_DialogWhenLarge is 2131886522 but precedes Dialog_Alert
	 * (2131886520) and Dialog_MinWidth (2131886521); NoActionBar at 2131886523 then resumes the
	 * order.
	 */
	public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886522;
	public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886520;
	public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886521;
	public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886523;
	public static final int Theme_AppCompat_Dialog = 2131886524;
	/**
	 * Theme_AppCompat_DialogWhenLarge (2131886527) likewise precedes Dialog_Alert (2131886525) and
	 * Dialog_MinWidth (2131886526).
	 */
	public static final int Theme_AppCompat_DialogWhenLarge = 2131886527;
	public static final int Theme_AppCompat_Dialog_Alert = 2131886525;
	public static final int Theme_AppCompat_Dialog_MinWidth = 2131886526;
	public static final int Theme_AppCompat_Light = 2131886528;
	public static final int Theme_AppCompat_Light_DarkActionBar = 2131886529;
	public static final int Theme_AppCompat_Light_Dialog = 2131886530;
	public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886533;
	public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886531;
	public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886532;
	public static final int Theme_AppCompat_Light_NoActionBar = 2131886534;
	public static final int Theme_AppCompat_NoActionBar = 2131886535;
	/**
	 * Theme_Design and its five variants hold 2131886536 to 2131886541; Theme_Intro (2131886542)
	 * stands alone before the MaterialComponents block.
	 */
	public static final int Theme_Design = 2131886536;
	public static final int Theme_Design_BottomSheetDialog = 2131886537;
	public static final int Theme_Design_Light = 2131886538;
	public static final int Theme_Design_Light_BottomSheetDialog = 2131886539;
	public static final int Theme_Design_Light_NoActionBar = 2131886540;
	public static final int Theme_Design_NoActionBar = 2131886541;
	public static final int Theme_Intro = 2131886542;
	/**
	 * The 21 Theme_MaterialComponents fields take 2131886543 to 2131886563; DialogWhenLarge
	 * (2131886550) precedes Dialog_Alert (2131886548) and Dialog_MinWidth (2131886549), and
	 * Light_DialogWhenLarge (2131886559) precedes the two Light_Dialog_ variants at 2131886557 and
	 * 2131886558.
	 */
	public static final int Theme_MaterialComponents = 2131886543;
	public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886544;
	public static final int Theme_MaterialComponents_Bridge = 2131886545;
	public static final int Theme_MaterialComponents_CompactMenu = 2131886546;
	public static final int Theme_MaterialComponents_Dialog = 2131886547;
	public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886550;
	public static final int Theme_MaterialComponents_Dialog_Alert = 2131886548;
	public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886549;
	public static final int Theme_MaterialComponents_Light = 2131886551;
	public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886552;
	public static final int Theme_MaterialComponents_Light_Bridge = 2131886553;
	public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886554;
	public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886555;
	public static final int Theme_MaterialComponents_Light_Dialog = 2131886556;
	public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886559;
	public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886557;
	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886558;
	public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886560;
	public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886561;
	public static final int Theme_MaterialComponents_NoActionBar = 2131886562;
	public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886563;
	/**
	 * The third blank final, given 2131886564 by the static block; that value falls exactly
	 * between Theme_MaterialComponents_NoActionBar_Bridge (2131886563) and ThemeOverlay_AppCompat
	 * (2131886565), and like the other two it is read at run time rather than inlined.
	 */
	public static final int ThemeAlertDialogDelete;
	/**
	 * The 19 ThemeOverlay_ fields hold 2131886565 to 2131886583, seven AppCompat ones and then
	 * twelve MaterialComponents ones; the TextInputEditText overlays come as FilledBox and
	 * OutlinedBox, each with a _Dense form one above it.
	 */
	public static final int ThemeOverlay_AppCompat = 2131886565;
	public static final int ThemeOverlay_AppCompat_ActionBar = 2131886566;
	public static final int ThemeOverlay_AppCompat_Dark = 2131886567;
	public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886568;
	public static final int ThemeOverlay_AppCompat_Dialog = 2131886569;
	public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886570;
	public static final int ThemeOverlay_AppCompat_Light = 2131886571;
	public static final int ThemeOverlay_MaterialComponents = 2131886572;
	public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886573;
	public static final int ThemeOverlay_MaterialComponents_Dark = 2131886574;
	public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886575;
	public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886576;
	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886577;
	public static final int ThemeOverlay_MaterialComponents_Light = 2131886578;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886579;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886580;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886581;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886582;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886583;
	/**
	 * The ToolTipLayout, ToolTipOverlay and ToolTipText styles take 2131886584 to 2131886588 in
	 * declaration order.
	 */
	public static final int ToolTipLayoutCustomStyle = 2131886584;
	public static final int ToolTipLayoutDefaultStyle = 2131886585;
	public static final int ToolTipOverlayCustomStyle = 2131886586;
	public static final int ToolTipOverlayDefaultStyle = 2131886587;
	public static final int ToolTipTextCustomStyle = 2131886588;
	/**
	 * ToolbarButton through WallpaperThemeBase fill 2131886589 to 2131886599 in order, the last
	 * names before the Widget_ prefix.
	 */
	public static final int ToolbarButton = 2131886589;
	public static final int TranslucentDarkActionBar = 2131886590;
	public static final int TransparentTheme = 2131886591;
	public static final int TransparentThemeBase = 2131886592;
	public static final int TriggerPickerItem = 2131886593;
	public static final int UpgradeSheetItemBody = 2131886594;
	public static final int UpgradeSheetItemImageOverlay = 2131886595;
	public static final int UpgradeSheetItemTitle = 2131886596;
	public static final int UpgradeSheetListItemBody = 2131886597;
	public static final int WallpaperAppPickerItem = 2131886598;
	public static final int WallpaperThemeBase = 2131886599;
	/**
	 * The 72 Widget_AppCompat_ fields span 2131886600 to 2131886671; the only break in ascending
	 * order is ButtonBar and ButtonBar_AlertDialog (2131886617, 2131886618) declared ahead of the
	 * Button_ variants (2131886612 to 2131886616).
	 */
	public static final int Widget_AppCompat_ActionBar = 2131886600;
	public static final int Widget_AppCompat_ActionBar_Solid = 2131886601;
	public static final int Widget_AppCompat_ActionBar_TabBar = 2131886602;
	public static final int Widget_AppCompat_ActionBar_TabText = 2131886603;
	public static final int Widget_AppCompat_ActionBar_TabView = 2131886604;
	public static final int Widget_AppCompat_ActionButton = 2131886605;
	public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886606;
	public static final int Widget_AppCompat_ActionButton_Overflow = 2131886607;
	public static final int Widget_AppCompat_ActionMode = 2131886608;
	public static final int Widget_AppCompat_ActivityChooserView = 2131886609;
	public static final int Widget_AppCompat_AutoCompleteTextView = 2131886610;
	public static final int Widget_AppCompat_Button = 2131886611;
	public static final int Widget_AppCompat_ButtonBar = 2131886617;
	public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886618;
	public static final int Widget_AppCompat_Button_Borderless = 2131886612;
	public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886613;
	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886614;
	public static final int Widget_AppCompat_Button_Colored = 2131886615;
	public static final int Widget_AppCompat_Button_Small = 2131886616;
	public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886619;
	public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886620;
	public static final int Widget_AppCompat_CompoundButton_Switch = 2131886621;
	public static final int Widget_AppCompat_DrawerArrowToggle = 2131886622;
	public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886623;
	public static final int Widget_AppCompat_EditText = 2131886624;
	public static final int Widget_AppCompat_ImageButton = 2131886625;
	/**
	 * The 22 Widget_AppCompat_Light_ fields hold 2131886626 to 2131886647; _Inverse variants such
	 * as Light_ActionBar_Solid_Inverse (2131886628) directly follow their base names.
	 */
	public static final int Widget_AppCompat_Light_ActionBar = 2131886626;
	public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886627;
	public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886628;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886629;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886630;
	public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886631;
	public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886632;
	public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886633;
	public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886634;
	public static final int Widget_AppCompat_Light_ActionButton = 2131886635;
	public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886636;
	public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886637;
	public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886638;
	public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886639;
	public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886640;
	public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886641;
	public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886642;
	public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886643;
	public static final int Widget_AppCompat_Light_PopupMenu = 2131886644;
	public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886645;
	public static final int Widget_AppCompat_Light_SearchView = 2131886646;
	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886647;
	public static final int Widget_AppCompat_ListMenuView = 2131886648;
	public static final int Widget_AppCompat_ListPopupWindow = 2131886649;
	public static final int Widget_AppCompat_ListView = 2131886650;
	public static final int Widget_AppCompat_ListView_DropDown = 2131886651;
	public static final int Widget_AppCompat_ListView_Menu = 2131886652;
	public static final int Widget_AppCompat_PopupMenu = 2131886653;
	public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886654;
	public static final int Widget_AppCompat_PopupWindow = 2131886655;
	public static final int Widget_AppCompat_ProgressBar = 2131886656;
	public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886657;
	public static final int Widget_AppCompat_RatingBar = 2131886658;
	public static final int Widget_AppCompat_RatingBar_Indicator = 2131886659;
	public static final int Widget_AppCompat_RatingBar_Small = 2131886660;
	public static final int Widget_AppCompat_SearchView = 2131886661;
	public static final int Widget_AppCompat_SearchView_ActionBar = 2131886662;
	public static final int Widget_AppCompat_SeekBar = 2131886663;
	public static final int Widget_AppCompat_SeekBar_Discrete = 2131886664;
	/**
	 * The Spinner fields hold 2131886665 to 2131886668; Spinner_DropDown_ActionBar here
	 * (2131886667) is a different constant from Widget_AppCompat_Light_Spinner_DropDown_ActionBar
	 * (2131886647).
	 */
	public static final int Widget_AppCompat_Spinner = 2131886665;
	public static final int Widget_AppCompat_Spinner_DropDown = 2131886666;
	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886667;
	public static final int Widget_AppCompat_Spinner_Underlined = 2131886668;
	public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886669;
	public static final int Widget_AppCompat_Toolbar = 2131886670;
	public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886671;
	/**
	 * Widget_Compat_NotificationActionContainer and Widget_Compat_NotificationActionText take
	 * 2131886672 and 2131886673, and Widget_CropImageView follows at 2131886674.
	 */
	public static final int Widget_Compat_NotificationActionContainer = 2131886672;
	public static final int Widget_Compat_NotificationActionText = 2131886673;
	public static final int Widget_CropImageView = 2131886674;
	/**
	 * The ten Widget_Design_ fields run 2131886675 to 2131886684 in order.
	 */
	public static final int Widget_Design_AppBarLayout = 2131886675;
	public static final int Widget_Design_BottomNavigationView = 2131886676;
	public static final int Widget_Design_BottomSheet_Modal = 2131886677;
	public static final int Widget_Design_CollapsingToolbar = 2131886678;
	public static final int Widget_Design_FloatingActionButton = 2131886679;
	public static final int Widget_Design_NavigationView = 2131886680;
	public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886681;
	public static final int Widget_Design_Snackbar = 2131886682;
	public static final int Widget_Design_TabLayout = 2131886683;
	public static final int Widget_Design_TextInputLayout = 2131886684;
	/**
	 * The 36 Widget_MaterialComponents_ fields hold 2131886685 to 2131886720 in declaration order,
	 * so unlike the Widget_AppCompat_ button group there is no ordering exception here.
	 */
	public static final int Widget_MaterialComponents_BottomAppBar = 2131886685;
	public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886686;
	public static final int Widget_MaterialComponents_BottomNavigationView = 2131886687;
	public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886688;
	public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886689;
	/**
	 * The ten Button fields take 2131886690 to 2131886699; _Icon forms are separate fields placed
	 * after their base, e.g. OutlinedButton at 2131886692 and OutlinedButton_Icon at 2131886693.
	 */
	public static final int Widget_MaterialComponents_Button = 2131886690;
	public static final int Widget_MaterialComponents_Button_Icon = 2131886691;
	public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886692;
	public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886693;
	public static final int Widget_MaterialComponents_Button_TextButton = 2131886694;
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886695;
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886696;
	public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886697;
	public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886698;
	public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886699;
	public static final int Widget_MaterialComponents_CardView = 2131886700;
	/**
	 * The four Chip_ styles take 2131886701 to 2131886704 and ChipGroup 2131886705;
	 * Base_Widget_MaterialComponents_Chip (2131886296) and TextAppearance_MaterialComponents_Chip
	 * (2131886498) are further unrelated values.
	 */
	public static final int Widget_MaterialComponents_Chip_Action = 2131886701;
	public static final int Widget_MaterialComponents_Chip_Choice = 2131886702;
	public static final int Widget_MaterialComponents_Chip_Entry = 2131886703;
	public static final int Widget_MaterialComponents_Chip_Filter = 2131886704;
	public static final int Widget_MaterialComponents_ChipGroup = 2131886705;
	public static final int Widget_MaterialComponents_FloatingActionButton = 2131886706;
	public static final int Widget_MaterialComponents_NavigationView = 2131886707;
	public static final int Widget_MaterialComponents_Snackbar = 2131886708;
	public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131886709;
	public static final int Widget_MaterialComponents_TabLayout = 2131886710;
	public static final int Widget_MaterialComponents_TabLayout_Colored = 2131886711;
	/**
	 * TextInputEditText and TextInputLayout each come as FilledBox, FilledBox_Dense, OutlinedBox
	 * and OutlinedBox_Dense, using 2131886712 to 2131886715 and 2131886716 to 2131886719
	 * respectively.
	 */
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131886712;
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886713;
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131886714;
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886715;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131886716;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131886717;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131886718;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131886719;
	public static final int Widget_MaterialComponents_Toolbar = 2131886720;
	/**
	 * Widget_Support_CoordinatorLayout (2131886721) and WidgetRowOverscroll (2131886722) end the
	 * list; 2131886722 is the largest value in the class and AcceptTermsText's 2131886082 the
	 * smallest, so every declared value lies between those two.
	 */
	public static final int Widget_Support_CoordinatorLayout = 2131886721;
	public static final int WidgetRowOverscroll = 2131886722;

	static {
		// Runs once during class initialization, after the literal-initialized constant variables
		// already hold their values; Java requires each blank final static field to be assigned
		// exactly once here, so these three lines are the only place the three fields get values,
		// and removing one stops the class from compiling.
		RoundedButton = 2131886366;
		// 2131886389 places SettingsDialogItemSummary between SettingsActionBarSwitchTheme
		// (2131886388) and SettingsDialogItemTitle (2131886390), matching where it is declared
		// above.
		SettingsDialogItemSummary = 2131886389;
		// Because callers read these three fields at run time, a change to one of these numbers
		// reaches them without recompiling them, unlike the literal-initialized fields above,
		// whose old values stay inlined in already compiled callers.
		ThemeAlertDialogDelete = 2131886564;
	}
}
