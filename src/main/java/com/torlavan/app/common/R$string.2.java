package com.torlavan.app.common;

/**
 * Each constant is the integer id of one string resource, named library_<library>_<attribute>, and
 * is passed to lookups such as Resources.getString. Every value has to equal the id of the
 * matching entry in the packaged resource table. A value that points at another entry returns the
 * wrong text. A value that points at no entry throws Resources.NotFoundException. Values follow
 * Android's 0xPPTTEEEE layout: one package byte, one type byte, then a 16-bit entry index. For
 * example, 0x7f11059d splits into package 0x7f, type 0x11 and entry 0x059d. Every constant here
 * shares the 0x7f11 prefix, so only the low 16 bits tell them apart, and no two of them may be
 * equal.
 */
public final class R$string {
    /**
     * These fields are static final int with constant initializers, so javac copies each number
     * into every class that reads it. A changed value reaches a caller only when that caller is
     * recompiled as well. Within one library, ids run in alphabetical order of the attribute name,
     * not in declaration order. Autodispose runs libraryDescription 0x59d, libraryName 0x59e,
     * libraryVersion 0x59f, libraryWebsite 0x5a0, licenseId 0x5a1, repositoryLink 0x5a2. Moving a
     * declaration changes nothing; changing a number does.
     */
    public static final int library_autodispose_libraryDescription = 0x7f11059d;

    public static final int library_autodispose_libraryWebsite = 0x7f1105a0;

    public static final int library_autodispose_libraryVersion = 0x7f11059f;

    public static final int library_autodispose_licenseId = 0x7f1105a1;

    public static final int library_autodispose_libraryName = 0x7f11059e;

    public static final int library_autodispose_repositoryLink = 0x7f1105a2;

    /**
     * The attributes present differ per library. Autodispose has no author, authorWebsite,
     * classPath or isOpenSource constant, while avatar_view has all ten from author 0x5a3 to
     * repositoryLink 0x5ac. Code that walks a fixed list of attribute names finds no id for the
     * ones a library lacks.
     */
    public static final int library_avatar_view_classPath = 0x7f1105a5;

    public static final int library_avatar_view_libraryName = 0x7f1105a8;

    public static final int library_avatar_view_authorWebsite = 0x7f1105a4;

    public static final int library_avatar_view_libraryWebsite = 0x7f1105aa;

    public static final int library_avatar_view_repositoryLink = 0x7f1105ac;

    /**
     * isOpenSource is the id of a string, not a boolean. Whoever reads it gets text and has to
     * interpret that text itself.
     */
    public static final int library_avatar_view_isOpenSource = 0x7f1105a6;

    public static final int library_avatar_view_libraryDescription = 0x7f1105a7;

    public static final int library_avatar_view_libraryVersion = 0x7f1105a9;

    public static final int library_avatar_view_author = 0x7f1105a3;

    public static final int library_avatar_view_licenseId = 0x7f1105ab;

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
     * Bottomsheet adds licenseContent 0x5bf, licenseLink 0x5c0 and licenseVersion 0x5c1. Because
     * numbering is alphabetical, they fall between libraryWebsite 0x5be and repositoryLink 0x5c2.
     */
    public static final int library_bottomsheet_licenseVersion = 0x7f1105c1;

    public static final int library_bottomsheet_libraryWebsite = 0x7f1105be;

    public static final int library_bottomsheet_isOpenSource = 0x7f1105ba;

    public static final int library_bottomsheet_authorWebsite = 0x7f1105b8;

    public static final int library_bottomsheet_licenseLink = 0x7f1105c0;

    public static final int library_bottomsheet_libraryDescription = 0x7f1105bb;

    public static final int library_bottomsheet_classPath = 0x7f1105b9;

    public static final int library_bottomsheet_libraryName = 0x7f1105bc;

    public static final int library_bottomsheet_author = 0x7f1105b7;

    public static final int library_bottomsheet_repositoryLink = 0x7f1105c2;

    public static final int library_bottomsheet_licenseContent = 0x7f1105bf;

    public static final int library_bottomsheet_libraryVersion = 0x7f1105bd;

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
     * Caldroid adds owner and year, which gives it twelve ids from author 0x5cd to year 0x5d8.
     * Year is also a string id, so any numeric use has to parse the text it returns.
     */
    public static final int library_caldroid_owner = 0x7f1105d6;

    public static final int library_caldroid_libraryVersion = 0x7f1105d3;

    public static final int library_caldroid_licenseId = 0x7f1105d5;

    public static final int library_caldroid_libraryWebsite = 0x7f1105d4;

    public static final int library_caldroid_isOpenSource = 0x7f1105d0;

    public static final int library_caldroid_authorWebsite = 0x7f1105ce;

    /**
     * Year sorts last, so it holds the library's highest id (0x5d8). The next library,
     * calligraphy, begins at 0x5d9.
     */
    public static final int library_caldroid_year = 0x7f1105d8;

    public static final int library_caldroid_author = 0x7f1105cd;

    public static final int library_caldroid_classPath = 0x7f1105cf;

    public static final int library_caldroid_repositoryLink = 0x7f1105d7;

    public static final int library_caldroid_libraryDescription = 0x7f1105d1;

    public static final int library_caldroid_libraryName = 0x7f1105d2;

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
     * CardsuiForAndroid spans 0x5ef to 0x5fa. Owner 0x5f8 sits between licenseId 0x5f7 and
     * repositoryLink 0x5f9.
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
     * Cloudrail declares no repositoryLink. Its ids stop at licenseId 0x60f, and
     * colorpickercollection starts directly at author 0x610.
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
     * Declarations of commonscompress and commonscsv are interleaved, yet each library's ids stay
     * contiguous. Commonscompress covers 0x61a to 0x623 and commonscsv covers 0x624 to 0x62d.
     */
    public static final int library_commonscompress_libraryVersion = 0x7f110620;

    public static final int library_commonscompress_isOpenSource = 0x7f11061d;

    public static final int library_commonscompress_libraryDescription = 0x7f11061e;

    public static final int library_commonscompress_authorWebsite = 0x7f11061b;

    public static final int library_commonscsv_libraryWebsite = 0x7f11062b;

    public static final int library_commonscsv_libraryVersion = 0x7f11062a;

    public static final int library_commonscsv_libraryDescription = 0x7f110628;

    public static final int library_commonscsv_classPath = 0x7f110626;

    public static final int library_commonscsv_author = 0x7f110624;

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
     * Though declared apart from its siblings, this id fills the slot between commonscsv
     * libraryWebsite 0x62b and repositoryLink 0x62d.
     */
    public static final int library_commonscsv_licenseId = 0x7f11062c;

    public static final int library_commonslang3_libraryName = 0x7f11063d;

    public static final int library_commonslang3_authorWebsite = 0x7f110639;

    public static final int library_commonslang3_isOpenSource = 0x7f11063b;

    public static final int library_commonslang3_repositoryLink = 0x7f110641;

    public static final int library_commonslang3_author = 0x7f110638;

    public static final int library_commonslang3_libraryVersion = 0x7f11063e;

    public static final int library_commonslang3_classPath = 0x7f11063a;

    public static final int library_commonslang3_libraryDescription = 0x7f11063c;

    public static final int library_commonslang3_licenseId = 0x7f110640;

    public static final int library_concurrenttrees_repositoryLink = 0x7f11064b;

    public static final int library_concurrenttrees_authorWebsite = 0x7f110643;

    public static final int library_concurrenttrees_licenseId = 0x7f11064a;

    /**
     * This is the commonslang3 id that closes the gap between libraryVersion 0x63e and licenseId
     * 0x640.
     */
    public static final int library_commonslang3_libraryWebsite = 0x7f11063f;

    public static final int library_concurrenttrees_classPath = 0x7f110644;

    public static final int library_concurrenttrees_author = 0x7f110642;

    /**
     * Constraint_layout ids begin at author 0x64c, right after concurrenttrees repositoryLink
     * 0x64b. Some concurrenttrees constants are still declared further down, which shows again
     * that source order has no bearing on the numbers.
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

    public static final int library_context_menu_android_authorWebsite = 0x7f110659;

    public static final int library_context_menu_android_isOpenSource = 0x7f11065b;

    public static final int library_context_menu_android_libraryDescription = 0x7f11065c;

    public static final int library_context_menu_android_libraryVersion = 0x7f11065e;

    /**
     * Concurrenttrees libraryVersion 0x648 and isOpenSource 0x645 complete its range of 0x642 to
     * 0x64b.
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

    public static final int library_customactivityoncrash_isOpenSource = 0x7f110665;

    public static final int library_customactivityoncrash_authorWebsite = 0x7f110663;

    public static final int library_customactivityoncrash_repositoryLink = 0x7f11066b;

    public static final int library_customactivityoncrash_libraryName = 0x7f110667;

    public static final int library_customactivityoncrash_libraryVersion = 0x7f110668;

    public static final int library_customactivityoncrash_libraryDescription = 0x7f110666;

    public static final int library_customactivityoncrash_libraryWebsite = 0x7f110669;

    public static final int library_customactivityoncrash_classPath = 0x7f110664;

    public static final int library_customactivityoncrash_licenseId = 0x7f11066a;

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

    public static final int library_dbflow_author = 0x7f110676;

    public static final int library_dbflow_libraryVersion = 0x7f11067c;

    public static final int library_dbflow_isOpenSource = 0x7f110679;

    public static final int library_dbflow_classPath = 0x7f110678;

    public static final int library_dbflow_repositoryLink = 0x7f11067f;

    public static final int library_dbflow_authorWebsite = 0x7f110677;

    /**
     * Ddplist spans author 0x680 to year 0x68a, starting one past dbflow repositoryLink 0x67f.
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
     * Design spans author 0x68b to year 0x696, so it also carries owner 0x694 and year.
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

    public static final int library_dynamicrecyclerview_classPath = 0x7f1106a3;

    public static final int library_dynamicrecyclerview_repositoryLink = 0x7f1106aa;

    /**
     * This earl constant is declared among the dynamicrecyclerview ones. Earl itself spans author
     * 0x6ab to repositoryLink 0x6b4, after dynamicrecyclerview's 0x6a1 to 0x6aa.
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

    public static final int library_eclipsepahoandroidservice_authorWebsite = 0x7f1106ca;

    public static final int library_eclipsepahoandroidservice_libraryDescription = 0x7f1106cd;

    public static final int library_eclipsepahoandroidservice_classPath = 0x7f1106cb;

    public static final int library_eclipsepahoandroidservice_repositoryLink = 0x7f1106d2;

    public static final int library_eclipsepahoandroidservice_libraryWebsite = 0x7f1106d0;

    public static final int library_eclipsepahoandroidservice_isOpenSource = 0x7f1106cc;

    public static final int library_eclipsepahoandroidservice_libraryVersion = 0x7f1106cf;

    public static final int library_eclipsepahoandroidservice_author = 0x7f1106c9;

    public static final int library_emoji_classPath = 0x7f1106d5;

    /**
     * Encryption has no authorWebsite, so author 0x6dd is followed directly by classPath 0x6de.
     * Its range runs to year 0x6e7 and includes owner 0x6e5.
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

    public static final int library_epoxy_libraryWebsite = 0x7f1106ee;

    public static final int library_epoxy_isOpenSource = 0x7f1106ea;

    /**
     * Epoxy also lacks authorWebsite: author 0x6e8 is followed by classPath 0x6e9, and its range
     * ends at repositoryLink 0x6f0.
     */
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
     * Exomedia's ids run from author 0x6f1 to licenseId 0x6f9, one past epoxy repositoryLink
     * 0x6f0.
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

    public static final int library_exomedia_authorWebsite = 0x7f1106f2;
}
