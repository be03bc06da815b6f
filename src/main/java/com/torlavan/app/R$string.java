/*
 * Supplies the int id behind each string resource name, one public static final field per name,
 * and has nothing to run except a private constructor. Code reads a field such as R$string.ok and
 * passes the number to an Android string lookup, which returns the text stored at that id for the
 * current configuration. The names fall into families by prefix: toolkit strings such as abc_ and
 * common_google_play_services_, app strings such as pref_ and sms_, and a large define_, library_
 * and license_ set whose shared middle parts tie one library's entries together. No state is
 * shared and no call order applies, because every member is a constant fixed at compile time.
 */
package com.torlavan.app;

/**
 * Holds the integer resource IDs of the app's string resources, one field per string name. Each
 * value uses the Android resource ID layout 0xPPTTEEEE. The top byte is the package, the next byte
 * is the resource type, and the low 16 bits are the entry index within that type. Every field here
 * starts with 0x7f11, so all of them share one package and one type. The values follow the byte
 * order of the names (within a library the declarations may stand in any order), and no two
 * names share an ID. Iconics and AboutLibraries find the define_, library_ and license_ names by
 * reflecting on this class, the app package's R$string; res/values/public.xml pins the ids of the
 * strings that the app's own resources define to the values here.
 *
 * Every field given a value is a compile-time constant, so javac copies the number into each class
 * that reads it, including switch case labels. Changing a value here has no effect on those
 * classes until they are recompiled as well.
 */
public final class R$string {
	/**
	 * This first field has entry index 0, yet its id is not 0: 0x7f110000 = 127 × 16777216 + 17 ×
	 * 65536 = 2130706432 + 1114112 = 2131820544. The package and type bytes are set in every field
	 * here, so a test against 0 can still tell an unset id apart from this one, even though its
	 * entry part is zero.
	 */
	public static final int abc_action_bar_home_description=0x7f110000;
	public static final int abc_action_bar_up_description=0x7f110001;
	public static final int abc_action_menu_overflow_description=0x7f110002;
	public static final int abc_action_mode_done=0x7f110003;
	public static final int abc_activity_chooser_view_see_all=0x7f110004;
	public static final int abc_activitychooserview_choose_application=0x7f110005;
	public static final int abc_capital_off=0x7f110006;
	public static final int abc_capital_on=0x7f110007;
	/**
	 * The nine abc_menu_*_shortcut_label names take 0x08 through 0x10 in the byte order of their
	 * middle word: alt, ctrl, delete, enter, function, meta, shift, space, sym.
	 * abc_prepend_shortcut_label follows at 0x11 because at the fifth character 'm' sorts before
	 * 'p'.
	 */
	public static final int abc_menu_alt_shortcut_label=0x7f110008;
	public static final int abc_menu_ctrl_shortcut_label=0x7f110009;
	public static final int abc_menu_delete_shortcut_label=0x7f11000a;
	public static final int abc_menu_enter_shortcut_label=0x7f11000b;
	public static final int abc_menu_function_shortcut_label=0x7f11000c;
	public static final int abc_menu_meta_shortcut_label=0x7f11000d;
	public static final int abc_menu_shift_shortcut_label=0x7f11000e;
	public static final int abc_menu_space_shortcut_label=0x7f11000f;
	public static final int abc_menu_sym_shortcut_label=0x7f110010;
	public static final int abc_prepend_shortcut_label=0x7f110011;
	/**
	 * abc_search_hint (0x12) precedes the five abc_searchview_description_ names (0x13 to 0x17)
	 * because after the shared letters abc_search the underscore sorts before 'v'. Within the
	 * five, clear, query, search, submit and voice each take the previous entry plus one.
	 */
	public static final int abc_search_hint=0x7f110012;
	public static final int abc_searchview_description_clear=0x7f110013;
	public static final int abc_searchview_description_query=0x7f110014;
	public static final int abc_searchview_description_search=0x7f110015;
	public static final int abc_searchview_description_submit=0x7f110016;
	public static final int abc_searchview_description_voice=0x7f110017;
	public static final int abc_shareactionprovider_share_with=0x7f110018;
	public static final int abc_shareactionprovider_share_with_application=0x7f110019;
	public static final int abc_toolbar_collapse_description=0x7f11001a;
	/**
	 * aboutlibrary_lib_version takes 0x1b right after the abc_ entries 0x00 to 0x1a, because at
	 * the third character 'c' sorts before 'o'. Entry 0x1b is 27, which equals the number of abc_
	 * fields above it, so none of the first 27 indexes is skipped.
	 */
	public static final int aboutlibrary_lib_version=0x7f11001b;
	/**
	 * account_info (0x1c) sorts before account_info_updated (0x1d) because a name that is a prefix
	 * of another sorts first. account_phone_number_title (0x1e) follows because 'i' sorts before
	 * 'p'. The same prefix rule later places add before add_back_declarations and info before
	 * info_status.
	 */
	public static final int account_info=0x7f11001c;
	/**
	 * The spaces around '=' on some lines and not on others make no difference to javac. Only the
	 * field name and the constant reach the compiled class.
	 */
	public static final int account_info_updated = 0x7f11001d;
	public static final int account_phone_number_title=0x7f11001e;
	/**
	 * action_settings (0x1f) comes before the three active_ names (0x20 to 0x22) because after the
	 * shared letters acti, 'o' sorts before 'v'.
	 */
	public static final int action_settings=0x7f11001f;
	/**
	 * active_confirmation_message and active_group_confirmation_message differ first at 'c'
	 * against 'g', which gives 0x20 and 0x21. The archive_ pair further down follows the same
	 * pattern.
	 */
	public static final int active_confirmation_message = 0x7f110020;
	public static final int active_group_confirmation_message = 0x7f110021;
	public static final int active_widget_title=0x7f110022;
	/**
	 * add is 0x23 = 35. As the shortest of the four add names it sorts ahead of
	 * add_back_declarations, add_declaration_title and add_info, which take 0x24 to 0x26 in the
	 * order of their next word.
	 */
	public static final int add=0x7f110023;
	public static final int add_back_declarations = 0x7f110024;
	public static final int add_declaration_title = 0x7f110025;
	public static final int add_info=0x7f110026;
	public static final int app_description = 0x7f110027;
	/**
	 * app_name (0x28) precedes appbar_scrolling_view_behavior (0x29) because the underscore sorts
	 * before 'b'. app_description sits ahead of both at 0x27 because 'd' sorts before 'n'.
	 */
	public static final int app_name = 0x7f110028;
	public static final int appbar_scrolling_view_behavior=0x7f110029;
	/**
	 * archive (0x2a) is a prefix of the next two names, so it takes the lowest of the three
	 * entries. archive_confirmation_message and archive_group_confirmation_message then follow at
	 * 0x2b and 0x2c.
	 */
	public static final int archive = 0x7f11002a;
	public static final int archive_confirmation_message = 0x7f11002b;
	public static final int archive_group_confirmation_message = 0x7f11002c;
	/**
	 * auto_comment (0x2d) and auto_find_button (0x2e) differ first at 'c' against 'f'. The next
	 * family, back_, starts at 0x2f because 'a' sorts before 'b' at the first character.
	 */
	public static final int auto_comment=0x7f11002d;
	public static final int auto_find_button=0x7f11002e;
	/**
	 * The five back_ names take 0x2f to 0x33 and the three backup_ names take 0x34 to 0x36. At the
	 * fifth character the underscore of back_ sorts before the 'u' of backup.
	 */
	public static final int back_commission_money = 0x7f11002f;
	public static final int back_declaration_comment = 0x7f110030;
	public static final int back_exit_message = 0x7f110031;
	public static final int back_money = 0x7f110032;
	public static final int back_title = 0x7f110033;
	public static final int backup_declaration = 0x7f110034;
	public static final int backup_failed = 0x7f110035;
	public static final int backup_title=0x7f110036;
	/**
	 * barcode_limit_error (0x37) and barcode_text (0x38) come after every back and backup name
	 * because at the fourth character 'k' sorts before 'r'.
	 */
	public static final int barcode_limit_error = 0x7f110037;
	public static final int barcode_text=0x7f110038;
	/**
	 * bottom_sheet_behavior is entry 0x39 = 57. It sits between barcode_text and
	 * camera_description because 'a' sorts before 'o', and 'b' sorts before 'c'.
	 */
	public static final int bottom_sheet_behavior=0x7f110039;
	public static final int camera_description=0x7f11003a;
	public static final int camera_loading_error = 0x7f11003b;
	/**
	 * The six changelog_ names take 0x3c to 0x41. The character_counter_ pair follows at 0x42 and
	 * 0x43, because changelog and character differ at the fourth letter, where 'n' sorts before
	 * 'r'.
	 */
	public static final int changelog_header_version=0x7f11003c;
	public static final int changelog_internal_error_internet_connection=0x7f11003d;
	public static final int changelog_internal_error_parsing=0x7f11003e;
	public static final int changelog_row_bulletpoint=0x7f11003f;
	public static final int changelog_row_prefix_bug=0x7f110040;
	public static final int changelog_row_prefix_improvement=0x7f110041;
	public static final int character_counter_content_description=0x7f110042;
	public static final int character_counter_pattern=0x7f110043;
	/**
	 * check_weight_description (0x44) follows the character_ names because at the third letter 'a'
	 * sorts before 'e'. clear_data and client_communication then differ at 'e' against 'i', giving
	 * 0x45 and 0x46.
	 */
	public static final int check_weight_description=0x7f110044;
	public static final int clear_data=0x7f110045;
	public static final int client_communication = 0x7f110046;
	/**
	 * code is 0x47 and the next field, comment, is 0x49. No field in this class holds entry 0x48,
	 * so adding 1 to an id does not reliably give the id of the next name. Neighbouring ids should
	 * only be treated as related where the values are checked.
	 */
	public static final int code = 0x7f110047;
	/**
	 * comment is entry 0x49 = 73. It is a prefix of comment_message and comment_title, so those
	 * follow at 0x4a and 0x4b.
	 */
	public static final int comment = 0x7f110049;
	public static final int comment_message = 0x7f11004a;
	public static final int comment_title = 0x7f11004b;
	/**
	 * The fifteen common_google_play_services_ names take 0x4c to 0x5a, and 0x5a - 0x4c + 1 = 15
	 * matches the field count. They are ordered by their next word: enable, install, notification,
	 * unknown, unsupported, update, updating, wear.
	 */
	public static final int common_google_play_services_enable_button=0x7f11004c;
	public static final int common_google_play_services_enable_text=0x7f11004d;
	public static final int common_google_play_services_enable_title=0x7f11004e;
	public static final int common_google_play_services_install_button=0x7f11004f;
	public static final int common_google_play_services_install_text=0x7f110050;
	public static final int common_google_play_services_install_title=0x7f110051;
	public static final int common_google_play_services_notification_channel_name=0x7f110052;
	public static final int common_google_play_services_notification_ticker=0x7f110053;
	public static final int common_google_play_services_unknown_issue=0x7f110054;
	public static final int common_google_play_services_unsupported_text=0x7f110055;
	public static final int common_google_play_services_update_button=0x7f110056;
	public static final int common_google_play_services_update_text=0x7f110057;
	public static final int common_google_play_services_update_title=0x7f110058;
	public static final int common_google_play_services_updating_text=0x7f110059;
	public static final int common_google_play_services_wear_update_text=0x7f11005a;
	/**
	 * common_open_on_phone (0x5b) follows the common_google_ run because at the eighth character
	 * 'g' sorts before 'o'. The two common_signin_button_ names close the common_ family at 0x5c
	 * and 0x5d, with the shorter name first.
	 */
	public static final int common_open_on_phone=0x7f11005b;
	public static final int common_signin_button_text=0x7f11005c;
	public static final int common_signin_button_text_long=0x7f11005d;
	/**
	 * copy (0x5e) heads five copy names up to copy_text (0x62). copy_clip_any sorts before
	 * copy_clip_notification because 'a' sorts before 'n', and both come before copy_group because
	 * 'c' sorts before 'g'.
	 */
	public static final int copy = 0x7f11005e;
	public static final int copy_clip_any = 0x7f11005f;
	public static final int copy_clip_notification = 0x7f110060;
	public static final int copy_group_clip_notification=0x7f110061;
	public static final int copy_text=0x7f110062;
	/**
	 * date (0x63) and db_lock_issue (0x64) differ at the second character, 'a' against 'b'.
	 * declaration_warning (0x65) and default_icon (0x66) then differ at the third character, 'c'
	 * against 'f'.
	 */
	public static final int date = 0x7f110063;
	public static final int db_lock_issue = 0x7f110064;
	public static final int declaration_warning = 0x7f110065;
	public static final int default_icon=0x7f110066;
	/**
	 * default_icon is 0x66 and this field is 0x68, so no field here holds entry 0x67. The define_
	 * names start with three whose next letter is uppercase: AboutLibraries, AndroidIconics and
	 * FontAwesome, at 0x68 to 0x6a.
	 */
	public static final int define_AboutLibraries=0x7f110068;
	public static final int define_AndroidIconics=0x7f110069;
	public static final int define_FontAwesome=0x7f11006a;
	/**
	 * define_fastadapter (0x6b) comes before define_font_fontawesome (0x6c) because 'a' sorts
	 * before 'o'. Both come before the define_int_ run because 'f' sorts before 'i'.
	 */
	public static final int define_fastadapter=0x7f11006b;
	public static final int define_font_fontawesome=0x7f11006c;
	/**
	 * The define_int_ run holds 235 fields, from 0x6d to 0x157 (343 - 109 + 1 = 235). The first 55
	 * names, up to define_int_WilliamChart at 0xa3, have an uppercase letter after define_int_.
	 * The lowercase names start at define_int_acra, 0xa4.
	 */
	public static final int define_int_ActionBarPullToRefresh=0x7f11006d;
	public static final int define_int_ActionBarSherlock=0x7f11006e;
	public static final int define_int_ActiveAndroid=0x7f11006f;
	public static final int define_int_AdjustableImageView=0x7f110070;
	public static final int define_int_AndroidRandomColor=0x7f110071;
	public static final int define_int_AndroidTimesSquare=0x7f110072;
	public static final int define_int_AndroidViewPagerIndicator=0x7f110073;
	public static final int define_int_AppCompat=0x7f110074;
	public static final int define_int_Butterknife=0x7f110075;
	public static final int define_int_CircleImageView=0x7f110076;
	public static final int define_int_CircularImageView=0x7f110077;
	public static final int define_int_ClansFloatingActionButton=0x7f110078;
	public static final int define_int_Crashlytics=0x7f110079;
	public static final int define_int_Crouton=0x7f11007a;
	public static final int define_int_Dagger=0x7f11007b;
	/**
	 * define_int_Dagger (0x7b) is a prefix of define_int_Dagger2 (0x7c), so it comes first.
	 * define_int_ErrorView follows at 0x7d because 'D' sorts before 'E'.
	 */
	public static final int define_int_Dagger2=0x7f11007c;
	public static final int define_int_ErrorView=0x7f11007d;
	public static final int define_int_Eventbus=0x7f11007e;
	public static final int define_int_FButton=0x7f11007f;
	public static final int define_int_Facebook=0x7f110080;
	public static final int define_int_FloatingActionButton=0x7f110081;
	public static final int define_int_GooglePlayServices=0x7f110082;
	public static final int define_int_HoloGraphLibrary=0x7f110083;
	public static final int define_int_Icepick=0x7f110084;
	/**
	 * define_int_JCIFS (0x85), define_int_JScience (0x86) and define_int_JavaAesCrypto (0x87) all
	 * differ at the second letter of the suffix. 'C' and 'S' are uppercase and sort before the
	 * lowercase 'a', so the two all-capital prefixes come first.
	 */
	public static final int define_int_JCIFS=0x7f110085;
	public static final int define_int_JScience=0x7f110086;
	public static final int define_int_JavaAesCrypto=0x7f110087;
	public static final int define_int_Jsoup=0x7f110088;
	public static final int define_int_LeakCanary=0x7f110089;
	public static final int define_int_LoganSquare=0x7f11008a;
	public static final int define_int_MarkView=0x7f11008b;
	public static final int define_int_MaterialRangeBar=0x7f11008c;
	public static final int define_int_MaterialishProgress=0x7f11008d;
	public static final int define_int_NanoTasks=0x7f11008e;
	public static final int define_int_NineOldAndroids=0x7f11008f;
	public static final int define_int_OkHttp=0x7f110090;
	public static final int define_int_Otto=0x7f110091;
	public static final int define_int_PagerSlidingTabStrip=0x7f110092;
	public static final int define_int_Paper=0x7f110093;
	public static final int define_int_Paralloid=0x7f110094;
	public static final int define_int_Picasso=0x7f110095;
	public static final int define_int_ProcessPhoenix=0x7f110096;
	public static final int define_int_QuickReturn=0x7f110097;
	public static final int define_int_Realm=0x7f110098;
	public static final int define_int_RealmRecyclerView=0x7f110099;
	public static final int define_int_RealmSearchView=0x7f11009a;
	public static final int define_int_RecyclerRenderers=0x7f11009b;
	public static final int define_int_Retrofit=0x7f11009c;
	public static final int define_int_RxBinding=0x7f11009d;
	public static final int define_int_ShowcaseView=0x7f11009e;
	public static final int define_int_SuperRecyclerView=0x7f11009f;
	public static final int define_int_SupportLibrary=0x7f1100a0;
	public static final int define_int_Timber=0x7f1100a1;
	public static final int define_int_Unsplash=0x7f1100a2;
	public static final int define_int_WilliamChart=0x7f1100a3;
	/**
	 * define_int_acra is entry 0xa4 = 164. It sorts after define_int_WilliamChart (0xa3) because
	 * every uppercase letter sorts before every lowercase one.
	 */
	public static final int define_int_acra=0x7f1100a4;
	public static final int define_int_ahbottomnavigation=0x7f1100a5;
	public static final int define_int_alexei=0x7f1100a6;
	public static final int define_int_amulyakharetextdrawable=0x7f1100a7;
	/**
	 * The define_int_android names run from androidBetterpickers (0xa8) to androidannotations
	 * (0xb5). The suffixes after define_int_ match the middle part of library_ names further down,
	 * such as define_int_zxing and library_zxing_author, so the same key appears in both families.
	 */
	public static final int define_int_androidBetterpickers=0x7f1100a8;
	public static final int define_int_androidIconify=0x7f1100a9;
	public static final int define_int_androidStyledDialogs=0x7f1100aa;
	public static final int define_int_android_advancedrecyclerview=0x7f1100ab;
	public static final int define_int_android_floating_action_button=0x7f1100ac;
	public static final int define_int_android_gif_drawable=0x7f1100ad;
	public static final int define_int_android_image_cropper=0x7f1100ae;
	public static final int define_int_android_job=0x7f1100af;
	public static final int define_int_android_maps_utils=0x7f1100b0;
	public static final int define_int_android_platlogo=0x7f1100b1;
	public static final int define_int_android_shape_imageview=0x7f1100b2;
	public static final int define_int_android_textview_linkbuilder=0x7f1100b3;
	public static final int define_int_android_upload_service=0x7f1100b4;
	/**
	 * define_int_androidannotations (0xb5) follows all ten define_int_android_ names, and
	 * define_int_androidasyncservice (0xb6) follows it because at the eighth letter of the suffix
	 * 'n' sorts before 's'.
	 */
	public static final int define_int_androidannotations=0x7f1100b5;
	public static final int define_int_androidasyncservice=0x7f1100b6;
	public static final int define_int_androidcountrypicker=0x7f1100b7;
	public static final int define_int_androideasingfunctions=0x7f1100b8;
	public static final int define_int_androidflowlayout=0x7f1100b9;
	public static final int define_int_androidholocolorpicker=0x7f1100ba;
	public static final int define_int_androidin_appbillingv3=0x7f1100bb;
	public static final int define_int_androidmaterialintroscreen=0x7f1100bc;
	public static final int define_int_androidroundcornerprogressbar=0x7f1100bd;
	public static final int define_int_androidslidinguppanel=0x7f1100be;
	public static final int define_int_androidstrictmodecompat=0x7f1100bf;
	public static final int define_int_androidswipelayout=0x7f1100c0;
	public static final int define_int_androiduniversalimageloader=0x7f1100c1;
	public static final int define_int_androidviewanimations=0x7f1100c2;
	public static final int define_int_androidviewhover=0x7f1100c3;
	/**
	 * define_int_anko (0xc4) follows every android name because at the third letter 'd' sorts
	 * before 'k'. apachemina (0xc5) and appauth (0xc6) follow it, since 'n' sorts before 'p', and
	 * then 'a' sorts before 'p'.
	 */
	public static final int define_int_anko=0x7f1100c4;
	public static final int define_int_apachemina=0x7f1100c5;
	public static final int define_int_appauth=0x7f1100c6;
	/**
	 * define_int_appcompat_v7 (0xc7) comes before define_int_appintro (0xc8) because after app,
	 * 'c' sorts before 'i'. The underscore inside appcompat_v7 plays no part in this comparison.
	 */
	public static final int define_int_appcompat_v7=0x7f1100c7;
	public static final int define_int_appintro=0x7f1100c8;
	public static final int define_int_aspectratioimageview=0x7f1100c9;
	public static final int define_int_assent=0x7f1100ca;
	public static final int define_int_autodispose=0x7f1100cb;
	public static final int define_int_avatar_view=0x7f1100cc;
	public static final int define_int_betterlinkmovementmethod=0x7f1100cd;
	public static final int define_int_bottomsheet=0x7f1100ce;
	public static final int define_int_bridge=0x7f1100cf;
	public static final int define_int_caldroid=0x7f1100d0;
	public static final int define_int_calligraphy=0x7f1100d1;
	public static final int define_int_cardlibrary=0x7f1100d2;
	public static final int define_int_cardsuiForAndroid=0x7f1100d3;
	public static final int define_int_circleindicator=0x7f1100d4;
	public static final int define_int_cloudrail=0x7f1100d5;
	public static final int define_int_colorpickercollection=0x7f1100d6;
	/**
	 * The four commons entries take 0xd7 to 0xda: commonscompress and commonscsv differ at 'o'
	 * against 's', commonsio comes next because 'c' sorts before 'i', and commonslang3 is last
	 * because 'i' sorts before 'l'.
	 */
	public static final int define_int_commonscompress=0x7f1100d7;
	public static final int define_int_commonscsv=0x7f1100d8;
	public static final int define_int_commonsio=0x7f1100d9;
	public static final int define_int_commonslang3=0x7f1100da;
	public static final int define_int_concurrenttrees=0x7f1100db;
	public static final int define_int_constraint_layout=0x7f1100dc;
	public static final int define_int_context_menu_android=0x7f1100dd;
	public static final int define_int_customactivityoncrash=0x7f1100de;
	public static final int define_int_customtabshelper=0x7f1100df;
	public static final int define_int_dbflow=0x7f1100e0;
	public static final int define_int_ddplist=0x7f1100e1;
	public static final int define_int_design=0x7f1100e2;
	public static final int define_int_discreteseekbar=0x7f1100e3;
	public static final int define_int_dynamicrecyclerview=0x7f1100e4;
	public static final int define_int_earl=0x7f1100e5;
	/**
	 * define_int_easy_pref (0xe6) comes before define_int_easyandroidanimations (0xe7) because the
	 * underscore after easy sorts before 'a'. The same pair appears in that order in the library_
	 * family.
	 */
	public static final int define_int_easy_pref=0x7f1100e6;
	public static final int define_int_easyandroidanimations=0x7f1100e7;
	public static final int define_int_eclipsepahoandroidservice=0x7f1100e8;
	public static final int define_int_emoji=0x7f1100e9;
	public static final int define_int_encryption=0x7f1100ea;
	public static final int define_int_epoxy=0x7f1100eb;
	public static final int define_int_exomedia=0x7f1100ec;
	public static final int define_int_exoplayer=0x7f1100ed;
	public static final int define_int_fakeit=0x7f1100ee;
	public static final int define_int_flexboxlayout=0x7f1100ef;
	public static final int define_int_floatingsearchview=0x7f1100f0;
	public static final int define_int_foursquareAndroidOauth=0x7f1100f1;
	public static final int define_int_ftpserver=0x7f1100f2;
	public static final int define_int_glide=0x7f1100f3;
	public static final int define_int_gradle_retrolambda=0x7f1100f4;
	public static final int define_int_greendao=0x7f1100f5;
	public static final int define_int_gson=0x7f1100f6;
	public static final int define_int_gsonjodatimeserialisers=0x7f1100f7;
	public static final int define_int_guava=0x7f1100f8;
	public static final int define_int_hawk=0x7f1100f9;
	public static final int define_int_hellocharts=0x7f1100fa;
	public static final int define_int_hockeyapp=0x7f1100fb;
	public static final int define_int_httpclient_android=0x7f1100fc;
	public static final int define_int_imagepicker=0x7f1100fd;
	public static final int define_int_intellijannotations=0x7f1100fe;
	public static final int define_int_ion=0x7f1100ff;
	public static final int define_int_jackson=0x7f110100;
	public static final int define_int_jmdns=0x7f110101;
	/**
	 * define_int_jodaTime (0x102) comes before define_int_jodatimeandroid (0x103) because
	 * uppercase 'T' sorts before lowercase 't'. The fields differ only in that letter up to that
	 * point.
	 */
	public static final int define_int_jodaTime=0x7f110102;
	public static final int define_int_jodatimeandroid=0x7f110103;
	public static final int define_int_junrar=0x7f110104;
	public static final int define_int_kluent=0x7f110105;
	public static final int define_int_konfetti=0x7f110106;
	public static final int define_int_koptional=0x7f110107;
	public static final int define_int_kotterknife=0x7f110108;
	public static final int define_int_ldialogs=0x7f110109;
	public static final int define_int_libphonenumber=0x7f11010a;
	public static final int define_int_libsuperuser=0x7f11010b;
	public static final int define_int_loadsir=0x7f11010c;
	public static final int define_int_lottie=0x7f11010d;
	public static final int define_int_magisterjava=0x7f11010e;
	public static final int define_int_material_tap_target_prompt=0x7f11010f;
	public static final int define_int_materialaboutlibrary=0x7f110110;
	public static final int define_int_materialbadgetextview=0x7f110111;
	public static final int define_int_materialdesigndimens=0x7f110112;
	public static final int define_int_materialdialogs=0x7f110113;
	public static final int define_int_materialdrawerkt=0x7f110114;
	public static final int define_int_materialedittext=0x7f110115;
	public static final int define_int_materialicons=0x7f110116;
	public static final int define_int_materialmenu=0x7f110117;
	public static final int define_int_materialnumberpicker=0x7f110118;
	public static final int define_int_materialpreference=0x7f110119;
	public static final int define_int_materialprogressbar=0x7f11011a;
	public static final int define_int_materialratingbar=0x7f11011b;
	public static final int define_int_mixpanelandroid=0x7f11011c;
	public static final int define_int_mockito=0x7f11011d;
	public static final int define_int_mosby=0x7f11011e;
	public static final int define_int_moshi=0x7f11011f;
	public static final int define_int_mpandroidchart=0x7f110120;
	public static final int define_int_multidex=0x7f110121;
	public static final int define_int_observablescrollview=0x7f110122;
	public static final int define_int_okio=0x7f110123;
	public static final int define_int_ollie=0x7f110124;
	public static final int define_int_parallaxscroll=0x7f110125;
	public static final int define_int_paymill=0x7f110126;
	public static final int define_int_permissionsdispatcher=0x7f110127;
	public static final int define_int_photoview=0x7f110128;
	public static final int define_int_priorityjobqueue=0x7f110129;
	public static final int define_int_qcircledesigntemplate=0x7f11012a;
	public static final int define_int_qslide=0x7f11012b;
	public static final int define_int_rapiddecoder=0x7f11012c;
	public static final int define_int_reactivenetwork=0x7f11012d;
	public static final int define_int_rebound=0x7f11012e;
	/**
	 * define_int_recyclerview_v7 (0x12f) comes before define_int_recyclerviewanimators (0x130) and
	 * define_int_recyclerviewsnap (0x131) because the underscore sorts before every lowercase
	 * letter.
	 */
	public static final int define_int_recyclerview_v7=0x7f11012f;
	public static final int define_int_recyclerviewanimators=0x7f110130;
	public static final int define_int_recyclerviewsnap=0x7f110131;
	public static final int define_int_retrolambda=0x7f110132;
	public static final int define_int_robolectric=0x7f110133;
	public static final int define_int_robotocalendarview=0x7f110134;
	public static final int define_int_rxandroid=0x7f110135;
	public static final int define_int_rxjava=0x7f110136;
	public static final int define_int_rxkotlin=0x7f110137;
	public static final int define_int_rxlifecycle=0x7f110138;
	public static final int define_int_seismic=0x7f110139;
	public static final int define_int_side_menu_android=0x7f11013a;
	public static final int define_int_simpleratingview=0x7f11013b;
	public static final int define_int_slf4j=0x7f11013c;
	public static final int define_int_smarttablayout=0x7f11013d;
	public static final int define_int_smsverifycatcher=0x7f11013e;
	public static final int define_int_snackbar=0x7f11013f;
	public static final int define_int_spongycastle=0x7f110140;
	public static final int define_int_sshj=0x7f110141;
	public static final int define_int_stephenmaterialnumberpicker=0x7f110142;
	public static final int define_int_sticky_headers_recyclerview=0x7f110143;
	public static final int define_int_stickylistheaders=0x7f110144;
	public static final int define_int_stream=0x7f110145;
	public static final int define_int_subsamplingpdfdecoder=0x7f110146;
	public static final int define_int_subsamplingscaleimageview=0x7f110147;
	public static final int define_int_sugarorm=0x7f110148;
	/**
	 * The four define_int_support_ names take 0x149 to 0x14c. define_int_swipemenulistview (0x14d)
	 * follows them because at the second letter 'u' sorts before 'w'.
	 */
	public static final int define_int_support_annotations=0x7f110149;
	public static final int define_int_support_cardview=0x7f11014a;
	public static final int define_int_support_gridlayout=0x7f11014b;
	public static final int define_int_support_v4=0x7f11014c;
	public static final int define_int_swipemenulistview=0x7f11014d;
	public static final int define_int_switchdatetimepicker=0x7f11014e;
	public static final int define_int_systembartint=0x7f11014f;
	public static final int define_int_tablayouthelper=0x7f110150;
	public static final int define_int_textdrawable=0x7f110151;
	/**
	 * define_int_threeten (0x152) is a prefix of define_int_threetenandroidbackport (0x153), so it
	 * takes the lower entry. The library_ family keeps the same pair in the same order.
	 */
	public static final int define_int_threeten=0x7f110152;
	public static final int define_int_threetenandroidbackport=0x7f110153;
	public static final int define_int_useravatarspack=0x7f110154;
	public static final int define_int_volley=0x7f110155;
	public static final int define_int_volleyplus=0x7f110156;
	/**
	 * define_int_zxing closes the define_int_ run at 0x157 = 343. The define_license_ names start
	 * at the next entry because 'i' sorts before 'l'.
	 */
	public static final int define_int_zxing=0x7f110157;
	/**
	 * The twelve define_license_ names take 0x158 to 0x163. Apache_2_0 and SIL_OFL_1_1 lead
	 * because of their capitals. Each suffix matches a license_ group further down, such as
	 * define_license_mit and license_mit_licenseName.
	 */
	public static final int define_license_Apache_2_0=0x7f110158;
	public static final int define_license_SIL_OFL_1_1=0x7f110159;
	public static final int define_license_bsd_2=0x7f11015a;
	public static final int define_license_bsd_3=0x7f11015b;
	/**
	 * define_license_cc0_10, cc30 and cc40 take 0x15c to 0x15e. They differ at the third character
	 * of the suffix, where '0' sorts before '3' and '3' sorts before '4'.
	 */
	public static final int define_license_cc0_10=0x7f11015c;
	public static final int define_license_cc30=0x7f11015d;
	public static final int define_license_cc40=0x7f11015e;
	/**
	 * define_license_gpl_2_0 and gpl_3_0 (0x15f, 0x160) come before the two lgpl names (0x161,
	 * 0x162) because 'g' sorts before 'l'. mit ends the list at 0x163.
	 */
	public static final int define_license_gpl_2_0=0x7f11015f;
	public static final int define_license_gpl_3_0=0x7f110160;
	public static final int define_license_lgpl_2_1=0x7f110161;
	public static final int define_license_lgpl_3_0=0x7f110162;
	public static final int define_license_mit=0x7f110163;
	/**
	 * define_materialdrawer (0x164) comes before define_materialize (0x165) because after
	 * material, 'd' sorts before 'i'. Both follow define_license_ because 'l' sorts before 'm'.
	 */
	public static final int define_materialdrawer=0x7f110164;
	public static final int define_materialize=0x7f110165;
	/**
	 * The three define_processor_ names take 0x166 to 0x168. blink_alpha and blink_scale differ at
	 * 'a' against 's', and spin is last. delete (0x169 = 361) then opens the next family.
	 */
	public static final int define_processor_blink_alpha=0x7f110166;
	public static final int define_processor_blink_scale=0x7f110167;
	public static final int define_processor_spin=0x7f110168;
	/**
	 * delete is a prefix of delete_confirmation_message and delete_group_confirmation_message, so
	 * the three take 0x169 to 0x16b in that order.
	 */
	public static final int delete = 0x7f110169;
	public static final int delete_confirmation_message = 0x7f11016a;
	public static final int delete_group_confirmation_message = 0x7f11016b;
	/**
	 * description (0x16c) precedes description_template_summary (0x16d) and
	 * description_template_title (0x16e). The two template names differ at 's' against 't'.
	 */
	public static final int description=0x7f11016c;
	public static final int description_template_summary=0x7f11016d;
	public static final int description_template_title=0x7f11016e;
	/**
	 * directory_button (0x16f) and done (0x170) differ at the second letter, 'i' against 'o'. The
	 * drawer_item_ run follows because 'o' sorts before 'r'.
	 */
	public static final int directory_button = 0x7f11016f;
	public static final int done=0x7f110170;
	/**
	 * The eleven drawer_item_ names take 0x171 to 0x17b in alphabetical order of their last word.
	 */
	public static final int drawer_item_about = 0x7f110171;
	public static final int drawer_item_account = 0x7f110172;
	public static final int drawer_item_archived = 0x7f110173;
	public static final int drawer_item_completed = 0x7f110174;
	public static final int drawer_item_contact = 0x7f110175;
	public static final int drawer_item_faq = 0x7f110176;
	public static final int drawer_item_history = 0x7f110177;
	public static final int drawer_item_home = 0x7f110178;
	public static final int drawer_item_rate = 0x7f110179;
	/**
	 * drawer_item_settings (0x17a) is a prefix of drawer_item_settings_title (0x17b), so it takes
	 * the lower entry.
	 */
	public static final int drawer_item_settings = 0x7f11017a;
	public static final int drawer_item_settings_title = 0x7f11017b;
	/**
	 * The four empty_ names take 0x17c to 0x17f: active, archived and complete differ at their
	 * first letters, and empty_history comes last because 'c' sorts before 'h'.
	 */
	public static final int empty_active_tracks = 0x7f11017c;
	public static final int empty_archived_tracks = 0x7f11017d;
	public static final int empty_complete_tracks = 0x7f11017e;
	public static final int empty_history = 0x7f11017f;
	/**
	 * export (0x180) is a prefix of export_failed and export_success, which follow at 0x181 and
	 * 0x182. ext_support_lib_version comes next at 0x183 because at the third letter 'p' sorts
	 * before 't'.
	 */
	public static final int export=0x7f110180;
	public static final int export_failed = 0x7f110181;
	public static final int export_success = 0x7f110182;
	public static final int ext_support_lib_version=0x7f110183;
	/**
	 * The two fab_transformation_ names (0x184, 0x185) differ at 'c' against 'h'.
	 * fastadapter_lib_version (0x186) follows them because at the third letter 'b' sorts before
	 * 's'.
	 */
	public static final int fab_transformation_scrim_behavior=0x7f110184;
	public static final int fab_transformation_sheet_behavior=0x7f110185;
	public static final int fastadapter_lib_version=0x7f110186;
	/**
	 * find_button (0x187) comes before finish (0x188) because at the fourth letter 'd' sorts
	 * before 'i'.
	 */
	public static final int find_button=0x7f110187;
	public static final int finish=0x7f110188;
	/**
	 * finish is 0x188 and font_fontFamily_material_item is 0x18a, so no field here holds entry
	 * 0x189. font_ comes before fontawesome_version (0x18b) because the underscore sorts before
	 * 'a'.
	 */
	public static final int font_fontFamily_material_item=0x7f11018a;
	public static final int fontawesome_version=0x7f11018b;
	/**
	 * fontawesome_version is 0x18b and general_issue is 0x18d, so no field here holds entry 0x18c.
	 */
	public static final int general_issue = 0x7f11018d;
	/**
	 * general_issue is 0x18d and group_camera_declarations is 0x192, so no field in this class
	 * holds entries 0x18e through 0x191. That range covers four indexes.
	 */
	public static final int group_camera_declarations=0x7f110192;
	public static final int group_status_title = 0x7f110193;
	/**
	 * hide_bottom_view_on_scroll_behavior is 0x194. iconics_lib_version follows at 0x195 because
	 * 'h' sorts before 'i'.
	 */
	public static final int hide_bottom_view_on_scroll_behavior=0x7f110194;
	public static final int iconics_lib_version=0x7f110195;
	/**
	 * import_declaration (0x196) and import_failed (0x197) differ at 'd' against 'f'. info (0x198)
	 * follows because at the second letter 'm' sorts before 'n'.
	 */
	public static final int import_declaration = 0x7f110196;
	public static final int import_failed = 0x7f110197;
	/**
	 * info (0x198) is a prefix of info_status (0x199). insert (0x19a) comes after both because at
	 * the third letter 'f' sorts before 's'.
	 */
	public static final int info=0x7f110198;
	public static final int info_status = 0x7f110199;
	public static final int insert=0x7f11019a;
	public static final int keep_days_warning = 0x7f11019b;
	/**
	 * leak_canary_display_activity_label is entry 0x19c = 412. The library_ family starts right
	 * after it at 0x19d because at the second letter 'e' sorts before 'i'.
	 */
	public static final int leak_canary_display_activity_label=0x7f11019c;
	/**
	 * library_AboutLibraries has eleven fields, 0x19d to 0x1a7, with no classPath. The attribute
	 * suffixes always sort as author, authorWebsite, classPath, isOpenSource, libraryDescription,
	 * libraryName, libraryVersion, libraryWebsite, licenseId, owner, repositoryLink, year. A
	 * library lacking a suffix closes up that slot instead of leaving a hole.
	 */
	public static final int library_AboutLibraries_author=0x7f11019d;
	public static final int library_AboutLibraries_authorWebsite=0x7f11019e;
	public static final int library_AboutLibraries_isOpenSource=0x7f11019f;
	public static final int library_AboutLibraries_libraryDescription=0x7f1101a0;
	public static final int library_AboutLibraries_libraryName=0x7f1101a1;
	public static final int library_AboutLibraries_libraryVersion=0x7f1101a2;
	public static final int library_AboutLibraries_libraryWebsite=0x7f1101a3;
	public static final int library_AboutLibraries_licenseId=0x7f1101a4;
	public static final int library_AboutLibraries_owner=0x7f1101a5;
	public static final int library_AboutLibraries_repositoryLink=0x7f1101a6;
	public static final int library_AboutLibraries_year=0x7f1101a7;
	/**
	 * library_ActionBarPullToRefresh starts at 0x1a8, right after AboutLibraries_year (0x1a7),
	 * because at the second letter 'b' sorts before 'c'. Its classPath takes 0x1a9, directly after
	 * author, because the AboutLibraries group has no authorWebsite slot to fill here.
	 */
	public static final int library_ActionBarPullToRefresh_author=0x7f1101a8;
	public static final int library_ActionBarPullToRefresh_classPath=0x7f1101a9;
	public static final int library_ActionBarPullToRefresh_isOpenSource=0x7f1101aa;
	public static final int library_ActionBarPullToRefresh_libraryDescription=0x7f1101ab;
	/**
	 * Because the top byte is 0x7f, every id stays at or below Integer.MAX_VALUE (0x7fffffff), so
	 * it is positive as a Java int. Sorting by signed int comparison therefore keeps the same
	 * order as the entry indices. The largest id of this first part, 0x7f1101ac, is entry 0x01ac = 256 + 160 +
	 * 12 = 428. No value is 0, which Android reserves to mean "no resource".
	 */
	public static final int library_ActionBarPullToRefresh_libraryName=0x7f1101ac;

	/**
	 * Each field is a compile-time constant int, so Java copies its value into every class that reads
	 * it when that class is compiled. A caller built against older values keeps them until it is
	 * rebuilt, so a change here only takes effect once all dependants are recompiled with it. The
	 * values of this block rise by exactly one with no gaps, following the byte order of the names. In that
	 * order uppercase letters sort before the underscore, and the underscore sorts before lowercase
	 * letters. That is why androidBetterpickers, androidIconify and androidStyledDialogs come before
	 * android_advancedrecyclerview, and all of the android_ names come before androidannotations.
	 * Adding or renaming a name partway through moves every later value up by one.
	 */
	public static final int library_amulyakharetextdrawable_repositoryLink = 0x7f11042e;

	//betterpicker
	public static final int library_androidBetterpickers_author = 0x7f11042f;
	/**
	 * With author at 0x42f (1071), authorWebsite is 0x430 (author + 1). All twelve attribute
	 * suffixes are present, so year lands at author + 11 = 0x43a (1082).
	 */
	public static final int library_androidBetterpickers_authorWebsite = 0x7f110430;
	public static final int library_androidBetterpickers_classPath = 0x7f110431;
	public static final int library_androidBetterpickers_isOpenSource = 0x7f110432;
	public static final int library_androidBetterpickers_libraryDescription = 0x7f110433;
	public static final int library_androidBetterpickers_libraryName = 0x7f110434;
	public static final int library_androidBetterpickers_libraryVersion = 0x7f110435;
	public static final int library_androidBetterpickers_libraryWebsite = 0x7f110436;
	public static final int library_androidBetterpickers_licenseId = 0x7f110437;
	public static final int library_androidBetterpickers_owner = 0x7f110438;
	public static final int library_androidBetterpickers_repositoryLink = 0x7f110439;
	public static final int library_androidBetterpickers_year = 0x7f11043a;

	//icon view
	public static final int library_androidIconify_author = 0x7f11043b;
	/**
	 * library_androidIconify starts at 0x43b, directly after androidBetterpickers_year at 0x43a.
	 * Each group follows the last entry of the one before, so the first field of any group can be
	 * checked from the preceding group's last value.
	 */
	public static final int library_androidIconify_authorWebsite = 0x7f11043c;
	public static final int library_androidIconify_classPath = 0x7f11043d;
	public static final int library_androidIconify_isOpenSource = 0x7f11043e;
	public static final int library_androidIconify_libraryDescription = 0x7f11043f;
	public static final int library_androidIconify_libraryName = 0x7f110440;
	public static final int library_androidIconify_libraryVersion = 0x7f110441;
	public static final int library_androidIconify_libraryWebsite = 0x7f110442;
	public static final int library_androidIconify_licenseId = 0x7f110443;
	public static final int library_androidIconify_owner = 0x7f110444;
	public static final int library_androidIconify_repositoryLink = 0x7f110445;
	public static final int library_androidIconify_year = 0x7f110446;

	/**
	 * library_androidStyledDialogs takes 0x447 to 0x452, a full twelve. It follows androidIconify
	 * because uppercase 'I' sorts before uppercase 'S'.
	 */
	public static final int library_androidStyledDialogs_author = 0x7f110447;
	public static final int library_androidStyledDialogs_authorWebsite = 0x7f110448;
	public static final int library_androidStyledDialogs_classPath = 0x7f110449;
	public static final int library_androidStyledDialogs_isOpenSource = 0x7f11044a;
	public static final int library_androidStyledDialogs_libraryDescription = 0x7f11044b;
	public static final int library_androidStyledDialogs_libraryName = 0x7f11044c;
	public static final int library_androidStyledDialogs_libraryVersion = 0x7f11044d;
	public static final int library_androidStyledDialogs_libraryWebsite = 0x7f11044e;
	public static final int library_androidStyledDialogs_licenseId = 0x7f11044f;
	public static final int library_androidStyledDialogs_owner = 0x7f110450;
	public static final int library_androidStyledDialogs_repositoryLink = 0x7f110451;
	public static final int library_androidStyledDialogs_year = 0x7f110452;

	/**
	 * library_android_advancedrecyclerview has ten fields, 0x453 to 0x45c, with no owner or year.
	 * Its repositoryLink therefore sits at author + 9 (1107 + 9 = 1116 = 0x45c), not at + 10 as in
	 * twelve-field groups. Attribute offsets depend on which suffixes the library has.
	 */
	public static final int library_android_advancedrecyclerview_author = 0x7f110453;
	public static final int library_android_advancedrecyclerview_authorWebsite = 0x7f110454;
	public static final int library_android_advancedrecyclerview_classPath = 0x7f110455;
	public static final int library_android_advancedrecyclerview_isOpenSource = 0x7f110456;
	public static final int library_android_advancedrecyclerview_libraryDescription = 0x7f110457;
	public static final int library_android_advancedrecyclerview_libraryName = 0x7f110458;
	public static final int library_android_advancedrecyclerview_libraryVersion = 0x7f110459;
	public static final int library_android_advancedrecyclerview_libraryWebsite = 0x7f11045a;
	public static final int library_android_advancedrecyclerview_licenseId = 0x7f11045b;
	public static final int library_android_advancedrecyclerview_repositoryLink = 0x7f11045c;

	/**
	 * library_android_floating_action_button takes 0x45d to 0x466. It follows advancedrecyclerview
	 * because 'a' sorts before 'f'. The underscores inside the key take part in the byte order
	 * like any other character.
	 */
	public static final int library_android_floating_action_button_author = 0x7f11045d;
	public static final int library_android_floating_action_button_authorWebsite = 0x7f11045e;
	public static final int library_android_floating_action_button_classPath = 0x7f11045f;
	public static final int library_android_floating_action_button_isOpenSource = 0x7f110460;
	public static final int library_android_floating_action_button_libraryDescription = 0x7f110461;
	public static final int library_android_floating_action_button_libraryName = 0x7f110462;
	public static final int library_android_floating_action_button_libraryVersion = 0x7f110463;
	public static final int library_android_floating_action_button_libraryWebsite = 0x7f110464;
	public static final int library_android_floating_action_button_licenseId = 0x7f110465;
	public static final int library_android_floating_action_button_repositoryLink = 0x7f110466;

	/**
	 * library_android_gif_drawable takes ten entries, 0x467 to 0x470. At the ninth letter 'g'
	 * follows the 'f' of floating.
	 */
	public static final int library_android_gif_drawable_author = 0x7f110467;
	public static final int library_android_gif_drawable_authorWebsite = 0x7f110468;
	public static final int library_android_gif_drawable_classPath = 0x7f110469;
	public static final int library_android_gif_drawable_isOpenSource = 0x7f11046a;
	public static final int library_android_gif_drawable_libraryDescription = 0x7f11046b;
	public static final int library_android_gif_drawable_libraryName = 0x7f11046c;
	public static final int library_android_gif_drawable_libraryVersion = 0x7f11046d;
	public static final int library_android_gif_drawable_libraryWebsite = 0x7f11046e;
	public static final int library_android_gif_drawable_licenseId = 0x7f11046f;
	public static final int library_android_gif_drawable_repositoryLink = 0x7f110470;

	/**
	 * library_android_image_cropper takes 0x471 to 0x47a. Like its neighbours it has the
	 * ten-suffix layout without owner or year.
	 */
	public static final int library_android_image_cropper_author = 0x7f110471;
	public static final int library_android_image_cropper_authorWebsite = 0x7f110472;
	public static final int library_android_image_cropper_classPath = 0x7f110473;
	public static final int library_android_image_cropper_isOpenSource = 0x7f110474;
	public static final int library_android_image_cropper_libraryDescription = 0x7f110475;
	public static final int library_android_image_cropper_libraryName = 0x7f110476;
	public static final int library_android_image_cropper_libraryVersion = 0x7f110477;
	public static final int library_android_image_cropper_libraryWebsite = 0x7f110478;
	public static final int library_android_image_cropper_licenseId = 0x7f110479;
	public static final int library_android_image_cropper_repositoryLink = 0x7f11047a;

	/**
	 * library_android_job starts at 0x47b. It sorts after image_cropper because at the ninth
	 * letter 'i' sorts before 'j'.
	 */
	public static final int library_android_job_author = 0x7f11047b;
	public static final int library_android_job_authorWebsite = 0x7f11047c;
	public static final int library_android_job_classPath = 0x7f11047d;
	public static final int library_android_job_isOpenSource = 0x7f11047e;
	public static final int library_android_job_libraryDescription = 0x7f11047f;
	public static final int library_android_job_libraryName = 0x7f110480;
	public static final int library_android_job_libraryVersion = 0x7f110481;
	public static final int library_android_job_libraryWebsite = 0x7f110482;
	public static final int library_android_job_licenseId = 0x7f110483;
	public static final int library_android_job_repositoryLink = 0x7f110484;

	/**
	 * library_android_maps_utils takes 0x485 to 0x48e, ten entries that follow
	 * android_job_repositoryLink at 0x484.
	 */
	public static final int library_android_maps_utils_author = 0x7f110485;
	public static final int library_android_maps_utils_authorWebsite = 0x7f110486;
	public static final int library_android_maps_utils_classPath = 0x7f110487;
	public static final int library_android_maps_utils_isOpenSource = 0x7f110488;
	public static final int library_android_maps_utils_libraryDescription = 0x7f110489;
	public static final int library_android_maps_utils_libraryName = 0x7f11048a;
	public static final int library_android_maps_utils_libraryVersion = 0x7f11048b;
	public static final int library_android_maps_utils_libraryWebsite = 0x7f11048c;
	public static final int library_android_maps_utils_licenseId = 0x7f11048d;
	public static final int library_android_maps_utils_repositoryLink = 0x7f11048e;

	/**
	 * library_android_platlogo takes 0x48f to 0x498. Since the map and platlogo groups both have
	 * ten fields, each author sits exactly ten entries after the previous one.
	 */
	public static final int library_android_platlogo_author = 0x7f11048f;
	public static final int library_android_platlogo_authorWebsite = 0x7f110490;
	public static final int library_android_platlogo_classPath = 0x7f110491;
	public static final int library_android_platlogo_isOpenSource = 0x7f110492;
	public static final int library_android_platlogo_libraryDescription = 0x7f110493;
	public static final int library_android_platlogo_libraryName = 0x7f110494;
	public static final int library_android_platlogo_libraryVersion = 0x7f110495;
	public static final int library_android_platlogo_libraryWebsite = 0x7f110496;
	public static final int library_android_platlogo_licenseId = 0x7f110497;
	public static final int library_android_platlogo_repositoryLink = 0x7f110498;

	/**
	 * library_android_shape_imageview takes 0x499 to 0x4a2, following platlogo because 'p' sorts
	 * before 's'.
	 */
	public static final int library_android_shape_imageview_author = 0x7f110499;
	public static final int library_android_shape_imageview_authorWebsite = 0x7f11049a;
	public static final int library_android_shape_imageview_classPath = 0x7f11049b;
	public static final int library_android_shape_imageview_isOpenSource = 0x7f11049c;
	public static final int library_android_shape_imageview_libraryDescription = 0x7f11049d;
	public static final int library_android_shape_imageview_libraryName = 0x7f11049e;
	public static final int library_android_shape_imageview_libraryVersion = 0x7f11049f;
	public static final int library_android_shape_imageview_libraryWebsite = 0x7f1104a0;
	public static final int library_android_shape_imageview_licenseId = 0x7f1104a1;
	public static final int library_android_shape_imageview_repositoryLink = 0x7f1104a2;

	/**
	 * library_android_textview_linkbuilder takes 0x4a3 to 0x4ac. Its key contains two underscores,
	 * and those also count in ordering.
	 */
	public static final int library_android_textview_linkbuilder_author = 0x7f1104a3;
	public static final int library_android_textview_linkbuilder_authorWebsite = 0x7f1104a4;
	public static final int library_android_textview_linkbuilder_classPath = 0x7f1104a5;
	public static final int library_android_textview_linkbuilder_isOpenSource = 0x7f1104a6;
	public static final int library_android_textview_linkbuilder_libraryDescription = 0x7f1104a7;
	public static final int library_android_textview_linkbuilder_libraryName = 0x7f1104a8;
	public static final int library_android_textview_linkbuilder_libraryVersion = 0x7f1104a9;
	public static final int library_android_textview_linkbuilder_libraryWebsite = 0x7f1104aa;
	public static final int library_android_textview_linkbuilder_licenseId = 0x7f1104ab;
	public static final int library_android_textview_linkbuilder_repositoryLink = 0x7f1104ac;

	/**
	 * library_android_upload_service is a twelve-field group, 0x4ad (1197) to 0x4b8. owner sits at
	 * author + 9 = 0x4b6 and year at author + 11 = 0x4b8.
	 */
	public static final int library_android_upload_service_author = 0x7f1104ad;
	public static final int library_android_upload_service_authorWebsite = 0x7f1104ae;
	public static final int library_android_upload_service_classPath = 0x7f1104af;
	public static final int library_android_upload_service_isOpenSource = 0x7f1104b0;
	public static final int library_android_upload_service_libraryDescription = 0x7f1104b1;
	public static final int library_android_upload_service_libraryName = 0x7f1104b2;
	public static final int library_android_upload_service_libraryVersion = 0x7f1104b3;
	public static final int library_android_upload_service_libraryWebsite = 0x7f1104b4;
	public static final int library_android_upload_service_licenseId = 0x7f1104b5;
	public static final int library_android_upload_service_owner = 0x7f1104b6;
	public static final int library_android_upload_service_repositoryLink = 0x7f1104b7;
	public static final int library_android_upload_service_year = 0x7f1104b8;

	/**
	 * library_androidannotations starts at 0x4b9 because each android_ key sorts before androida.
	 * It has ten fields, ending at 0x4c2.
	 */
	public static final int library_androidannotations_author = 0x7f1104b9;
	public static final int library_androidannotations_authorWebsite = 0x7f1104ba;
	public static final int library_androidannotations_classPath = 0x7f1104bb;
	public static final int library_androidannotations_isOpenSource = 0x7f1104bc;
	public static final int library_androidannotations_libraryDescription = 0x7f1104bd;
	public static final int library_androidannotations_libraryName = 0x7f1104be;
	public static final int library_androidannotations_libraryVersion = 0x7f1104bf;
	public static final int library_androidannotations_libraryWebsite = 0x7f1104c0;
	public static final int library_androidannotations_licenseId = 0x7f1104c1;
	public static final int library_androidannotations_repositoryLink = 0x7f1104c2;

	/**
	 * library_androidasyncservice takes 0x4c3 to 0x4cc. At the eighth letter, 'n' of
	 * androidannotations sorts before 's'.
	 */
	public static final int library_androidasyncservice_author = 0x7f1104c3;
	public static final int library_androidasyncservice_authorWebsite = 0x7f1104c4;
	public static final int library_androidasyncservice_classPath = 0x7f1104c5;
	public static final int library_androidasyncservice_isOpenSource = 0x7f1104c6;
	public static final int library_androidasyncservice_libraryDescription = 0x7f1104c7;
	public static final int library_androidasyncservice_libraryName = 0x7f1104c8;
	public static final int library_androidasyncservice_libraryVersion = 0x7f1104c9;
	public static final int library_androidasyncservice_libraryWebsite = 0x7f1104ca;
	public static final int library_androidasyncservice_licenseId = 0x7f1104cb;
	public static final int library_androidasyncservice_repositoryLink = 0x7f1104cc;

	/**
	 * library_androidcountrypicker takes 0x4cd to 0x4d6, following the two androida keys because
	 * 'a' sorts before 'c'.
	 */
	public static final int library_androidcountrypicker_author = 0x7f1104cd;
	public static final int library_androidcountrypicker_authorWebsite = 0x7f1104ce;
	public static final int library_androidcountrypicker_classPath = 0x7f1104cf;
	public static final int library_androidcountrypicker_isOpenSource = 0x7f1104d0;
	public static final int library_androidcountrypicker_libraryDescription = 0x7f1104d1;
	public static final int library_androidcountrypicker_libraryName = 0x7f1104d2;
	public static final int library_androidcountrypicker_libraryVersion = 0x7f1104d3;
	public static final int library_androidcountrypicker_libraryWebsite = 0x7f1104d4;
	public static final int library_androidcountrypicker_licenseId = 0x7f1104d5;
	public static final int library_androidcountrypicker_repositoryLink = 0x7f1104d6;

	/**
	 * library_androideasingfunctions takes 0x4d7 to 0x4e0, ten entries.
	 */
	public static final int library_androideasingfunctions_author = 0x7f1104d7;
	public static final int library_androideasingfunctions_authorWebsite = 0x7f1104d8;
	public static final int library_androideasingfunctions_classPath = 0x7f1104d9;
	public static final int library_androideasingfunctions_isOpenSource = 0x7f1104da;
	public static final int library_androideasingfunctions_libraryDescription = 0x7f1104db;
	public static final int library_androideasingfunctions_libraryName = 0x7f1104dc;
	public static final int library_androideasingfunctions_libraryVersion = 0x7f1104dd;
	public static final int library_androideasingfunctions_libraryWebsite = 0x7f1104de;
	public static final int library_androideasingfunctions_licenseId = 0x7f1104df;
	public static final int library_androideasingfunctions_repositoryLink = 0x7f1104e0;

	/**
	 * library_androidflowlayout takes 0x4e1 to 0x4ea, ten entries.
	 */
	public static final int library_androidflowlayout_author = 0x7f1104e1;
	public static final int library_androidflowlayout_authorWebsite = 0x7f1104e2;
	public static final int library_androidflowlayout_classPath = 0x7f1104e3;
	public static final int library_androidflowlayout_isOpenSource = 0x7f1104e4;
	public static final int library_androidflowlayout_libraryDescription = 0x7f1104e5;
	public static final int library_androidflowlayout_libraryName = 0x7f1104e6;
	public static final int library_androidflowlayout_libraryVersion = 0x7f1104e7;
	public static final int library_androidflowlayout_libraryWebsite = 0x7f1104e8;
	public static final int library_androidflowlayout_licenseId = 0x7f1104e9;
	public static final int library_androidflowlayout_repositoryLink = 0x7f1104ea;

	/**
	 * library_androidholocolorpicker takes 0x4eb to 0x4f4, ten entries.
	 */
	public static final int library_androidholocolorpicker_author = 0x7f1104eb;
	public static final int library_androidholocolorpicker_authorWebsite = 0x7f1104ec;
	public static final int library_androidholocolorpicker_classPath = 0x7f1104ed;
	public static final int library_androidholocolorpicker_isOpenSource = 0x7f1104ee;
	public static final int library_androidholocolorpicker_libraryDescription = 0x7f1104ef;
	public static final int library_androidholocolorpicker_libraryName = 0x7f1104f0;
	public static final int library_androidholocolorpicker_libraryVersion = 0x7f1104f1;
	public static final int library_androidholocolorpicker_libraryWebsite = 0x7f1104f2;
	public static final int library_androidholocolorpicker_licenseId = 0x7f1104f3;
	public static final int library_androidholocolorpicker_repositoryLink = 0x7f1104f4;

	/**
	 * The key androidin_appbillingv3 contains an underscore, so it cannot be recovered by
	 * splitting the field name at underscores. Only removing the library_ prefix and the known
	 * attribute suffix gives it back. Its ten fields take 0x4f5 to 0x4fe.
	 */
	public static final int library_androidin_appbillingv3_author = 0x7f1104f5;
	public static final int library_androidin_appbillingv3_authorWebsite = 0x7f1104f6;
	public static final int library_androidin_appbillingv3_classPath = 0x7f1104f7;
	public static final int library_androidin_appbillingv3_isOpenSource = 0x7f1104f8;
	public static final int library_androidin_appbillingv3_libraryDescription = 0x7f1104f9;
	public static final int library_androidin_appbillingv3_libraryName = 0x7f1104fa;
	public static final int library_androidin_appbillingv3_libraryVersion = 0x7f1104fb;
	public static final int library_androidin_appbillingv3_libraryWebsite = 0x7f1104fc;
	public static final int library_androidin_appbillingv3_licenseId = 0x7f1104fd;
	public static final int library_androidin_appbillingv3_repositoryLink = 0x7f1104fe;

	/**
	 * library_androidmaterialintroscreen starts at 0x4ff and its second field is 0x500. The carry
	 * from 0x4ff to 0x500 is an ordinary +1: entry 1279 becomes 1280.
	 */
	public static final int library_androidmaterialintroscreen_author = 0x7f1104ff;
	public static final int library_androidmaterialintroscreen_authorWebsite = 0x7f110500;
	public static final int library_androidmaterialintroscreen_classPath = 0x7f110501;
	public static final int library_androidmaterialintroscreen_isOpenSource = 0x7f110502;
	public static final int library_androidmaterialintroscreen_libraryDescription = 0x7f110503;
	public static final int library_androidmaterialintroscreen_libraryName = 0x7f110504;
	public static final int library_androidmaterialintroscreen_libraryVersion = 0x7f110505;
	public static final int library_androidmaterialintroscreen_libraryWebsite = 0x7f110506;
	public static final int library_androidmaterialintroscreen_licenseId = 0x7f110507;
	public static final int library_androidmaterialintroscreen_repositoryLink = 0x7f110508;

	/**
	 * library_androidroundcornerprogressbar takes 0x509 to 0x512, ten entries.
	 */
	public static final int library_androidroundcornerprogressbar_author = 0x7f110509;
	public static final int library_androidroundcornerprogressbar_authorWebsite = 0x7f11050a;
	public static final int library_androidroundcornerprogressbar_classPath = 0x7f11050b;
	public static final int library_androidroundcornerprogressbar_isOpenSource = 0x7f11050c;
	public static final int library_androidroundcornerprogressbar_libraryDescription = 0x7f11050d;
	public static final int library_androidroundcornerprogressbar_libraryName = 0x7f11050e;
	public static final int library_androidroundcornerprogressbar_libraryVersion = 0x7f11050f;
	public static final int library_androidroundcornerprogressbar_libraryWebsite = 0x7f110510;
	public static final int library_androidroundcornerprogressbar_licenseId = 0x7f110511;
	public static final int library_androidroundcornerprogressbar_repositoryLink = 0x7f110512;

	/**
	 * library_androidslidinguppanel (0x513 to 0x51c), androidstrictmodecompat (0x51d to 0x526) and
	 * androidswipelayout (0x527 to 0x530) follow in that order because 'l' sorts before 't', and
	 * 't' sorts before 'w'.
	 */
	public static final int library_androidslidinguppanel_author = 0x7f110513;
	public static final int library_androidslidinguppanel_authorWebsite = 0x7f110514;
	public static final int library_androidslidinguppanel_classPath = 0x7f110515;
	public static final int library_androidslidinguppanel_isOpenSource = 0x7f110516;
	public static final int library_androidslidinguppanel_libraryDescription = 0x7f110517;
	public static final int library_androidslidinguppanel_libraryName = 0x7f110518;
	public static final int library_androidslidinguppanel_libraryVersion = 0x7f110519;
	public static final int library_androidslidinguppanel_libraryWebsite = 0x7f11051a;
	public static final int library_androidslidinguppanel_licenseId = 0x7f11051b;
	public static final int library_androidslidinguppanel_repositoryLink = 0x7f11051c;

	/**
	 * library_androidstrictmodecompat takes 0x51d to 0x526, ten entries.
	 */
	public static final int library_androidstrictmodecompat_author = 0x7f11051d;
	public static final int library_androidstrictmodecompat_authorWebsite = 0x7f11051e;
	public static final int library_androidstrictmodecompat_classPath = 0x7f11051f;
	public static final int library_androidstrictmodecompat_isOpenSource = 0x7f110520;
	public static final int library_androidstrictmodecompat_libraryDescription = 0x7f110521;
	public static final int library_androidstrictmodecompat_libraryName = 0x7f110522;
	public static final int library_androidstrictmodecompat_libraryVersion = 0x7f110523;
	public static final int library_androidstrictmodecompat_libraryWebsite = 0x7f110524;
	public static final int library_androidstrictmodecompat_licenseId = 0x7f110525;
	public static final int library_androidstrictmodecompat_repositoryLink = 0x7f110526;

	/**
	 * library_androidswipelayout takes 0x527 to 0x530, ten entries.
	 */
	public static final int library_androidswipelayout_author = 0x7f110527;
	public static final int library_androidswipelayout_authorWebsite = 0x7f110528;
	public static final int library_androidswipelayout_classPath = 0x7f110529;
	public static final int library_androidswipelayout_isOpenSource = 0x7f11052a;
	public static final int library_androidswipelayout_libraryDescription = 0x7f11052b;
	public static final int library_androidswipelayout_libraryName = 0x7f11052c;
	public static final int library_androidswipelayout_libraryVersion = 0x7f11052d;
	public static final int library_androidswipelayout_libraryWebsite = 0x7f11052e;
	public static final int library_androidswipelayout_licenseId = 0x7f11052f;
	public static final int library_androidswipelayout_repositoryLink = 0x7f110530;

	/**
	 * library_androiduniversalimageloader takes 0x531 to 0x53a, ten entries.
	 */
	public static final int library_androiduniversalimageloader_author = 0x7f110531;
	public static final int library_androiduniversalimageloader_authorWebsite = 0x7f110532;
	public static final int library_androiduniversalimageloader_classPath = 0x7f110533;
	public static final int library_androiduniversalimageloader_isOpenSource = 0x7f110534;
	public static final int library_androiduniversalimageloader_libraryDescription = 0x7f110535;
	public static final int library_androiduniversalimageloader_libraryName = 0x7f110536;
	public static final int library_androiduniversalimageloader_libraryVersion = 0x7f110537;
	public static final int library_androiduniversalimageloader_libraryWebsite = 0x7f110538;
	public static final int library_androiduniversalimageloader_licenseId = 0x7f110539;
	public static final int library_androiduniversalimageloader_repositoryLink = 0x7f11053a;

	/**
	 * library_androidviewanimations (0x53b to 0x544) comes before androidviewhover (0x545 to
	 * 0x54e) because after view, 'a' sorts before 'h'.
	 */
	public static final int library_androidviewanimations_author = 0x7f11053b;
	public static final int library_androidviewanimations_authorWebsite = 0x7f11053c;
	public static final int library_androidviewanimations_classPath = 0x7f11053d;
	public static final int library_androidviewanimations_isOpenSource = 0x7f11053e;
	public static final int library_androidviewanimations_libraryDescription = 0x7f11053f;
	public static final int library_androidviewanimations_libraryName = 0x7f110540;
	public static final int library_androidviewanimations_libraryVersion = 0x7f110541;
	public static final int library_androidviewanimations_libraryWebsite = 0x7f110542;
	public static final int library_androidviewanimations_licenseId = 0x7f110543;
	public static final int library_androidviewanimations_repositoryLink = 0x7f110544;

	/**
	 * library_androidviewhover takes 0x545 to 0x54e, ten entries.
	 */
	public static final int library_androidviewhover_author = 0x7f110545;
	public static final int library_androidviewhover_authorWebsite = 0x7f110546;
	public static final int library_androidviewhover_classPath = 0x7f110547;
	public static final int library_androidviewhover_isOpenSource = 0x7f110548;
	public static final int library_androidviewhover_libraryDescription = 0x7f110549;
	public static final int library_androidviewhover_libraryName = 0x7f11054a;
	public static final int library_androidviewhover_libraryVersion = 0x7f11054b;
	public static final int library_androidviewhover_libraryWebsite = 0x7f11054c;
	public static final int library_androidviewhover_licenseId = 0x7f11054d;
	public static final int library_androidviewhover_repositoryLink = 0x7f11054e;

	/**
	 * library_anko starts at 0x54f. It follows every android key because at the third letter 'd'
	 * sorts before 'k'.
	 */
	public static final int library_anko_author = 0x7f11054f;
	public static final int library_anko_authorWebsite = 0x7f110550;
	public static final int library_anko_classPath = 0x7f110551;
	public static final int library_anko_isOpenSource = 0x7f110552;
	public static final int library_anko_libraryDescription = 0x7f110553;
	public static final int library_anko_libraryName = 0x7f110554;
	public static final int library_anko_libraryVersion = 0x7f110555;
	public static final int library_anko_libraryWebsite = 0x7f110556;
	public static final int library_anko_licenseId = 0x7f110557;
	public static final int library_anko_repositoryLink = 0x7f110558;

	/**
	 * library_apachemina takes 0x559 to 0x562. It follows anko because 'n' sorts before 'p' at the
	 * second letter.
	 */
	public static final int library_apachemina_author = 0x7f110559;
	public static final int library_apachemina_authorWebsite = 0x7f11055a;
	public static final int library_apachemina_classPath = 0x7f11055b;
	public static final int library_apachemina_isOpenSource = 0x7f11055c;
	public static final int library_apachemina_libraryDescription = 0x7f11055d;
	public static final int library_apachemina_libraryName = 0x7f11055e;
	public static final int library_apachemina_libraryVersion = 0x7f11055f;
	public static final int library_apachemina_libraryWebsite = 0x7f110560;
	public static final int library_apachemina_licenseId = 0x7f110561;
	public static final int library_apachemina_repositoryLink = 0x7f110562;

	/**
	 * library_appauth starts at 0x563 and runs to owner at 0x56c, ten fields, with owner directly
	 * after licenseId.
	 */
	public static final int library_appauth_author = 0x7f110563;
	public static final int library_appauth_authorWebsite = 0x7f110564;
	public static final int library_appauth_classPath = 0x7f110565;
	public static final int library_appauth_isOpenSource = 0x7f110566;
	public static final int library_appauth_libraryDescription = 0x7f110567;
	public static final int library_appauth_libraryName = 0x7f110568;
	public static final int library_appauth_libraryVersion = 0x7f110569;
	public static final int library_appauth_libraryWebsite = 0x7f11056a;
	/**
	 * licenseId is 0x56b; owner completes appauth at 0x56c.
	 */
	public static final int library_appauth_licenseId = 0x7f11056b;
	/**
	 * This is the highest value of this block. Every value stays below 0x80000000, so each one is a
	 * positive Java int, and signed comparisons between these fields keep their order.
	 */
	public static final int library_appauth_owner = 0x7f11056c;

	/**
	 * From here the declarations no longer follow the values, and the entries resume at 0x59d
	 * (1437). No field in this class holds entries 0x56d through 0x59c, which is 48 indexes.
	 */
	public static final int library_autodispose_libraryDescription = 0x7f11059d;

	/**
	 * libraryWebsite (0x5a0) is declared before libraryVersion (0x59f). Only the value decides
	 * which string each name reaches, so reading neighbouring lines does not give the entry order
	 * in this block.
	 */
	public static final int library_autodispose_libraryWebsite = 0x7f1105a0;

	/**
	 * The autodispose fields held here are libraryDescription 0x59d, libraryName 0x59e,
	 * libraryVersion 0x59f, libraryWebsite 0x5a0, licenseId 0x5a1 and repositoryLink 0x5a2, six
	 * contiguous entries.
	 */
	public static final int library_autodispose_libraryVersion = 0x7f11059f;

	public static final int library_autodispose_licenseId = 0x7f1105a1;

	public static final int library_autodispose_libraryName = 0x7f11059e;

	public static final int library_autodispose_repositoryLink = 0x7f1105a2;

	/**
	 * library_avatar_view has ten fields, 0x5a3 to 0x5ac. classPath is 0x5a5 = author + 2, even
	 * though author is declared last of the group.
	 */
	public static final int library_avatar_view_classPath = 0x7f1105a5;

	public static final int library_avatar_view_libraryName = 0x7f1105a8;

	public static final int library_avatar_view_authorWebsite = 0x7f1105a4;

	public static final int library_avatar_view_libraryWebsite = 0x7f1105aa;

	public static final int library_avatar_view_repositoryLink = 0x7f1105ac;

	public static final int library_avatar_view_isOpenSource = 0x7f1105a6;

	public static final int library_avatar_view_libraryDescription = 0x7f1105a7;

	public static final int library_avatar_view_libraryVersion = 0x7f1105a9;

	/**
	 * author is the lowest entry of avatar_view, 0x5a3, right after autodispose_repositoryLink at
	 * 0x5a2.
	 */
	public static final int library_avatar_view_author = 0x7f1105a3;

	public static final int library_avatar_view_licenseId = 0x7f1105ab;

	/**
	 * library_betterlinkmovementmethod takes 0x5ad to 0x5b6, ten fields. Their declaration order
	 * is scrambled, but their values follow the usual suffix order from author to repositoryLink.
	 */
	public static final int library_betterlinkmovementmethod_classPath = 0x7f1105af;

	public static final int library_betterlinkmovementmethod_libraryName = 0x7f1105b2;

	public static final int library_betterlinkmovementmethod_isOpenSource = 0x7f1105b0;

	public static final int library_betterlinkmovementmethod_licenseId = 0x7f1105b5;

	public static final int library_betterlinkmovementmethod_libraryDescription = 0x7f1105b1;

	public static final int library_betterlinkmovementmethod_repositoryLink = 0x7f1105b6;

	public static final int library_betterlinkmovementmethod_authorWebsite = 0x7f1105ae;

	public static final int library_betterlinkmovementmethod_libraryVersion = 0x7f1105b3;

	public static final int library_betterlinkmovementmethod_libraryWebsite = 0x7f1105b4;

	public static final int library_betterlinkmovementmethod_author = 0x7f1105ad;

	/**
	 * library_bottomsheet has twelve fields, 0x5b7 to 0x5c2, with licenseContent, licenseLink and
	 * licenseVersion in place of licenseId. Those three sort after libraryWebsite, taking 0x5bf,
	 * 0x5c0 and 0x5c1, and repositoryLink is pushed to 0x5c2.
	 */
	public static final int library_bottomsheet_licenseVersion = 0x7f1105c1;

	public static final int library_bottomsheet_libraryWebsite = 0x7f1105be;

	public static final int library_bottomsheet_isOpenSource = 0x7f1105ba;

	public static final int library_bottomsheet_authorWebsite = 0x7f1105b8;

	/**
	 * licenseLink is 0x5c0: licenseContent and licenseLink differ at 'C' against 'L', and
	 * licenseLink and licenseVersion at 'L' against 'V'.
	 */
	public static final int library_bottomsheet_licenseLink = 0x7f1105c0;

	public static final int library_bottomsheet_libraryDescription = 0x7f1105bb;

	public static final int library_bottomsheet_classPath = 0x7f1105b9;

	public static final int library_bottomsheet_libraryName = 0x7f1105bc;

	public static final int library_bottomsheet_author = 0x7f1105b7;

	public static final int library_bottomsheet_repositoryLink = 0x7f1105c2;

	public static final int library_bottomsheet_licenseContent = 0x7f1105bf;

	public static final int library_bottomsheet_libraryVersion = 0x7f1105bd;

	/**
	 * library_bridge takes 0x5c3 to 0x5cc, ten fields. It follows bottomsheet because at the
	 * second letter 'o' sorts before 'r'.
	 */
	public static final int library_bridge_author = 0x7f1105c3;

	public static final int library_bridge_isOpenSource = 0x7f1105c6;

	public static final int library_bridge_authorWebsite = 0x7f1105c4;

	public static final int library_bridge_libraryVersion = 0x7f1105c9;

	public static final int library_bridge_libraryDescription = 0x7f1105c7;

	public static final int library_bridge_repositoryLink = 0x7f1105cc;

	public static final int library_bridge_classPath = 0x7f1105c5;

	public static final int library_bridge_licenseId = 0x7f1105cb;

	public static final int library_bridge_libraryName = 0x7f1105c8;

	public static final int library_bridge_libraryWebsite = 0x7f1105ca;

	/**
	 * library_caldroid is a twelve-field group, 0x5cd to 0x5d8. owner, declared first here, is
	 * 0x5d6 = author + 9.
	 */
	public static final int library_caldroid_owner = 0x7f1105d6;

	public static final int library_caldroid_libraryVersion = 0x7f1105d3;

	public static final int library_caldroid_licenseId = 0x7f1105d5;

	public static final int library_caldroid_libraryWebsite = 0x7f1105d4;

	public static final int library_caldroid_isOpenSource = 0x7f1105d0;

	public static final int library_caldroid_authorWebsite = 0x7f1105ce;

	public static final int library_caldroid_year = 0x7f1105d8;

	public static final int library_caldroid_author = 0x7f1105cd;

	public static final int library_caldroid_classPath = 0x7f1105cf;

	public static final int library_caldroid_repositoryLink = 0x7f1105d7;

	public static final int library_caldroid_libraryDescription = 0x7f1105d1;

	public static final int library_caldroid_libraryName = 0x7f1105d2;

	/**
	 * library_calligraphy has twelve fields, 0x5d9 to 0x5e4. year is declared first yet is the
	 * highest, author + 11. calligraphy follows caldroid because at the fourth letter 'd' sorts
	 * before 'l'.
	 */
	public static final int library_calligraphy_year = 0x7f1105e4;

	public static final int library_calligraphy_libraryVersion = 0x7f1105df;

	public static final int library_calligraphy_repositoryLink = 0x7f1105e3;

	public static final int library_calligraphy_libraryName = 0x7f1105de;

	public static final int library_calligraphy_libraryDescription = 0x7f1105dd;

	public static final int library_calligraphy_classPath = 0x7f1105db;

	public static final int library_calligraphy_authorWebsite = 0x7f1105da;

	public static final int library_calligraphy_libraryWebsite = 0x7f1105e0;

	public static final int library_calligraphy_isOpenSource = 0x7f1105dc;

	public static final int library_calligraphy_author = 0x7f1105d9;

	public static final int library_calligraphy_licenseId = 0x7f1105e1;

	public static final int library_calligraphy_owner = 0x7f1105e2;

	/**
	 * library_cardlibrary takes 0x5e5 to 0x5ee, ten fields, following calligraphy because at the
	 * second letter 'a' sorts before 'r'... at the third letter 'l' sorts before 'r'.
	 */
	public static final int library_cardlibrary_licenseId = 0x7f1105ed;

	public static final int library_cardlibrary_classPath = 0x7f1105e7;

	public static final int library_cardlibrary_libraryVersion = 0x7f1105eb;

	public static final int library_cardlibrary_repositoryLink = 0x7f1105ee;

	public static final int library_cardlibrary_isOpenSource = 0x7f1105e8;

	public static final int library_cardlibrary_libraryName = 0x7f1105ea;

	public static final int library_cardlibrary_authorWebsite = 0x7f1105e6;

	public static final int library_cardlibrary_libraryDescription = 0x7f1105e9;

	public static final int library_cardlibrary_author = 0x7f1105e5;

	public static final int library_cardlibrary_libraryWebsite = 0x7f1105ec;

	/**
	 * library_cardsuiForAndroid takes twelve entries, 0x5ef to 0x5fa. It follows cardlibrary
	 * because at the fifth letter 'l' sorts before 's'.
	 */
	public static final int library_cardsuiForAndroid_year = 0x7f1105fa;

	public static final int library_cardsuiForAndroid_authorWebsite = 0x7f1105f0;

	public static final int library_cardsuiForAndroid_libraryName = 0x7f1105f4;

	public static final int library_cardsuiForAndroid_classPath = 0x7f1105f1;

	public static final int library_cardsuiForAndroid_licenseId = 0x7f1105f7;

	public static final int library_cardsuiForAndroid_repositoryLink = 0x7f1105f9;

	public static final int library_cardsuiForAndroid_libraryWebsite = 0x7f1105f6;

	public static final int library_cardsuiForAndroid_libraryDescription = 0x7f1105f3;

	public static final int library_cardsuiForAndroid_isOpenSource = 0x7f1105f2;

	public static final int library_cardsuiForAndroid_owner = 0x7f1105f8;

	public static final int library_cardsuiForAndroid_author = 0x7f1105ef;

	public static final int library_cardsuiForAndroid_libraryVersion = 0x7f1105f5;

	/**
	 * library_circleindicator takes twelve entries, 0x5fb to 0x606. libraryDescription is 0x5ff =
	 * 1535 and libraryName is 0x600 = 1536, an ordinary +1 across the carry.
	 */
	public static final int library_circleindicator_repositoryLink = 0x7f110605;

	public static final int library_circleindicator_classPath = 0x7f1105fd;

	public static final int library_circleindicator_isOpenSource = 0x7f1105fe;

	public static final int library_circleindicator_authorWebsite = 0x7f1105fc;

	public static final int library_circleindicator_year = 0x7f110606;

	public static final int library_circleindicator_libraryName = 0x7f110600;

	public static final int library_circleindicator_licenseId = 0x7f110603;

	public static final int library_circleindicator_author = 0x7f1105fb;

	public static final int library_circleindicator_owner = 0x7f110604;

	public static final int library_circleindicator_libraryVersion = 0x7f110601;

	public static final int library_circleindicator_libraryWebsite = 0x7f110602;

	public static final int library_circleindicator_libraryDescription = 0x7f1105ff;

	/**
	 * library_cloudrail has nine fields, 0x607 to 0x60f, ending at licenseId. It follows
	 * circleindicator because at the second letter 'i' sorts before 'l'.
	 */
	public static final int library_cloudrail_libraryName = 0x7f11060c;

	public static final int library_cloudrail_classPath = 0x7f110609;

	public static final int library_cloudrail_author = 0x7f110607;

	public static final int library_cloudrail_libraryDescription = 0x7f11060b;

	public static final int library_cloudrail_authorWebsite = 0x7f110608;

	public static final int library_cloudrail_libraryWebsite = 0x7f11060e;

	public static final int library_cloudrail_isOpenSource = 0x7f11060a;

	public static final int library_cloudrail_licenseId = 0x7f11060f;

	public static final int library_cloudrail_libraryVersion = 0x7f11060d;

	/**
	 * library_colorpickercollection takes 0x610 to 0x619, ten fields, directly after
	 * cloudrail_licenseId at 0x60f.
	 */
	public static final int library_colorpickercollection_libraryVersion = 0x7f110616;

	public static final int library_colorpickercollection_libraryWebsite = 0x7f110617;

	public static final int library_colorpickercollection_isOpenSource = 0x7f110613;

	public static final int library_colorpickercollection_classPath = 0x7f110612;

	public static final int library_colorpickercollection_repositoryLink = 0x7f110619;

	public static final int library_colorpickercollection_authorWebsite = 0x7f110611;

	public static final int library_colorpickercollection_licenseId = 0x7f110618;

	public static final int library_colorpickercollection_author = 0x7f110610;

	public static final int library_colorpickercollection_libraryName = 0x7f110615;

	public static final int library_colorpickercollection_libraryDescription = 0x7f110614;

	/**
	 * Declarations of commonscompress (0x61a to 0x623) and commonscsv (0x624 to 0x62d) are
	 * interleaved here. The group of a field follows from its name prefix, not from the lines
	 * around it.
	 */
	public static final int library_commonscompress_libraryVersion = 0x7f110620;

	public static final int library_commonscompress_isOpenSource = 0x7f11061d;

	public static final int library_commonscompress_libraryDescription = 0x7f11061e;

	public static final int library_commonscompress_authorWebsite = 0x7f11061b;

	/**
	 * library_commonscsv starts at 0x624, ten entries after commonscompress_author (0x61a),
	 * because commonscompress has ten fields.
	 */
	public static final int library_commonscsv_libraryWebsite = 0x7f11062b;

	public static final int library_commonscsv_libraryVersion = 0x7f11062a;

	public static final int library_commonscsv_libraryDescription = 0x7f110628;

	public static final int library_commonscsv_classPath = 0x7f110626;

	public static final int library_commonscsv_author = 0x7f110624;

	/**
	 * commonscompress_libraryName is 0x61f = author + 5. That is the usual slot for libraryName
	 * when classPath is present.
	 */
	public static final int library_commonscompress_libraryName = 0x7f11061f;

	public static final int library_commonscompress_repositoryLink = 0x7f110623;

	public static final int library_commonscompress_classPath = 0x7f11061c;

	public static final int library_commonscompress_licenseId = 0x7f110622;

	public static final int library_commonscompress_author = 0x7f11061a;

	public static final int library_commonscompress_libraryWebsite = 0x7f110621;

	public static final int library_commonscsv_isOpenSource = 0x7f110627;

	public static final int library_commonscsv_repositoryLink = 0x7f11062d;

	public static final int library_commonscsv_authorWebsite = 0x7f110625;

	public static final int library_commonscsv_libraryName = 0x7f110629;

	/**
	 * library_commonsio takes 0x62e to 0x637. commonscsv and commonsio differ at the seventh
	 * letter, 'c' against 'i'.
	 */
	public static final int library_commonsio_authorWebsite = 0x7f11062f;

	public static final int library_commonsio_libraryName = 0x7f110633;

	public static final int library_commonsio_licenseId = 0x7f110636;

	public static final int library_commonsio_author = 0x7f11062e;

	public static final int library_commonsio_classPath = 0x7f110630;

	public static final int library_commonsio_isOpenSource = 0x7f110631;

	public static final int library_commonsio_libraryDescription = 0x7f110632;

	public static final int library_commonsio_libraryVersion = 0x7f110634;

	public static final int library_commonsio_libraryWebsite = 0x7f110635;

	public static final int library_commonsio_repositoryLink = 0x7f110637;

	/**
	 * commonscsv_licenseId is declared among the commonsio fields but holds 0x62c, inside the
	 * commonscsv range.
	 */
	public static final int library_commonscsv_licenseId = 0x7f11062c;

	/**
	 * library_commonslang3 takes 0x638 to 0x641, ten fields. Its key ends in a digit, and the
	 * digit sits before the attribute suffix.
	 */
	public static final int library_commonslang3_libraryName = 0x7f11063d;

	public static final int library_commonslang3_authorWebsite = 0x7f110639;

	public static final int library_commonslang3_isOpenSource = 0x7f11063b;

	public static final int library_commonslang3_repositoryLink = 0x7f110641;

	public static final int library_commonslang3_author = 0x7f110638;

	public static final int library_commonslang3_libraryVersion = 0x7f11063e;

	public static final int library_commonslang3_classPath = 0x7f11063a;

	public static final int library_commonslang3_libraryDescription = 0x7f11063c;

	public static final int library_commonslang3_licenseId = 0x7f110640;

	/**
	 * library_concurrenttrees takes 0x642 to 0x64b. Its fields are interleaved with
	 * constraint_layout and context_menu_android in this stretch, but each group's values stay
	 * contiguous.
	 */
	public static final int library_concurrenttrees_repositoryLink = 0x7f11064b;

	public static final int library_concurrenttrees_authorWebsite = 0x7f110643;

	public static final int library_concurrenttrees_licenseId = 0x7f11064a;

	public static final int library_commonslang3_libraryWebsite = 0x7f11063f;

	public static final int library_concurrenttrees_classPath = 0x7f110644;

	public static final int library_concurrenttrees_author = 0x7f110642;

	/**
	 * library_constraint_layout has twelve fields, 0x64c to 0x657. At the fourth letter, 'c' of
	 * concurrenttrees sorts before 's'.
	 */
	public static final int library_constraint_layout_repositoryLink = 0x7f110656;

	public static final int library_concurrenttrees_libraryName = 0x7f110647;

	public static final int library_constraint_layout_licenseId = 0x7f110654;

	public static final int library_constraint_layout_libraryDescription = 0x7f110650;

	public static final int library_constraint_layout_libraryWebsite = 0x7f110653;

	public static final int library_concurrenttrees_libraryDescription = 0x7f110646;

	public static final int library_constraint_layout_classPath = 0x7f11064e;

	public static final int library_constraint_layout_libraryVersion = 0x7f110652;

	public static final int library_constraint_layout_owner = 0x7f110655;

	public static final int library_constraint_layout_year = 0x7f110657;

	public static final int library_constraint_layout_author = 0x7f11064c;

	public static final int library_constraint_layout_authorWebsite = 0x7f11064d;

	public static final int library_constraint_layout_isOpenSource = 0x7f11064f;

	public static final int library_constraint_layout_libraryName = 0x7f110651;

	/**
	 * library_context_menu_android takes 0x658 to 0x661, ten fields. It follows constraint_layout
	 * because at the fourth letter 's' sorts before 't'.
	 */
	public static final int library_context_menu_android_authorWebsite = 0x7f110659;

	public static final int library_context_menu_android_isOpenSource = 0x7f11065b;

	public static final int library_context_menu_android_libraryDescription = 0x7f11065c;

	public static final int library_context_menu_android_libraryVersion = 0x7f11065e;

	/**
	 * concurrenttrees_libraryVersion is declared late but holds 0x648, author (0x642) + 6.
	 */
	public static final int library_concurrenttrees_libraryVersion = 0x7f110648;

	public static final int library_concurrenttrees_isOpenSource = 0x7f110645;

	public static final int library_context_menu_android_classPath = 0x7f11065a;

	public static final int library_context_menu_android_licenseId = 0x7f110660;

	public static final int library_concurrenttrees_libraryWebsite = 0x7f110649;

	public static final int library_context_menu_android_author = 0x7f110658;

	public static final int library_context_menu_android_repositoryLink = 0x7f110661;

	public static final int library_context_menu_android_libraryName = 0x7f11065d;

	public static final int library_context_menu_android_libraryWebsite = 0x7f11065f;

	/**
	 * library_customactivityoncrash takes 0x662 to 0x66b, ten fields.
	 */
	public static final int library_customactivityoncrash_isOpenSource = 0x7f110665;

	public static final int library_customactivityoncrash_authorWebsite = 0x7f110663;

	public static final int library_customactivityoncrash_repositoryLink = 0x7f11066b;

	public static final int library_customactivityoncrash_libraryName = 0x7f110667;

	public static final int library_customactivityoncrash_libraryVersion = 0x7f110668;

	public static final int library_customactivityoncrash_libraryDescription = 0x7f110666;

	public static final int library_customactivityoncrash_libraryWebsite = 0x7f110669;

	public static final int library_customactivityoncrash_classPath = 0x7f110664;

	public static final int library_customactivityoncrash_licenseId = 0x7f11066a;

	/**
	 * library_customtabshelper takes 0x66c to 0x675. At the seventh letter 'a' sorts before 't'.
	 */
	public static final int library_customtabshelper_author = 0x7f11066c;

	public static final int library_customactivityoncrash_author = 0x7f110662;

	public static final int library_customtabshelper_classPath = 0x7f11066e;

	public static final int library_customtabshelper_authorWebsite = 0x7f11066d;

	public static final int library_customtabshelper_repositoryLink = 0x7f110675;

	public static final int library_customtabshelper_libraryVersion = 0x7f110672;

	public static final int library_customtabshelper_licenseId = 0x7f110674;

	public static final int library_customtabshelper_isOpenSource = 0x7f11066f;

	public static final int library_customtabshelper_libraryDescription = 0x7f110670;

	public static final int library_customtabshelper_libraryName = 0x7f110671;

	public static final int library_customtabshelper_libraryWebsite = 0x7f110673;

	/**
	 * library_dbflow takes 0x676 to 0x67f, ten fields, and is declared in several separate pieces.
	 */
	public static final int library_dbflow_author = 0x7f110676;

	public static final int library_dbflow_libraryVersion = 0x7f11067c;

	public static final int library_dbflow_isOpenSource = 0x7f110679;

	public static final int library_dbflow_classPath = 0x7f110678;

	public static final int library_dbflow_repositoryLink = 0x7f11067f;

	public static final int library_dbflow_authorWebsite = 0x7f110677;

	/**
	 * library_ddplist has eleven fields, 0x680 to 0x68a, with no authorWebsite. classPath is
	 * therefore author + 1 = 0x681, and owner is 0x688.
	 */
	public static final int library_ddplist_owner = 0x7f110688;

	public static final int library_ddplist_libraryWebsite = 0x7f110686;

	public static final int library_ddplist_libraryVersion = 0x7f110685;

	public static final int library_ddplist_classPath = 0x7f110681;

	public static final int library_ddplist_author = 0x7f110680;

	public static final int library_dbflow_libraryName = 0x7f11067b;

	public static final int library_ddplist_libraryName = 0x7f110684;

	public static final int library_dbflow_licenseId = 0x7f11067e;

	public static final int library_dbflow_libraryDescription = 0x7f11067a;

	public static final int library_dbflow_libraryWebsite = 0x7f11067d;

	/**
	 * library_design takes twelve entries, 0x68b to 0x696. It follows ddplist because at the
	 * second letter 'd' sorts before 'e'.
	 */
	public static final int library_design_isOpenSource = 0x7f11068e;

	public static final int library_design_authorWebsite = 0x7f11068c;

	public static final int library_design_libraryVersion = 0x7f110691;

	public static final int library_ddplist_isOpenSource = 0x7f110682;

	public static final int library_ddplist_libraryDescription = 0x7f110683;

	public static final int library_ddplist_licenseId = 0x7f110687;

	public static final int library_ddplist_repositoryLink = 0x7f110689;

	public static final int library_ddplist_year = 0x7f11068a;

	public static final int library_design_libraryName = 0x7f110690;

	public static final int library_design_owner = 0x7f110694;

	public static final int library_design_author = 0x7f11068b;

	public static final int library_design_classPath = 0x7f11068d;

	public static final int library_design_libraryDescription = 0x7f11068f;

	public static final int library_design_libraryWebsite = 0x7f110692;

	public static final int library_design_licenseId = 0x7f110693;

	public static final int library_design_repositoryLink = 0x7f110695;

	public static final int library_design_year = 0x7f110696;

	/**
	 * library_discreteseekbar takes 0x697 to 0x6a0, ten fields. repositoryLink is 0x6a0 = author +
	 * 9.
	 */
	public static final int library_discreteseekbar_repositoryLink = 0x7f1106a0;

	public static final int library_discreteseekbar_author = 0x7f110697;

	public static final int library_discreteseekbar_isOpenSource = 0x7f11069a;

	public static final int library_discreteseekbar_libraryName = 0x7f11069c;

	public static final int library_discreteseekbar_libraryWebsite = 0x7f11069e;

	public static final int library_discreteseekbar_licenseId = 0x7f11069f;

	public static final int library_discreteseekbar_authorWebsite = 0x7f110698;

	public static final int library_discreteseekbar_classPath = 0x7f110699;

	public static final int library_discreteseekbar_libraryDescription = 0x7f11069b;

	public static final int library_discreteseekbar_libraryVersion = 0x7f11069d;

	/**
	 * library_dynamicrecyclerview takes 0x6a1 to 0x6aa, ten fields.
	 */
	public static final int library_dynamicrecyclerview_classPath = 0x7f1106a3;

	public static final int library_dynamicrecyclerview_repositoryLink = 0x7f1106aa;

	/**
	 * earl_licenseId is declared among the dynamicrecyclerview fields but holds 0x6b3, in the earl
	 * range 0x6ab to 0x6b4.
	 */
	public static final int library_earl_licenseId = 0x7f1106b3;

	public static final int library_dynamicrecyclerview_libraryWebsite = 0x7f1106a8;

	public static final int library_dynamicrecyclerview_libraryDescription = 0x7f1106a5;

	public static final int library_dynamicrecyclerview_author = 0x7f1106a1;

	public static final int library_dynamicrecyclerview_libraryName = 0x7f1106a6;

	public static final int library_dynamicrecyclerview_authorWebsite = 0x7f1106a2;

	public static final int library_dynamicrecyclerview_isOpenSource = 0x7f1106a4;

	public static final int library_dynamicrecyclerview_libraryVersion = 0x7f1106a7;

	public static final int library_dynamicrecyclerview_licenseId = 0x7f1106a9;

	public static final int library_earl_repositoryLink = 0x7f1106b4;

	public static final int library_earl_author = 0x7f1106ab;

	public static final int library_earl_authorWebsite = 0x7f1106ac;

	public static final int library_earl_classPath = 0x7f1106ad;

	public static final int library_earl_isOpenSource = 0x7f1106ae;

	public static final int library_earl_libraryDescription = 0x7f1106af;

	public static final int library_earl_libraryName = 0x7f1106b0;

	public static final int library_earl_libraryVersion = 0x7f1106b1;

	public static final int library_earl_libraryWebsite = 0x7f1106b2;

	/**
	 * library_easy_pref takes 0x6b5 to 0x6be, ten fields.
	 */
	public static final int library_easy_pref_libraryVersion = 0x7f1106bb;

	public static final int library_easy_pref_repositoryLink = 0x7f1106be;

	public static final int library_easy_pref_libraryName = 0x7f1106ba;

	public static final int library_easy_pref_licenseId = 0x7f1106bd;

	public static final int library_easy_pref_author = 0x7f1106b5;

	public static final int library_easy_pref_authorWebsite = 0x7f1106b6;

	public static final int library_easy_pref_classPath = 0x7f1106b7;

	public static final int library_easy_pref_isOpenSource = 0x7f1106b8;

	public static final int library_easy_pref_libraryDescription = 0x7f1106b9;

	public static final int library_easy_pref_libraryWebsite = 0x7f1106bc;

	/**
	 * library_easyandroidanimations takes 0x6bf to 0x6c8, right after easy_pref_repositoryLink at
	 * 0x6be.
	 */
	public static final int library_easyandroidanimations_libraryName = 0x7f1106c4;

	public static final int library_easyandroidanimations_licenseId = 0x7f1106c7;

	public static final int library_easyandroidanimations_classPath = 0x7f1106c1;

	public static final int library_easyandroidanimations_isOpenSource = 0x7f1106c2;

	public static final int library_easyandroidanimations_libraryWebsite = 0x7f1106c6;

	public static final int library_easyandroidanimations_author = 0x7f1106bf;

	public static final int library_easyandroidanimations_authorWebsite = 0x7f1106c0;

	public static final int library_easyandroidanimations_libraryDescription = 0x7f1106c3;

	public static final int library_easyandroidanimations_libraryVersion = 0x7f1106c5;

	public static final int library_easyandroidanimations_repositoryLink = 0x7f1106c8;

	/**
	 * library_eclipsepahoandroidservice takes 0x6c9 to 0x6d2, ten fields. It follows the easy keys
	 * because at the second letter 'a' sorts before 'c'.
	 */
	public static final int library_eclipsepahoandroidservice_authorWebsite = 0x7f1106ca;

	public static final int library_eclipsepahoandroidservice_libraryDescription = 0x7f1106cd;

	public static final int library_eclipsepahoandroidservice_classPath = 0x7f1106cb;

	public static final int library_eclipsepahoandroidservice_repositoryLink = 0x7f1106d2;

	public static final int library_eclipsepahoandroidservice_libraryWebsite = 0x7f1106d0;

	public static final int library_eclipsepahoandroidservice_isOpenSource = 0x7f1106cc;

	public static final int library_eclipsepahoandroidservice_libraryVersion = 0x7f1106cf;

	public static final int library_eclipsepahoandroidservice_author = 0x7f1106c9;

	/**
	 * library_emoji takes 0x6d3 to 0x6dc, ten fields, and its declarations interleave with
	 * encryption.
	 */
	public static final int library_emoji_classPath = 0x7f1106d5;

	/**
	 * library_encryption has eleven fields, 0x6dd to 0x6e7, with no authorWebsite. classPath is
	 * author + 1 = 0x6de and year is author + 10 = 0x6e7.
	 */
	public static final int library_encryption_repositoryLink = 0x7f1106e6;

	public static final int library_emoji_libraryVersion = 0x7f1106d9;

	public static final int library_emoji_authorWebsite = 0x7f1106d4;

	public static final int library_encryption_libraryName = 0x7f1106e1;

	public static final int library_eclipsepahoandroidservice_libraryName = 0x7f1106ce;

	public static final int library_eclipsepahoandroidservice_licenseId = 0x7f1106d1;

	public static final int library_emoji_libraryWebsite = 0x7f1106da;

	public static final int library_emoji_licenseId = 0x7f1106db;

	public static final int library_encryption_libraryVersion = 0x7f1106e2;

	public static final int library_encryption_classPath = 0x7f1106de;

	public static final int library_emoji_libraryDescription = 0x7f1106d7;

	public static final int library_emoji_author = 0x7f1106d3;

	public static final int library_emoji_isOpenSource = 0x7f1106d6;

	public static final int library_emoji_libraryName = 0x7f1106d8;

	public static final int library_emoji_repositoryLink = 0x7f1106dc;

	public static final int library_encryption_licenseId = 0x7f1106e4;

	/**
	 * library_epoxy has nine fields, 0x6e8 to 0x6f0, with no authorWebsite. The author field
	 * (0x6e8) is followed directly by classPath (0x6e9).
	 */
	public static final int library_epoxy_libraryWebsite = 0x7f1106ee;

	public static final int library_epoxy_isOpenSource = 0x7f1106ea;

	public static final int library_epoxy_author = 0x7f1106e8;

	public static final int library_encryption_year = 0x7f1106e7;

	public static final int library_epoxy_libraryName = 0x7f1106ec;

	public static final int library_encryption_owner = 0x7f1106e5;

	public static final int library_encryption_author = 0x7f1106dd;

	public static final int library_encryption_isOpenSource = 0x7f1106df;

	public static final int library_encryption_libraryDescription = 0x7f1106e0;

	public static final int library_encryption_libraryWebsite = 0x7f1106e3;

	public static final int library_epoxy_classPath = 0x7f1106e9;

	public static final int library_epoxy_licenseId = 0x7f1106ef;

	/**
	 * library_exomedia has nine fields, 0x6f1 to 0x6f9, ending at licenseId.
	 */
	public static final int library_exomedia_author = 0x7f1106f1;

	public static final int library_exomedia_libraryDescription = 0x7f1106f5;

	public static final int library_exomedia_classPath = 0x7f1106f3;

	public static final int library_epoxy_repositoryLink = 0x7f1106f0;

	public static final int library_epoxy_libraryDescription = 0x7f1106eb;

	public static final int library_epoxy_libraryVersion = 0x7f1106ed;

	public static final int library_exomedia_isOpenSource = 0x7f1106f4;

	public static final int library_exomedia_libraryVersion = 0x7f1106f7;

	public static final int library_exomedia_licenseId = 0x7f1106f9;

	public static final int library_exomedia_libraryName = 0x7f1106f6;

	public static final int library_exomedia_libraryWebsite = 0x7f1106f8;

	/**
	 * authorWebsite is 0x6f2. The highest entry in this stretch is exomedia_licenseId at 0x6f9 =
	 * 1785.
	 */
	public static final int library_exomedia_authorWebsite = 0x7f1106f2;

	/**
	 * The values jump here from 0x6f9 to 0xb0f (2831). No field in this class holds entries 0x6fa
	 * through 0xb0e, which is 1045 indexes. From here on, declarations and values rise together by
	 * one.
	 */
	public static final int library_swipemenulistview_repositoryLink = 0x7f110b0f;
	/**
	 * library_switchdatetimepicker takes ten entries, 0xb10 to 0xb19. It follows swipemenulistview
	 * because at the fourth letter 'p' sorts before 't'.
	 */
	public static final int library_switchdatetimepicker_author = 0x7f110b10;
	public static final int library_switchdatetimepicker_authorWebsite = 0x7f110b11;
	public static final int library_switchdatetimepicker_classPath = 0x7f110b12;
	public static final int library_switchdatetimepicker_isOpenSource = 0x7f110b13;
	public static final int library_switchdatetimepicker_libraryDescription = 0x7f110b14;
	public static final int library_switchdatetimepicker_libraryName = 0x7f110b15;
	public static final int library_switchdatetimepicker_libraryVersion = 0x7f110b16;
	public static final int library_switchdatetimepicker_libraryWebsite = 0x7f110b17;
	public static final int library_switchdatetimepicker_licenseId = 0x7f110b18;
	public static final int library_switchdatetimepicker_repositoryLink = 0x7f110b19;
	/**
	 * library_systembartint is a full twelve-field group, 0xb1a to 0xb25, with owner at author + 9
	 * = 0xb23.
	 */
	public static final int library_systembartint_author = 0x7f110b1a;
	public static final int library_systembartint_authorWebsite = 0x7f110b1b;
	public static final int library_systembartint_classPath = 0x7f110b1c;
	public static final int library_systembartint_isOpenSource = 0x7f110b1d;
	public static final int library_systembartint_libraryDescription = 0x7f110b1e;
	public static final int library_systembartint_libraryName = 0x7f110b1f;
	public static final int library_systembartint_libraryVersion = 0x7f110b20;
	public static final int library_systembartint_libraryWebsite = 0x7f110b21;
	public static final int library_systembartint_licenseId = 0x7f110b22;
	public static final int library_systembartint_owner = 0x7f110b23;
	public static final int library_systembartint_repositoryLink = 0x7f110b24;
	public static final int library_systembartint_year = 0x7f110b25;
	/**
	 * library_tablayouthelper takes 0xb26 to 0xb2f. library_textdrawable follows at 0xb30 because
	 * 'a' sorts before 'e'.
	 */
	public static final int library_tablayouthelper_author = 0x7f110b26;
	public static final int library_tablayouthelper_authorWebsite = 0x7f110b27;
	public static final int library_tablayouthelper_classPath = 0x7f110b28;
	public static final int library_tablayouthelper_isOpenSource = 0x7f110b29;
	public static final int library_tablayouthelper_libraryDescription = 0x7f110b2a;
	public static final int library_tablayouthelper_libraryName = 0x7f110b2b;
	public static final int library_tablayouthelper_libraryVersion = 0x7f110b2c;
	public static final int library_tablayouthelper_libraryWebsite = 0x7f110b2d;
	public static final int library_tablayouthelper_licenseId = 0x7f110b2e;
	public static final int library_tablayouthelper_repositoryLink = 0x7f110b2f;
	/**
	 * library_textdrawable takes 0xb30 to 0xb39, ten fields.
	 */
	public static final int library_textdrawable_author = 0x7f110b30;
	public static final int library_textdrawable_authorWebsite = 0x7f110b31;
	public static final int library_textdrawable_classPath = 0x7f110b32;
	public static final int library_textdrawable_isOpenSource = 0x7f110b33;
	public static final int library_textdrawable_libraryDescription = 0x7f110b34;
	public static final int library_textdrawable_libraryName = 0x7f110b35;
	public static final int library_textdrawable_libraryVersion = 0x7f110b36;
	public static final int library_textdrawable_libraryWebsite = 0x7f110b37;
	public static final int library_textdrawable_licenseId = 0x7f110b38;
	public static final int library_textdrawable_repositoryLink = 0x7f110b39;
	/**
	 * library_threeten has twelve fields, 0xb3a to 0xb45. Like bottomsheet it uses licenseContent,
	 * licenseLink and licenseVersion in place of licenseId, at 0xb42 to 0xb44.
	 */
	public static final int library_threeten_author = 0x7f110b3a;
	public static final int library_threeten_authorWebsite = 0x7f110b3b;
	public static final int library_threeten_classPath = 0x7f110b3c;
	public static final int library_threeten_isOpenSource = 0x7f110b3d;
	public static final int library_threeten_libraryDescription = 0x7f110b3e;
	public static final int library_threeten_libraryName = 0x7f110b3f;
	public static final int library_threeten_libraryVersion = 0x7f110b40;
	public static final int library_threeten_libraryWebsite = 0x7f110b41;
	public static final int library_threeten_licenseContent = 0x7f110b42;
	public static final int library_threeten_licenseLink = 0x7f110b43;
	public static final int library_threeten_licenseVersion = 0x7f110b44;
	public static final int library_threeten_repositoryLink = 0x7f110b45;
	/**
	 * library_threetenandroidbackport takes 0xb46 to 0xb4f. It follows threeten because threeten
	 * is its prefix.
	 */
	public static final int library_threetenandroidbackport_author = 0x7f110b46;
	public static final int library_threetenandroidbackport_authorWebsite = 0x7f110b47;
	public static final int library_threetenandroidbackport_classPath = 0x7f110b48;
	public static final int library_threetenandroidbackport_isOpenSource = 0x7f110b49;
	public static final int library_threetenandroidbackport_libraryDescription = 0x7f110b4a;
	public static final int library_threetenandroidbackport_libraryName = 0x7f110b4b;
	public static final int library_threetenandroidbackport_libraryVersion = 0x7f110b4c;
	public static final int library_threetenandroidbackport_libraryWebsite = 0x7f110b4d;
	public static final int library_threetenandroidbackport_licenseId = 0x7f110b4e;
	public static final int library_threetenandroidbackport_repositoryLink = 0x7f110b4f;
	/**
	 * library_useravatarspack takes 0xb50 to 0xb59, ten fields.
	 */
	public static final int library_useravatarspack_author = 0x7f110b50;
	public static final int library_useravatarspack_authorWebsite = 0x7f110b51;
	public static final int library_useravatarspack_classPath = 0x7f110b52;
	public static final int library_useravatarspack_isOpenSource = 0x7f110b53;
	public static final int library_useravatarspack_libraryDescription = 0x7f110b54;
	public static final int library_useravatarspack_libraryName = 0x7f110b55;
	public static final int library_useravatarspack_libraryVersion = 0x7f110b56;
	public static final int library_useravatarspack_libraryWebsite = 0x7f110b57;
	public static final int library_useravatarspack_licenseId = 0x7f110b58;
	public static final int library_useravatarspack_repositoryLink = 0x7f110b59;
	/**
	 * library_volley has nine fields, 0xb5a to 0xb62, with no authorWebsite. classPath is author +
	 * 1.
	 */
	public static final int library_volley_author = 0x7f110b5a;
	public static final int library_volley_classPath = 0x7f110b5b;
	public static final int library_volley_isOpenSource = 0x7f110b5c;
	public static final int library_volley_libraryDescription = 0x7f110b5d;
	public static final int library_volley_libraryName = 0x7f110b5e;
	public static final int library_volley_libraryVersion = 0x7f110b5f;
	public static final int library_volley_libraryWebsite = 0x7f110b60;
	public static final int library_volley_licenseId = 0x7f110b61;
	public static final int library_volley_repositoryLink = 0x7f110b62;
	/**
	 * library_volleyplus takes 0xb63 to 0xb6c. At the seventh letter, the underscore in volley_
	 * sorts before 'p'.
	 */
	public static final int library_volleyplus_author = 0x7f110b63;
	public static final int library_volleyplus_authorWebsite = 0x7f110b64;
	public static final int library_volleyplus_classPath = 0x7f110b65;
	public static final int library_volleyplus_isOpenSource = 0x7f110b66;
	public static final int library_volleyplus_libraryDescription = 0x7f110b67;
	public static final int library_volleyplus_libraryName = 0x7f110b68;
	public static final int library_volleyplus_libraryVersion = 0x7f110b69;
	public static final int library_volleyplus_libraryWebsite = 0x7f110b6a;
	public static final int library_volleyplus_licenseId = 0x7f110b6b;
	public static final int library_volleyplus_repositoryLink = 0x7f110b6c;
	/**
	 * library_zxing starts at 0xb6d: 0x7f110000 + 2925 = 2131823469. Its repositoryLink at 0xb76
	 * ends the library_ names.
	 */
	public static final int library_zxing_author = 0x7f110b6d;
	public static final int library_zxing_authorWebsite = 0x7f110b6e;
	public static final int library_zxing_classPath = 0x7f110b6f;
	public static final int library_zxing_isOpenSource = 0x7f110b70;
	public static final int library_zxing_libraryDescription = 0x7f110b71;
	public static final int library_zxing_libraryName = 0x7f110b72;
	public static final int library_zxing_libraryVersion = 0x7f110b73;
	public static final int library_zxing_libraryWebsite = 0x7f110b74;
	public static final int library_zxing_licenseId = 0x7f110b75;
	public static final int library_zxing_repositoryLink = 0x7f110b76;
	/**
	 * The libray_ names sort after every library_ name because at the sixth letter 'r' sorts
	 * before 'y'. libray_paymill has three license fields, 0xb77 to 0xb79.
	 */
	public static final int libray_paymill_licenseContent = 0x7f110b77;
	public static final int libray_paymill_licenseLink = 0x7f110b78;
	public static final int libray_paymill_licenseVersion = 0x7f110b79;
	/**
	 * libray_sugarorm_licenseContent is the only sugarorm field here, at 0xb7a. It follows paymill
	 * because 'p' sorts before 's'.
	 */
	public static final int libray_sugarorm_licenseContent = 0x7f110b7a;
	/**
	 * The license_ names take 0xb7b to 0xbac, fifty entries for the twelve keys of
	 * define_license_. Ten keys have four fields each and two have five.
	 */
	public static final int license_Apache_2_0_licenseDescription = 0x7f110b7b;
	public static final int license_Apache_2_0_licenseName = 0x7f110b7c;
	public static final int license_Apache_2_0_licenseShortDescription = 0x7f110b7d;
	public static final int license_Apache_2_0_licenseWebsite = 0x7f110b7e;
	/**
	 * license_SIL_OFL_1_1 takes 0xb7f to 0xb82. Each four-field group runs Description, Name,
	 * ShortDescription, Website, because 'D' sorts before 'N', 'N' before 'S', and 'S' before 'W'.
	 */
	public static final int license_SIL_OFL_1_1_licenseDescription = 0x7f110b7f;
	public static final int license_SIL_OFL_1_1_licenseName = 0x7f110b80;
	public static final int license_SIL_OFL_1_1_licenseShortDescription = 0x7f110b81;
	public static final int license_SIL_OFL_1_1_licenseWebsite = 0x7f110b82;
	public static final int license_bsd_2_licenseDescription = 0x7f110b83;
	public static final int license_bsd_2_licenseName = 0x7f110b84;
	public static final int license_bsd_2_licenseShortDescription = 0x7f110b85;
	public static final int license_bsd_2_licenseWebsite = 0x7f110b86;
	public static final int license_bsd_3_licenseDescription = 0x7f110b87;
	public static final int license_bsd_3_licenseName = 0x7f110b88;
	public static final int license_bsd_3_licenseShortDescription = 0x7f110b89;
	public static final int license_bsd_3_licenseWebsite = 0x7f110b8a;
	public static final int license_cc0_10_licenseDescription = 0x7f110b8b;
	public static final int license_cc0_10_licenseName = 0x7f110b8c;
	public static final int license_cc0_10_licenseShortDescription = 0x7f110b8d;
	public static final int license_cc0_10_licenseWebsite = 0x7f110b8e;
	public static final int license_cc30_licenseDescription = 0x7f110b8f;
	public static final int license_cc30_licenseName = 0x7f110b90;
	public static final int license_cc30_licenseShortDescription = 0x7f110b91;
	public static final int license_cc30_licenseWebsite = 0x7f110b92;
	public static final int license_cc40_licenseDescription = 0x7f110b93;
	public static final int license_cc40_licenseName = 0x7f110b94;
	public static final int license_cc40_licenseShortDescription = 0x7f110b95;
	public static final int license_cc40_licenseWebsite = 0x7f110b96;
	/**
	 * license_gpl_2_0 has five fields, 0xb97 to 0xb9b. licenseDescription is a prefix of
	 * licenseDescription_2, so the pair takes 0xb97 and 0xb98 before licenseName.
	 */
	public static final int license_gpl_2_0_licenseDescription = 0x7f110b97;
	public static final int license_gpl_2_0_licenseDescription_2 = 0x7f110b98;
	public static final int license_gpl_2_0_licenseName = 0x7f110b99;
	public static final int license_gpl_2_0_licenseShortDescription = 0x7f110b9a;
	public static final int license_gpl_2_0_licenseWebsite = 0x7f110b9b;
	/**
	 * license_gpl_3_0 repeats the five-field layout at 0xb9c to 0xba0.
	 */
	public static final int license_gpl_3_0_licenseDescription = 0x7f110b9c;
	public static final int license_gpl_3_0_licenseDescription_2 = 0x7f110b9d;
	public static final int license_gpl_3_0_licenseName = 0x7f110b9e;
	public static final int license_gpl_3_0_licenseShortDescription = 0x7f110b9f;
	public static final int license_gpl_3_0_licenseWebsite = 0x7f110ba0;
	public static final int license_lgpl_2_1_licenseDescription = 0x7f110ba1;
	public static final int license_lgpl_2_1_licenseName = 0x7f110ba2;
	public static final int license_lgpl_2_1_licenseShortDescription = 0x7f110ba3;
	public static final int license_lgpl_2_1_licenseWebsite = 0x7f110ba4;
	public static final int license_lgpl_3_0_licenseDescription = 0x7f110ba5;
	public static final int license_lgpl_3_0_licenseName = 0x7f110ba6;
	public static final int license_lgpl_3_0_licenseShortDescription = 0x7f110ba7;
	public static final int license_lgpl_3_0_licenseWebsite = 0x7f110ba8;
	/**
	 * license_mit takes 0xba9 to 0xbac, the last of the fifty license entries.
	 */
	public static final int license_mit_licenseDescription = 0x7f110ba9;
	public static final int license_mit_licenseName = 0x7f110baa;
	public static final int license_mit_licenseShortDescription = 0x7f110bab;
	public static final int license_mit_licenseWebsite = 0x7f110bac;
	/**
	 * loading (0xbad) follows the license_ names because at the second letter 'i' sorts before
	 * 'o'. loading_server_title and loading_status_title differ at 'e' against 't'.
	 */
	public static final int loading = 0x7f110bad;
	public static final int loading_server_title = 0x7f110bae;
	public static final int loading_status_title = 0x7f110baf;
	/**
	 * material_drawer_close (0xbb0) and material_drawer_open (0xbb1) come before
	 * materialdrawer_lib_version (0xbb2) because the underscore sorts before 'd'.
	 */
	public static final int material_drawer_close = 0x7f110bb0;
	public static final int material_drawer_open = 0x7f110bb1;
	public static final int materialdrawer_lib_version = 0x7f110bb2;
	public static final int materialize_lib_version = 0x7f110bb3;
	public static final int menu_search = 0x7f110bb4;
	/**
	 * money (0xbb5) is a prefix of money_description (0xbb6).
	 * mtrl_chip_close_icon_content_description (0xbb7) follows because 'o' sorts before 't'.
	 */
	public static final int money = 0x7f110bb5;
	public static final int money_description = 0x7f110bb6;
	public static final int mtrl_chip_close_icon_content_description = 0x7f110bb7;
	public static final int network_issue = 0x7f110bb8;
	public static final int network_issue_retry = 0x7f110bb9;
	/**
	 * no is 0xbba. notification_title (0xbbb) comes before notifications (0xbbc) because the
	 * underscore sorts before 's'.
	 */
	public static final int no = 0x7f110bba;
	public static final int notification_title = 0x7f110bbb;
	public static final int notifications = 0x7f110bbc;
	public static final int ok = 0x7f110bbd;
	public static final int password_toggle_content_description = 0x7f110bbe;
	/**
	 * path_password_eye (0xbbf) is a prefix of the two path_password_eye_mask_ names (0xbc0,
	 * 0xbc1). path_password_strike_through (0xbc2) follows them because 'e' sorts before 's'.
	 */
	public static final int path_password_eye = 0x7f110bbf;
	public static final int path_password_eye_mask_strike_through = 0x7f110bc0;
	public static final int path_password_eye_mask_visible = 0x7f110bc1;
	public static final int path_password_strike_through = 0x7f110bc2;
	/**
	 * payed_date_keep (0xbc3) comes before the four payer_ names (0xbc4 to 0xbc7) because at the
	 * fifth letter 'd' sorts before 'r'.
	 */
	public static final int payed_date_keep = 0x7f110bc3;
	public static final int payer_receiver = 0x7f110bc4;
	public static final int payer_sender = 0x7f110bc5;
	public static final int payer_third_person = 0x7f110bc6;
	public static final int payer_type = 0x7f110bc7;
	public static final int phone_number_summary = 0x7f110bc8;
	public static final int phone_number_title = 0x7f110bc9;
	/**
	 * pre_feature_no (0xbca) and pre_feature_yes (0xbcb) come before the pref_ run because the
	 * underscore sorts before 'f'.
	 */
	public static final int pre_feature_no = 0x7f110bca;
	public static final int pre_feature_yes = 0x7f110bcb;
	/**
	 * The pref_ run holds 36 fields, 0xbcc (3020) to 0xbef (3055). Each pair of _summary and
	 * _title names takes consecutive entries, with summary first.
	 */
	public static final int pref_auto_add_back_declaration_summary = 0x7f110bcc;
	public static final int pref_auto_add_back_declaration_title = 0x7f110bcd;
	public static final int pref_auto_import = 0x7f110bce;
	public static final int pref_backup_summary = 0x7f110bcf;
	public static final int pref_backup_title = 0x7f110bd0;
	public static final int pref_disable_notifications_summary = 0x7f110bd1;
	public static final int pref_disable_notifications_title = 0x7f110bd2;
	public static final int pref_dont_disturb = 0x7f110bd3;
	public static final int pref_hide_payer_type_summary = 0x7f110bd4;
	public static final int pref_hide_payer_type_title = 0x7f110bd5;
	public static final int pref_indicator_color_summary = 0x7f110bd6;
	public static final int pref_indicator_color_title = 0x7f110bd7;
	public static final int pref_indicator_summary = 0x7f110bd8;
	public static final int pref_indicator_title = 0x7f110bd9;
	/**
	 * pref_locale (0xbda) is a prefix of pref_locale_summary (0xbdb). pref_network (0xbdc) follows
	 * because 'l' sorts before 'n'.
	 */
	public static final int pref_locale = 0x7f110bda;
	public static final int pref_locale_summary = 0x7f110bdb;
	public static final int pref_network = 0x7f110bdc;
	public static final int pref_restore_summary = 0x7f110bdd;
	public static final int pref_restore_title = 0x7f110bde;
	public static final int pref_ringtone_summary = 0x7f110bdf;
	public static final int pref_ringtone_title = 0x7f110be0;
	public static final int pref_send_sms_track_no_summary = 0x7f110be1;
	public static final int pref_send_sms_track_no_title = 0x7f110be2;
	/**
	 * pref_since_time_title (0xbe3), pref_sms_template (0xbe4) and pref_sync (0xbe5) differ at
	 * their second letter: 'i', 'm' and 'y'.
	 */
	public static final int pref_since_time_title = 0x7f110be3;
	public static final int pref_sms_template = 0x7f110be4;
	public static final int pref_sync = 0x7f110be5;
	public static final int pref_sync_frequency = 0x7f110be6;
	public static final int pref_sync_frequency_summary = 0x7f110be7;
	public static final int pref_to_time_title = 0x7f110be8;
	public static final int pref_use_auto_import_summary = 0x7f110be9;
	public static final int pref_use_auto_import_title = 0x7f110bea;
	public static final int pref_use_wifi_only_summary = 0x7f110beb;
	public static final int pref_use_wifi_only_title = 0x7f110bec;
	public static final int pref_vibration_summary = 0x7f110bed;
	public static final int pref_vibration_title = 0x7f110bee;
	public static final int pref_work_mode = 0x7f110bef;
	/**
	 * pro_feature_message (0xbf0) and pro_feature_title (0xbf1) come before
	 * profile_barcode_summary (0xbf2) because the underscore sorts before 'f'.
	 */
	public static final int pro_feature_message = 0x7f110bf0;
	public static final int pro_feature_title = 0x7f110bf1;
	public static final int profile_barcode_summary = 0x7f110bf2;
	public static final int profile_barcode_title = 0x7f110bf3;
	/**
	 * profile_barcode_title is 0xbf3 and rate_button is 0xbf5, so no field in this class holds
	 * entry 0xbf4.
	 */
	public static final int rate_button = 0x7f110bf5;
	public static final int rate_message = 0x7f110bf6;
	public static final int rate_never_button = 0x7f110bf7;
	public static final int rate_not_now_button = 0x7f110bf8;
	public static final int rate_title = 0x7f110bf9;
	/**
	 * receiver_location (0xbfa) comes before recipient (0xbfb) because at the fourth letter 'e'
	 * sorts before 'i'. recipient is a prefix of recipient_phone (0xbfc).
	 */
	public static final int receiver_location = 0x7f110bfa;
	public static final int recipient = 0x7f110bfb;
	public static final int recipient_phone = 0x7f110bfc;
	public static final int refresh = 0x7f110bfd;
	public static final int restore_warning = 0x7f110bfe;
	public static final int retry_action = 0x7f110bff;
	public static final int route = 0x7f110c00;
	public static final int save_card = 0x7f110c01;
	public static final int save_phone_number = 0x7f110c02;
	public static final int scan_and_send_code = 0x7f110c03;
	public static final int scan_code = 0x7f110c04;
	public static final int search_menu_title = 0x7f110c05;
	public static final int search_template = 0x7f110c06;
	/**
	 * select_all (0xc07) comes before selected (0xc08) because the underscore sorts before 'e'.
	 */
	public static final int select_all = 0x7f110c07;
	public static final int selected = 0x7f110c08;
	/**
	 * send_sms (0xc09) is a prefix of send_sms_confirmation_message and send_sms_ico. sender
	 * (0xc0c) follows because at the fifth letter the underscore sorts before 'e', and
	 * sending_sms_message (0xc10) follows the sender names because 'e' sorts before 'i'.
	 */
	public static final int send_sms = 0x7f110c09;
	public static final int send_sms_confirmation_message = 0x7f110c0a;
	public static final int send_sms_ico = 0x7f110c0b;
	public static final int sender = 0x7f110c0c;
	public static final int sender_communication = 0x7f110c0d;
	public static final int sender_location = 0x7f110c0e;
	public static final int sender_phone = 0x7f110c0f;
	public static final int sending_sms_message = 0x7f110c10;
	public static final int share = 0x7f110c11;
	/**
	 * The twelve sms_ names take 0xc12 (3090) to 0xc1d. sms_send_removed and sms_send_title come
	 * before sms_sending_error, which comes before the sms_sent_ names, because the underscore
	 * sorts before 'i' and 'd' sorts before 't'.
	 */
	public static final int sms_empty_list = 0x7f110c12;
	public static final int sms_issue = 0x7f110c13;
	public static final int sms_loading_error = 0x7f110c14;
	public static final int sms_send_removed = 0x7f110c15;
	public static final int sms_send_title = 0x7f110c16;
	public static final int sms_sending_error = 0x7f110c17;
	public static final int sms_sent_issue = 0x7f110c18;
	public static final int sms_sent_message = 0x7f110c19;
	public static final int sms_template_summary = 0x7f110c1a;
	public static final int sms_template_title = 0x7f110c1b;
	public static final int sms_text = 0x7f110c1c;
	public static final int sms_title = 0x7f110c1d;
	/**
	 * sort (0xc1e) is a prefix of sort_title (0xc1f). The two speeddial_ names follow at 0xc20 and
	 * 0xc21 because 'o' sorts before 'p'.
	 */
	public static final int sort = 0x7f110c1e;
	public static final int sort_title = 0x7f110c1f;
	public static final int speeddial_scrolling_view_snackbar_behavior = 0x7f110c20;
	public static final int speeddial_snackbar_behavior = 0x7f110c21;
	/**
	 * status (0xc22) is a prefix of status_bar_notification_info_overflow (0xc23) and
	 * status_history_title (0xc24). Those two differ at 'b' against 'h'.
	 */
	public static final int status = 0x7f110c22;
	public static final int status_bar_notification_info_overflow = 0x7f110c23;
	public static final int status_history_title = 0x7f110c24;
	/**
	 * sum (0xc25) and sum_cost_report (0xc26) precede summary (0xc27) because the underscore sorts
	 * before 'm'.
	 */
	public static final int sum = 0x7f110c25;
	public static final int sum_cost_report = 0x7f110c26;
	public static final int summary = 0x7f110c27;
	public static final int sync_account_create_error = 0x7f110c28;
	public static final int token_title = 0x7f110c29;
	/**
	 * track_id_title (0xc2a) comes before the three tracking_phone names (0xc2b to 0xc2d) because
	 * the underscore sorts before 'i'.
	 */
	public static final int track_id_title = 0x7f110c2a;
	public static final int tracking_phone = 0x7f110c2b;
	public static final int tracking_phone_info = 0x7f110c2c;
	public static final int tracking_phone_setting = 0x7f110c2d;
	public static final int type = 0x7f110c2e;
	public static final int unable_launch_play_store = 0x7f110c2f;
	/**
	 * update_account_button (0xc30) and update_date (0xc31) precede updating_title (0xc32) because
	 * the underscore sorts before 'i'. upgrade_title (0xc33) follows because at the third letter
	 * 'd' sorts before 'g'.
	 */
	public static final int update_account_button = 0x7f110c30;
	public static final int update_date = 0x7f110c31;
	public static final int updating_title = 0x7f110c32;
	public static final int upgrade_title = 0x7f110c33;
	public static final int version = 0x7f110c34;
	public static final int view = 0x7f110c35;
	public static final int waiting_title = 0x7f110c36;
	/**
	 * weight (0xc37) is a prefix of weight_changed (0xc38) and weight_description (0xc39), which
	 * differ at 'c' against 'd'.
	 */
	public static final int weight = 0x7f110c37;
	public static final int weight_changed = 0x7f110c38;
	public static final int weight_description = 0x7f110c39;
	/**
	 * yes is the highest id in the class: 0x7f110c3a, entry 0x0c3a = 12 × 256 + 3 × 16 + 10 =
	 * 3130, or 2131823674 in decimal. Since the sign bit is clear, id >> 24 and id >>> 24 both
	 * give 127, and id & 0xFFFF gives 3130.
	 */
	public static final int yes = 0x7f110c3a;

	/**
	 * Together with final on the class, the private constructor stops code outside this class from
	 * creating or extending it. Every member is static, so an instance would carry no data.
	 */
	private R$string() {
	}
}
