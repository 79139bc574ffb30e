package app.attrs;

  // Arrays of attribute ids used when reading styled attributes.
  public final class AttrIds {

    public static final int[] ActionBar = { 
    2130969257, 2130969261, 2130969483, 2130969488, 
    2130969557, 2130969561
    };

    public static final int[] ActionBarLayout = {};

    public static final int[] ActionMenuItemView = { 
    16842931
    };

    public static final int[] ActionMenuView = { 
    16843071
    };

    public static final int[] ActionMode = {};

    public static final int[] ActivityChooserView = { 
    2130968664, 2130968672, 2130968836, 2130969213, 
    2130969965, 2130970149
    };

    public static final int[] AlertDialog = { 
    2130969102, 2130969264
    };

    public static final int[] AnimatedStateListDrawableCompat = { 
    2130968619, 2130968621
    };

    public static final int[] AnimatedStateListDrawableItem = { 
    16842755, 2130968580, 2130969002, 2130969003, 
    2130970033
    };

    public static final int[] AnimatedStateListDrawableTransition = { 
    2130968644 
    };

    public static final int[] AppCompatImageView = { 
    2130968625, 2130968626, 2130968627 
    };

    public static final int[] AppCompatSeekBar = {};

    public static final int[] AppCompatTextHelper = { 
    16843036, 16843156,
    16843157, 16843158,
    16843532, 16843533
    };

    public static final int[] AppCompatTextView = { 
    16842960, 16843161
    };

    public static final int[] AppCompatTextViewAutoSizeHelper = { 
    16843161, 16843849,
    16843850, 16843851
    };

    public static final int[] AppCompatTheme = {};

    public static final int[] AppCompatTintableImageView = { 
    2130969913, 2130969914, 2130969918, 2130969919
    };

    public static final int[] Badge = { 
    2130969402, 2130969403, 2130969404
    };

    public static final int[] ButtonBarLayout = {};

    public static final int[] CardView = { 
    16843033, 2130969900,
    2130970132, 2130970134
    };

    public static final int[] Carousel = { 
    16843074, 2130970128,
    2130970129, 2130970130
    };

    public static final int[] CheckedTextView = { 
    16842804, 16843117,
    16843118, 16843119,
    16843120, 16843666,
    16843667
    };

    public static final int[] Chip = {};

    public static final int[] ChipGroup = {};

    public static final int[] CircularProgressIndicator = { 
    16843534, 2130969801
    };

    public static final int[] ClockFaceView = {};

    public static final int[] ClockHandView = {};

    public static final int[] ConstraintLayout_ReactiveGuide = { 
    2130968700, 2130968828, 2130969040, 2130969057, 
    2130969650, 2130970152
    };

    public static final int[] ConstraintSet = {};

    public static final int[] ConstraintSet_Animate = { 
    16843072, 2130969276
    };

    public static final int[] ConstraintSet_Constraint = {};

    public static final int[] ConstraintSet_Guideline = { 
    2130968639
    };

    public static final int[] ConstraintSet_Motion = { 
    2130969732, 2130969852
    };

    public static final int[] ConstraintSet_Transform = {};

    public static final int[] ConstraintLayout_Layout = { 
    2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756,
    2130968757, 2130968758, 2130968759
    };

    public static final int[] ConstraintLayout_placeholder = { 
    16843247, 16843248, 16843249, 2130969027, 2130969971, 2130969972
    };

    public static final int[] ConstraintOverride = { 
    16843016, 2130968763, 2130968764, 2130968765
    };

    public static final int[] Constraint = {};

    public static final int[] CoordinatorLayout = { 
    2130968768, 2130968789, 2130968790, 2130968791, 2130969811, 2130969876, 2130969878
    };

    public static final int[] CustomAttribute = { 
    2130968815, 2130968816, 2130968817, 2130968818, 2130968819
    };

    public static final int[] DrawerArrowToggle = { 
    2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804,
    2130968805, 2130968806
    };

    public static final int[] DrawerLayout = { 
    2130969258, 2130969260, 2130969262
    };

    public static final int[] ExtendedFloatingActionButton = { 
    2130968824, 2130968827
    };

    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = { 
    2130968825, 2130969465, 2130969812
    };

    public static final int[] FloatingActionButton = {};

    public static final int[] FloatingActionButton_Behavior_Layout = { 
    2130969332, 2130969333
    };

    public static final int[] ColorStateListItem = { 
    16843173, 16843551, 16844359, 2130968641, 2130969306
    };

    public static final int[] CompoundButton = { 
    16843015, 2130968730, 2130968740, 2130968741
    };

    public static final int[] FlowLayout = {};

    public static final int[] FontFamily = {};

    public static final int[] FontFamilyFont = { 
    2130969739, 2130969740, 2130969741, 2130969742
    };

    public static final int[] GradientColor = { 
    2130968913, 2130969693
    };

    public static final int[] ImageFilterButton = {};

    public static final int[] ImageFilterView = {};

    public static final int[] Insets = { 
    2130969305, 2130969921
    };

    public static final int[] CoordinatorLayout_Layout = { 
    16842931, 2130969329, 2130969330, 2130969331, 2130969380, 2130969393, 2130969394
    };

    public static final int[] KeyAttribute = { 
    2130968938, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955,
    2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
    2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
    2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982,
    2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988
    };

    public static final int[] KeyCycle = {};

    public static final int[] KeyFrame = { 
    16842755
    };

    public static final int[] KeyFramesAcceleration = {};

    public static final int[] KeyFramesVelocity = { 
    2130969247, 2130969250, 2130969738
    };

    public static final int[] KeyPosition = {};

    public static final int[] KeyTimeCycle = { 
    2130969067
    };

    public static final int[] KeyTrigger = { 
    2130970234
    };

    public static final int[] Capability = { 
    2130969071, 2130969072
    };

    public static final int[] CollapsingToolbarLayout = { 
    2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
    2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115
    };

    public static final int[] CollapsingToolbarLayout_Layout = { 
    2130968839, 2130969067, 2130969126, 2130969220, 2130969862, 2130969867
    };

    public static final int[] BackgroundStyle = { 
    2130968686, 2130968687
    };

    public static final int[] BaseProgressIndicator = {};

    public static final int[] BottomAppBar = {};

    public static final int[] BottomNavigationView = {};

    public static final int[] BottomSheetBehavior_Layout = { 
    2130968686
    };

    public static final int[] AppBarLayout = { 
    2130969750, 2130969787
    };

    public static final int[] AppBarLayoutStates = { 
    2130969293, 2130969412
    };

    public static final int[] AppBarLayout_Layout = { 
    2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197
    };

    public static final int[] AppCompatEmojiHelper = {};

    public static final int[] ForegroundLinearLayout = { 
    16843017, 16843264, 2130969202
    };

    public static final int[] Fragment = { 
    16842755, 16842960, 16842961
    };

    public static final int[] FragmentContainerView = { 
    16842755, 16842961
    };

    public static final int[] ActivityFilter = { 
    16842755
    };

    public static final int[] ActivityRule = {};

    public static final int[] AppCompatTintableProgressBar = {};

    public static final int[] GradientColorItem = { 
    16843173, 16844052
    };

    public static final int[] Grid = { 
    2130969214
    };

    public static final int[] Layer = {};

    public static final int[] Layout = { 
    2130969247, 2130969250
    };

    public static final int[] Flow = { 
    2130969434, 2130969435, 2130969436, 2130969657, 2130969659, 2130969660, 2130969663
    };

    public static final int[] Guideline = {};

    public static final int[] Barrier = {};

    public static final int[] Group = {};

    public static final int[] Placeholder = {};

    public static final int[] Helper = {};

    public static final int[] DrawableStates = {};

    public static final int[] KeyFrameSet = {};

    public static final int[] MotionController = {};

    public static final int[] ConstraintLayout = { 
    2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
    2130969317, 2130969318, 2130969319, 2130969320
    };

    public static final int[] ListView = {};

    public static final int[] LinearLayoutCompat = {};

    public static final int[] LinearLayoutCompat_Layout = { 
    16842931, 16842996,
    16842997, 16843137
    };

    public static final int[] LinearProgressIndicator = { 
    2130969255, 2130969259
    };

    public static final int[] ListPopupWindow = { 
    16843436, 16843437
    };

    public static final int[] LoadingIndicator = { 
    16842930, 16843256,
    2130969090, 2130969091,
    2130970234
    };

    public static final int[] MaterialAlertDialog = { 
    2130968807, 2130969244, 2130969245
    };

    public static final int[] MaterialAlertDialogTheme = { 
    2130969514
    };

    public static final int[] MaterialAutoCompleteTextView = { 
    2130968667, 2130968668, 2130968669, 2130968670
    };

    public static final int[] MaterialButton = { 
    2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442
    };

    public static final int[] MaterialButtonToggleGroup = { 
    16843296, 16843916, 2130969871, 2130969872, 2130969873, 2130969874
    };

    public static final int[] MaterialCalendar = {};

    public static final int[] MaterialCalendarItem = { 
    16842766, 2130968767, 2130969811, 2130969878
    };

    public static final int[] MaterialCardView = {};

    public static final int[] MaterialCheckBox = {};

    public static final int[] MaterialCheckBoxStates = {};

    public static final int[] MaterialRadioButton = {};

    public static final int[] MaterialShape = { 
    2130969916, 2130969917
    };

    public static final int[] MaterialSwitch = { 
    2130969030, 2130969035, 2130969036, 2130969038, 2130969322
    };

    public static final int[] MaterialTextAppearance = { 
    2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
    2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
    2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
    2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553
    };

    public static final int[] MaterialTextView = { 
    2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621,
    2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627
    };

    public static final int[] MaterialTimePicker = { 
    2130968740, 2130970233
    };

    public static final int[] MaterialToolbar = { 
    2130969816, 2130969824
    };

    public static final int[] MenuGroup = { 
    2130970116, 2130970117, 2130970118, 2130970188, 2130970189, 2130970190
    };

    public static final int[] MenuView = { 
    16843958, 16844159, 2130969411
    };

    public static final int[] MockView = { 
    16842804, 16844159, 2130969411
    };

    public static final int[] Motion = { 
    2130968826, 2130969304
    };

    public static final int[] MotionEffect = { 
    2130969430, 2130969432, 2130969632, 2130969962, 2130970136
    };

    public static final int[] MenuItem = { 
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] MotionHelper = {};

    public static final int[] MotionLabel = {};

    public static final int[] MotionLayout = { 
    2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568
    };

    public static final int[] MotionScene = {};

    public static final int[] MotionTelltales = { 
    2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604,
    2130969605
    };

    public static final int[] NavigationBarActiveIndicator = { 
    2130969644, 2130969647
    };

    public static final int[] NavigationBarView = {};

    public static final int[] NavigationMenuItemView = { 
    2130968649, 2130968990, 2130969325, 2130969569, 2130969609, 2130969863
    };

    public static final int[] NavigationRailView = { 
    2130969008, 2130969326
    };

    public static final int[] NavigationView = { 
    2130970041, 2130970042, 2130970043
    };

    public static final int[] OnClick = { 
    16842930, 16843256, 2130969090, 2130969091
    };

    public static final int[] OnSwipe = {};

    public static final int[] PopupWindow = { 
    16842755, 16843245, 2130968651, 2130969640
    };

    public static final int[] PopupWindowBackgroundState = { 
    16844014, 2130968580, 2130969555, 2130970231
    };

    public static final int[] PropertySet = { 
    2130969904
    };

    public static final int[] RadialViewGroup = { 
    2130969629
    };

    public static final int[] RadioGroup = { 
    2130969009
    };

    public static final int[] RangeSlider = { 
    2130969208
    };

    public static final int[] RecycleListView = { 
    16843093, 16843097, 16843173, 2130969433, 2130969816
    };

    public static final int[] RecyclerView = {};

    public static final int[] ScrimInsetsFrameLayout = { 
    2130969212, 2130969281, 2130969522, 2130969657, 2130969663
    };

    public static final int[] ScrollingViewBehavior_Layout = {};

    public static final int[] SearchBar = { 
    16842753, 16842960, 2130969784
    };

    public static final int[] SearchView = { 
    2130968822, 2130970032
    };

    public static final int[] Section = {};

    public static final int[] ShapeAppearance = { 
    2130969664, 2130969665, 2130969666, 2130969667, 2130969803, 2130969804, 2130969805,
    2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969815, 2130970221, 2130970222, 2130970223,
    2130970224, 2130970225, 2130970226, 2130970227, 2130970228, 2130970244
    };

    public static final int[] ShapeableImageView = { 
    2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016,
    2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025,
    2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031
    };

    public static final int[] SideSheetBehavior_Layout = { 
    16843126, 16843465, 2130969653
    };

    public static final int[] Slider = { 
    2130969912
    };

    public static final int[] Snackbar = { 
    2130969868
    };

    public static final int[] SnackbarLayout = {};

    public static final int[] SlidingPaneLayout = { 
    16842994, 16843049, 16843050, 2130968637
    };

    public static final int[] SwipeRefreshLayout = { 
    16842994, 16843049, 16843050, 2130968637
    };

    public static final int[] SeekBarPreference = { 
    16843239, 2130969265, 2130969652
    };

    public static final int[] Space = { 
    16843039, 16843040, 2130969483, 2130969488
    };

    public static final int[] SplitPairRule = {};

    public static final int[] SplitPlaceholderRule = { 
    16842972, 16843551, 2130969368, 2130969609, 2130970245
    };

    public static final int[] SwitchMaterial = { 
    2130969465
    };

    public static final int[] State = { 
    2130969559, 2130970235
    };

    public static final int[] ScrollView = { 
    2130969656, 2130969662
    };

    public static final int[] SeekBar = {};

    public static final int[] SnackbarContent = { 
    16843037, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760,
    2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766
    };

    public static final int[] Selector = { 
    2130969266
    };

    public static final int[] Separator = { 
    2130968693
    };

    public static final int[] SheetBehavior = {};

    public static final int[] PreferenceItem = { 
    16842994, 16843062, 2130968629, 2130969556, 2130969797, 2130969864, 2130970230
    };

    public static final int[] ShadowLayout = { 
    2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968939, 2130968940,
    2130968941, 2130968942, 2130968943
    };

    public static final int[] ShadowView = {};

    public static final int[] SegmentedButton = { 
    2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833,
    2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842,
    2130969843, 2130969844, 2130969845, 2130969846
    };

    public static final int[] SheetDragHandle = {};

    public static final int[] SideSheet = { 
    16843039, 16843040, 16843840, 2130968674, 2130968688, 2130969816, 2130969824
    };

    public static final int[] SlideLayout = { 
    2130968737, 2130968881, 2130969788
    };

    public static final int[] SpringLayout = {};

    public static final int[] SplitRule = {};

    public static final int[] SelectionIndicator = { 
    2130968663, 2130969263, 2130969668, 2130969669
    };

    public static final int[] SegmentedControl = { 
    2130969883, 2130969884, 2130969885
    };

    public static final int[] SplitView = {};

    public static final int[] Spinner = { 
    16842930, 16843126,
    16843131, 16843362,
    2130969702
    };

    public static final int[] SplitPairFilter = { 
    2130969721, 2130969795, 2130969796
    };

    public static final int[] SplitPlaceholder = { 
    2130968820, 2130969150, 2130969151, 2130969890, 2130969891, 2130969892, 2130969893
    };

    public static final int[] SplitActivity = { 
    2130969687, 2130969890, 2130969891, 2130969892, 2130969893
    };

    public static final int[] StackLayout = { 
    16842960, 2130968912
    };

    public static final int[] StateListDrawable = { 
    16843036, 16843156,
    16843157, 16843158,
    16843532, 16843533
    };

    public static final int[] StateListDrawableItem = { 
    16843161
    };

    public static final int[] StateSet = { 
    2130969011 
    };

    public static final int[] SwipeDismissBehavior = { 
    2130969901
    };

    public static final int[] SwitchCompat = {};

    public static final int[] SwitchPreferenceCompat = { 
    2130970233
    };

    public static final int[] SwitchTrack = {};

    public static final int[] TabBar = {};

    public static final int[] TabItem = { 
    16842754, 16842994,
    16843087
    };

    public static final int[] TabLayout = { 
    2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987,
    2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996,
    2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970004, 2130970005, 2130970007,
    2130970008, 2130970009
    };

    public static final int[] TextAppearance = {};

    public static final int[] TextEffects = {};

    public static final int[] TextInputEditText = { 
    2130970094
    };

    public static final int[] TextInputLayout = {};

    public static final int[] TextStyle = { 
    16842804, 2130969086, 2130969087
    };

    public static final int[] Theme = { 
    2130968576, 2130968579
    };

    public static final int[] ThemeEnforcement = { 
    2130970133
    };

    public static final int[] Toolbar = { 
    2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040
    };

    public static final int[] Tooltip = {};

    public static final int[] Transform = {};

    public static final int[] Transition = {};

    public static final int[] Variant = {};

    public static final int[] ViewFlipper = {};

    public static final int[] ViewAnimator = { 
    2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171,
    2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180,
    2130970181, 2130970182
    };

    public static final int[] MaterialDivider = { 
    2130968912, 2130969744,
    2130969745, 2130969746,
    2130969747
    };

    public static final int[] View = { 
    16842752, 16842970,
    2130969658, 2130969661,
    2130970112
    };

    public static final int[] ViewBackgroundHelper = { 
    16842964, 2130968674,
    2130968675
    };

    public static final int[] ViewPager2 = { 
    16842948
    };

    public static final int[] ViewStubCompat = { 
    16842960, 16842994,
    16842995
    };

    public static final int[] ViewTransition = {};

    public static final int[] Window = { 
    2130969013, 2130969489, 2130969562, 2130970268
    };

    public static final int[] WindowInsetsAnimationState = { 
    2130968891, 2130968893, 2130968894, 2130968900, 2130968901, 2130968903
    };

    public static final int[] WindowLayout = { 
    2130968892, 2130968896, 2130968897, 2130968898, 2130968899, 2130968904
    };

    public static final int[] WindowSize = { 
    2130968895, 2130968902
    };

    public static final int[] WindowStyle = { 
    2130968907
    };

    public static final int[] WidgetLayout = { 
    2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930,
    2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939,
    2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948,
    2130969949, 2130969950, 2130969951, 2130969952
    };

    public static final int[] ZoomControls = { 
    2130970205, 2130970206, 2130970207
    };

    public static final int[] ZoomLayout = { 
    2130970208, 2130970209, 2130970210, 2130970211, 2130970212, 2130970213, 2130970214,
    2130970215, 2130970216, 2130970217, 2130970218, 2130970219, 2130970220
    };

  }
