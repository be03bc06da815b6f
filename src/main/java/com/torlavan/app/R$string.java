package com.torlavan.app;

/**
 * Each field is a compile-time constant int, so Java copies its value into every class that reads
 * it when that class is compiled. A caller built against older values keeps them until it is
 * rebuilt, so a change here only takes effect once all dependants are recompiled with it. The
 * values rise by exactly one with no gaps, following the byte order of the field names. In that
 * order uppercase letters sort before the underscore, and the underscore sorts before lowercase
 * letters. That is why androidBetterpickers, androidIconify and androidStyledDialogs come before
 * android_advancedrecyclerview, and all of the android_ names come before androidannotations.
 * Adding or renaming a name partway through moves every later value up by one.
 */
public final class R$string {

	/**
	 * This value is one below the betterpickers author: 0x7f11042e + 1 = 0x7f11042f. No two fields
	 * in this class share a value, so any of them can be used as a distinct key, for example in a
	 * switch.
	 */
	public static final int library_amulyakharetextdrawable_repositoryLink = 0x7f11042e;

	//betterpicker
	public static final int library_androidBetterpickers_author = 0x7f11042f;
	/**
	 * Fields inside a block follow the same byte order: author, authorWebsite, classPath,
	 * isOpenSource, libraryDescription, libraryName, libraryVersion, libraryWebsite, licenseId,
	 * owner, repositoryLink, year. This block has all twelve and spans 0x7f11042f to 0x7f11043a,
	 * since 0x43a - 0x42f + 1 = 12.
	 */
	public static final int library_androidBetterpickers_authorWebsite = 0x7f110430;
	public static final int library_androidBetterpickers_classPath = 0x7f110431;
	/**
	 * The int is a key, not the flag itself. The text behind it has to be looked up through the
	 * platform's resources and then read as a flag, so testing this constant directly for zero or
	 * nonzero says nothing about the library.
	 */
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
	 * Like the block above, this one carries owner and year. It spans 0x7f11043b to 0x7f110446,
	 * which is twelve values.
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
	 * Also a twelve-field block, 0x7f110447 to 0x7f110452. It is placed before the android_ names
	 * because uppercase S sorts before the underscore.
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
	 * This block has ten fields, with no owner and no year, so it spans 0x7f110453 to 0x7f11045c,
	 * which is ten values. Code that wants an owner or year for every library must handle blocks
	 * like this one, where those constants do not exist.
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
	/**
	 * With no owner field, repositoryLink directly follows licenseId: 0x7f11045b + 1 = 0x7f11045c.
	 */
	public static final int library_android_advancedrecyclerview_repositoryLink = 0x7f11045c;

	/**
	 * The next block starts one past the last repositoryLink, at 0x7f11045c + 1 = 0x7f11045d.
	 * Every later ten-field block repeats this step of ten, so the first field of each block is
	 * 0x0a above the first field of the block before it when neither has owner or year.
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
	 * owner and year reappear here, so this block is twelve long: 0x7f1104ad to 0x7f1104b8,
	 * because 0xb8 - 0xad + 1 = 12. owner sits between licenseId and repositoryLink, and year
	 * comes last.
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
	 * The first name without the underscore after android starts right after the upload service
	 * year: 0x7f1104b8 + 1 = 0x7f1104b9.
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
	 * The name is kept exactly as written, and its place in the order comes from comparing it byte
	 * by byte. androidholocolorpicker sorts before androidin_appbillingv3 because h is below i.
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
	 * After all the android-prefixed names the order moves on to the next letters of the alphabet.
	 * This block begins at 0x7f11054f, one past the androidviewhover repositoryLink at 0x7f11054e.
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
	 * This block differs from the others: it ends at owner and has no repositoryLink or year. It
	 * spans 0x7f110563 to 0x7f11056c, which is ten values, with owner taking the slot that
	 * repositoryLink holds in other ten-field blocks. Code that builds a link for every library
	 * must allow for this block having none.
	 */
	public static final int library_appauth_author = 0x7f110563;
	public static final int library_appauth_authorWebsite = 0x7f110564;
	public static final int library_appauth_classPath = 0x7f110565;
	public static final int library_appauth_isOpenSource = 0x7f110566;
	public static final int library_appauth_libraryDescription = 0x7f110567;
	public static final int library_appauth_libraryName = 0x7f110568;
	public static final int library_appauth_libraryVersion = 0x7f110569;
	public static final int library_appauth_libraryWebsite = 0x7f11056a;
	public static final int library_appauth_licenseId = 0x7f11056b;
	/**
	 * This is the highest value in the class. Every value stays below 0x80000000, so each one is a
	 * positive Java int, and signed comparisons between these fields keep their order.
	 */
	public static final int library_appauth_owner = 0x7f11056c;
}
