package com.branotor.pig020;

/**
 * String resource ids use type byte 0x09. The 84 fields cover entries 0 to 83 with no gap. For
 * example, app_name = 2131296256 = 0x7F090000, which is entry 0. Each field holds only an id, not
 * text. The text lives in the packaged string resources and is looked up through this number.
 * Field names are resource keys and must be used exactly as they stand. A field cannot be renamed
 * on its own, because it is generated from the resource name. These are compile-time constants, so
 * readers compiled against older values keep those values until they are rebuilt.
 */
public final class R$string {
    public static final int action_settings = 2131296258;
    public static final int app_name = 2131296256;
    public static final int capture_jiangerweimatiaomafangrukuangnei = 2131296313;
    public static final int capture_qingzaiquanxianguanlizhongkaiqi = 2131296312;
    public static final int dialog_kaishiriqibunengwanyujieshuriqi = 2131296290;
    public static final int dialog_liangcimimabuyizhi = 2131296284;
    public static final int dialog_ninquedingtuichu = 2131296282;
    public static final int dialog_qingshaohouchongshi = 2131296291;
    public static final int dialog_qingshurumima = 2131296286;
    public static final int dialog_qingshuruyonghuming = 2131296285;
    public static final int dialog_qingshuruzhengquedeshoujihao = 2131296283;
    public static final int dialog_queren = 2131296281;
    public static final int dialog_quxiao = 2131296280;
    public static final int dialog_wenxintishi = 2131296279;
    public static final int dialog_yanzhengmacuowu = 2131296287;
    public static final int dialog_yanzhengmaguoqi = 2131296288;
    public static final int dialog_yiwugengduoneirong = 2131296289;
    public static final int dialog_zhengzaikaifazhong = 2131296292;
    public static final int gathering_history_chaxun = 2131296310;
    public static final int gathering_history_cishijianduanjiluweikong = 2131296311;
    public static final int gathering_history_jieshuriqi = 2131296308;
    public static final int gathering_history_kaishiriqi = 2131296306;
    public static final int gathering_history_qingxuanzejieshuriqi = 2131296309;
    public static final int gathering_history_qingxuanzekaishiriqi = 2131296307;
    public static final int gathering_lijishoukuan = 2131296299;
    public static final int gathering_qingshurushoukuanjine = 2131296298;
    public static final int gathering_qrcode_saoyisaoerweima = 2131296305;
    public static final int gathering_shoukuanerweima = 2131296300;
    public static final int gathering_success_jine = 2131296302;
    public static final int gathering_success_shoukuanchenggong = 2131296301;
    public static final int gathering_success_shoukuanfangshi = 2131296303;
    public static final int gathering_success_shoukuanriqi = 2131296304;
    /**
     * This is entry 1, 2131296257 = 0x7F090001.
     */
    public static final int hello_world = 2131296257;
    public static final int listview_header_hint_normal = 2131296333;
    public static final int listview_header_hint_release = 2131296334;
    /**
     * This is the highest string entry: 83 = 0x53, so 2131296339 = 0x7F090053.
     */
    public static final int listview_header_last_time = 2131296339;
    public static final int listview_loading = 2131296335;
    public static final int login_denglu = 2131296297;
    public static final int login_mima = 2131296294;
    public static final int login_shanghu = 2131296295;
    public static final int login_yuangong = 2131296296;
    public static final int login_zhanghao = 2131296293;
    public static final int main_hexiao = 2131296278;
    public static final int main_menu_baidushouyin = 2131296261;
    public static final int main_menu_hexiaojilu = 2131296264;
    public static final int main_menu_kaquanhexiao = 2131296262;
    public static final int main_menu_shanghuxinxi = 2131296266;
    public static final int main_menu_shoukuanjilu = 2131296263;
    public static final int main_menu_shoukuantongji = 2131296265;
    public static final int main_menu_weixinshouyin = 2131296259;
    public static final int main_menu_xiugaimima = 2131296267;
    public static final int main_menu_zhifubaoshouyin = 2131296260;
    public static final int main_shoukuan = 2131296276;
    public static final int main_shouye = 2131296275;
    public static final int main_tuikuan = 2131296277;
    public static final int merchants_msg_mendianmingcheng = 2131296321;
    public static final int merchants_msg_shangjiamingcheng = 2131296320;
    public static final int merchants_msg_shouyinyuan = 2131296322;
    public static final int modify_password_baocun = 2131296319;
    public static final int modify_password_chongfumima = 2131296317;
    public static final int modify_password_huoquyanzhengma = 2131296318;
    public static final int modify_password_mima = 2131296316;
    public static final int modify_password_shoujihao = 2131296314;
    public static final int modify_password_yanzhengma = 2131296315;
    public static final int nomore_loading = 2131296336;
    public static final int numeric_keyboard_point = 2131296323;
    public static final int numeric_keyboard_queren = 2131296324;
    /**
     * Field order follows neither id order nor strict name order. Here refreshing is entry 81 and
     * refresh_done is entry 82, yet '_' sorts before 'i'.
     */
    public static final int refreshing = 2131296337;
    public static final int refresh_done = 2131296338;
    public static final int refund_lijituikuan = 2131296329;
    public static final int refund_qingshurutuikuandingdanhao = 2131296328;
    public static final int refund_saoyisaotuikuan = 2131296330;
    public static final int refund_weixin = 2131296331;
    public static final int refund_zhifubao = 2131296332;
    public static final int title_denglu = 2131296270;
    public static final int title_fanhui = 2131296268;
    public static final int title_saomiaojieguo = 2131296274;
    public static final int title_saoyisaoshoukuan = 2131296273;
    public static final int title_shoukuanchenggong = 2131296271;
    public static final int title_shoukuanerweima = 2131296272;
    public static final int title_shouyintai = 2131296269;
    public static final int verification_history_hexiaoma = 2131296325;
    public static final int verification_history_hexiaoren = 2131296326;
    public static final int verification_history_shijian = 2131296327;
}
