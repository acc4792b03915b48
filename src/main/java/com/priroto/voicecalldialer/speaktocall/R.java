package com.priroto.voicecalldialer.speaktocall;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int activity_slide_from_left = 2130771980;
        public static final int activity_slide_from_right = 2130771981;
        public static final int activity_slide_to_left = 2130771982;
        public static final int activity_slide_to_right = 2130771983;
        public static final int item_animation_from_right = 2130772001;

        private anim() {
        }
    }

    public static final class attr {
        public static final int appWidgetInnerRadius = 2130903094;
        public static final int appWidgetPadding = 2130903095;
        public static final int appWidgetRadius = 2130903096;

        private attr() {
        }
    }

    public static final class color {
        public static final int Transparent = 2131034112;
        public static final int black = 2131034146;
        public static final int bottombarcolor = 2131034147;
        public static final int colorError = 2131034165;
        public static final int colorInfo = 2131034166;
        public static final int colorPrimary = 2131034167;
        public static final int colorSuccess = 2131034168;
        public static final int colorWarning = 2131034169;
        public static final int color_splash = 2131034170;
        public static final int lottie_color = 2131034230;
        public static final int main_bg = 2131034549;
        public static final int native_ad_text_bg_color = 2131034705;
        public static final int native_bg_color = 2131034706;
        public static final int native_border_color = 2131034707;
        public static final int native_install_btn_color = 2131034708;
        public static final int native_install_btn_press_color = 2131034709;
        public static final int native_rating_empty_color = 2131034710;
        public static final int native_rating_fill_color = 2131034711;
        public static final int native_text_color_summery = 2131034712;
        public static final int native_text_color_title = 2131034713;
        public static final int purple_500 = 2131034724;
        public static final int rate_dialog_header_color = 2131034726;
        public static final int teal_200 = 2131034739;
        public static final int teal_700 = 2131034740;
        public static final int textColor = 2131034744;
        public static final int textColor1 = 2131034745;
        public static final int textHighlight = 2131034746;
        public static final int transparent = 2131034749;
        public static final int white = 2131034750;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ad_banner_height = 2131100490;
        public static final int ad_bottom_margin = 2131100491;
        public static final int ad_margin_below = 2131100492;
        public static final int ad_native_height = 2131100493;
        public static final int ad_rectangle_height = 2131100494;
        public static final int ad_side_margin = 2131100495;
        public static final int normalPadding = 2131100968;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_icn = 2131165269;
        public static final int add_alarm = 2131165270;
        public static final int add_calendar_icn = 2131165271;
        public static final int add_contacts_icn = 2131165272;
        public static final int add_icn = 2131165273;
        public static final int add_note = 2131165274;
        public static final int add_time_icn = 2131165275;
        public static final int all_corner_round_white_rate = 2131165279;
        public static final int all_cornerround_drawable = 2131165280;
        public static final int back_btn_icn = 2131165283;
        public static final int bg_backup = 2131165284;
        public static final int bg_calls = 2131165285;
        public static final int bg_cancel = 2131165286;
        public static final int bg_contacta_list_item = 2131165287;
        public static final int bg_contactname = 2131165288;
        public static final int bg_dialer = 2131165289;
        public static final int bg_dialer1 = 2131165290;
        public static final int bg_dialpad = 2131165291;
        public static final int bg_dialpad_text = 2131165292;
        public static final int bg_fav_contacts = 2131165293;
        public static final int bg_noti = 2131165294;
        public static final int bg_noti2 = 2131165295;
        public static final int bg_reminder = 2131165296;
        public static final int bg_reminder2 = 2131165297;
        public static final int bg_reminder_history = 2131165298;
        public static final int bg_reminder_name = 2131165299;
        public static final int bg_reminder_note = 2131165300;
        public static final int bg_restore_contacts = 2131165301;
        public static final int bg_search_window = 2131165302;
        public static final int bg_service1 = 2131165303;
        public static final int bg_service2 = 2131165304;
        public static final int bg_service3 = 2131165305;
        public static final int bg_service5 = 2131165306;
        public static final int bg_service6 = 2131165307;
        public static final int bg_setting = 2131165308;
        public static final int bg_setting_cfl = 2131165309;
        public static final int bg_setting_dropdown = 2131165310;
        public static final int bg_statusbar = 2131165311;
        public static final int bg_switch_thumb = 2131165312;
        public static final int bg_switch_track = 2131165313;
        public static final int bg_tap_to_speak = 2131165314;
        public static final int bg_unfav = 2131165315;
        public static final int bg_voice_call_recyclerview = 2131165316;
        public static final int bg_voicecall1 = 2131165317;
        public static final int bg_voicecall2 = 2131165318;
        public static final int bg_widget = 2131165319;
        public static final int bg_widget_button = 2131165320;
        public static final int call2 = 2131165329;
        public static final int call_now = 2131165330;
        public static final int call_reminder_btn_icn = 2131165331;
        public static final int cancel_icn = 2131165332;
        public static final int clear_text = 2131165333;
        public static final int close_icn = 2131165334;
        public static final int contact2 = 2131165356;
        public static final int contact_person_icn = 2131165357;
        public static final int contact_s = 2131165358;
        public static final int contact_saved_icn = 2131165359;
        public static final int custom_scroll_thumb = 2131165360;
        public static final int custom_scroll_track = 2131165361;
        public static final int custom_toast_error_background = 2131165362;
        public static final int custom_toast_info_background = 2131165363;
        public static final int custom_toast_success_background = 2131165364;
        public static final int custom_toast_warn_background = 2131165365;
        public static final int delete_icn = 2131165366;
        public static final int dialer_2 = 2131165372;
        public static final int dialer_icn = 2131165373;
        public static final int dialer_s = 2131165374;
        public static final int dialing_icn = 2131165375;
        public static final int dialog_backup = 2131165376;
        public static final int direction = 2131165377;
        public static final int dismiss_call = 2131165378;
        public static final int down_4 = 2131165379;
        public static final int down_arrow_icn = 2131165380;
        public static final int fav_btn_icn = 2131165381;
        public static final int fav_icn = 2131165382;
        public static final int floating_btn = 2131165383;
        public static final int gdpr = 2131165384;
        public static final int ic_check_circle_white_24dp = 2131165387;
        public static final int ic_error_white_24dp = 2131165389;
        public static final int ic_info_white_24dp = 2131165390;
        public static final int ic_warning_white_24dp = 2131165399;
        public static final int icon_bg = 2131165401;
        public static final int licence = 2131165402;
        public static final int lt_bg = 2131165403;
        public static final int lt_bg2 = 2131165404;
        public static final int lt_bg3 = 2131165405;
        public static final int lt_bg4 = 2131165406;
        public static final int lt_bg5 = 2131165407;
        public static final int lt_bg6 = 2131165408;
        public static final int lt_bg7 = 2131165409;
        public static final int main_bg = 2131165418;
        public static final int manage_contacts_btn_icn = 2131165419;
        public static final int mic2 = 2131165430;
        public static final int mic_icn = 2131165431;
        public static final int mic_s = 2131165432;
        public static final int microphone_2 = 2131165433;
        public static final int native_ad_background = 2131165444;
        public static final int native_install_btn_normal = 2131165445;
        public static final int native_install_btn_press = 2131165446;
        public static final int native_install_btn_selector = 2131165447;
        public static final int noti_bg1 = 2131165449;
        public static final int noti_bg2 = 2131165450;
        public static final int privacy = 2131165465;
        public static final int rate = 2131165466;
        public static final int recycle_divider = 2131165467;
        public static final int recycle_divider2 = 2131165468;
        public static final int reminder_history_icn = 2131165469;
        public static final int reschdule_call = 2131165470;
        public static final int round_bg_spinner_drpdown = 2131165471;
        public static final int round_bg_spinner_repeat = 2131165472;
        public static final int search_icn = 2131165473;
        public static final int set_call_reminder_icn = 2131165474;
        public static final int settings_btn_icn = 2131165475;
        public static final int share = 2131165476;
        public static final int speak_command = 2131165477;
        public static final int speak_dial = 2131165478;
        public static final int speak_icn = 2131165479;
        public static final int splash_text = 2131165480;
        public static final int title = 2131165483;
        public static final int voice_call = 2131165486;
        public static final int voice_call_dialer_btn_icn = 2131165487;
        public static final int widget_icn = 2131165488;
        public static final int widget_screen = 2131165489;

        private drawable() {
        }
    }

    public static final class font {
        public static final int bold = 2131230720;
        public static final int contb = 2131230721;
        public static final int contm = 2131230722;
        public static final int inter_semibold = 2131230723;
        public static final int oswald_medium = 2131230724;
        public static final int reg = 2131230725;

        private font() {
        }
    }

    public static final class id {
        public static final int ad_advertiser = 2131296326;
        public static final int ad_app_icon = 2131296327;
        public static final int ad_body = 2131296328;
        public static final int ad_call_to_action = 2131296329;
        public static final int ad_headline = 2131296330;
        public static final int ad_layout = 2131296331;
        public static final int ad_media = 2131296332;
        public static final int ad_price = 2131296333;
        public static final int ad_stars = 2131296334;
        public static final int ad_store = 2131296335;
        public static final int animation_view = 2131296346;
        public static final int app_rel_center = 2131296349;
        public static final int app_rel_header = 2131296350;
        public static final int app_rel_main = 2131296351;
        public static final int back = 2131296360;
        public static final int btn_exit = 2131296377;
        public static final int btn_rate_now = 2131296378;
        public static final int btn_save_dial_command = 2131296379;
        public static final int btn_save_fav_command = 2131296380;
        public static final int capture1 = 2131296385;
        public static final int capturedVoice3 = 2131296386;
        public static final int cc = 2131296388;
        public static final int cccs = 2131296389;
        public static final int click_contact = 2131296408;
        public static final int close = 2131296412;
        public static final int contactName = 2131296418;
        public static final int contactRecyclerview = 2131296419;
        public static final int contactRecyclerview4 = 2131296420;
        public static final int contact_detail = 2131296421;
        public static final int contact_img = 2131296422;
        public static final int contact_name = 2131296423;
        public static final int contact_number = 2131296424;
        public static final int contact_photo = 2131296425;
        public static final int dateNtime = 2131296440;
        public static final int deleteOrUpdate = 2131296446;
        public static final int detail = 2131296454;
        public static final int details = 2131296455;
        public static final int df = 2131296456;
        public static final int dialPad = 2131296457;
        public static final int dialog_conform_btn_no = 2131296459;
        public static final int dialog_conform_btn_yes = 2131296460;
        public static final int dialog_conform_header_layout = 2131296461;
        public static final int dialog_conform_main_layout = 2131296462;
        public static final int dialog_conform_message_layout = 2131296463;
        public static final int dialog_conform_txt_header = 2131296464;
        public static final int dialog_conform_txt_message = 2131296465;
        public static final int drawableTextView = 2131296481;
        public static final int etAddContact = 2131296497;
        public static final int et_AddName = 2131296498;
        public static final int et_addNote = 2131296499;
        public static final int et_dial = 2131296500;
        public static final int et_fav = 2131296501;
        public static final int exit = 2131296502;
        public static final int fav_recyclerview = 2131296507;
        public static final int fav_toolbar = 2131296508;
        public static final int icn = 2131296546;
        public static final int icon = 2131296547;
        public static final int img = 2131296554;
        public static final int img_ad_free = 2131296555;
        public static final int info_rel_header = 2131296559;
        public static final int inputField = 2131296560;
        public static final int ivAddContact = 2131296565;
        public static final int ivAddReminder = 2131296566;
        public static final int ivAddWidget = 2131296567;
        public static final int ivCall = 2131296568;
        public static final int ivCallDialer = 2131296569;
        public static final int ivClear = 2131296570;
        public static final int ivClear4 = 2131296571;
        public static final int ivClose3 = 2131296572;
        public static final int ivClose4 = 2131296573;
        public static final int ivContactList = 2131296574;
        public static final int ivDelete = 2131296575;
        public static final int ivDial = 2131296576;
        public static final int ivDialPad = 2131296577;
        public static final int ivDialer = 2131296578;
        public static final int ivDialler = 2131296579;
        public static final int ivDir1 = 2131296580;
        public static final int ivDir2 = 2131296581;
        public static final int ivDir3 = 2131296582;
        public static final int ivDir4 = 2131296583;
        public static final int ivFav = 2131296584;
        public static final int ivFavourite = 2131296585;
        public static final int ivHistory = 2131296586;
        public static final int ivLicense = 2131296587;
        public static final int ivMic = 2131296588;
        public static final int ivPrivacyPolicy = 2131296589;
        public static final int ivRate = 2131296590;
        public static final int ivRemoveFav = 2131296591;
        public static final int ivSettings = 2131296592;
        public static final int ivShare = 2131296593;
        public static final int ivSingleDelete = 2131296594;
        public static final int ivSpeakAgain = 2131296595;
        public static final int ivVoiceCallWidget = 2131296596;
        public static final int iv_ad_free = 2131296597;
        public static final int iv_ad_free_arrow = 2131296598;
        public static final int iv_app_version = 2131296599;
        public static final int iv_user_consent = 2131296600;
        public static final int iv_user_consent_arrow = 2131296601;
        public static final int key0 = 2131296604;
        public static final int key1 = 2131296605;
        public static final int key2 = 2131296606;
        public static final int key3 = 2131296607;
        public static final int key4 = 2131296608;
        public static final int key5 = 2131296609;
        public static final int key6 = 2131296610;
        public static final int key7 = 2131296611;
        public static final int key8 = 2131296612;
        public static final int key9 = 2131296613;
        public static final int keyStar = 2131296614;
        public static final int keyhash = 2131296615;
        public static final int lang_spinner = 2131296617;
        public static final int letters = 2131296622;
        public static final int lin_main_data = 2131296624;
        public static final int linear = 2131296627;
        public static final int linear1 = 2131296628;
        public static final int linear2 = 2131296629;
        public static final int list_view = 2131296632;
        public static final int llAddContact = 2131296633;
        public static final int llAddNote = 2131296634;
        public static final int llAddReminder = 2131296635;
        public static final int llCallFav = 2131296636;
        public static final int llCallNow = 2131296637;
        public static final int llContactDetails = 2131296638;
        public static final int llDismiss = 2131296639;
        public static final int llReschedule = 2131296640;
        public static final int llSpeakView1 = 2131296641;
        public static final int llVoiceCallDialer = 2131296642;
        public static final int ll_license = 2131296643;
        public static final int ll_privacy_policy = 2131296644;
        public static final int ll_rate_app = 2131296645;
        public static final int ll_reminder = 2131296646;
        public static final int ll_share_app = 2131296647;
        public static final int lt_search_window = 2131296649;
        public static final int lvMicrophone = 2131296650;
        public static final int lvWave = 2131296651;
        public static final int main = 2131296652;
        public static final int mainView = 2131296653;
        public static final int manage_contacts_toolBar = 2131296654;
        public static final int manual_call_toolbar = 2131296655;
        public static final int mic = 2131296680;
        public static final int naem = 2131296714;
        public static final int native_ad_layout = 2131296715;
        public static final int number = 2131296734;
        public static final int rating_bar = 2131296763;
        public static final int recyclerview = 2131296766;
        public static final int rel1 = 2131296767;
        public static final int relSetting = 2131296768;
        public static final int rel_ad_free = 2131296769;
        public static final int rel_banner = 2131296770;
        public static final int rel_header = 2131296771;
        public static final int rel_main = 2131296772;
        public static final int rel_rect_banner = 2131296773;
        public static final int reminderTitle = 2131296774;
        public static final int repeat_spinner = 2131296775;
        public static final int rl1 = 2131296784;
        public static final int rlAddWidget = 2131296785;
        public static final int rlAudioAnimation3 = 2131296786;
        public static final int rlCallReminder = 2131296787;
        public static final int rlContactList2 = 2131296788;
        public static final int rlDialer2 = 2131296789;
        public static final int rlFavouriteContacts = 2131296790;
        public static final int rlInput = 2131296791;
        public static final int rlMic = 2131296792;
        public static final int rlRecyclerview = 2131296793;
        public static final int rlReminderHistory = 2131296794;
        public static final int rlSpeak = 2131296795;
        public static final int rlSpeakToDial2 = 2131296796;
        public static final int rlSpeakToDial4 = 2131296797;
        public static final int rlSpeakView2 = 2131296798;
        public static final int rlView2 = 2131296799;
        public static final int rlView3 = 2131296800;
        public static final int rlView4 = 2131296801;
        public static final int rlVoiceCallDialler = 2131296802;
        public static final int scrollbarThumb = 2131296815;
        public static final int scrollbarTrack = 2131296816;
        public static final int search_window = 2131296827;
        public static final int search_window4 = 2131296828;
        public static final int selectedContact_layout = 2131296831;
        public static final int setting = 2131296833;
        public static final int setting_main_layout = 2131296834;
        public static final int setting_rel_user_consent = 2131296835;
        public static final int setting_toolbar = 2131296836;
        public static final int size = 2131296844;
        public static final int spinnerAlarmType = 2131296856;
        public static final int swVoiceCallService = 2131296879;
        public static final int text = 2131296898;
        public static final int text1 = 2131296899;
        public static final int text2 = 2131296900;
        public static final int textView = 2131296906;
        public static final int title = 2131296918;
        public static final int tvAdd = 2131296933;
        public static final int tvAddContact = 2131296934;
        public static final int tvAddDate = 2131296935;
        public static final int tvAddName = 2131296936;
        public static final int tvAddTime = 2131296937;
        public static final int tvAddWidget = 2131296938;
        public static final int tvBackUp = 2131296939;
        public static final int tvCall = 2131296940;
        public static final int tvCancel = 2131296941;
        public static final int tvFavourite = 2131296942;
        public static final int tvMic = 2131296943;
        public static final int tvNoContactFound = 2131296944;
        public static final int tvNote = 2131296945;
        public static final int tvReminderHistory = 2131296946;
        public static final int tvSave = 2131296947;
        public static final int tvSelectAlarmType = 2131296948;
        public static final int tvSelectDate = 2131296949;
        public static final int tvSelectTime = 2131296950;
        public static final int tvService = 2131296951;
        public static final int tvServiceDesc = 2131296952;
        public static final int tvSpokenText = 2131296953;
        public static final int tvUpdate = 2131296954;
        public static final int tvVoice = 2131296955;
        public static final int tv_ad_free = 2131296956;
        public static final int tvnote = 2131296957;
        public static final int txtInfo = 2131296958;
        public static final int txtTitle = 2131296959;
        public static final int view1 = 2131296966;
        public static final int view2 = 2131296967;
        public static final int view3 = 2131296968;
        public static final int view4 = 2131296969;
        public static final int viewList = 2131296970;
        public static final int viewMic = 2131296971;
        public static final int webView = 2131296980;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_call_reminder = 2131492892;
        public static final int activity_add_widget = 2131492893;
        public static final int activity_app_setting = 2131492894;
        public static final int activity_base = 2131492895;
        public static final int activity_call_reminder = 2131492896;
        public static final int activity_call_reminder_history = 2131492897;
        public static final int activity_contact_list = 2131492898;
        public static final int activity_dialpad = 2131492899;
        public static final int activity_favourite_list = 2131492900;
        public static final int activity_main = 2131492901;
        public static final int activity_privacy_policy = 2131492902;
        public static final int activity_rate_exit = 2131492903;
        public static final int activity_reminder = 2131492904;
        public static final int activity_setting = 2131492905;
        public static final int activity_ucreminder = 2131492906;
        public static final int activity_update_reminder = 2131492907;
        public static final int activity_voice_call_dialer = 2131492908;
        public static final int call_widget = 2131492912;
        public static final int custom_dialogbox_data = 2131492914;
        public static final int custom_toast_container = 2131492915;
        public static final int dial_button_layout = 2131492931;
        public static final int dialog_rate = 2131492932;
        public static final int item_contact_small = 2131492934;
        public static final int item_contactss_list = 2131492935;
        public static final int item_contactsss = 2131492936;
        public static final int item_favourites = 2131492937;
        public static final int item_reminder_history = 2131492938;
        public static final int item_voice_call_dialer = 2131492939;
        public static final int layout_banner_ad = 2131492940;
        public static final int layout_info_ad = 2131492941;
        public static final int layout_native_ad = 2131492942;
        public static final int layout_native_advance = 2131492943;
        public static final int layout_native_or_banner_ad = 2131492944;
        public static final int layout_rect_ad_handle = 2131492945;
        public static final int layout_rect_banner = 2131492946;
        public static final int layout_service_mainview = 2131492947;
        public static final int notification_reminder = 2131492998;
        public static final int notification_reminder_small = 2131492999;
        public static final int receive_contact_list = 2131493005;
        public static final int spinner_list_items = 2131493011;
        public static final int toolbar = 2131493031;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_background = 2131558401;
        public static final int ic_launcher_foreground = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int notices = 2131689505;

        private raw() {
        }
    }

    public static final class string {
        public static final int ad_free = 2131755035;
        public static final int ad_mob_app_id = 2131755036;
        public static final int app_name = 2131755038;
        public static final int app_size_b = 2131755039;
        public static final int app_size_gib = 2131755040;
        public static final int app_size_kib = 2131755041;
        public static final int app_size_mib = 2131755042;
        public static final int app_widget_description = 2131755043;
        public static final int exit = 2131755072;
        public static final int exit_info = 2131755073;
        public static final int gcm_defaultSenderId = 2131755081;
        public static final int google_api_key = 2131755082;
        public static final int google_app_id = 2131755083;
        public static final int google_crash_reporting_api_key = 2131755084;
        public static final int google_storage_bucket = 2131755085;
        public static final int info = 2131755088;
        public static final int no = 2131755165;
        public static final int project_id = 2131755185;
        public static final int user_consent = 2131755195;
        public static final int yes = 2131755197;

        private string() {
        }
    }

    public static final class style {
        public static final int AppNativeAdAttribution = 2131820552;
        public static final int DialPadButton = 2131820825;
        public static final int NativeAdRatingBar = 2131820846;
        public static final int SplashScreenTheme = 2131820928;
        public static final int Theme_VoiceCallDialer = 2131821165;
        public static final int TransparentBackground = 2131821266;
        public static final int TransparentDialog = 2131821267;
        public static final int WidgetTextStyle = 2131821616;
        public static final int imageBGLayoutStyle = 2131821617;
        public static final int setting_relStyle = 2131821618;
        public static final int setting_title_tvStyle = 2131821619;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AppWidgetAttrs_appWidgetInnerRadius = 0;
        public static final int AppWidgetAttrs_appWidgetPadding = 1;
        public static final int AppWidgetAttrs_appWidgetRadius = 2;
        public static final int[] AppWidgetAttrs = new int[]{R.attr.appWidgetInnerRadius, R.attr.appWidgetPadding, R.attr.appWidgetRadius};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int call_widget_info = 2131951617;
        public static final int data_extraction_rules = 2131951619;
        public static final int filepaths = 2131951620;

        private xml() {
        }
    }
}
