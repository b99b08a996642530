package com.welterex.example;

public final class R {
  private R() {}

  public static final class color {
    public static int aliceblue = 0x7f05001b;
    public static int antiquewhite = 0x7f05001e;
    public static int aqua = 0x7f05001f;
    public static int aquamarine = 0x7f050020;
    public static int azure = 0x7f050021;
    public static int beige = 0x7f050026;
    public static int bisque = 0x7f050027;
    public static int black = 0x7f050028;
    public static int black2 = 0x7f050029;
    public static int blanchedalmond = 0x7f05002a;
    public static int blue = 0x7f05002b;
    public static int blueviolet = 0x7f05002c;
    public static int brown = 0x7f050033;
    public static int burlywood = 0x7f050034;
    public static int cadetblue = 0x7f050037;
    public static int chartreuse = 0x7f05003c;
    public static int chocolate = 0x7f05003e;
    public static int coral = 0x7f05003f;
    public static int cornflowerblue = 0x7f050040;
    public static int cornsilk = 0x7f050041;
    public static int crimson = 0x7f050042;
    public static int cyan = 0x7f050043;
    public static int darkblue = 0x7f050044;
    public static int darkcyan = 0x7f050045;
    public static int darkgoldenrod = 0x7f050046;
    public static int darkgray = 0x7f050047;
    public static int darkgreen = 0x7f050048;
    public static int darkgrey = 0x7f050049;
    public static int darkkhaki = 0x7f05004a;
    public static int darkmagenta = 0x7f05004b;
    public static int darkolivegreen = 0x7f05004c;
    public static int darkorange = 0x7f05004d;
    public static int darkorchid = 0x7f05004e;
    public static int darkred = 0x7f05004f;
    public static int darksalmon = 0x7f050050;
    public static int darkseagreen = 0x7f050051;
    public static int darkslateblue = 0x7f050052;
    public static int darkslategray = 0x7f050053;
    public static int darkslategrey = 0x7f050054;
    public static int darkturquoise = 0x7f050055;
    public static int darkviolet = 0x7f050056;
    public static int deeppink = 0x7f050057;
    public static int deepskyblue = 0x7f050058;
    public static int dimgray = 0x7f050083;
    public static int dimgrey = 0x7f050084;
    public static int dodgerblue = 0x7f050085;
    public static int firebrick = 0x7f05008b;
    public static int floralwhite = 0x7f05008c;
    public static int forestgreen = 0x7f05008f;
    public static int fuchsia = 0x7f050090;
    public static int gainsboro = 0x7f050091;
    public static int ghostwhite = 0x7f050092;
    public static int gold = 0x7f050093;
    public static int goldenrod = 0x7f050094;
    public static int gray = 0x7f050095;
    public static int green = 0x7f050096;
    public static int greenyellow = 0x7f050097;
    public static int grey = 0x7f050098;
    public static int honeydew = 0x7f0500f9;
    public static int hotpink = 0x7f0500fa;
    public static int indianred = 0x7f050110;
    public static int indigo = 0x7f050111;
    public static int ivory = 0x7f050112;
    public static int khaki = 0x7f050113;
    public static int lavender = 0x7f050114;
    public static int lavenderblush = 0x7f050115;
    public static int lawngreen = 0x7f050116;
    public static int lemonchiffon = 0x7f050117;
    public static int lightblue = 0x7f050118;
    public static int lightcoral = 0x7f050119;
    public static int lightcyan = 0x7f05011a;
    public static int lightgoldenrodyellow = 0x7f05011b;
    public static int lightgray = 0x7f05011c;
    public static int lightgreen = 0x7f05011d;
    public static int lightgrey = 0x7f05011e;
    public static int lightpink = 0x7f05011f;
    public static int lightsalmon = 0x7f050120;
    public static int lightseagreen = 0x7f050121;
    public static int lightskyblue = 0x7f050122;
    public static int lightslategray = 0x7f050123;
    public static int lightslategrey = 0x7f050124;
    public static int lightsteelblue = 0x7f050125;
    public static int lightyellow = 0x7f050126;
    public static int lime = 0x7f050127;
    public static int limegreen = 0x7f050128;
    public static int linen = 0x7f050129;
    public static int magenta = 0x7f05012a;
    public static int maroon = 0x7f05012b;
    public static int mediumaquamarine = 0x7f05014e;
    public static int mediumblue = 0x7f05014f;
    public static int mediumorchid = 0x7f050150;
    public static int mediumpurple = 0x7f050151;
    public static int mediumseagreen = 0x7f050152;
    public static int mediumslateblue = 0x7f050153;
    public static int mediumspringgreen = 0x7f050154;
    public static int mediumturquoise = 0x7f050155;
    public static int mediumvioletred = 0x7f050156;
    public static int midnightblue = 0x7f050157;
    public static int mintcream = 0x7f050158;
    public static int mistyrose = 0x7f050159;
    public static int moccasin = 0x7f05015a;
    public static int navajowhite = 0x7f05018e;
    public static int navy = 0x7f05018f;
    public static int oldlace = 0x7f050193;
    public static int olive = 0x7f050194;
    public static int olivedrab = 0x7f050195;
    public static int orange = 0x7f050196;
    public static int orangered = 0x7f050197;
    public static int orchid = 0x7f050198;
    public static int palegoldenrod = 0x7f050199;
    public static int palegreen = 0x7f05019a;
    public static int paleturquoise = 0x7f05019b;
    public static int palevioletred = 0x7f05019c;
    public static int papayawhip = 0x7f05019d;
    public static int peachpuff = 0x7f05019e;
    public static int peru = 0x7f05019f;
    public static int pink = 0x7f0501a0;
    public static int plum = 0x7f0501a1;
    public static int powderblue = 0x7f0501a2;
    public static int purple = 0x7f0501ab;
    public static int red = 0x7f0501ad;
    public static int rosybrown = 0x7f0501b0;
    public static int royalblue = 0x7f0501b1;
    public static int saddlebrown = 0x7f0501b2;
    public static int salmon = 0x7f0501b3;
    public static int sandybrown = 0x7f0501b4;
    public static int seagreen = 0x7f0501b5;
    public static int seashell = 0x7f0501b6;
    public static int sienna = 0x7f0501bb;
    public static int silver = 0x7f0501bc;
    public static int skyblue = 0x7f0501bd;
    public static int slateblue = 0x7f0501be;
    public static int slategray = 0x7f0501bf;
    public static int slategrey = 0x7f0501c0;
    public static int snow = 0x7f0501c1;
    public static int springgreen = 0x7f0501c2;
    public static int steelblue = 0x7f0501c4;
    public static int tan = 0x7f0501cb;
    public static int teal = 0x7f0501cc;
    public static int thistle = 0x7f0501cf;
    public static int tomato = 0x7f0501d0;
    public static int turquoise = 0x7f0501d3;
    public static int violet = 0x7f0501d9;
    public static int wheat = 0x7f0501da;
    public static int white = 0x7f0501db;
    public static int whitesmoke = 0x7f0501dc;
    public static int yellow = 0x7f0501df;

    private color() {}
  }

  public static final class drawable {
    public static int app_banner = 0x7f070056;
    public static int app_icon = 0x7f070057;
    public static int background_dialog_xieyi = 0x7f07005a;
    public static int default_slogan = 0x7f07006b;
    public static int default_slogan_landscape = 0x7f07006c;
    public static int ic_launcher_background = 0x7f0700c6;
    public static int img = 0x7f0700d2;
    public static int img_1 = 0x7f0700d3;
    public static int iv_back = 0x7f0700d4;
    public static int shape_base_bg = 0x7f0700f7;
    public static int shape_button = 0x7f0700f8;
    public static int shape_button_agree = 0x7f0700f9;
    public static int tip_12 = 0x7f0700fc;
    public static int tip_16 = 0x7f0700fd;
    public static int tip_8 = 0x7f0700fe;

    private drawable() {}
  }

  public static final class id {
    public static int agreeBtn = 0x7f08004b;
    public static int initBtn = 0x7f08018b;
    public static int iv_back = 0x7f080192;
    public static int iv_tip = 0x7f080193;
    public static int logo_area = 0x7f0801a5;
    public static int quitBtn = 0x7f080208;
    public static int softText = 0x7f080249;
    public static int splash_ad_view = 0x7f08024e;
    public static int textView = 0x7f080286;
    public static int tvAppName = 0x7f0802b1;
    public static int tv_privacy = 0x7f0802b2;
    public static int tv_sprint_content = 0x7f0802b3;
    public static int tv_sprint_title = 0x7f0802b4;
    public static int tv_title2 = 0x7f0802b5;
    public static int tv_user = 0x7f0802b6;
    public static int unitySurfaceView = 0x7f0802ba;
    public static int webview = 0x7f0802ca;

    private id() {}
  }

  public static final class integer {
    public static int init_here_end = 0x7f090009;
    public static int init_here_start = 0x7f09000a;
    public static int more_info_here_end = 0x7f090012;
    public static int more_info_here_start = 0x7f090013;
    public static int personalized_end = 0x7f09001e;
    public static int personalized_start = 0x7f09001f;
    public static int privacy_end = 0x7f090020;
    public static int privacy_start = 0x7f090021;

    private integer() {}
  }

  public static final class layout {
    public static int activity_init = 0x7f0b001d;
    public static int activity_splash = 0x7f0b001e;
    public static int activity_splash_test = 0x7f0b001f;
    public static int activity_web = 0x7f0b0020;
    public static int dialog_main = 0x7f0b0035;
    public static int yinsisplash = 0x7f0b00c1;

    private layout() {}
  }

  public static final class string {
    public static int Consent_text = 0x7f0e0000;
    public static int FreeformWindowOrientation_landscape = 0x7f0e0001;
    public static int FreeformWindowOrientation_portrait = 0x7f0e0002;
    public static int FreeformWindowSize_maximize = 0x7f0e0003;
    public static int FreeformWindowSize_phone = 0x7f0e0004;
    public static int FreeformWindowSize_tablet = 0x7f0e0005;
    public static int action_remove_ads = 0x7f0e0021;
    public static int ad_flag = 0x7f0e0022;
    public static int ad_id_native = 0x7f0e0023;
    public static int ad_id_native_small = 0x7f0e0024;
    public static int ad_id_native_three = 0x7f0e0025;
    public static int ad_id_native_video = 0x7f0e0026;
    public static int ad_id_reward = 0x7f0e0027;
    public static int ad_id_splash = 0x7f0e0028;
    public static int ad_id_splash_landscape = 0x7f0e0029;
    public static int ad_is_closed = 0x7f0e002a;
    public static int ad_with_app_download_button = 0x7f0e002b;
    public static int alert_confirm = 0x7f0e002d;
    public static int alert_content = 0x7f0e002e;
    public static int alert_title = 0x7f0e002f;
    public static int app_detail = 0x7f0e0031;
    public static int app_name = 0x7f0e0032;
    public static int app_permission = 0x7f0e0033;
    public static int app_privacy = 0x7f0e0034;
    public static int app_version = 0x7f0e0035;
    public static int banner_ad_id = 0x7f0e0037;
    public static int banner_color_label = 0x7f0e0038;
    public static int banner_size_label = 0x7f0e0039;
    public static int cancel = 0x7f0e0047;
    public static int color_black = 0x7f0e004d;
    public static int color_red = 0x7f0e004e;
    public static int color_transparent = 0x7f0e004f;
    public static int color_white = 0x7f0e0050;
    public static int consent_back = 0x7f0e0051;
    public static int consent_change_setting = 0x7f0e0052;
    public static int consent_init_text = 0x7f0e0053;
    public static int consent_more_info_text = 0x7f0e0054;
    public static int consent_skip = 0x7f0e0055;
    public static int consent_title = 0x7f0e0056;
    public static int consent_yes = 0x7f0e0057;
    public static int copyright_info = 0x7f0e0058;
    public static int dialog_close = 0x7f0e0059;
    public static int display_form = 0x7f0e005a;
    public static int game_view_content_description = 0x7f0e005f;
    public static int image_ad_id = 0x7f0e0125;
    public static int instream_ad_id = 0x7f0e0126;
    public static int instream_ads_playing = 0x7f0e0127;
    public static int instream_learn_more = 0x7f0e0128;
    public static int instream_load = 0x7f0e0129;
    public static int instream_loaded = 0x7f0e012a;
    public static int instream_loading = 0x7f0e012b;
    public static int instream_mute = 0x7f0e012c;
    public static int instream_normal_video_playing = 0x7f0e012d;
    public static int instream_pause = 0x7f0e012e;
    public static int instream_play = 0x7f0e012f;
    public static int instream_register = 0x7f0e0130;
    public static int instream_skip_ad = 0x7f0e0131;
    public static int instream_unmute = 0x7f0e0132;
    public static int instream_video_content = 0x7f0e0133;
    public static int interstitial_display_picture = 0x7f0e0134;
    public static int interstitial_display_video = 0x7f0e0135;
    public static int interstitial_title_text = 0x7f0e0136;
    public static int large_image_with_text = 0x7f0e0138;
    public static int load_button = 0x7f0e0139;
    public static int load_non_personalized_text = 0x7f0e013a;
    public static int load_personalized_text = 0x7f0e013b;
    public static int media_name = 0x7f0e0150;
    public static int mediation_partners = 0x7f0e0151;
    public static int no = 0x7f0e0175;
    public static int no_ads_text = 0x7f0e0176;
    public static int no_tip = 0x7f0e0177;
    public static int ok = 0x7f0e0178;
    public static int owner = 0x7f0e0179;
    public static int play_button = 0x7f0e017f;
    public static int privacy_policy = 0x7f0e0180;
    public static int protocol_content_text = 0x7f0e0181;
    public static int protocol_title = 0x7f0e0182;
    public static int reward_ad_title = 0x7f0e0183;
    public static int setting = 0x7f0e0185;
    public static int size_300_250 = 0x7f0e0186;
    public static int size_320_100 = 0x7f0e0187;
    public static int size_320_50 = 0x7f0e0188;
    public static int size_360_144 = 0x7f0e0189;
    public static int size_360_57 = 0x7f0e018a;
    public static int size_smart = 0x7f0e018b;
    public static int small_image_with_text = 0x7f0e018c;
    public static int status_ad_dismissed = 0x7f0e018d;
    public static int status_ad_loading = 0x7f0e018e;
    public static int status_load_ad_fail = 0x7f0e0190;
    public static int status_load_ad_finish = 0x7f0e0191;
    public static int status_load_ad_success = 0x7f0e0192;
    public static int status_play_end = 0x7f0e0193;
    public static int status_play_start = 0x7f0e0194;
    public static int status_playing = 0x7f0e0195;
    public static int text1 = 0x7f0e0196;
    public static int thank_you = 0x7f0e0197;
    public static int three_small_images_with_text = 0x7f0e0198;
    public static int video_ad_id = 0x7f0e01b0;
    public static int video_with_text = 0x7f0e01b1;
    public static int watch_video_button_text = 0x7f0e01b2;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f0f000b;
    public static int BaseUnityTheme = 0x7f0f00ea;
    public static int FullScreen = 0x7f0f00f0;
    public static int MyDialog = 0x7f0f010d;
    public static int MyFullScreen = 0x7f0f010e;
    public static int UnityThemeSelector = 0x7f0f0225;
    public static int UnityThemeSelector_Translucent = 0x7f0f0226;

    private style() {}
  }

  public static final class xml {
    public static int file_paths = 0x7f110000;
    public static int network_security_config = 0x7f110001;

    private xml() {}
  }
}
