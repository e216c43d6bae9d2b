/*
 * Turns an inflated view plus an Android layout resource id into the matching data-binding object
 * for 168 layouts, and answers the reverse lookups that DataBinderMapper declares. getDataBinder
 * first translates the resource id through LAYOUT_IDS into a local index from 1 to 168. It then
 * checks the root view's tag against one exact string for that layout, and only after that
 * constructs the binding class. getLayoutId runs the other way, from a tag string back to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables
 * are static, filled once by static initializers and only read afterwards, so instances hold no
 * state of their own.
 */
package com.seldevo.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.seldevo.android.databinding.ActivityAboutBindingImpl;
import com.seldevo.android.databinding.ActivityAccountManagementBindingImpl;
import com.seldevo.android.databinding.FragmentWebViewBindingImpl;
import com.seldevo.android.databinding.SearchLayoutBinding;
import com.seldevo.android.databinding.ToolbarLayoutBindingImpl;
import com.seldevo.android.databinding.ActivityBaseDataBindingImpl;
import com.seldevo.android.databinding.ToolbarContentBinding;
import com.seldevo.android.databinding.ActivityBindAlipayBindingImpl;
import com.seldevo.android.databinding.ActivityBindWechatBindingImpl;
import com.seldevo.android.databinding.BindingPhoneActivityBinding;
import com.seldevo.android.databinding.ActivityBlacklistBindingImpl;
import com.seldevo.android.databinding.ActivityCategoryVideoBindingImpl;
import com.seldevo.android.databinding.ChooseMusicBinding;
import com.seldevo.android.databinding.ActivityConcertBindingImpl;
import com.seldevo.android.databinding.ActivityFeedbackBindingImpl;
import com.seldevo.android.databinding.FeedbackActivityBindingImpl;
import com.seldevo.android.databinding.ForgetPayPasswordActivityBindingImpl;
import com.seldevo.android.databinding.GoldActivityBindingImpl;
import com.seldevo.android.databinding.ImageViewpagerActivityBindingImpl;
import com.seldevo.android.databinding.ActivityLoginBindingImpl;
import com.seldevo.android.databinding.ActivityMemberBindingImpl;
import com.seldevo.android.databinding.RecyclerRefreshBinding;
import com.seldevo.android.databinding.ModifyPasswordBindingImpl;
import com.seldevo.android.databinding.ModifyPayPasswordBindingImpl;
import com.seldevo.android.databinding.ActivityModifyPhoneBindingImpl;
import com.seldevo.android.databinding.ActivityMyAttentionBindingImpl;
import com.seldevo.android.databinding.ActivityMyCodeBindingImpl;
import com.seldevo.android.databinding.ActivityMyFansBindingImpl;
import com.seldevo.android.databinding.ActivityNewMainBindingImpl;
import com.seldevo.android.databinding.ActivityRegisterBindingImpl;
import com.seldevo.android.databinding.ReleaseVideoBindingImpl;
import com.seldevo.android.databinding.ResetPasswordBindingImpl;
import com.seldevo.android.databinding.ScanCodeBindingImpl;
import com.seldevo.android.databinding.SearchBindingImpl;
import com.seldevo.android.databinding.SetPayPasswordBindingImpl;
import com.seldevo.android.databinding.SettingBindingImpl;
import com.seldevo.android.databinding.ActivityShootingBindingImpl;
import com.seldevo.android.databinding.ActivitySplashBindingImpl;
import com.seldevo.android.databinding.ActivityUserDetailBindingImpl;
import com.seldevo.android.databinding.VideoEditBindingImpl;
import com.seldevo.android.databinding.WithdrawCashBindingImpl;
import com.seldevo.android.databinding.WriteSignTextBindingImpl;
import com.seldevo.android.databinding.WriteThemeBindingImpl;
import com.seldevo.android.databinding.ChangeNickBindingImpl;
import com.seldevo.android.databinding.CommentDialogBindingImpl;
import com.seldevo.android.databinding.CountDownDialogBindingImpl;
import com.seldevo.android.databinding.DialogTitleBinding;
import com.seldevo.android.databinding.DialogEditTextBindingImpl;
import com.seldevo.android.databinding.DialogFeedbackBindingImpl;
import com.seldevo.android.databinding.DialogForwardingBindingImpl;
import com.seldevo.android.databinding.DialogPromptBindingImpl;
import com.seldevo.android.databinding.DialogGoldBindingImpl;
import com.seldevo.android.databinding.DialogInviteBindingImpl;
import com.seldevo.android.databinding.DialogMusicDownloadingBindingImpl;
import com.seldevo.android.databinding.DialogMusicPlayBindingImpl;
import com.seldevo.android.databinding.DialogNoticeBindingImpl;
import com.seldevo.android.databinding.DialogPeriodAwardBindingImpl;
import com.seldevo.android.databinding.DialogSavePhotoBindingImpl;
import com.seldevo.android.databinding.DialogShareBindingImpl;
import com.seldevo.android.databinding.DialogSignInBindingImpl;
import com.seldevo.android.databinding.CommentDialogBindingImpl2;
import com.seldevo.android.databinding.VerificationCodeDialogBindingImpl;
import com.seldevo.android.databinding.FooterCoinBindingImpl;
import com.seldevo.android.databinding.FooterGoldBindingImpl;
import com.seldevo.android.databinding.FragmentActivityVideoBindingImpl;
import com.seldevo.android.databinding.FragmentCoinBindingImpl;
import com.seldevo.android.databinding.FragmentComplexBindingImpl;
import com.seldevo.android.databinding.FragmentDiscoveryBindingImpl;
import com.seldevo.android.databinding.FragmentFocusOnBindingImpl;
import com.seldevo.android.databinding.FragmentGoldBindingImpl;
import com.seldevo.android.databinding.FragmentHitSongsBindingImpl;
import com.seldevo.android.databinding.FragmentHomeBindingImpl;
import com.seldevo.android.databinding.FragmentHotVideoBindingImpl;
import com.seldevo.android.databinding.FragmentMagicBindingImpl;
import com.seldevo.android.databinding.FragmentMemberBindingImpl;
import com.seldevo.android.databinding.FragmentMyCollectionBindingImpl;
import com.seldevo.android.databinding.FragmentOpusesBindingImpl;
import com.seldevo.android.databinding.FragmentUserDetailsBindingImpl;
import com.seldevo.android.databinding.InviteHeaderBindingImpl;
import com.seldevo.android.databinding.HeaderDiscoveryBindingImpl;
import com.seldevo.android.databinding.HeaderGoldBindingImpl;
import com.seldevo.android.databinding.HeaderSearchResultBindingImpl;
import com.seldevo.android.databinding.UnbindAlipayBindingImpl;
import com.seldevo.android.databinding.AwardLoadingBindingImpl;
import com.seldevo.android.databinding.AwardSuccessBindingImpl;
import com.seldevo.android.databinding.BaseTitleBindingImpl;
import com.seldevo.android.databinding.BindAlipayBindingImpl;
import com.seldevo.android.databinding.BindWechatBindingImpl;
import com.seldevo.android.databinding.IncludeCountDownBindingImpl;
import com.seldevo.android.databinding.FilterLayoutBindingImpl;
import com.seldevo.android.databinding.IncludeFunctionControlBindingImpl;
import com.seldevo.android.databinding.IncludeHomeToolbarBindingImpl;
import com.seldevo.android.databinding.LinearLayoutBindingImpl;
import com.seldevo.android.databinding.EmptyLayoutBindingImpl;
import com.seldevo.android.databinding.ErrorLayoutBindingImpl;
import com.seldevo.android.databinding.FocusVideoEmptyBindingImpl;
import com.seldevo.android.databinding.FocusVideoLogoutBindingImpl;
import com.seldevo.android.databinding.LoadingLayoutBindingImpl;
import com.seldevo.android.databinding.LogoutLayoutBindingImpl;
import com.seldevo.android.databinding.MeBinding;
import com.seldevo.android.databinding.PlaceholderLayoutBindingImpl;
import com.seldevo.android.databinding.SearchEmptyLayoutBindingImpl;
import com.seldevo.android.databinding.TimeoutLayoutBindingImpl;
import com.seldevo.android.databinding.TitleLayoutBindingImpl;
import com.seldevo.android.databinding.MagicLayoutBindingImpl;
import com.seldevo.android.databinding.MyCodeTitleBindingImpl;
import com.seldevo.android.databinding.TransparentEmptyLayoutBindingImpl;
import com.seldevo.android.databinding.WeixinInfoBindingImpl;
import com.seldevo.android.databinding.SeldevoEventItemBindingImpl;
import com.seldevo.android.databinding.AdvertisementVideoBindingImpl;
import com.seldevo.android.databinding.BlackListBindingImpl;
import com.seldevo.android.databinding.CategoryVideoBindingImpl;
import com.seldevo.android.databinding.ChooseMusicListBindingImpl;
import com.seldevo.android.databinding.ItemCoinBindingImpl;
import com.seldevo.android.databinding.ItemDiscoveryBindingImpl;
import com.seldevo.android.databinding.ItemFeedbackBindingImpl;
import com.seldevo.android.databinding.ItemFilterBindingImpl;
import com.seldevo.android.databinding.ItemFlowBindingImpl;
import com.seldevo.android.databinding.ItemFocusVideoBindingImpl;
import com.seldevo.android.databinding.ItemFollowBindingImpl;
import com.seldevo.android.databinding.ItemHistoryBindingImpl;
import com.seldevo.android.databinding.ItemHistoryTextBindingImpl;
import com.seldevo.android.databinding.ItemInputSearchTextBindingImpl;
import com.seldevo.android.databinding.ItemLabelBindingImpl;
import com.seldevo.android.databinding.ItemLabelSeldevoGoldBindingImpl;
import com.seldevo.android.databinding.ItemLabelEmptyBindingImpl;
import com.seldevo.android.databinding.ItemLabelGoldLayoutBindingImpl;
import com.seldevo.android.databinding.ItemListFeedbackBindingImpl;
import com.seldevo.android.databinding.ItemMagicBindingImpl;
import com.seldevo.android.databinding.MemberVideoListAltBindingImpl;
import com.seldevo.android.databinding.MemberVideoListBindingImpl;
import com.seldevo.android.databinding.MessageTypeBindingImpl;
import com.seldevo.android.databinding.MsgFragmentListviewBindingImpl;
import com.seldevo.android.databinding.MyAttentionListviewBindingImpl;
import com.seldevo.android.databinding.ItemMyFansBindingImpl;
import com.seldevo.android.databinding.ItemOptionBindingImpl;
import com.seldevo.android.databinding.ItemSearchVideoBindingImpl;
import com.seldevo.android.databinding.ItemShareBindingImpl;
import com.seldevo.android.databinding.ItemSignInBindingImpl;
import com.seldevo.android.databinding.MessageItemBindingImpl;
import com.seldevo.android.databinding.TabMusicItemBindingImpl;
import com.seldevo.android.databinding.ThemeListItemBindingImpl;
import com.seldevo.android.databinding.UserVideoItemBindingImpl;
import com.seldevo.android.databinding.VideoItemBindingImpl;
import com.seldevo.android.databinding.SeldevoEventBindingImpl;
import com.seldevo.android.databinding.AwardCountDownBindingImpl;
import com.seldevo.android.databinding.BottomTablayoutBindingImpl;
import com.seldevo.android.databinding.CoverBindingImpl;
import com.seldevo.android.databinding.CustomToastBindingImpl;
import com.seldevo.android.databinding.EffectControlBindingImpl;
import com.seldevo.android.databinding.FeedbackBindingImpl;
import com.seldevo.android.databinding.FocusVideoCompletedBindingImpl;
import com.seldevo.android.databinding.IconBindingImpl;
import com.seldevo.android.databinding.MemberOpusesBindingImpl;
import com.seldevo.android.databinding.MessageRedPointBindingImpl;
import com.seldevo.android.databinding.RoundRedPacketBindingImpl;
import com.seldevo.android.databinding.SearchComplexBindingImpl;
import com.seldevo.android.databinding.ShootSpeedBindingImpl;
import com.seldevo.android.databinding.LayoutTabBindingImpl;
import com.seldevo.android.databinding.TagCountDownBindingImpl;
import com.seldevo.android.databinding.VideoCompletedBindingImpl;
import com.seldevo.android.databinding.VideoLoadBindingImpl;
import com.seldevo.android.databinding.UserCardBindingImpl;
import com.seldevo.android.databinding.DeleteItemPopBindingImpl;
import com.seldevo.android.databinding.RightTitleBindingImpl;
import com.seldevo.android.databinding.SearchBindingImpl2;
import com.seldevo.android.databinding.TagBindingImpl;
import com.seldevo.android.databinding.ThemeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must agree for a layout to work in both directions. LAYOUT_IDS must give it a
 * unique positive index, the first getDataBinder needs a case for that index that tests its tag,
 * and InnerLayoutIdLookup must hold the same tag string. Leaving one out does not fail loudly: a
 * missing LAYOUT_IDS entry or a missing case makes getDataBinder return null, and a missing tag
 * key makes getLayoutId return 0. Because every table is static and read-only after class
 * initialization, any number of instances behave identically and carry nothing per instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps R.layout ids to the local layout indices used in getDataBinder
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(168);
    /**
     * Local indices start at 1 because SparseIntArray.get answers 0 for any key it does not hold,
     * and getDataBinder reads 0 as "not a layout of this mapper"; a constant of 0 would leave its
     * layout unreachable. Beyond being positive, the numbers only need to be distinct, since their
     * one use is as switch labels, and Java rejects duplicate case labels at compile time. They
     * run from 1 to 168 without gaps, the same count passed as the initial capacity of LAYOUT_IDS.
     */
    private static final int LAYOUT_ACTIVITYABOUTACTUIVE = 1;
    private static final int LAYOUT_ACTIVITYACCOUNTMANAGEMENT = 2;
    /**
     * Constants spelled with ACTUIVE (indices 1, 3, 109, 125 and 145) pair with layout names that
     * carry a different word in that spot. A layout's constant is therefore best found through its
     * put call in the static block rather than by deriving the name from the layout. Index 3
     * belongs to a base web layout whose case builds FragmentWebViewBindingImpl.
     */
    private static final int LAYOUT_ACTIVITYACTUIVEBASEWEB = 3;
    private static final int LAYOUT_ACTIVITYATUSER = 4;
    /**
     * activity_base, activity_base_data and activity_base_web_view share a prefix but are three
     * separate entries with indices 5, 6 and 7. Their cases build three unrelated classes:
     * ToolbarLayoutBindingImpl, ActivityBaseDataBindingImpl and ToolbarContentBinding. Editing one
     * of these layouts affects only its own case and class.
     */
    private static final int LAYOUT_ACTIVITYBASE = 5;
    private static final int LAYOUT_ACTIVITYBASEDATA = 6;
    private static final int LAYOUT_ACTIVITYBASEWEBVIEW = 7;
    private static final int LAYOUT_ACTIVITYBINDALIPAY = 8;
    private static final int LAYOUT_ACTIVITYBINDWECHAT = 9;
    private static final int LAYOUT_ACTIVITYBINDINGPHONE = 10;
    private static final int LAYOUT_ACTIVITYBLACKLIST = 11;
    private static final int LAYOUT_ACTIVITYCATEGORYVIDEO = 12;
    private static final int LAYOUT_ACTIVITYCHOOSEMUSIC = 13;
    private static final int LAYOUT_ACTIVITYCONCERT = 14;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 15;
    private static final int LAYOUT_ACTIVITYFEEDBACKDETAILS = 16;
    private static final int LAYOUT_ACTIVITYFORGETPAYPASSWORD = 17;
    private static final int LAYOUT_ACTIVITYGOLD = 18;
    private static final int LAYOUT_ACTIVITYIMAGEVIEWPAGER = 19;
    private static final int LAYOUT_ACTIVITYLOGIN = 20;
    private static final int LAYOUT_ACTIVITYMEMBER = 21;
    /**
     * Index 22 is activity_message_type, whose case builds RecyclerRefreshBinding. Index 132,
     * item_message_type, is a different layout served by MessageTypeBindingImpl, so the class
     * named after message types is not the one for this activity layout.
     */
    private static final int LAYOUT_ACTIVITYMESSAGETYPE = 22;
    private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 23;
    private static final int LAYOUT_ACTIVITYMODIFYPAYPASSWORD = 24;
    private static final int LAYOUT_ACTIVITYMODIFYPHONE = 25;
    private static final int LAYOUT_ACTIVITYMYATTENTION = 26;
    private static final int LAYOUT_ACTIVITYMYCODE = 27;
    private static final int LAYOUT_ACTIVITYMYFANS = 28;
    private static final int LAYOUT_ACTIVITYNEWMAIN = 29;
    private static final int LAYOUT_ACTIVITYREGISTER = 30;
    private static final int LAYOUT_ACTIVITYRELEASEVIDEO = 31;
    private static final int LAYOUT_ACTIVITYRESETPASSWORD = 32;
    private static final int LAYOUT_ACTIVITYSCANCODE = 33;
    private static final int LAYOUT_ACTIVITYSEARCH = 34;
    private static final int LAYOUT_ACTIVITYSETPASSWORDACTIVITY = 35;
    private static final int LAYOUT_ACTIVITYSETTING = 36;
    private static final int LAYOUT_ACTIVITYSHOOTING = 37;
    private static final int LAYOUT_ACTIVITYSPLASH = 38;
    private static final int LAYOUT_ACTIVITYUSERDETAIL = 39;
    private static final int LAYOUT_ACTIVITYVIDEOEDIT = 40;
    private static final int LAYOUT_ACTIVITYWITHDRAWCASH = 41;
    private static final int LAYOUT_ACTIVITYWRITESIGNTEXT = 42;
    private static final int LAYOUT_ACTIVITYWRITETHEME = 43;
    /**
     * Indices 44 to 62 are the dialog_ layouts. Two of them map to classes named after something
     * else: dialog_delete_video to DialogTitleBinding and dialog_gender to
     * DialogPromptBindingImpl. A search for a dialog's binding class by its layout name will miss
     * these two.
     */
    private static final int LAYOUT_DIALOGCHANGENICK = 44;
    private static final int LAYOUT_DIALOGCOMMENT = 45;
    private static final int LAYOUT_DIALOGCOUNTDOWN = 46;
    private static final int LAYOUT_DIALOGDELETEVIDEO = 47;
    private static final int LAYOUT_DIALOGEDITTEXT = 48;
    private static final int LAYOUT_DIALOGFEEDBACK = 49;
    private static final int LAYOUT_DIALOGFORWARDING = 50;
    private static final int LAYOUT_DIALOGGENDER = 51;
    private static final int LAYOUT_DIALOGGOLD = 52;
    private static final int LAYOUT_DIALOGINVITE = 53;
    private static final int LAYOUT_DIALOGMUSICDOWNLOADING = 54;
    private static final int LAYOUT_DIALOGMUSICPLAY = 55;
    private static final int LAYOUT_DIALOGNOTICE = 56;
    private static final int LAYOUT_DIALOGPERIODAWARD = 57;
    private static final int LAYOUT_DIALOGSAVEPHOTO = 58;
    private static final int LAYOUT_DIALOGSHARE = 59;
    private static final int LAYOUT_DIALOGSIGNIN = 60;
    /**
     * dialog_test_comment at 61 and dialog_comment at 45 are distinct resources with distinct
     * classes, CommentDialogBindingImpl2 and CommentDialogBindingImpl. A change to one comment
     * dialog layout does not reach the other's binding, and a view inflated from one is rejected
     * by the other's case.
     */
    private static final int LAYOUT_DIALOGTESTCOMMENT = 61;
    private static final int LAYOUT_DIALOGVERIFICATIONCODE = 62;
    /**
     * Indices 63 and 64 are the two footer_ layouts, each served by a class named after it,
     * FooterCoinBindingImpl and FooterGoldBindingImpl.
     */
    private static final int LAYOUT_FOOTERCOIN = 63;
    private static final int LAYOUT_FOOTERGOLD = 64;
    /**
     * Indices 65 to 78 are the fragment_ layouts. Each of these fourteen maps to a class named
     * Fragment plus its camel-cased layout name and BindingImpl, so tracing a binding class in
     * this group needs no lookup in the switch.
     */
    private static final int LAYOUT_FRAGMENTACTIVITYVIDEO = 65;
    private static final int LAYOUT_FRAGMENTCOIN = 66;
    private static final int LAYOUT_FRAGMENTCOMPLEX = 67;
    private static final int LAYOUT_FRAGMENTDISCOVERY = 68;
    private static final int LAYOUT_FRAGMENTFOCUSON = 69;
    private static final int LAYOUT_FRAGMENTGOLD = 70;
    private static final int LAYOUT_FRAGMENTHITSONGS = 71;
    private static final int LAYOUT_FRAGMENTHOME = 72;
    private static final int LAYOUT_FRAGMENTHOTVIDEO = 73;
    private static final int LAYOUT_FRAGMENTMAGIC = 74;
    private static final int LAYOUT_FRAGMENTMEMBER = 75;
    private static final int LAYOUT_FRAGMENTMYCOLLECTION = 76;
    private static final int LAYOUT_FRAGMENTOPUSES = 77;
    private static final int LAYOUT_FRAGMENTUSERDETAILS = 78;
    /**
     * Indices 79 to 82 are the header_ layouts. header_coin at 79 is the one exception to name
     * matching and is built as InviteHeaderBindingImpl; the other three use Header plus the layout
     * name.
     */
    private static final int LAYOUT_HEADERCOIN = 79;
    private static final int LAYOUT_HEADERDISCOVERY = 80;
    private static final int LAYOUT_HEADERGOLD = 81;
    private static final int LAYOUT_HEADERSEARCHRESULT = 82;
    /**
     * Indices 83 to 108 are the include_ layouts, the largest group. Most include_layout_ entries
     * drop the include word in their class, as include_layout_empty with EmptyLayoutBindingImpl
     * and include_layout_error with ErrorLayoutBindingImpl. include_layout_custom and
     * include_layout_member_head break that pattern with LinearLayoutBindingImpl and MeBinding.
     */
    private static final int LAYOUT_INCLUDEALIPAYINFO = 83;
    private static final int LAYOUT_INCLUDEAWARDLOADINGLAYOUT = 84;
    private static final int LAYOUT_INCLUDEAWARDSUCCESSLAYOUT = 85;
    private static final int LAYOUT_INCLUDEBASETITLELAYOUT = 86;
    private static final int LAYOUT_INCLUDEBINDALIPAY = 87;
    private static final int LAYOUT_INCLUDEBINDWEIXIN = 88;
    private static final int LAYOUT_INCLUDECOUNTDOWN = 89;
    private static final int LAYOUT_INCLUDEFILTERLAYOUT = 90;
    private static final int LAYOUT_INCLUDEFUNCTIONCONTROL = 91;
    private static final int LAYOUT_INCLUDEHOMETOOLBAR = 92;
    private static final int LAYOUT_INCLUDELAYOUTCUSTOM = 93;
    private static final int LAYOUT_INCLUDELAYOUTEMPTY = 94;
    private static final int LAYOUT_INCLUDELAYOUTERROR = 95;
    private static final int LAYOUT_INCLUDELAYOUTFOCUSVIDEOEMPTY = 96;
    private static final int LAYOUT_INCLUDELAYOUTFOCUSVIDEOLOGOUT = 97;
    private static final int LAYOUT_INCLUDELAYOUTLOADING = 98;
    private static final int LAYOUT_INCLUDELAYOUTLOGOUT = 99;
    /**
     * Three member head layouts sit in three groups. include_layout_member_head at 100 uses
     * MeBinding, layout_member_header2 at 154 uses MemberOpusesBindingImpl, and view_member_head
     * at 163 uses UserCardBindingImpl. None shares a binding class with another, so each layout
     * change has to be checked against its own class.
     */
    private static final int LAYOUT_INCLUDELAYOUTMEMBERHEAD = 100;
    private static final int LAYOUT_INCLUDELAYOUTPLACEHOLDER = 101;
    private static final int LAYOUT_INCLUDELAYOUTSEARCHEMPTY = 102;
    private static final int LAYOUT_INCLUDELAYOUTTIMEOUT = 103;
    private static final int LAYOUT_INCLUDELAYOUTTITLE = 104;
    private static final int LAYOUT_INCLUDEMAGICLAYOUT = 105;
    private static final int LAYOUT_INCLUDEMYCODETITLE = 106;
    private static final int LAYOUT_INCLUDETRANSPARENTEMPTYLAYOUT = 107;
    private static final int LAYOUT_INCLUDEWEIXININFO = 108;
    /**
     * Indices 109 to 144 are the item_ layouts. Several drop the item word in their class, such as
     * item_black_list with BlackListBindingImpl and item_video with VideoItemBindingImpl.
     * item_system_message is served by MessageItemBindingImpl, which keeps neither system nor the
     * item prefix.
     */
    private static final int LAYOUT_ITEMACTUIVEEVENT = 109;
    private static final int LAYOUT_ITEMADVERTISEMENTVIDEO = 110;
    private static final int LAYOUT_ITEMBLACKLIST = 111;
    private static final int LAYOUT_ITEMCATEGORYVIDEO = 112;
    private static final int LAYOUT_ITEMCHOOSEMUSICLIST = 113;
    private static final int LAYOUT_ITEMCOIN = 114;
    private static final int LAYOUT_ITEMDISCOVERY = 115;
    private static final int LAYOUT_ITEMFEEDBACK = 116;
    private static final int LAYOUT_ITEMFILTER = 117;
    private static final int LAYOUT_ITEMFLOW = 118;
    private static final int LAYOUT_ITEMFOCUSVIDEO = 119;
    private static final int LAYOUT_ITEMFOLLOW = 120;
    private static final int LAYOUT_ITEMHISTORY = 121;
    private static final int LAYOUT_ITEMHISTORYTEXT = 122;
    private static final int LAYOUT_ITEMINPUTSEARCHTEXT = 123;
    private static final int LAYOUT_ITEMLABEL = 124;
    private static final int LAYOUT_ITEMLABELACTUIVEGOLD = 125;
    private static final int LAYOUT_ITEMLABELEMPTY = 126;
    private static final int LAYOUT_ITEMLABELGOLDLAYOUT = 127;
    private static final int LAYOUT_ITEMLISTFEEDBACK = 128;
    private static final int LAYOUT_ITEMMAGIC = 129;
    private static final int LAYOUT_ITEMMEMBERVIDEOLIST = 130;
    /**
     * item_member_video_list2 at 131 is its own layout next to item_member_video_list at 130. It
     * is served by MemberVideoListAltBindingImpl rather than by a class ending in 2.
     */
    private static final int LAYOUT_ITEMMEMBERVIDEOLIST2 = 131;
    private static final int LAYOUT_ITEMMESSAGETYPE = 132;
    private static final int LAYOUT_ITEMMSGFRAGMENTLISTVIEW = 133;
    private static final int LAYOUT_ITEMMYATTENTIONLISTVIEW = 134;
    private static final int LAYOUT_ITEMMYFANSLISTVIEW = 135;
    private static final int LAYOUT_ITEMOPTION = 136;
    private static final int LAYOUT_ITEMSEARCHVIDEO = 137;
    private static final int LAYOUT_ITEMSHARE = 138;
    private static final int LAYOUT_ITEMSIGNIN = 139;
    private static final int LAYOUT_ITEMSYSTEMMESSAGE = 140;
    private static final int LAYOUT_ITEMTABMUSICLAYOUT = 141;
    private static final int LAYOUT_ITEMTHEMELISTVIEW = 142;
    private static final int LAYOUT_ITEMUSERVIDEOLIST = 143;
    private static final int LAYOUT_ITEMVIDEO = 144;
    /**
     * Indices 145 to 161 are the layout_ files. Most are served by the rest of the name plus
     * BindingImpl, as layout_cover with CoverBindingImpl. layout_tab keeps the prefix as
     * LayoutTabBindingImpl, and layout_member_header2 is built as MemberOpusesBindingImpl.
     */
    private static final int LAYOUT_LAYOUTACTUIVEEVENT = 145;
    private static final int LAYOUT_LAYOUTAWARDCOUNTDOWN = 146;
    private static final int LAYOUT_LAYOUTBOTTOMTABLAYOUT = 147;
    private static final int LAYOUT_LAYOUTCOVER = 148;
    private static final int LAYOUT_LAYOUTCUSTOMTOAST = 149;
    private static final int LAYOUT_LAYOUTEFFECTCONTROL = 150;
    private static final int LAYOUT_LAYOUTFEEDBACK = 151;
    private static final int LAYOUT_LAYOUTFOCUSVIDEOCOMPLETED = 152;
    private static final int LAYOUT_LAYOUTICON = 153;
    private static final int LAYOUT_LAYOUTMEMBERHEADER2 = 154;
    private static final int LAYOUT_LAYOUTMESSAGEREDPOINT = 155;
    private static final int LAYOUT_LAYOUTROUNDREDPACKET = 156;
    private static final int LAYOUT_LAYOUTSEARCHCOMPLEX = 157;
    private static final int LAYOUT_LAYOUTSHOOTSPEED = 158;
    private static final int LAYOUT_LAYOUTTAB = 159;
    private static final int LAYOUT_LAYOUTTAGCOUNTDOWN = 160;
    private static final int LAYOUT_LAYOUTVIDEOCOMPLETED = 161;
    /**
     * Index 162 is video_load_layout, and 163 to 168 are the view_ layouts. view_search at 166 is
     * served by SearchBindingImpl2, while activity_search at 34 uses SearchBindingImpl, so the two
     * similarly named classes belong to different layouts.
     */
    private static final int LAYOUT_VIDEOLOADLAYOUT = 162;
    private static final int LAYOUT_VIEWMEMBERHEAD = 163;
    private static final int LAYOUT_VIEWPOPHOMEITEMDELETE = 164;
    private static final int LAYOUT_VIEWRIGHTTITLE = 165;
    private static final int LAYOUT_VIEWSEARCH = 166;
    private static final int LAYOUT_VIEWTAG = 167;
    /**
     * 168 is the highest index and also the number of layouts. A new layout would take 169 and
     * then needs a put below, a case in getDataBinder and a key in InnerLayoutIdLookup. The 168
     * passed as capacities to LAYOUT_IDS and InnerLayoutIdLookup is only a starting size, which
     * both collections grow beyond on demand.
     */
    private static final int LAYOUT_VIEWTHEME = 168;

    static {
        // Runs once during class initialization, before any method of this class can execute, so
        // every getDataBinder call sees the full table. Java's class initialization rules also
        // make the filled table visible to reads from other threads. SparseIntArray keeps keys
        // sorted and finds them by binary search, so the order of these puts does not matter. This
        // line stores the first layout's resource id against index 1.
        LAYOUT_IDS.put(R.layout.activity_about_seldevo, LAYOUT_ACTIVITYABOUTACTUIVE);
        LAYOUT_IDS.put(R.layout.activity_account_management, LAYOUT_ACTIVITYACCOUNTMANAGEMENT);
        // Paired by value, not by name: the constant reads ACTUIVEBASEWEB while the layout name
        // has a different word there. The case for index 3 constructs FragmentWebViewBindingImpl.
        LAYOUT_IDS.put(R.layout.activity_seldevo_base_web, LAYOUT_ACTIVITYACTUIVEBASEWEB);
        LAYOUT_IDS.put(R.layout.activity_at_user, LAYOUT_ACTIVITYATUSER);
        // R.layout ids are distinct for distinct layouts, so no put here replaces an earlier one.
        // If two keys did collide, SparseIntArray.put would keep only the later index, and the
        // earlier layout would become unreachable through getDataBinder.
        LAYOUT_IDS.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
        LAYOUT_IDS.put(R.layout.activity_base_data, LAYOUT_ACTIVITYBASEDATA);
        LAYOUT_IDS.put(R.layout.activity_base_web_view, LAYOUT_ACTIVITYBASEWEBVIEW);
        LAYOUT_IDS.put(R.layout.activity_bind_alipay, LAYOUT_ACTIVITYBINDALIPAY);
        LAYOUT_IDS.put(R.layout.activity_bind_wechat, LAYOUT_ACTIVITYBINDWECHAT);
        LAYOUT_IDS.put(R.layout.activity_binding_phone, LAYOUT_ACTIVITYBINDINGPHONE);
        LAYOUT_IDS.put(R.layout.activity_blacklist, LAYOUT_ACTIVITYBLACKLIST);
        LAYOUT_IDS.put(R.layout.activity_category_video, LAYOUT_ACTIVITYCATEGORYVIDEO);
        LAYOUT_IDS.put(R.layout.activity_choose_music, LAYOUT_ACTIVITYCHOOSEMUSIC);
        LAYOUT_IDS.put(R.layout.activity_concert, LAYOUT_ACTIVITYCONCERT);
        LAYOUT_IDS.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        LAYOUT_IDS.put(R.layout.activity_feedback_details, LAYOUT_ACTIVITYFEEDBACKDETAILS);
        LAYOUT_IDS.put(R.layout.activity_forget_pay_password, LAYOUT_ACTIVITYFORGETPAYPASSWORD);
        LAYOUT_IDS.put(R.layout.activity_gold, LAYOUT_ACTIVITYGOLD);
        LAYOUT_IDS.put(R.layout.activity_image_viewpager, LAYOUT_ACTIVITYIMAGEVIEWPAGER);
        LAYOUT_IDS.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        LAYOUT_IDS.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
        LAYOUT_IDS.put(R.layout.activity_message_type, LAYOUT_ACTIVITYMESSAGETYPE);
        LAYOUT_IDS.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
        LAYOUT_IDS.put(R.layout.activity_modify_pay_password, LAYOUT_ACTIVITYMODIFYPAYPASSWORD);
        LAYOUT_IDS.put(R.layout.activity_modify_phone, LAYOUT_ACTIVITYMODIFYPHONE);
        LAYOUT_IDS.put(R.layout.activity_my_attention, LAYOUT_ACTIVITYMYATTENTION);
        LAYOUT_IDS.put(R.layout.activity_my_code, LAYOUT_ACTIVITYMYCODE);
        LAYOUT_IDS.put(R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
        LAYOUT_IDS.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
        LAYOUT_IDS.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        LAYOUT_IDS.put(R.layout.activity_release_video, LAYOUT_ACTIVITYRELEASEVIDEO);
        LAYOUT_IDS.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        LAYOUT_IDS.put(R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
        LAYOUT_IDS.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        LAYOUT_IDS.put(R.layout.activity_set_password_activity, LAYOUT_ACTIVITYSETPASSWORDACTIVITY);
        LAYOUT_IDS.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        LAYOUT_IDS.put(R.layout.activity_shooting, LAYOUT_ACTIVITYSHOOTING);
        LAYOUT_IDS.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        LAYOUT_IDS.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
        LAYOUT_IDS.put(R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
        LAYOUT_IDS.put(R.layout.activity_withdraw_cash, LAYOUT_ACTIVITYWITHDRAWCASH);
        LAYOUT_IDS.put(R.layout.activity_write_sign_text, LAYOUT_ACTIVITYWRITESIGNTEXT);
        LAYOUT_IDS.put(R.layout.activity_write_theme, LAYOUT_ACTIVITYWRITETHEME);
        // From here the dialog_ layouts receive indices 44 to 62. A wrong pairing on any of these
        // lines would send a view to another dialog's case, where the tag comparison would then
        // throw IllegalArgumentException.
        LAYOUT_IDS.put(R.layout.dialog_changenick, LAYOUT_DIALOGCHANGENICK);
        LAYOUT_IDS.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
        LAYOUT_IDS.put(R.layout.dialog_count_down, LAYOUT_DIALOGCOUNTDOWN);
        LAYOUT_IDS.put(R.layout.dialog_delete_video, LAYOUT_DIALOGDELETEVIDEO);
        LAYOUT_IDS.put(R.layout.dialog_edit_text, LAYOUT_DIALOGEDITTEXT);
        LAYOUT_IDS.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
        LAYOUT_IDS.put(R.layout.dialog_forwarding, LAYOUT_DIALOGFORWARDING);
        LAYOUT_IDS.put(R.layout.dialog_gender, LAYOUT_DIALOGGENDER);
        LAYOUT_IDS.put(R.layout.dialog_gold, LAYOUT_DIALOGGOLD);
        LAYOUT_IDS.put(R.layout.dialog_invite, LAYOUT_DIALOGINVITE);
        LAYOUT_IDS.put(R.layout.dialog_music_downloading, LAYOUT_DIALOGMUSICDOWNLOADING);
        LAYOUT_IDS.put(R.layout.dialog_music_play, LAYOUT_DIALOGMUSICPLAY);
        LAYOUT_IDS.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
        LAYOUT_IDS.put(R.layout.dialog_period_award, LAYOUT_DIALOGPERIODAWARD);
        LAYOUT_IDS.put(R.layout.dialog_save_photo, LAYOUT_DIALOGSAVEPHOTO);
        LAYOUT_IDS.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
        LAYOUT_IDS.put(R.layout.dialog_sign_in, LAYOUT_DIALOGSIGNIN);
        LAYOUT_IDS.put(R.layout.dialog_test_comment, LAYOUT_DIALOGTESTCOMMENT);
        LAYOUT_IDS.put(R.layout.dialog_verification_code, LAYOUT_DIALOGVERIFICATIONCODE);
        LAYOUT_IDS.put(R.layout.footer_coin, LAYOUT_FOOTERCOIN);
        LAYOUT_IDS.put(R.layout.footer_gold, LAYOUT_FOOTERGOLD);
        LAYOUT_IDS.put(R.layout.fragment_activity_video, LAYOUT_FRAGMENTACTIVITYVIDEO);
        LAYOUT_IDS.put(R.layout.fragment_coin, LAYOUT_FRAGMENTCOIN);
        LAYOUT_IDS.put(R.layout.fragment_complex, LAYOUT_FRAGMENTCOMPLEX);
        LAYOUT_IDS.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
        LAYOUT_IDS.put(R.layout.fragment_focus_on, LAYOUT_FRAGMENTFOCUSON);
        LAYOUT_IDS.put(R.layout.fragment_gold, LAYOUT_FRAGMENTGOLD);
        LAYOUT_IDS.put(R.layout.fragment_hit_songs, LAYOUT_FRAGMENTHITSONGS);
        LAYOUT_IDS.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        LAYOUT_IDS.put(R.layout.fragment_hot_video, LAYOUT_FRAGMENTHOTVIDEO);
        LAYOUT_IDS.put(R.layout.fragment_magic, LAYOUT_FRAGMENTMAGIC);
        LAYOUT_IDS.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
        LAYOUT_IDS.put(R.layout.fragment_my_collection, LAYOUT_FRAGMENTMYCOLLECTION);
        LAYOUT_IDS.put(R.layout.fragment_opuses, LAYOUT_FRAGMENTOPUSES);
        LAYOUT_IDS.put(R.layout.fragment_user_details, LAYOUT_FRAGMENTUSERDETAILS);
        LAYOUT_IDS.put(R.layout.header_coin, LAYOUT_HEADERCOIN);
        LAYOUT_IDS.put(R.layout.header_discovery, LAYOUT_HEADERDISCOVERY);
        LAYOUT_IDS.put(R.layout.header_gold, LAYOUT_HEADERGOLD);
        LAYOUT_IDS.put(R.layout.header_search_result, LAYOUT_HEADERSEARCHRESULT);
        LAYOUT_IDS.put(R.layout.include_alipay_info, LAYOUT_INCLUDEALIPAYINFO);
        LAYOUT_IDS.put(R.layout.include_award_loading_layout, LAYOUT_INCLUDEAWARDLOADINGLAYOUT);
        LAYOUT_IDS.put(R.layout.include_award_success_layout, LAYOUT_INCLUDEAWARDSUCCESSLAYOUT);
        LAYOUT_IDS.put(R.layout.include_base_title_layout, LAYOUT_INCLUDEBASETITLELAYOUT);
        LAYOUT_IDS.put(R.layout.include_bind_alipay, LAYOUT_INCLUDEBINDALIPAY);
        LAYOUT_IDS.put(R.layout.include_bind_weixin, LAYOUT_INCLUDEBINDWEIXIN);
        LAYOUT_IDS.put(R.layout.include_count_down, LAYOUT_INCLUDECOUNTDOWN);
        LAYOUT_IDS.put(R.layout.include_filter_layout, LAYOUT_INCLUDEFILTERLAYOUT);
        LAYOUT_IDS.put(R.layout.include_function_control, LAYOUT_INCLUDEFUNCTIONCONTROL);
        LAYOUT_IDS.put(R.layout.include_home_toolbar, LAYOUT_INCLUDEHOMETOOLBAR);
        LAYOUT_IDS.put(R.layout.include_layout_custom, LAYOUT_INCLUDELAYOUTCUSTOM);
        LAYOUT_IDS.put(R.layout.include_layout_empty, LAYOUT_INCLUDELAYOUTEMPTY);
        LAYOUT_IDS.put(R.layout.include_layout_error, LAYOUT_INCLUDELAYOUTERROR);
        LAYOUT_IDS.put(R.layout.include_layout_focus_video_empty, LAYOUT_INCLUDELAYOUTFOCUSVIDEOEMPTY);
        LAYOUT_IDS.put(R.layout.include_layout_focus_video_logout, LAYOUT_INCLUDELAYOUTFOCUSVIDEOLOGOUT);
        LAYOUT_IDS.put(R.layout.include_layout_loading, LAYOUT_INCLUDELAYOUTLOADING);
        LAYOUT_IDS.put(R.layout.include_layout_logout, LAYOUT_INCLUDELAYOUTLOGOUT);
        LAYOUT_IDS.put(R.layout.include_layout_member_head, LAYOUT_INCLUDELAYOUTMEMBERHEAD);
        LAYOUT_IDS.put(R.layout.include_layout_placeholder, LAYOUT_INCLUDELAYOUTPLACEHOLDER);
        LAYOUT_IDS.put(R.layout.include_layout_search_empty, LAYOUT_INCLUDELAYOUTSEARCHEMPTY);
        LAYOUT_IDS.put(R.layout.include_layout_timeout, LAYOUT_INCLUDELAYOUTTIMEOUT);
        LAYOUT_IDS.put(R.layout.include_layout_title, LAYOUT_INCLUDELAYOUTTITLE);
        LAYOUT_IDS.put(R.layout.include_magic_layout, LAYOUT_INCLUDEMAGICLAYOUT);
        LAYOUT_IDS.put(R.layout.include_my_code_title, LAYOUT_INCLUDEMYCODETITLE);
        LAYOUT_IDS.put(R.layout.include_transparent_empty_layout, LAYOUT_INCLUDETRANSPARENTEMPTYLAYOUT);
        LAYOUT_IDS.put(R.layout.include_weixin_info, LAYOUT_INCLUDEWEIXININFO);
        LAYOUT_IDS.put(R.layout.item_seldevo_event, LAYOUT_ITEMACTUIVEEVENT);
        LAYOUT_IDS.put(R.layout.item_advertisement_video, LAYOUT_ITEMADVERTISEMENTVIDEO);
        LAYOUT_IDS.put(R.layout.item_black_list, LAYOUT_ITEMBLACKLIST);
        LAYOUT_IDS.put(R.layout.item_category_video, LAYOUT_ITEMCATEGORYVIDEO);
        LAYOUT_IDS.put(R.layout.item_choose_music_list, LAYOUT_ITEMCHOOSEMUSICLIST);
        LAYOUT_IDS.put(R.layout.item_coin, LAYOUT_ITEMCOIN);
        LAYOUT_IDS.put(R.layout.item_discovery, LAYOUT_ITEMDISCOVERY);
        LAYOUT_IDS.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
        LAYOUT_IDS.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
        LAYOUT_IDS.put(R.layout.item_flow, LAYOUT_ITEMFLOW);
        LAYOUT_IDS.put(R.layout.item_focus_video, LAYOUT_ITEMFOCUSVIDEO);
        LAYOUT_IDS.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
        LAYOUT_IDS.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
        LAYOUT_IDS.put(R.layout.item_history_text, LAYOUT_ITEMHISTORYTEXT);
        LAYOUT_IDS.put(R.layout.item_input_search_text, LAYOUT_ITEMINPUTSEARCHTEXT);
        LAYOUT_IDS.put(R.layout.item_label, LAYOUT_ITEMLABEL);
        LAYOUT_IDS.put(R.layout.item_label_seldevo_gold, LAYOUT_ITEMLABELACTUIVEGOLD);
        LAYOUT_IDS.put(R.layout.item_label_empty, LAYOUT_ITEMLABELEMPTY);
        LAYOUT_IDS.put(R.layout.item_label_gold_layout, LAYOUT_ITEMLABELGOLDLAYOUT);
        LAYOUT_IDS.put(R.layout.item_list_feedback, LAYOUT_ITEMLISTFEEDBACK);
        LAYOUT_IDS.put(R.layout.item_magic, LAYOUT_ITEMMAGIC);
        LAYOUT_IDS.put(R.layout.item_member_video_list, LAYOUT_ITEMMEMBERVIDEOLIST);
        LAYOUT_IDS.put(R.layout.item_member_video_list2, LAYOUT_ITEMMEMBERVIDEOLIST2);
        LAYOUT_IDS.put(R.layout.item_message_type, LAYOUT_ITEMMESSAGETYPE);
        LAYOUT_IDS.put(R.layout.item_msg_fragment_listview, LAYOUT_ITEMMSGFRAGMENTLISTVIEW);
        LAYOUT_IDS.put(R.layout.item_my_attention_listview, LAYOUT_ITEMMYATTENTIONLISTVIEW);
        LAYOUT_IDS.put(R.layout.item_my_fans_listview, LAYOUT_ITEMMYFANSLISTVIEW);
        LAYOUT_IDS.put(R.layout.item_option, LAYOUT_ITEMOPTION);
        LAYOUT_IDS.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
        LAYOUT_IDS.put(R.layout.item_share, LAYOUT_ITEMSHARE);
        LAYOUT_IDS.put(R.layout.item_sign_in, LAYOUT_ITEMSIGNIN);
        LAYOUT_IDS.put(R.layout.item_system_message, LAYOUT_ITEMSYSTEMMESSAGE);
        LAYOUT_IDS.put(R.layout.item_tab_music_layout, LAYOUT_ITEMTABMUSICLAYOUT);
        LAYOUT_IDS.put(R.layout.item_theme_listview, LAYOUT_ITEMTHEMELISTVIEW);
        LAYOUT_IDS.put(R.layout.item_user_video_list, LAYOUT_ITEMUSERVIDEOLIST);
        LAYOUT_IDS.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
        LAYOUT_IDS.put(R.layout.layout_seldevo_event, LAYOUT_LAYOUTACTUIVEEVENT);
        LAYOUT_IDS.put(R.layout.layout_award_count_down, LAYOUT_LAYOUTAWARDCOUNTDOWN);
        LAYOUT_IDS.put(R.layout.layout_bottom_tablayout, LAYOUT_LAYOUTBOTTOMTABLAYOUT);
        LAYOUT_IDS.put(R.layout.layout_cover, LAYOUT_LAYOUTCOVER);
        LAYOUT_IDS.put(R.layout.layout_custom_toast, LAYOUT_LAYOUTCUSTOMTOAST);
        LAYOUT_IDS.put(R.layout.layout_effect_control, LAYOUT_LAYOUTEFFECTCONTROL);
        LAYOUT_IDS.put(R.layout.layout_feedback, LAYOUT_LAYOUTFEEDBACK);
        LAYOUT_IDS.put(R.layout.layout_focus_video_completed, LAYOUT_LAYOUTFOCUSVIDEOCOMPLETED);
        LAYOUT_IDS.put(R.layout.layout_icon, LAYOUT_LAYOUTICON);
        LAYOUT_IDS.put(R.layout.layout_member_header2, LAYOUT_LAYOUTMEMBERHEADER2);
        LAYOUT_IDS.put(R.layout.layout_message_red_point, LAYOUT_LAYOUTMESSAGEREDPOINT);
        LAYOUT_IDS.put(R.layout.layout_round_red_packet, LAYOUT_LAYOUTROUNDREDPACKET);
        LAYOUT_IDS.put(R.layout.layout_search_complex, LAYOUT_LAYOUTSEARCHCOMPLEX);
        LAYOUT_IDS.put(R.layout.layout_shoot_speed, LAYOUT_LAYOUTSHOOTSPEED);
        LAYOUT_IDS.put(R.layout.layout_tab, LAYOUT_LAYOUTTAB);
        LAYOUT_IDS.put(R.layout.layout_tag_count_down, LAYOUT_LAYOUTTAGCOUNTDOWN);
        LAYOUT_IDS.put(R.layout.layout_video_completed, LAYOUT_LAYOUTVIDEOCOMPLETED);
        // video_load_layout sits between the layout_ and view_ groups and takes 162; its case
        // builds VideoLoadBindingImpl.
        LAYOUT_IDS.put(R.layout.video_load_layout, LAYOUT_VIDEOLOADLAYOUT);
        LAYOUT_IDS.put(R.layout.view_member_head, LAYOUT_VIEWMEMBERHEAD);
        LAYOUT_IDS.put(R.layout.view_pop_home_item_delete, LAYOUT_VIEWPOPHOMEITEMDELETE);
        LAYOUT_IDS.put(R.layout.view_right_title, LAYOUT_VIEWRIGHTTITLE);
        LAYOUT_IDS.put(R.layout.view_search, LAYOUT_VIEWSEARCH);
        LAYOUT_IDS.put(R.layout.view_tag, LAYOUT_VIEWTAG);
        // Last entry. After it the table holds 168 pairs, one per local index, and nothing in this
        // class writes to it again.
        LAYOUT_IDS.put(R.layout.view_theme, LAYOUT_VIEWTHEME);
    }

    /**
     * Returns a new binding object for the view, or null when layoutId is not one of the 168
     * layouts, or throws when the layout is known but the view's tag is missing or wrong. Every
     * call constructs a fresh binding, and nothing is cached. Worked trace: for
     * R.layout.fragment_home, LAYOUT_IDS gives 72. The tag must then be exactly
     * "layout/fragment_home_0", and the result is a FragmentHomeBindingImpl built from
     * bindingComponent and view, both passed through unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any int that is not one of these 168 layout ids reads back as 0 here, and so does the
        // unchecked case where layoutId itself is 0.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // The tag is read only for layouts this mapper knows, so an unknown layoutId returns null
        // even when the view has no tag at all.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag fails with RuntimeException before the switch, for every known layout.
            // A present but different tag goes on to the IllegalArgumentException in its case, so
            // the two exception types tell the caller which problem occurred.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. LAYOUT_IDS yields either 0 or an index from 1 to 168, 0
            // never enters this block, and each of the 168 indices has a case. Each case either
            // returns or throws, so no case falls through into the next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUTACTUIVE:
                    // The literal is the receiver of equals, so a tag of another type, or a string
                    // that differs in any character or in case, fails here without throwing. The
                    // same literal is the key InnerLayoutIdLookup maps back to this layout's
                    // resource id, which keeps getLayoutId and this case in agreement.
                    if ("layout/activity_about_seldevo_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(bindingComponent, view);
                    }
                    // Concatenation prints the tag through its toString, so non-string tags still
                    // give a readable message. The layout name written in the text is the one for
                    // this case, not the name of the class it would have built.
                    throw new IllegalArgumentException("The tag for activity_about_seldevo is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYACCOUNTMANAGEMENT:
                    if ("layout/activity_account_management_0".equals(tag)) {
                        return new ActivityAccountManagementBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_management is invalid. Received: " + tag);
                // Index 3 builds FragmentWebViewBindingImpl. The class name follows neither the
                // constant nor the layout name, and this is the only place in the mapper that
                // names that class.
                case  LAYOUT_ACTIVITYACTUIVEBASEWEB:
                    if ("layout/activity_seldevo_base_web_0".equals(tag)) {
                        return new FragmentWebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_seldevo_base_web is invalid. Received: " + tag);
                // activity_at_user is served by SearchLayoutBinding, a class without the
                // BindingImpl ending most cases use. It is constructed with the same two arguments
                // as every other binding here.
                case  LAYOUT_ACTIVITYATUSER:
                    if ("layout/activity_at_user_0".equals(tag)) {
                        return new SearchLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_at_user is invalid. Received: " + tag);
                // activity_base builds ToolbarLayoutBindingImpl. The related
                // activity_base_web_view case two entries down builds ToolbarContentBinding, a
                // separate class.
                case  LAYOUT_ACTIVITYBASE:
                    if ("layout/activity_base_0".equals(tag)) {
                        return new ToolbarLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYBASEDATA:
                    if ("layout/activity_base_data_0".equals(tag)) {
                        return new ActivityBaseDataBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base_data is invalid. Received: " + tag);
                // activity_base_web_view builds ToolbarContentBinding, which has no Impl ending,
                // unlike the class of the activity_base case above. The two base layouts therefore
                // have unrelated binding classes even though their names overlap.
                case  LAYOUT_ACTIVITYBASEWEBVIEW:
                    if ("layout/activity_base_web_view_0".equals(tag)) {
                        return new ToolbarContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base_web_view is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYBINDALIPAY:
                    if ("layout/activity_bind_alipay_0".equals(tag)) {
                        return new ActivityBindAlipayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYBINDWECHAT:
                    if ("layout/activity_bind_wechat_0".equals(tag)) {
                        return new ActivityBindWechatBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_wechat is invalid. Received: " + tag);
                // activity_binding_phone is served by BindingPhoneActivityBinding, which reverses
                // the word order of the layout name. A search that follows the layout name's order
                // will not find it.
                case  LAYOUT_ACTIVITYBINDINGPHONE:
                    if ("layout/activity_binding_phone_0".equals(tag)) {
                        return new BindingPhoneActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYBLACKLIST:
                    if ("layout/activity_blacklist_0".equals(tag)) {
                        return new ActivityBlacklistBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYCATEGORYVIDEO:
                    if ("layout/activity_category_video_0".equals(tag)) {
                        return new ActivityCategoryVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_category_video is invalid. Received: " + tag);
                // activity_choose_music builds ChooseMusicBinding, whereas item_choose_music_list
                // at index 113 builds ChooseMusicListBindingImpl. The two classes are separate and
                // are not interchangeable between these layouts.
                case  LAYOUT_ACTIVITYCHOOSEMUSIC:
                    if ("layout/activity_choose_music_0".equals(tag)) {
                        return new ChooseMusicBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_music is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYCONCERT:
                    if ("layout/activity_concert_0".equals(tag)) {
                        return new ActivityConcertBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_concert is invalid. Received: " + tag);
                // Feedback layouts are spread across six cases with six classes: activity_feedback
                // here, activity_feedback_details as FeedbackActivityBindingImpl, dialog_feedback,
                // item_feedback, item_list_feedback, and layout_feedback as FeedbackBindingImpl.
                // The class to edit for a feedback layout must be read from its own case.
                case  LAYOUT_ACTIVITYFEEDBACK:
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                // activity_feedback_details builds FeedbackActivityBindingImpl, while
                // activity_feedback just above builds ActivityFeedbackBindingImpl. The two class
                // names use the same words in opposite order, so check the case before editing
                // either class.
                case  LAYOUT_ACTIVITYFEEDBACKDETAILS:
                    if ("layout/activity_feedback_details_0".equals(tag)) {
                        return new FeedbackActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback_details is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYFORGETPAYPASSWORD:
                    if ("layout/activity_forget_pay_password_0".equals(tag)) {
                        return new ForgetPayPasswordActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forget_pay_password is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYGOLD:
                    if ("layout/activity_gold_0".equals(tag)) {
                        return new GoldActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gold is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYIMAGEVIEWPAGER:
                    if ("layout/activity_image_viewpager_0".equals(tag)) {
                        return new ImageViewpagerActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_viewpager is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYLOGIN:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYMEMBER:
                    if ("layout/activity_member_0".equals(tag)) {
                        return new ActivityMemberBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
                // activity_message_type builds RecyclerRefreshBinding, not MessageTypeBindingImpl,
                // which belongs to item_message_type at index 132.
                case  LAYOUT_ACTIVITYMESSAGETYPE:
                    if ("layout/activity_message_type_0".equals(tag)) {
                        return new RecyclerRefreshBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_type is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYMODIFYPASSWORD:
                    if ("layout/activity_modify_password_0".equals(tag)) {
                        return new ModifyPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYMODIFYPAYPASSWORD:
                    if ("layout/activity_modify_pay_password_0".equals(tag)) {
                        return new ModifyPayPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_pay_password is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYMODIFYPHONE:
                    if ("layout/activity_modify_phone_0".equals(tag)) {
                        return new ActivityModifyPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYMYATTENTION:
                    if ("layout/activity_my_attention_0".equals(tag)) {
                        return new ActivityMyAttentionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_attention is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYMYCODE:
                    if ("layout/activity_my_code_0".equals(tag)) {
                        return new ActivityMyCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_code is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYMYFANS:
                    if ("layout/activity_my_fans_0".equals(tag)) {
                        return new ActivityMyFansBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYNEWMAIN:
                    if ("layout/activity_new_main_0".equals(tag)) {
                        return new ActivityNewMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYREGISTER:
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYRELEASEVIDEO:
                    if ("layout/activity_release_video_0".equals(tag)) {
                        return new ReleaseVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_release_video is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYRESETPASSWORD:
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYSCANCODE:
                    if ("layout/activity_scan_code_0".equals(tag)) {
                        return new ScanCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
                // activity_search builds SearchBindingImpl, and view_search at index 166 builds
                // SearchBindingImpl2. header_search_result, item_search_video and
                // layout_search_complex each have yet another class of their own.
                case  LAYOUT_ACTIVITYSEARCH:
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                // activity_set_password_activity builds SetPayPasswordBindingImpl.
                // activity_modify_pay_password and activity_forget_pay_password each use their own
                // class, so the three pay password screens share no binding type.
                case  LAYOUT_ACTIVITYSETPASSWORDACTIVITY:
                    if ("layout/activity_set_password_activity_0".equals(tag)) {
                        return new SetPayPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_password_activity is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYSETTING:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYSHOOTING:
                    if ("layout/activity_shooting_0".equals(tag)) {
                        return new ActivityShootingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shooting is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYSPLASH:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYUSERDETAIL:
                    if ("layout/activity_user_detail_0".equals(tag)) {
                        return new ActivityUserDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYVIDEOEDIT:
                    if ("layout/activity_video_edit_0".equals(tag)) {
                        return new VideoEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYWITHDRAWCASH:
                    if ("layout/activity_withdraw_cash_0".equals(tag)) {
                        return new WithdrawCashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw_cash is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYWRITESIGNTEXT:
                    if ("layout/activity_write_sign_text_0".equals(tag)) {
                        return new WriteSignTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_write_sign_text is invalid. Received: " + tag);
                case  LAYOUT_ACTIVITYWRITETHEME:
                    if ("layout/activity_write_theme_0".equals(tag)) {
                        return new WriteThemeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_write_theme is invalid. Received: " + tag);
                case  LAYOUT_DIALOGCHANGENICK:
                    if ("layout/dialog_changenick_0".equals(tag)) {
                        return new ChangeNickBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_changenick is invalid. Received: " + tag);
                // dialog_comment builds CommentDialogBindingImpl, and dialog_test_comment at index
                // 61 builds CommentDialogBindingImpl2. The two comment dialogs never receive the
                // same binding type.
                case  LAYOUT_DIALOGCOMMENT:
                    if ("layout/dialog_comment_0".equals(tag)) {
                        return new CommentDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
                case  LAYOUT_DIALOGCOUNTDOWN:
                    if ("layout/dialog_count_down_0".equals(tag)) {
                        return new CountDownDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_count_down is invalid. Received: " + tag);
                // dialog_delete_video is served by DialogTitleBinding, a class named after neither
                // deletion nor video, and one without the Impl ending.
                case  LAYOUT_DIALOGDELETEVIDEO:
                    if ("layout/dialog_delete_video_0".equals(tag)) {
                        return new DialogTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_video is invalid. Received: " + tag);
                case  LAYOUT_DIALOGEDITTEXT:
                    if ("layout/dialog_edit_text_0".equals(tag)) {
                        return new DialogEditTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_text is invalid. Received: " + tag);
                case  LAYOUT_DIALOGFEEDBACK:
                    if ("layout/dialog_feedback_0".equals(tag)) {
                        return new DialogFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
                case  LAYOUT_DIALOGFORWARDING:
                    if ("layout/dialog_forwarding_0".equals(tag)) {
                        return new DialogForwardingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_forwarding is invalid. Received: " + tag);
                // dialog_gender builds DialogPromptBindingImpl; no class with gender in its name
                // is used in this mapper.
                case  LAYOUT_DIALOGGENDER:
                    if ("layout/dialog_gender_0".equals(tag)) {
                        return new DialogPromptBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gender is invalid. Received: " + tag);
                case  LAYOUT_DIALOGGOLD:
                    if ("layout/dialog_gold_0".equals(tag)) {
                        return new DialogGoldBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gold is invalid. Received: " + tag);
                case  LAYOUT_DIALOGINVITE:
                    if ("layout/dialog_invite_0".equals(tag)) {
                        return new DialogInviteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_invite is invalid. Received: " + tag);
                case  LAYOUT_DIALOGMUSICDOWNLOADING:
                    if ("layout/dialog_music_downloading_0".equals(tag)) {
                        return new DialogMusicDownloadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_music_downloading is invalid. Received: " + tag);
                case  LAYOUT_DIALOGMUSICPLAY:
                    if ("layout/dialog_music_play_0".equals(tag)) {
                        return new DialogMusicPlayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_music_play is invalid. Received: " + tag);
                case  LAYOUT_DIALOGNOTICE:
                    if ("layout/dialog_notice_0".equals(tag)) {
                        return new DialogNoticeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
                case  LAYOUT_DIALOGPERIODAWARD:
                    if ("layout/dialog_period_award_0".equals(tag)) {
                        return new DialogPeriodAwardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_period_award is invalid. Received: " + tag);
                case  LAYOUT_DIALOGSAVEPHOTO:
                    if ("layout/dialog_save_photo_0".equals(tag)) {
                        return new DialogSavePhotoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_save_photo is invalid. Received: " + tag);
                case  LAYOUT_DIALOGSHARE:
                    if ("layout/dialog_share_0".equals(tag)) {
                        return new DialogShareBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
                case  LAYOUT_DIALOGSIGNIN:
                    if ("layout/dialog_sign_in_0".equals(tag)) {
                        return new DialogSignInBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
                // Tag for dialog_test_comment, which resolves to CommentDialogBindingImpl2. A view
                // carrying the dialog_comment tag is rejected here, even though both dialogs
                // concern comments.
                case  LAYOUT_DIALOGTESTCOMMENT:
                    if ("layout/dialog_test_comment_0".equals(tag)) {
                        return new CommentDialogBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_test_comment is invalid. Received: " + tag);
                case  LAYOUT_DIALOGVERIFICATIONCODE:
                    if ("layout/dialog_verification_code_0".equals(tag)) {
                        return new VerificationCodeDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_verification_code is invalid. Received: " + tag);
                case  LAYOUT_FOOTERCOIN:
                    if ("layout/footer_coin_0".equals(tag)) {
                        return new FooterCoinBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for footer_coin is invalid. Received: " + tag);
                case  LAYOUT_FOOTERGOLD:
                    if ("layout/footer_gold_0".equals(tag)) {
                        return new FooterGoldBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for footer_gold is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTACTIVITYVIDEO:
                    if ("layout/fragment_activity_video_0".equals(tag)) {
                        return new FragmentActivityVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activity_video is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTCOIN:
                    if ("layout/fragment_coin_0".equals(tag)) {
                        return new FragmentCoinBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coin is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTCOMPLEX:
                    if ("layout/fragment_complex_0".equals(tag)) {
                        return new FragmentComplexBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_complex is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTDISCOVERY:
                    if ("layout/fragment_discovery_0".equals(tag)) {
                        return new FragmentDiscoveryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTFOCUSON:
                    if ("layout/fragment_focus_on_0".equals(tag)) {
                        return new FragmentFocusOnBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_focus_on is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTGOLD:
                    if ("layout/fragment_gold_0".equals(tag)) {
                        return new FragmentGoldBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gold is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTHITSONGS:
                    if ("layout/fragment_hit_songs_0".equals(tag)) {
                        return new FragmentHitSongsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hit_songs is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTHOME:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTHOTVIDEO:
                    if ("layout/fragment_hot_video_0".equals(tag)) {
                        return new FragmentHotVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hot_video is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTMAGIC:
                    if ("layout/fragment_magic_0".equals(tag)) {
                        return new FragmentMagicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_magic is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTMEMBER:
                    if ("layout/fragment_member_0".equals(tag)) {
                        return new FragmentMemberBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTMYCOLLECTION:
                    if ("layout/fragment_my_collection_0".equals(tag)) {
                        return new FragmentMyCollectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_collection is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTOPUSES:
                    if ("layout/fragment_opuses_0".equals(tag)) {
                        return new FragmentOpusesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_opuses is invalid. Received: " + tag);
                case  LAYOUT_FRAGMENTUSERDETAILS:
                    if ("layout/fragment_user_details_0".equals(tag)) {
                        return new FragmentUserDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
                // header_coin builds InviteHeaderBindingImpl, while footer_coin, fragment_coin and
                // item_coin use classes named after their layouts.
                case  LAYOUT_HEADERCOIN:
                    if ("layout/header_coin_0".equals(tag)) {
                        return new InviteHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for header_coin is invalid. Received: " + tag);
                case  LAYOUT_HEADERDISCOVERY:
                    if ("layout/header_discovery_0".equals(tag)) {
                        return new HeaderDiscoveryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for header_discovery is invalid. Received: " + tag);
                case  LAYOUT_HEADERGOLD:
                    if ("layout/header_gold_0".equals(tag)) {
                        return new HeaderGoldBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for header_gold is invalid. Received: " + tag);
                case  LAYOUT_HEADERSEARCHRESULT:
                    if ("layout/header_search_result_0".equals(tag)) {
                        return new HeaderSearchResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for header_search_result is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEALIPAYINFO:
                    if ("layout/include_alipay_info_0".equals(tag)) {
                        return new UnbindAlipayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_alipay_info is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEAWARDLOADINGLAYOUT:
                    if ("layout/include_award_loading_layout_0".equals(tag)) {
                        return new AwardLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_award_loading_layout is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEAWARDSUCCESSLAYOUT:
                    if ("layout/include_award_success_layout_0".equals(tag)) {
                        return new AwardSuccessBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_award_success_layout is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEBASETITLELAYOUT:
                    if ("layout/include_base_title_layout_0".equals(tag)) {
                        return new BaseTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_base_title_layout is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEBINDALIPAY:
                    if ("layout/include_bind_alipay_0".equals(tag)) {
                        return new BindAlipayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_bind_alipay is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEBINDWEIXIN:
                    if ("layout/include_bind_weixin_0".equals(tag)) {
                        return new BindWechatBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_bind_weixin is invalid. Received: " + tag);
                case  LAYOUT_INCLUDECOUNTDOWN:
                    if ("layout/include_count_down_0".equals(tag)) {
                        return new IncludeCountDownBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_count_down is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEFILTERLAYOUT:
                    if ("layout/include_filter_layout_0".equals(tag)) {
                        return new FilterLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_filter_layout is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEFUNCTIONCONTROL:
                    if ("layout/include_function_control_0".equals(tag)) {
                        return new IncludeFunctionControlBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_function_control is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEHOMETOOLBAR:
                    if ("layout/include_home_toolbar_0".equals(tag)) {
                        return new IncludeHomeToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_home_toolbar is invalid. Received: " + tag);
                // include_layout_custom builds LinearLayoutBindingImpl, whose name shares nothing
                // with the layout name except the word Layout.
                case  LAYOUT_INCLUDELAYOUTCUSTOM:
                    if ("layout/include_layout_custom_0".equals(tag)) {
                        return new LinearLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_custom is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTEMPTY:
                    if ("layout/include_layout_empty_0".equals(tag)) {
                        return new EmptyLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_empty is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTERROR:
                    if ("layout/include_layout_error_0".equals(tag)) {
                        return new ErrorLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_error is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTFOCUSVIDEOEMPTY:
                    if ("layout/include_layout_focus_video_empty_0".equals(tag)) {
                        return new FocusVideoEmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_focus_video_empty is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTFOCUSVIDEOLOGOUT:
                    if ("layout/include_layout_focus_video_logout_0".equals(tag)) {
                        return new FocusVideoLogoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_focus_video_logout is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTLOADING:
                    if ("layout/include_layout_loading_0".equals(tag)) {
                        return new LoadingLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_loading is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTLOGOUT:
                    if ("layout/include_layout_logout_0".equals(tag)) {
                        return new LogoutLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_logout is invalid. Received: " + tag);
                // include_layout_member_head builds MeBinding. The other two member head layouts
                // use MemberOpusesBindingImpl and UserCardBindingImpl.
                case  LAYOUT_INCLUDELAYOUTMEMBERHEAD:
                    if ("layout/include_layout_member_head_0".equals(tag)) {
                        return new MeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_member_head is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTPLACEHOLDER:
                    if ("layout/include_layout_placeholder_0".equals(tag)) {
                        return new PlaceholderLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_placeholder is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTSEARCHEMPTY:
                    if ("layout/include_layout_search_empty_0".equals(tag)) {
                        return new SearchEmptyLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_search_empty is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTTIMEOUT:
                    if ("layout/include_layout_timeout_0".equals(tag)) {
                        return new TimeoutLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_timeout is invalid. Received: " + tag);
                case  LAYOUT_INCLUDELAYOUTTITLE:
                    if ("layout/include_layout_title_0".equals(tag)) {
                        return new TitleLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_layout_title is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEMAGICLAYOUT:
                    if ("layout/include_magic_layout_0".equals(tag)) {
                        return new MagicLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_magic_layout is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEMYCODETITLE:
                    if ("layout/include_my_code_title_0".equals(tag)) {
                        return new MyCodeTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_my_code_title is invalid. Received: " + tag);
                case  LAYOUT_INCLUDETRANSPARENTEMPTYLAYOUT:
                    if ("layout/include_transparent_empty_layout_0".equals(tag)) {
                        return new TransparentEmptyLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_transparent_empty_layout is invalid. Received: " + tag);
                case  LAYOUT_INCLUDEWEIXININFO:
                    if ("layout/include_weixin_info_0".equals(tag)) {
                        return new WeixinInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_weixin_info is invalid. Received: " + tag);
                case  LAYOUT_ITEMACTUIVEEVENT:
                    if ("layout/item_seldevo_event_0".equals(tag)) {
                        return new SeldevoEventItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_seldevo_event is invalid. Received: " + tag);
                case  LAYOUT_ITEMADVERTISEMENTVIDEO:
                    if ("layout/item_advertisement_video_0".equals(tag)) {
                        return new AdvertisementVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_advertisement_video is invalid. Received: " + tag);
                case  LAYOUT_ITEMBLACKLIST:
                    if ("layout/item_black_list_0".equals(tag)) {
                        return new BlackListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
                case  LAYOUT_ITEMCATEGORYVIDEO:
                    if ("layout/item_category_video_0".equals(tag)) {
                        return new CategoryVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_video is invalid. Received: " + tag);
                case  LAYOUT_ITEMCHOOSEMUSICLIST:
                    if ("layout/item_choose_music_list_0".equals(tag)) {
                        return new ChooseMusicListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_choose_music_list is invalid. Received: " + tag);
                case  LAYOUT_ITEMCOIN:
                    if ("layout/item_coin_0".equals(tag)) {
                        return new ItemCoinBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coin is invalid. Received: " + tag);
                case  LAYOUT_ITEMDISCOVERY:
                    if ("layout/item_discovery_0".equals(tag)) {
                        return new ItemDiscoveryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_discovery is invalid. Received: " + tag);
                case  LAYOUT_ITEMFEEDBACK:
                    if ("layout/item_feedback_0".equals(tag)) {
                        return new ItemFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
                case  LAYOUT_ITEMFILTER:
                    if ("layout/item_filter_0".equals(tag)) {
                        return new ItemFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
                case  LAYOUT_ITEMFLOW:
                    if ("layout/item_flow_0".equals(tag)) {
                        return new ItemFlowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flow is invalid. Received: " + tag);
                case  LAYOUT_ITEMFOCUSVIDEO:
                    if ("layout/item_focus_video_0".equals(tag)) {
                        return new ItemFocusVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_focus_video is invalid. Received: " + tag);
                case  LAYOUT_ITEMFOLLOW:
                    if ("layout/item_follow_0".equals(tag)) {
                        return new ItemFollowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
                case  LAYOUT_ITEMHISTORY:
                    if ("layout/item_history_0".equals(tag)) {
                        return new ItemHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
                case  LAYOUT_ITEMHISTORYTEXT:
                    if ("layout/item_history_text_0".equals(tag)) {
                        return new ItemHistoryTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history_text is invalid. Received: " + tag);
                case  LAYOUT_ITEMINPUTSEARCHTEXT:
                    if ("layout/item_input_search_text_0".equals(tag)) {
                        return new ItemInputSearchTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_input_search_text is invalid. Received: " + tag);
                case  LAYOUT_ITEMLABEL:
                    if ("layout/item_label_0".equals(tag)) {
                        return new ItemLabelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
                case  LAYOUT_ITEMLABELACTUIVEGOLD:
                    if ("layout/item_label_seldevo_gold_0".equals(tag)) {
                        return new ItemLabelSeldevoGoldBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_label_seldevo_gold is invalid. Received: " + tag);
                case  LAYOUT_ITEMLABELEMPTY:
                    if ("layout/item_label_empty_0".equals(tag)) {
                        return new ItemLabelEmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_label_empty is invalid. Received: " + tag);
                case  LAYOUT_ITEMLABELGOLDLAYOUT:
                    if ("layout/item_label_gold_layout_0".equals(tag)) {
                        return new ItemLabelGoldLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_label_gold_layout is invalid. Received: " + tag);
                case  LAYOUT_ITEMLISTFEEDBACK:
                    if ("layout/item_list_feedback_0".equals(tag)) {
                        return new ItemListFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_feedback is invalid. Received: " + tag);
                case  LAYOUT_ITEMMAGIC:
                    if ("layout/item_magic_0".equals(tag)) {
                        return new ItemMagicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_magic is invalid. Received: " + tag);
                case  LAYOUT_ITEMMEMBERVIDEOLIST:
                    if ("layout/item_member_video_list_0".equals(tag)) {
                        return new MemberVideoListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_member_video_list is invalid. Received: " + tag);
                // item_member_video_list2 builds MemberVideoListAltBindingImpl, separate from the
                // MemberVideoListBindingImpl used by item_member_video_list just above.
                case  LAYOUT_ITEMMEMBERVIDEOLIST2:
                    if ("layout/item_member_video_list2_0".equals(tag)) {
                        return new MemberVideoListAltBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_member_video_list2 is invalid. Received: " + tag);
                case  LAYOUT_ITEMMESSAGETYPE:
                    if ("layout/item_message_type_0".equals(tag)) {
                        return new MessageTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message_type is invalid. Received: " + tag);
                case  LAYOUT_ITEMMSGFRAGMENTLISTVIEW:
                    if ("layout/item_msg_fragment_listview_0".equals(tag)) {
                        return new MsgFragmentListviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_msg_fragment_listview is invalid. Received: " + tag);
                case  LAYOUT_ITEMMYATTENTIONLISTVIEW:
                    if ("layout/item_my_attention_listview_0".equals(tag)) {
                        return new MyAttentionListviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_attention_listview is invalid. Received: " + tag);
                // item_my_fans_listview builds ItemMyFansBindingImpl, while the neighbouring
                // item_msg_fragment_listview and item_my_attention_listview use classes without
                // the Item prefix.
                case  LAYOUT_ITEMMYFANSLISTVIEW:
                    if ("layout/item_my_fans_listview_0".equals(tag)) {
                        return new ItemMyFansBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_fans_listview is invalid. Received: " + tag);
                case  LAYOUT_ITEMOPTION:
                    if ("layout/item_option_0".equals(tag)) {
                        return new ItemOptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
                case  LAYOUT_ITEMSEARCHVIDEO:
                    if ("layout/item_search_video_0".equals(tag)) {
                        return new ItemSearchVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
                case  LAYOUT_ITEMSHARE:
                    if ("layout/item_share_0".equals(tag)) {
                        return new ItemShareBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
                case  LAYOUT_ITEMSIGNIN:
                    if ("layout/item_sign_in_0".equals(tag)) {
                        return new ItemSignInBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sign_in is invalid. Received: " + tag);
                // item_system_message builds MessageItemBindingImpl; neither system nor the item
                // prefix appears in the class name.
                case  LAYOUT_ITEMSYSTEMMESSAGE:
                    if ("layout/item_system_message_0".equals(tag)) {
                        return new MessageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
                case  LAYOUT_ITEMTABMUSICLAYOUT:
                    if ("layout/item_tab_music_layout_0".equals(tag)) {
                        return new TabMusicItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tab_music_layout is invalid. Received: " + tag);
                case  LAYOUT_ITEMTHEMELISTVIEW:
                    if ("layout/item_theme_listview_0".equals(tag)) {
                        return new ThemeListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_theme_listview is invalid. Received: " + tag);
                case  LAYOUT_ITEMUSERVIDEOLIST:
                    if ("layout/item_user_video_list_0".equals(tag)) {
                        return new UserVideoItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_user_video_list is invalid. Received: " + tag);
                case  LAYOUT_ITEMVIDEO:
                    if ("layout/item_video_0".equals(tag)) {
                        // item_video builds VideoItemBindingImpl. The similar
                        // item_user_video_list, item_focus_video, item_search_video and
                        // item_category_video each have their own class, so a change to one video
                        // row affects only that row's binding.
                        return new VideoItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTACTUIVEEVENT:
                    if ("layout/layout_seldevo_event_0".equals(tag)) {
                        return new SeldevoEventBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_seldevo_event is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTAWARDCOUNTDOWN:
                    if ("layout/layout_award_count_down_0".equals(tag)) {
                        return new AwardCountDownBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_award_count_down is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTBOTTOMTABLAYOUT:
                    if ("layout/layout_bottom_tablayout_0".equals(tag)) {
                        return new BottomTablayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_tablayout is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTCOVER:
                    if ("layout/layout_cover_0".equals(tag)) {
                        return new CoverBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cover is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTCUSTOMTOAST:
                    if ("layout/layout_custom_toast_0".equals(tag)) {
                        return new CustomToastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_toast is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTEFFECTCONTROL:
                    if ("layout/layout_effect_control_0".equals(tag)) {
                        return new EffectControlBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_effect_control is invalid. Received: " + tag);
                // layout_feedback builds FeedbackBindingImpl, the plainest of the six feedback
                // class names. It belongs to this layout and not to activity_feedback.
                case  LAYOUT_LAYOUTFEEDBACK:
                    if ("layout/layout_feedback_0".equals(tag)) {
                        return new FeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_feedback is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTFOCUSVIDEOCOMPLETED:
                    if ("layout/layout_focus_video_completed_0".equals(tag)) {
                        return new FocusVideoCompletedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_focus_video_completed is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTICON:
                    if ("layout/layout_icon_0".equals(tag)) {
                        return new IconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_icon is invalid. Received: " + tag);
                // layout_member_header2 builds MemberOpusesBindingImpl, a class named after opuses
                // rather than headers. fragment_opuses at index 77 uses FragmentOpusesBindingImpl
                // instead.
                case  LAYOUT_LAYOUTMEMBERHEADER2:
                    if ("layout/layout_member_header2_0".equals(tag)) {
                        return new MemberOpusesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_member_header2 is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTMESSAGEREDPOINT:
                    if ("layout/layout_message_red_point_0".equals(tag)) {
                        return new MessageRedPointBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_message_red_point is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTROUNDREDPACKET:
                    if ("layout/layout_round_red_packet_0".equals(tag)) {
                        return new RoundRedPacketBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_round_red_packet is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTSEARCHCOMPLEX:
                    if ("layout/layout_search_complex_0".equals(tag)) {
                        return new SearchComplexBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_complex is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTSHOOTSPEED:
                    if ("layout/layout_shoot_speed_0".equals(tag)) {
                        return new ShootSpeedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_shoot_speed is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTTAB:
                    if ("layout/layout_tab_0".equals(tag)) {
                        return new LayoutTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTTAGCOUNTDOWN:
                    if ("layout/layout_tag_count_down_0".equals(tag)) {
                        return new TagCountDownBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_tag_count_down is invalid. Received: " + tag);
                case  LAYOUT_LAYOUTVIDEOCOMPLETED:
                    if ("layout/layout_video_completed_0".equals(tag)) {
                        return new VideoCompletedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_completed is invalid. Received: " + tag);
                case  LAYOUT_VIDEOLOADLAYOUT:
                    if ("layout/video_load_layout_0".equals(tag)) {
                        return new VideoLoadBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_load_layout is invalid. Received: " + tag);
                // view_member_head builds UserCardBindingImpl, the third of three unrelated member
                // head classes.
                case  LAYOUT_VIEWMEMBERHEAD:
                    if ("layout/view_member_head_0".equals(tag)) {
                        return new UserCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_member_head is invalid. Received: " + tag);
                case  LAYOUT_VIEWPOPHOMEITEMDELETE:
                    if ("layout/view_pop_home_item_delete_0".equals(tag)) {
                        return new DeleteItemPopBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pop_home_item_delete is invalid. Received: " + tag);
                case  LAYOUT_VIEWRIGHTTITLE:
                    if ("layout/view_right_title_0".equals(tag)) {
                        return new RightTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_right_title is invalid. Received: " + tag);
                // view_search builds SearchBindingImpl2, distinct from the SearchBindingImpl of
                // activity_search at index 34.
                case  LAYOUT_VIEWSEARCH:
                    if ("layout/view_search_0".equals(tag)) {
                        return new SearchBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
                case  LAYOUT_VIEWTAG:
                    if ("layout/view_tag_0".equals(tag)) {
                        return new TagBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tag is invalid. Received: " + tag);
                // Last case, index 168. A case for a new index could go anywhere in the switch,
                // since the order of cases does not matter, only the label values.
                case  LAYOUT_VIEWTHEME:
                    if ("layout/view_theme_0".equals(tag)) {
                        return new ThemeBindingImpl(bindingComponent, view);
                    }
                    // As in every case, reaching this throw means the resource id was recognised
                    // but the tag was some other non-null value. The message carries that value
                    // for comparison with the expected string tested above.
                    throw new IllegalArgumentException("The tag for view_theme is invalid. Received: " + tag);
            }
        }
        // Reached only when localizedLayoutId is 0, that is for layout ids absent from LAYOUT_IDS,
        // because every positive index returns or throws inside the switch. Null tells the caller
        // this mapper has no binding for the layout.
        return null;
    }

    /**
     * Variant for a layout whose views arrive as an array. It returns null for a null or empty
     * array and for unknown layout ids. It throws RuntimeException when a known layout's first
     * view has no tag, and otherwise also returns null, so it never constructs a binding for any
     * of the 168 layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Tested before views[0] is read, so an empty array returns null instead of throwing
        // ArrayIndexOutOfBoundsException, and a null array returns null instead of throwing
        // NullPointerException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view method: unknown ids give 0 and skip the tag check
        // entirely.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is checked, and the remaining elements are not read. A
            // null first element would throw NullPointerException on getTag.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached by every call that does not throw.
        return null;
    }

    /**
     * Reverse of the switch above: maps the exact tag text to its R.layout id, returning 0 for
     * null or unknown tags. That is the same 0 that SparseIntArray uses for absent keys. Example:
     * "layout/dialog_share_0" yields R.layout.dialog_share, and passing that id to getDataBinder
     * resolves to index 59 and, with the same tag on the view, a DialogShareBindingImpl.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the lookup table, so a call with null does not
        // even initialize InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first call that reaches this line initializes InnerLayoutIdLookup, running its
        // static block to fill all 168 entries. From then on this is a single hash lookup on the
        // exact, case-sensitive string.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An absent key gives a null Integer, and unboxing it would throw NullPointerException, so
        // that case is turned into 0 explicitly before an int is returned.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Despite the parameter name, the int is a key of InnerBrLookup's table of variable names, not
     * a layout id or a local index. Keys 0 to 14 return a name, and anything else returns null.
     * Example: 12 returns "viewModel" and 3 returns "data".
     */
    @Override
    public String convertBrIdToString(int layoutId) {
        // SparseArray.get returns null for keys it does not hold, so negative values and values
        // above 14 come back as null rather than throwing.
        return InnerBrLookup.sKeys.get(layoutId);
    }

    /**
     * Lists the other mappers, in a fixed order: the data binding library's baseAdapters mapper
     * first, then the mappers of two other packages. Each call builds new instances and a new
     * list, so a caller can keep or modify the returned list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below; the list is built anew on every call.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // Written with fully qualified names because each of these classes has the same simple
        // name, DataBinderMapperImpl, as this class, so none of them can be imported here.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.faceunity.beautycontrolview.DataBinderMapperImpl());
        result.add(new com.quavifen.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the table of variable names. As a separate static nested class, it is initialized on
     * first use, that is the first convertBrIdToString call, not when DataBinderMapperImpl itself
     * is loaded.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 16 is an initial size for the 15 keys, 0 to 14, stored below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            // Key 0 carries the entry "_all"; each of keys 1 to 14 names one variable.
            sKeys.put(0, "_all");
            sKeys.put(1, "functionControlView");
            // onClick here, click at key 7 and OnClick at key 8 are three separate entries. The
            // last two differ from this one only in case or prefix, so a lookup by name must match
            // case exactly.
            sKeys.put(2, "onClick");
            sKeys.put(3, "data");
            sKeys.put(4, "goneLine");
            sKeys.put(5, "signInCount");
            sKeys.put(6, "title");
            sKeys.put(7, "click");
            sKeys.put(8, "OnClick");
            sKeys.put(9, "content");
            sKeys.put(10, "countdownView");
            sKeys.put(11, "rightText");
            // Example: convertBrIdToString(12) returns "viewModel", and convertBrIdToString(15)
            // returns null because there is no key 15.
            sKeys.put(12, "viewModel");
            sKeys.put(13, "tag");
            // The highest key is 14, and the table holds 15 entries with no gaps between keys 0
            // and 14.
            sKeys.put(14, "bindInviteCodeData");
        }
    }

    /**
     * Holds the tag-to-resource table used only by getLayoutId. Like InnerBrLookup, it is
     * initialized on first use, so the 168 strings are put only if getLayoutId is called with a
     * non-null tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Sized with 168, the number of entries, matching LAYOUT_IDS. Each key is the same literal
         * that the corresponding switch case compares against.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

        static {
            // Each key must equal, character for character, the tag tested in getDataBinder for
            // the same layout. If it differed, getLayoutId would return 0 for the real tag that
            // the switch accepts, and the two directions of lookup would disagree.
            sKeys.put("layout/activity_about_seldevo_0", R.layout.activity_about_seldevo);
            sKeys.put("layout/activity_account_management_0", R.layout.activity_account_management);
            // This tag, like the others whose constants contain ACTUIVE, is keyed by the layout's
            // own name; the spelling of the constant plays no part in this table.
            sKeys.put("layout/activity_seldevo_base_web_0", R.layout.activity_seldevo_base_web);
            sKeys.put("layout/activity_at_user_0", R.layout.activity_at_user);
            sKeys.put("layout/activity_base_0", R.layout.activity_base);
            sKeys.put("layout/activity_base_data_0", R.layout.activity_base_data);
            sKeys.put("layout/activity_base_web_view_0", R.layout.activity_base_web_view);
            sKeys.put("layout/activity_bind_alipay_0", R.layout.activity_bind_alipay);
            sKeys.put("layout/activity_bind_wechat_0", R.layout.activity_bind_wechat);
            sKeys.put("layout/activity_binding_phone_0", R.layout.activity_binding_phone);
            sKeys.put("layout/activity_blacklist_0", R.layout.activity_blacklist);
            sKeys.put("layout/activity_category_video_0", R.layout.activity_category_video);
            sKeys.put("layout/activity_choose_music_0", R.layout.activity_choose_music);
            sKeys.put("layout/activity_concert_0", R.layout.activity_concert);
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_feedback_details_0", R.layout.activity_feedback_details);
            sKeys.put("layout/activity_forget_pay_password_0", R.layout.activity_forget_pay_password);
            sKeys.put("layout/activity_gold_0", R.layout.activity_gold);
            sKeys.put("layout/activity_image_viewpager_0", R.layout.activity_image_viewpager);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_member_0", R.layout.activity_member);
            sKeys.put("layout/activity_message_type_0", R.layout.activity_message_type);
            sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
            sKeys.put("layout/activity_modify_pay_password_0", R.layout.activity_modify_pay_password);
            sKeys.put("layout/activity_modify_phone_0", R.layout.activity_modify_phone);
            sKeys.put("layout/activity_my_attention_0", R.layout.activity_my_attention);
            sKeys.put("layout/activity_my_code_0", R.layout.activity_my_code);
            sKeys.put("layout/activity_my_fans_0", R.layout.activity_my_fans);
            sKeys.put("layout/activity_new_main_0", R.layout.activity_new_main);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_release_video_0", R.layout.activity_release_video);
            sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
            sKeys.put("layout/activity_scan_code_0", R.layout.activity_scan_code);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_set_password_activity_0", R.layout.activity_set_password_activity);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_shooting_0", R.layout.activity_shooting);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
            sKeys.put("layout/activity_video_edit_0", R.layout.activity_video_edit);
            sKeys.put("layout/activity_withdraw_cash_0", R.layout.activity_withdraw_cash);
            sKeys.put("layout/activity_write_sign_text_0", R.layout.activity_write_sign_text);
            sKeys.put("layout/activity_write_theme_0", R.layout.activity_write_theme);
            sKeys.put("layout/dialog_changenick_0", R.layout.dialog_changenick);
            sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
            sKeys.put("layout/dialog_count_down_0", R.layout.dialog_count_down);
            // dialog_delete_video's tag resolves here to its own resource id. The class built for
            // it, DialogTitleBinding, is chosen only in getDataBinder, so this table never needs
            // to know binding class names.
            sKeys.put("layout/dialog_delete_video_0", R.layout.dialog_delete_video);
            sKeys.put("layout/dialog_edit_text_0", R.layout.dialog_edit_text);
            sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
            sKeys.put("layout/dialog_forwarding_0", R.layout.dialog_forwarding);
            sKeys.put("layout/dialog_gender_0", R.layout.dialog_gender);
            sKeys.put("layout/dialog_gold_0", R.layout.dialog_gold);
            sKeys.put("layout/dialog_invite_0", R.layout.dialog_invite);
            sKeys.put("layout/dialog_music_downloading_0", R.layout.dialog_music_downloading);
            sKeys.put("layout/dialog_music_play_0", R.layout.dialog_music_play);
            sKeys.put("layout/dialog_notice_0", R.layout.dialog_notice);
            sKeys.put("layout/dialog_period_award_0", R.layout.dialog_period_award);
            sKeys.put("layout/dialog_save_photo_0", R.layout.dialog_save_photo);
            sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
            sKeys.put("layout/dialog_sign_in_0", R.layout.dialog_sign_in);
            // dialog_test_comment and dialog_comment have separate keys, so getLayoutId tells the
            // two comment dialogs apart purely by tag text.
            sKeys.put("layout/dialog_test_comment_0", R.layout.dialog_test_comment);
            sKeys.put("layout/dialog_verification_code_0", R.layout.dialog_verification_code);
            sKeys.put("layout/footer_coin_0", R.layout.footer_coin);
            sKeys.put("layout/footer_gold_0", R.layout.footer_gold);
            sKeys.put("layout/fragment_activity_video_0", R.layout.fragment_activity_video);
            sKeys.put("layout/fragment_coin_0", R.layout.fragment_coin);
            sKeys.put("layout/fragment_complex_0", R.layout.fragment_complex);
            sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
            sKeys.put("layout/fragment_focus_on_0", R.layout.fragment_focus_on);
            sKeys.put("layout/fragment_gold_0", R.layout.fragment_gold);
            sKeys.put("layout/fragment_hit_songs_0", R.layout.fragment_hit_songs);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_hot_video_0", R.layout.fragment_hot_video);
            sKeys.put("layout/fragment_magic_0", R.layout.fragment_magic);
            sKeys.put("layout/fragment_member_0", R.layout.fragment_member);
            sKeys.put("layout/fragment_my_collection_0", R.layout.fragment_my_collection);
            sKeys.put("layout/fragment_opuses_0", R.layout.fragment_opuses);
            sKeys.put("layout/fragment_user_details_0", R.layout.fragment_user_details);
            // Worked example: getLayoutId("layout/header_coin_0") returns R.layout.header_coin.
            // getDataBinder with that id finds index 79 in LAYOUT_IDS and, given the same tag on
            // the view, returns an InviteHeaderBindingImpl.
            sKeys.put("layout/header_coin_0", R.layout.header_coin);
            sKeys.put("layout/header_discovery_0", R.layout.header_discovery);
            sKeys.put("layout/header_gold_0", R.layout.header_gold);
            sKeys.put("layout/header_search_result_0", R.layout.header_search_result);
            sKeys.put("layout/include_alipay_info_0", R.layout.include_alipay_info);
            sKeys.put("layout/include_award_loading_layout_0", R.layout.include_award_loading_layout);
            sKeys.put("layout/include_award_success_layout_0", R.layout.include_award_success_layout);
            sKeys.put("layout/include_base_title_layout_0", R.layout.include_base_title_layout);
            sKeys.put("layout/include_bind_alipay_0", R.layout.include_bind_alipay);
            sKeys.put("layout/include_bind_weixin_0", R.layout.include_bind_weixin);
            sKeys.put("layout/include_count_down_0", R.layout.include_count_down);
            sKeys.put("layout/include_filter_layout_0", R.layout.include_filter_layout);
            sKeys.put("layout/include_function_control_0", R.layout.include_function_control);
            sKeys.put("layout/include_home_toolbar_0", R.layout.include_home_toolbar);
            sKeys.put("layout/include_layout_custom_0", R.layout.include_layout_custom);
            sKeys.put("layout/include_layout_empty_0", R.layout.include_layout_empty);
            sKeys.put("layout/include_layout_error_0", R.layout.include_layout_error);
            sKeys.put("layout/include_layout_focus_video_empty_0", R.layout.include_layout_focus_video_empty);
            sKeys.put("layout/include_layout_focus_video_logout_0", R.layout.include_layout_focus_video_logout);
            sKeys.put("layout/include_layout_loading_0", R.layout.include_layout_loading);
            sKeys.put("layout/include_layout_logout_0", R.layout.include_layout_logout);
            sKeys.put("layout/include_layout_member_head_0", R.layout.include_layout_member_head);
            sKeys.put("layout/include_layout_placeholder_0", R.layout.include_layout_placeholder);
            sKeys.put("layout/include_layout_search_empty_0", R.layout.include_layout_search_empty);
            sKeys.put("layout/include_layout_timeout_0", R.layout.include_layout_timeout);
            sKeys.put("layout/include_layout_title_0", R.layout.include_layout_title);
            sKeys.put("layout/include_magic_layout_0", R.layout.include_magic_layout);
            sKeys.put("layout/include_my_code_title_0", R.layout.include_my_code_title);
            sKeys.put("layout/include_transparent_empty_layout_0", R.layout.include_transparent_empty_layout);
            sKeys.put("layout/include_weixin_info_0", R.layout.include_weixin_info);
            sKeys.put("layout/item_seldevo_event_0", R.layout.item_seldevo_event);
            sKeys.put("layout/item_advertisement_video_0", R.layout.item_advertisement_video);
            sKeys.put("layout/item_black_list_0", R.layout.item_black_list);
            sKeys.put("layout/item_category_video_0", R.layout.item_category_video);
            sKeys.put("layout/item_choose_music_list_0", R.layout.item_choose_music_list);
            sKeys.put("layout/item_coin_0", R.layout.item_coin);
            sKeys.put("layout/item_discovery_0", R.layout.item_discovery);
            sKeys.put("layout/item_feedback_0", R.layout.item_feedback);
            sKeys.put("layout/item_filter_0", R.layout.item_filter);
            sKeys.put("layout/item_flow_0", R.layout.item_flow);
            sKeys.put("layout/item_focus_video_0", R.layout.item_focus_video);
            sKeys.put("layout/item_follow_0", R.layout.item_follow);
            sKeys.put("layout/item_history_0", R.layout.item_history);
            sKeys.put("layout/item_history_text_0", R.layout.item_history_text);
            sKeys.put("layout/item_input_search_text_0", R.layout.item_input_search_text);
            sKeys.put("layout/item_label_0", R.layout.item_label);
            sKeys.put("layout/item_label_seldevo_gold_0", R.layout.item_label_seldevo_gold);
            sKeys.put("layout/item_label_empty_0", R.layout.item_label_empty);
            sKeys.put("layout/item_label_gold_layout_0", R.layout.item_label_gold_layout);
            sKeys.put("layout/item_list_feedback_0", R.layout.item_list_feedback);
            sKeys.put("layout/item_magic_0", R.layout.item_magic);
            sKeys.put("layout/item_member_video_list_0", R.layout.item_member_video_list);
            // The two member video list keys differ only by the 2 before the common _0 ending, so
            // a one-character slip in a tag lands on the other layout or on 0.
            sKeys.put("layout/item_member_video_list2_0", R.layout.item_member_video_list2);
            sKeys.put("layout/item_message_type_0", R.layout.item_message_type);
            sKeys.put("layout/item_msg_fragment_listview_0", R.layout.item_msg_fragment_listview);
            sKeys.put("layout/item_my_attention_listview_0", R.layout.item_my_attention_listview);
            sKeys.put("layout/item_my_fans_listview_0", R.layout.item_my_fans_listview);
            sKeys.put("layout/item_option_0", R.layout.item_option);
            sKeys.put("layout/item_search_video_0", R.layout.item_search_video);
            sKeys.put("layout/item_share_0", R.layout.item_share);
            sKeys.put("layout/item_sign_in_0", R.layout.item_sign_in);
            sKeys.put("layout/item_system_message_0", R.layout.item_system_message);
            sKeys.put("layout/item_tab_music_layout_0", R.layout.item_tab_music_layout);
            sKeys.put("layout/item_theme_listview_0", R.layout.item_theme_listview);
            sKeys.put("layout/item_user_video_list_0", R.layout.item_user_video_list);
            sKeys.put("layout/item_video_0", R.layout.item_video);
            sKeys.put("layout/layout_seldevo_event_0", R.layout.layout_seldevo_event);
            sKeys.put("layout/layout_award_count_down_0", R.layout.layout_award_count_down);
            sKeys.put("layout/layout_bottom_tablayout_0", R.layout.layout_bottom_tablayout);
            sKeys.put("layout/layout_cover_0", R.layout.layout_cover);
            sKeys.put("layout/layout_custom_toast_0", R.layout.layout_custom_toast);
            sKeys.put("layout/layout_effect_control_0", R.layout.layout_effect_control);
            sKeys.put("layout/layout_feedback_0", R.layout.layout_feedback);
            sKeys.put("layout/layout_focus_video_completed_0", R.layout.layout_focus_video_completed);
            sKeys.put("layout/layout_icon_0", R.layout.layout_icon);
            // layout_member_header2 resolves to its own resource id; this table is unaffected by
            // its binding class being MemberOpusesBindingImpl.
            sKeys.put("layout/layout_member_header2_0", R.layout.layout_member_header2);
            sKeys.put("layout/layout_message_red_point_0", R.layout.layout_message_red_point);
            sKeys.put("layout/layout_round_red_packet_0", R.layout.layout_round_red_packet);
            sKeys.put("layout/layout_search_complex_0", R.layout.layout_search_complex);
            sKeys.put("layout/layout_shoot_speed_0", R.layout.layout_shoot_speed);
            sKeys.put("layout/layout_tab_0", R.layout.layout_tab);
            sKeys.put("layout/layout_tag_count_down_0", R.layout.layout_tag_count_down);
            sKeys.put("layout/layout_video_completed_0", R.layout.layout_video_completed);
            // video_load_layout is the only key here whose layout name starts with none of
            // activity, dialog, footer, fragment, header, include, item, layout or view.
            sKeys.put("layout/video_load_layout_0", R.layout.video_load_layout);
            sKeys.put("layout/view_member_head_0", R.layout.view_member_head);
            sKeys.put("layout/view_pop_home_item_delete_0", R.layout.view_pop_home_item_delete);
            sKeys.put("layout/view_right_title_0", R.layout.view_right_title);
            sKeys.put("layout/view_search_0", R.layout.view_search);
            sKeys.put("layout/view_tag_0", R.layout.view_tag);
            // Last of the 168 keys. Adding a layout means adding a key here with the exact tag its
            // getDataBinder case compares against; otherwise getLayoutId returns 0 for that tag.
            sKeys.put("layout/view_theme_0", R.layout.view_theme);
        }
    }
}
