package com.lanbetix.common.zennefen;

public final class R {
   private R() {}

   public static final class anim {
      public static final int alpha_out_anim = 2130771983;
      public static final int scale_in_anim = 2130772051;

      private anim() {}
   }

   public static final class attr {
      public static final int bgColor = 2130968706;
      public static final int blurCornerRadius = 2130968708;
      public static final int blurCornerRadiusRightTop = 2130968709;
      public static final int blurQuality = 2130968710;
      public static final int blurRadius = 2130968711;
      public static final int borderColor = 2130968712;
      public static final int borderWidth = 2130968715;
      public static final int bottomLeftCornerRadius = 2130968719;
      public static final int bottomRightCornerRadius = 2130968722;
      public static final int centerColor = 2130968838;
      public static final int cornerRadius = 2130969013;
      public static final int inRadius = 2130969340;
      public static final int ios = 2130969352;
      public static final int leftSwipe = 2130969619;
      public static final int mediaRadius = 2130969736;
      public static final int outBorderColor = 2130969910;
      public static final int outBorderWidth = 2130969911;
      public static final int progressColor = 2130969973;
      public static final int radius = 2130969988;
      public static final int realtimeBlurRadius = 2130969997;
      public static final int realtimeBlurRoundCornerRadius = 2130969998;
      public static final int realtimeDownsampleFactor = 2130969999;
      public static final int realtimeOverlayColor = 2130970000;
      public static final int swipeEnable = 2130970262;
      public static final int topLeftCornerRadius = 2130970423;
      public static final int topRightCornerRadius = 2130970424;
      public static final int viewBgRoundWidth = 2130970470;
      public static final int viewHeight = 2130970471;
      public static final int viewRoundWidth = 2130970473;
      public static final int viewWidth = 2130970478;

      private attr() {}
   }

   public static final class color {
      public static final int color_0d0f0b = 2131099863;
      public static final int color_base_252723 = 2131099900;
      public static final int color_ebecea_80 = 2131099923;
      public static final int color_ebecea_90 = 2131099924;
      public static final int color_navi = 2131099934;
      public static final int color_no_net = 2131099936;
      public static final int color_white_10 = 2131099947;

      private color() {}
   }

   public static final class drawable {
      public static final int bg_15feac_rb_11 = 2131230856;
      public static final int bg_242625_11 = 2131230858;
      public static final int bg_toast_img = 2131231009;
      public static final int custom_toast_background = 2131231128;
      public static final int error_music = 2131231145;
      public static final int error_net = 2131231147;
      public static final int float_download_8 = 2131231236;
      public static final int ic_launcher = 2131231452;
      public static final int ic_toast = 2131231845;
      public static final int img_download = 2131231998;
      public static final int local_bg = 2131232289;
      public static final int no_data = 2131232455;
      public static final int push_logo = 2131232478;
      public static final int retry_bg = 2131232554;

      private drawable() {}
   }

   public static final class font {
      public static final int uy_font = 2131296263;

      private font() {}
   }

   public static final class id {
      public static final int blur_job = 2131361940;
      public static final int bt_cancel = 2131361952;
      public static final int bt_sure = 2131361957;
      public static final int bt_title = 2131361959;
      public static final int fl_loading = 2131362326;
      public static final int iv_net_error = 2131362683;
      public static final int iv_no_data = 2131362684;
      public static final int toastIcon = 2131364258;
      public static final int toastText = 2131364259;
      public static final int tv_content = 2131364656;
      public static final int tv_listen = 2131364694;
      public static final int tv_local = 2131364697;
      public static final int tv_msg = 2131364704;
      public static final int tv_net = 2131364709;
      public static final int tv_progress = 2131364729;
      public static final int tv_retry = 2131364740;
      public static final int tv_return = 2131364741;
      public static final int tv_title = 2131364761;
      public static final int view_divider = 2131364905;

      private id() {}
   }

   public static final class layout {
      public static final int custom_toast_layout = 2131558526;
      public static final int img_toast = 2131558641;
      public static final int layout_error_page = 2131558904;
      public static final int layout_error_page_list = 2131558905;
      public static final int layout_float_download_music = 2131558907;
      public static final int layout_loading_page = 2131558917;
      public static final int layout_login_page = 2131558918;
      public static final int layout_music_loading = 2131558922;
      public static final int layout_net_error_page = 2131558924;
      public static final int layout_net_error_page_list = 2131558925;
      public static final int layout_no_data_page = 2131558926;
      public static final int layout_no_data_page_list = 2131558927;
      public static final int layout_no_data_page_order = 2131558929;
      public static final int layout_no_data_page_return = 2131558930;
      public static final int layout_search_no_data = 2131558938;
      public static final int testlayout = 2131559103;
      public static final int view_center_login_dialog_layout = 2131559132;
      public static final int view_permission_setting_dialog_layout = 2131559149;

      private layout() {}
   }

   public static final class raw {
      public static final int anim_bottom_loading = 2131820548;
      public static final int anim_download = 2131820551;
      public static final int anim_page_loading = 2131820554;
      public static final int anim_scan = 2131820558;
      public static final int anim_scaning = 2131820559;
      public static final int anim_top_loading = 2131820566;
      public static final int sample_music = 2131820571;

      private raw() {}
   }

   public static final class string {
      public static final int allow_change_system = 2131886290;
      public static final int cancel = 2131886368;
      public static final int download_fail_no_path = 2131886559;
      public static final int download_progress = 2131886568;
      public static final int downloaded = 2131886570;
      public static final int downloading = 2131886571;
      public static final int error_url = 2131886601;
      public static final int get_out_time = 2131886683;
      public static final int go_listen = 2131886688;
      public static final int go_login = 2131886690;
      public static final int go_return = 2131886694;
      public static final int loading_error = 2131886824;
      public static final int local_list = 2131886826;
      public static final int login_invalid = 2131886843;
      public static final int need_open_camera = 2131887122;
      public static final int need_storage_permission = 2131887123;
      public static final int net_error = 2131887126;
      public static final int no_data = 2131887143;
      public static final int not_find_wx = 2131887156;
      public static final int not_wifi = 2131887165;
      public static final int open_camera_permission = 2131887177;
      public static final int open_music_permission = 2131887184;
      public static final int open_notify_need = 2131887187;
      public static final int open_notify_permission_tips = 2131887188;
      public static final int open_now = 2131887189;
      public static final int open_read_audio = 2131887191;
      public static final int open_storage_permission = 2131887192;
      public static final int open_storage_permission_tips = 2131887193;
      public static final int open_system_permission = 2131887196;
      public static final int retry = 2131887324;
      public static final int share_url = 2131887498;

      private string() {}
   }

   public static final class styleable {
      public static final int BlurLayout_blurQuality = 0;
      public static final int BlurLayout_blurRadius = 1;
      public static final int BlurLayout_bottomLeftCornerRadius = 2;
      public static final int BlurLayout_bottomRightCornerRadius = 3;
      public static final int BlurLayout_cornerRadius = 4;
      public static final int BlurLayout_topLeftCornerRadius = 5;
      public static final int BlurLayout_topRightCornerRadius = 6;
      public static final int[] BlurLayout = new int[]{2130968710, 2130968711, 2130968719, 2130968722, 2130969013, 2130970423, 2130970424};
      public static final int CircularImageView_borderColor = 0;
      public static final int CircularImageView_borderWidth = 1;
      public static final int[] CircularImageView = new int[]{2130968712, 2130968715};
      public static final int CustomShapeBlurView_blurCornerRadius = 0;
      public static final int CustomShapeBlurView_blurCornerRadiusRightTop = 1;
      public static final int[] CustomShapeBlurView = new int[]{2130968708, 2130968709};
      public static final int MediaPlayerView_mediaRadius = 0;
      public static final int[] MediaPlayerView = new int[]{2130969736};
      public static final int ProgressButton_bgColor = 0;
      public static final int ProgressButton_centerColor = 1;
      public static final int ProgressButton_progressColor = 2;
      public static final int ProgressButton_viewBgRoundWidth = 3;
      public static final int ProgressButton_viewHeight = 4;
      public static final int ProgressButton_viewRoundWidth = 5;
      public static final int ProgressButton_viewWidth = 6;
      public static final int[] ProgressButton = new int[]{2130968706, 2130968838, 2130969973, 2130970470, 2130970471, 2130970473, 2130970478};
      public static final int RealtimeBlurView_realtimeBlurRadius = 0;
      public static final int RealtimeBlurView_realtimeBlurRoundCornerRadius = 1;
      public static final int RealtimeBlurView_realtimeDownsampleFactor = 2;
      public static final int RealtimeBlurView_realtimeOverlayColor = 3;
      public static final int[] RealtimeBlurView = new int[]{2130969997, 2130969998, 2130969999, 2130970000};
      public static final int RoundCornerBorderImageView_inRadius = 0;
      public static final int RoundCornerBorderImageView_outBorderColor = 1;
      public static final int RoundCornerBorderImageView_outBorderWidth = 2;
      public static final int[] RoundCornerBorderImageView = new int[]{2130969340, 2130969910, 2130969911};
      public static final int RoundedCornerImageView_radius = 0;
      public static final int[] RoundedCornerImageView = new int[]{2130969988};
      public static final int SwipeMenuLayout_contentViewId = 0;
      public static final int SwipeMenuLayout_ios = 1;
      public static final int SwipeMenuLayout_leftSwipe = 2;
      public static final int SwipeMenuLayout_leftViewId = 3;
      public static final int SwipeMenuLayout_rightViewId = 4;
      public static final int SwipeMenuLayout_swipeEnable = 5;
      public static final int[] SwipeMenuLayout = new int[]{2130969002, 2130969352, 2130969619, 2130969621, 2130970016, 2130970262};

      private styleable() {}
   }

   public static final class xml {
      public static final int file_paths = 2132082691;

      private xml() {}
   }
}
