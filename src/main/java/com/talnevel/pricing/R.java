package com.talnevel.pricing;

public final class R {
  private R() {}

  public static final class anim {
    public static int slide_in_bottom = 0x7f010030;

    public static int slide_out_bottom = 0x7f010031;

    private anim() {}
  }

  public static final class array {
    public static int job_type_array = 0x7f030000;

    public static int job_type_array_rooms = 0x7f030001;

    public static int job_type_array_stairs = 0x7f030002;

    public static int yes_no_array = 0x7f030003;

    private array() {}
  }

  public static final class color {
    public static int black = 0x7f060021;

    public static int brand_blue = 0x7f060022;

    public static int brand_red = 0x7f060023;

    public static int ic_launcher_background = 0x7f060062;

    public static int on_surface = 0x7f0602f3;

    public static int outline = 0x7f0602f4;

    public static int room1_bg = 0x7f0602ff;

    public static int room2_bg = 0x7f060300;

    public static int room3_bg = 0x7f060301;

    public static int room4_bg = 0x7f060302;

    public static int room5_bg = 0x7f060303;

    public static int stair_bg = 0x7f060308;

    public static int success_background = 0x7f060309;

    public static int surface = 0x7f06030a;

    public static int surface_variant = 0x7f06030b;

    public static int white = 0x7f060314;

    private color() {}
  }

  public static final class dimen {
    public static int card_pad = 0x7f070052;

    public static int cell_min_height = 0x7f070056;

    public static int fab_margin = 0x7f070092;

    public static int input_text = 0x7f07009d;

    public static int label_text = 0x7f0700a1;

    public static int section_min_height = 0x7f070320;

    public static int value_text = 0x7f07032a;

    public static int vpad_small = 0x7f07032b;

    private dimen() {}
  }

  public static final class drawable {
    public static int border = 0x7f080079;

    public static int custom_dialog_background = 0x7f080082;

    public static int ic_launcher_background = 0x7f080092;

    public static int ic_launcher_foreground = 0x7f080093;

    public static int lifetime_warranty_gold = 0x7f08009d;

    public static int lifetime_warranty_gold_bw = 0x7f08009e;

    public static int logo_background = 0x7f08009f;

    private drawable() {}
  }

  public static final class id {
    public static int FirstFragment = 0x7f090005;

    public static int Room1Container = 0x7f090008;

    public static int Room2Container = 0x7f090009;

    public static int Room3Container = 0x7f09000a;

    public static int Room4Container = 0x7f09000b;

    public static int Room5Container = 0x7f09000c;

    public static int SecondFragment = 0x7f090012;

    public static int StairContainer = 0x7f090013;

    public static int TotalsContainer = 0x7f090016;

    public static int action_FirstFragment_to_SecondFragment = 0x7f09003d;

    public static int action_SecondFragment_to_FirstFragment = 0x7f09003e;

    public static int btBack = 0x7f090071;

    public static int btCalc = 0x7f090072;

    public static int btCalcCompare = 0x7f090073;

    public static int btClear = 0x7f090074;

    public static int btCouponCode = 0x7f090075;

    public static int btExitQuestions = 0x7f090076;

    public static int btFinanceInfoRoom1 = 0x7f090077;

    public static int btFinanceInfoRoom2 = 0x7f090078;

    public static int btFinanceInfoRoom3 = 0x7f090079;

    public static int btFinanceInfoRoom4 = 0x7f09007a;

    public static int btFinanceInfoRoom5 = 0x7f09007b;

    public static int btFinanceInfoRoomStairs = 0x7f09007c;

    public static int btFinancingInfo = 0x7f09007d;

    public static int btQuestionsRoom1 = 0x7f09007e;

    public static int btQuestionsRoom2 = 0x7f09007f;

    public static int btQuestionsRoom3 = 0x7f090080;

    public static int btQuestionsRoom4 = 0x7f090081;

    public static int btQuestionsRoom5 = 0x7f090082;

    public static int btQuestionsRoomStairs = 0x7f090083;

    public static int btRemovals = 0x7f090084;

    public static int btServices = 0x7f090085;

    public static int btn_cancel2 = 0x7f090086;

    public static int btn_okay2 = 0x7f090087;

    public static int btn_removals_calc = 0x7f090088;

    public static int btn_removals_exit = 0x7f090089;

    public static int cckProcessingFee = 0x7f09008f;

    public static int compareLabel1 = 0x7f0900a2;

    public static int compareLabel2 = 0x7f0900a3;

    public static int compareLabel3 = 0x7f0900a4;

    public static int divider = 0x7f0900c9;

    public static int etCarpetSqft = 0x7f0900e1;

    public static int etCompare_SQFT = 0x7f0900e2;

    public static int etFurnitureSqft = 0x7f0900e3;

    public static int etPrepSqft = 0x7f0900e4;

    public static int etQty1 = 0x7f0900e5;

    public static int etQty10 = 0x7f0900e6;

    public static int etQty11 = 0x7f0900e7;

    public static int etQty12 = 0x7f0900e8;

    public static int etQty13 = 0x7f0900e9;

    public static int etQty14 = 0x7f0900ea;

    public static int etQty2 = 0x7f0900eb;

    public static int etQty3 = 0x7f0900ec;

    public static int etQty4 = 0x7f0900ed;

    public static int etQty5 = 0x7f0900ee;

    public static int etQty6 = 0x7f0900ef;

    public static int etQty7 = 0x7f0900f0;

    public static int etQty8 = 0x7f0900f1;

    public static int etQty9 = 0x7f0900f2;

    public static int etQuarterRoundSqft = 0x7f0900f3;

    public static int etSquareFoot1 = 0x7f0900f4;

    public static int etSquareFoot2 = 0x7f0900f5;

    public static int etSquareFoot3 = 0x7f0900f6;

    public static int etSquareFoot4 = 0x7f0900f7;

    public static int etSquareFoot5 = 0x7f0900f8;

    public static int etStairCount = 0x7f0900f9;

    public static int imageView = 0x7f090124;

    public static int ivGuarantee = 0x7f09012d;

    public static int lbl1 = 0x7f090132;

    public static int lbl10 = 0x7f090133;

    public static int lbl11 = 0x7f090134;

    public static int lbl12 = 0x7f090135;

    public static int lbl13 = 0x7f090136;

    public static int lbl14 = 0x7f090137;

    public static int lbl2 = 0x7f090138;

    public static int lbl3 = 0x7f090139;

    public static int lbl4 = 0x7f09013a;

    public static int lbl5 = 0x7f09013b;

    public static int lbl6 = 0x7f09013c;

    public static int lbl7 = 0x7f09013d;

    public static int lbl8 = 0x7f09013e;

    public static int lbl9 = 0x7f09013f;

    public static int linearLayout = 0x7f090146;

    public static int linearLayout2 = 0x7f090147;

    public static int linearLayout3 = 0x7f090148;

    public static int llActionsRoom1 = 0x7f09014b;

    public static int llActionsRoom2 = 0x7f09014c;

    public static int llActionsRoom3 = 0x7f09014d;

    public static int llActionsRoom4 = 0x7f09014e;

    public static int llActionsRoom5 = 0x7f09014f;

    public static int llActionsRoomStairs = 0x7f090150;

    public static int llAfterCouponButtons = 0x7f090151;

    public static int llCoupon = 0x7f090152;

    public static int llCoupon2 = 0x7f090153;

    public static int llCoupon3 = 0x7f090154;

    public static int llCoupon4 = 0x7f090155;

    public static int llCoupon5 = 0x7f090156;

    public static int llCouponStair = 0x7f090157;

    public static int llJobType = 0x7f090158;

    public static int llJobType2 = 0x7f090159;

    public static int llJobType3 = 0x7f09015a;

    public static int llJobType4 = 0x7f09015b;

    public static int llJobType5 = 0x7f09015c;

    public static int llJobTypeStair = 0x7f09015d;

    public static int llRoomLabel = 0x7f09015e;

    public static int llRoomLabel2 = 0x7f09015f;

    public static int llRoomLabel3 = 0x7f090160;

    public static int llRoomLabel4 = 0x7f090161;

    public static int llRoomLabel5 = 0x7f090162;

    public static int llSquare_Foot = 0x7f090163;

    public static int llSquare_Foot2 = 0x7f090164;

    public static int llSquare_Foot3 = 0x7f090165;

    public static int llSquare_Foot4 = 0x7f090166;

    public static int llSquare_Foot5 = 0x7f090167;

    public static int llSquare_FootStair = 0x7f090168;

    public static int llStairLabel = 0x7f090169;

    public static int llTotals_Coupon = 0x7f09016a;

    public static int llTotals_Job_Type = 0x7f09016b;

    public static int llTotals_Label = 0x7f09016c;

    public static int llTotals_SQFT = 0x7f09016d;

    public static int nav_graph = 0x7f0901ad;

    public static int q1_group = 0x7f0901e6;

    public static int q1_label = 0x7f0901e7;

    public static int q1_no = 0x7f0901e8;

    public static int q1_yes = 0x7f0901e9;

    public static int q2_amount = 0x7f0901ea;

    public static int q2_label = 0x7f0901eb;

    public static int q2_rating_label = 0x7f0901ec;

    public static int q2_rating_row1 = 0x7f0901ed;

    public static int q2_rating_row2 = 0x7f0901ee;

    public static int q3_amount = 0x7f0901ef;

    public static int q3_label = 0x7f0901f0;

    public static int q4_label = 0x7f0901f1;

    public static int q4_value = 0x7f0901f2;

    public static int radio_no = 0x7f0901f4;

    public static int radio_yes = 0x7f0901f5;

    public static int rb1 = 0x7f0901f7;

    public static int rb10 = 0x7f0901f8;

    public static int rb2 = 0x7f0901f9;

    public static int rb3 = 0x7f0901fa;

    public static int rb4 = 0x7f0901fb;

    public static int rb5 = 0x7f0901fc;

    public static int rb6 = 0x7f0901fd;

    public static int rb7 = 0x7f0901fe;

    public static int rb8 = 0x7f0901ff;

    public static int rb9 = 0x7f090200;

    public static int spJobType1 = 0x7f090233;

    public static int spJobType2 = 0x7f090234;

    public static int spJobType3 = 0x7f090235;

    public static int spJobType4 = 0x7f090236;

    public static int spJobType5 = 0x7f090237;

    public static int spJobTypeStair = 0x7f090238;

    public static int svMain = 0x7f090250;

    public static int tableServices = 0x7f090252;

    public static int textView2 = 0x7f090267;

    public static int tvCarpetRate = 0x7f090284;

    public static int tvCarpetTotal = 0x7f090285;

    public static int tvCompareTitle = 0x7f090286;

    public static int tvCompare_Contractor = 0x7f090287;

    public static int tvCompare_Glue_Down = 0x7f090288;

    public static int tvCompare_Hardwood = 0x7f090289;

    public static int tvCompare_LVP = 0x7f09028a;

    public static int tvCompare_SQFT = 0x7f09028b;

    public static int tvECOLabel1 = 0x7f09028c;

    public static int tvECOLabel2 = 0x7f09028d;

    public static int tvECOLabel3 = 0x7f09028e;

    public static int tvECOLabel4 = 0x7f09028f;

    public static int tvECOLabel5 = 0x7f090290;

    public static int tvECOLabelStair = 0x7f090291;

    public static int tvECOMSRPValue1 = 0x7f090292;

    public static int tvECOMSRPValue2 = 0x7f090293;

    public static int tvECOMSRPValue3 = 0x7f090294;

    public static int tvECOMSRPValue4 = 0x7f090295;

    public static int tvECOMSRPValue5 = 0x7f090296;

    public static int tvECOMSRPValueStair = 0x7f090297;

    public static int tvECOMonthlyPriceValue1 = 0x7f090298;

    public static int tvECOMonthlyPriceValue2 = 0x7f090299;

    public static int tvECOMonthlyPriceValue3 = 0x7f09029a;

    public static int tvECOMonthlyPriceValue4 = 0x7f09029b;

    public static int tvECOMonthlyPriceValue5 = 0x7f09029c;

    public static int tvECOMonthlyPriceValueStair = 0x7f09029d;

    public static int tvECOPromotionValue1 = 0x7f09029e;

    public static int tvECOPromotionValue2 = 0x7f09029f;

    public static int tvECOPromotionValue3 = 0x7f0902a0;

    public static int tvECOPromotionValue4 = 0x7f0902a1;

    public static int tvECOPromotionValue5 = 0x7f0902a2;

    public static int tvECOPromotionValueStair = 0x7f0902a3;

    public static int tvECOSalesPriceValue1 = 0x7f0902a4;

    public static int tvECOSalesPriceValue2 = 0x7f0902a5;

    public static int tvECOSalesPriceValue3 = 0x7f0902a6;

    public static int tvECOSalesPriceValue4 = 0x7f0902a7;

    public static int tvECOSalesPriceValue5 = 0x7f0902a8;

    public static int tvECOSalesPriceValueStair = 0x7f0902a9;

    public static int tvEcoLabel = 0x7f0902aa;

    public static int tvFinancingTitle = 0x7f0902ab;

    public static int tvFurnitureRate = 0x7f0902ac;

    public static int tvFurnitureTotal = 0x7f0902ad;

    public static int tvGrandTotal = 0x7f0902ae;

    public static int tvJobTypeLabel = 0x7f0902af;

    public static int tvJobTypeLabel2 = 0x7f0902b0;

    public static int tvJobTypeLabel3 = 0x7f0902b1;

    public static int tvJobTypeLabel4 = 0x7f0902b2;

    public static int tvJobTypeLabel5 = 0x7f0902b3;

    public static int tvJobTypeLabelStair = 0x7f0902b4;

    public static int tvMSRPLabel1 = 0x7f0902b5;

    public static int tvMSRPLabel2 = 0x7f0902b6;

    public static int tvMSRPLabel3 = 0x7f0902b7;

    public static int tvMSRPLabel4 = 0x7f0902b8;

    public static int tvMSRPLabel5 = 0x7f0902b9;

    public static int tvMSRPLabelStair = 0x7f0902ba;

    public static int tvMonthlyLabel = 0x7f0902bb;

    public static int tvMonthlyPriceLabel1 = 0x7f0902bc;

    public static int tvMonthlyPriceLabel2 = 0x7f0902bd;

    public static int tvMonthlyPriceLabel3 = 0x7f0902be;

    public static int tvMonthlyPriceLabel4 = 0x7f0902bf;

    public static int tvMonthlyPriceLabel5 = 0x7f0902c0;

    public static int tvMonthlyPriceLabelStair = 0x7f0902c1;

    public static int tvMonthlyValue = 0x7f0902c2;

    public static int tvMsrpLabel = 0x7f0902c3;

    public static int tvMsrpValue = 0x7f0902c4;

    public static int tvPRMLabel = 0x7f0902c5;

    public static int tvPRMLabel1 = 0x7f0902c6;

    public static int tvPRMLabel2 = 0x7f0902c7;

    public static int tvPRMLabel4 = 0x7f0902c8;

    public static int tvPRMLabel5 = 0x7f0902c9;

    public static int tvPRMLabelStair = 0x7f0902ca;

    public static int tvPRMMSRPLabel1 = 0x7f0902cb;

    public static int tvPRMMSRPLabel2 = 0x7f0902cc;

    public static int tvPRMMSRPLabel3 = 0x7f0902cd;

    public static int tvPRMMSRPLabel4 = 0x7f0902ce;

    public static int tvPRMMSRPLabel5 = 0x7f0902cf;

    public static int tvPRMMSRPLabelStair = 0x7f0902d0;

    public static int tvPRMMSRPValue1 = 0x7f0902d1;

    public static int tvPRMMSRPValue2 = 0x7f0902d2;

    public static int tvPRMMSRPValue3 = 0x7f0902d3;

    public static int tvPRMMSRPValue4 = 0x7f0902d4;

    public static int tvPRMMSRPValue5 = 0x7f0902d5;

    public static int tvPRMMSRPValueStair = 0x7f0902d6;

    public static int tvPRMMonthlyPriceLabel1 = 0x7f0902d7;

    public static int tvPRMMonthlyPriceLabel2 = 0x7f0902d8;

    public static int tvPRMMonthlyPriceLabel3 = 0x7f0902d9;

    public static int tvPRMMonthlyPriceLabel4 = 0x7f0902da;

    public static int tvPRMMonthlyPriceLabel5 = 0x7f0902db;

    public static int tvPRMMonthlyPriceLabelStair = 0x7f0902dc;

    public static int tvPRMMonthlyPriceValue1 = 0x7f0902dd;

    public static int tvPRMMonthlyPriceValue2 = 0x7f0902de;

    public static int tvPRMMonthlyPriceValue3 = 0x7f0902df;

    public static int tvPRMMonthlyPriceValue4 = 0x7f0902e0;

    public static int tvPRMMonthlyPriceValue5 = 0x7f0902e1;

    public static int tvPRMMonthlyPriceValueStair = 0x7f0902e2;

    public static int tvPRMPromotionLabel1 = 0x7f0902e3;

    public static int tvPRMPromotionLabel2 = 0x7f0902e4;

    public static int tvPRMPromotionLabel3 = 0x7f0902e5;

    public static int tvPRMPromotionLabel4 = 0x7f0902e6;

    public static int tvPRMPromotionLabel5 = 0x7f0902e7;

    public static int tvPRMPromotionLabelStair = 0x7f0902e8;

    public static int tvPRMPromotionValue1 = 0x7f0902e9;

    public static int tvPRMPromotionValue2 = 0x7f0902ea;

    public static int tvPRMPromotionValue3 = 0x7f0902eb;

    public static int tvPRMPromotionValue4 = 0x7f0902ec;

    public static int tvPRMPromotionValue5 = 0x7f0902ed;

    public static int tvPRMPromotionValueStair = 0x7f0902ee;

    public static int tvPRMSalesPriceLabel1 = 0x7f0902ef;

    public static int tvPRMSalesPriceLabel2 = 0x7f0902f0;

    public static int tvPRMSalesPriceLabel3 = 0x7f0902f1;

    public static int tvPRMSalesPriceLabel4 = 0x7f0902f2;

    public static int tvPRMSalesPriceLabel5 = 0x7f0902f3;

    public static int tvPRMSalesPriceLabelStair = 0x7f0902f4;

    public static int tvPRMSalesPriceValue1 = 0x7f0902f5;

    public static int tvPRMSalesPriceValue2 = 0x7f0902f6;

    public static int tvPRMSalesPriceValue3 = 0x7f0902f7;

    public static int tvPRMSalesPriceValue4 = 0x7f0902f8;

    public static int tvPRMSalesPriceValue5 = 0x7f0902f9;

    public static int tvPRMSalesPriceValueStair = 0x7f0902fa;

    public static int tvPrepRate = 0x7f0902fb;

    public static int tvPrepTotal = 0x7f0902fc;

    public static int tvPrice1 = 0x7f0902fd;

    public static int tvPrice10 = 0x7f0902fe;

    public static int tvPrice11 = 0x7f0902ff;

    public static int tvPrice12 = 0x7f090300;

    public static int tvPrice13 = 0x7f090301;

    public static int tvPrice14 = 0x7f090302;

    public static int tvPrice2 = 0x7f090303;

    public static int tvPrice3 = 0x7f090304;

    public static int tvPrice4 = 0x7f090305;

    public static int tvPrice5 = 0x7f090306;

    public static int tvPrice6 = 0x7f090307;

    public static int tvPrice7 = 0x7f090308;

    public static int tvPrice8 = 0x7f090309;

    public static int tvPrice9 = 0x7f09030a;

    public static int tvPromoLabel = 0x7f09030b;

    public static int tvPromoValue = 0x7f09030c;

    public static int tvPromotionLabel1 = 0x7f09030d;

    public static int tvPromotionLabel2 = 0x7f09030e;

    public static int tvPromotionLabel3 = 0x7f09030f;

    public static int tvPromotionLabel4 = 0x7f090310;

    public static int tvPromotionLabel5 = 0x7f090311;

    public static int tvPromotionLabelStair = 0x7f090312;

    public static int tvQuarterRate = 0x7f090313;

    public static int tvQuarterTotal = 0x7f090314;

    public static int tvRemovalsGrandTotal = 0x7f090315;

    public static int tvRoomLabel1 = 0x7f090316;

    public static int tvRoomLabel2 = 0x7f090317;

    public static int tvRoomLabel3 = 0x7f090318;

    public static int tvRoomLabel4 = 0x7f090319;

    public static int tvRoomLabel5 = 0x7f09031a;

    public static int tvRoomLabelStair = 0x7f09031b;

    public static int tvSMTLabel1 = 0x7f09031c;

    public static int tvSMTLabel2 = 0x7f09031d;

    public static int tvSMTLabel3 = 0x7f09031e;

    public static int tvSMTLabel4 = 0x7f09031f;

    public static int tvSMTLabel5 = 0x7f090320;

    public static int tvSMTLabelStair = 0x7f090321;

    public static int tvSMTMSRPLabel1 = 0x7f090322;

    public static int tvSMTMSRPLabel2 = 0x7f090323;

    public static int tvSMTMSRPLabel3 = 0x7f090324;

    public static int tvSMTMSRPLabel4 = 0x7f090325;

    public static int tvSMTMSRPLabel5 = 0x7f090326;

    public static int tvSMTMSRPLabelStair = 0x7f090327;

    public static int tvSMTMSRPValue1 = 0x7f090328;

    public static int tvSMTMSRPValue2 = 0x7f090329;

    public static int tvSMTMSRPValue3 = 0x7f09032a;

    public static int tvSMTMSRPValue4 = 0x7f09032b;

    public static int tvSMTMSRPValue5 = 0x7f09032c;

    public static int tvSMTMSRPValueStair = 0x7f09032d;

    public static int tvSMTMonthlyPriceLabel1 = 0x7f09032e;

    public static int tvSMTMonthlyPriceLabel2 = 0x7f09032f;

    public static int tvSMTMonthlyPriceLabel3 = 0x7f090330;

    public static int tvSMTMonthlyPriceLabel4 = 0x7f090331;

    public static int tvSMTMonthlyPriceLabel5 = 0x7f090332;

    public static int tvSMTMonthlyPriceLabelStair = 0x7f090333;

    public static int tvSMTMonthlyPriceValue1 = 0x7f090334;

    public static int tvSMTMonthlyPriceValue2 = 0x7f090335;

    public static int tvSMTMonthlyPriceValue3 = 0x7f090336;

    public static int tvSMTMonthlyPriceValue4 = 0x7f090337;

    public static int tvSMTMonthlyPriceValue5 = 0x7f090338;

    public static int tvSMTMonthlyPriceValueStair = 0x7f090339;

    public static int tvSMTPromotionLabel1 = 0x7f09033a;

    public static int tvSMTPromotionLabel2 = 0x7f09033b;

    public static int tvSMTPromotionLabel3 = 0x7f09033c;

    public static int tvSMTPromotionLabel4 = 0x7f09033d;

    public static int tvSMTPromotionLabel5 = 0x7f09033e;

    public static int tvSMTPromotionLabelStair = 0x7f09033f;

    public static int tvSMTPromotionValue1 = 0x7f090340;

    public static int tvSMTPromotionValue2 = 0x7f090341;

    public static int tvSMTPromotionValue3 = 0x7f090342;

    public static int tvSMTPromotionValue4 = 0x7f090343;

    public static int tvSMTPromotionValue5 = 0x7f090344;

    public static int tvSMTPromotionValueStair = 0x7f090345;

    public static int tvSMTSalesPriceLabel1 = 0x7f090346;

    public static int tvSMTSalesPriceLabel2 = 0x7f090347;

    public static int tvSMTSalesPriceLabel3 = 0x7f090348;

    public static int tvSMTSalesPriceLabel4 = 0x7f090349;

    public static int tvSMTSalesPriceLabel5 = 0x7f09034a;

    public static int tvSMTSalesPriceLabelStair = 0x7f09034b;

    public static int tvSMTSalesPriceValue1 = 0x7f09034c;

    public static int tvSMTSalesPriceValue2 = 0x7f09034d;

    public static int tvSMTSalesPriceValue3 = 0x7f09034e;

    public static int tvSMTSalesPriceValue4 = 0x7f09034f;

    public static int tvSMTSalesPriceValue5 = 0x7f090350;

    public static int tvSMTSalesPriceValueStair = 0x7f090351;

    public static int tvSQFTLabel3 = 0x7f090352;

    public static int tvSQFTLabel4 = 0x7f090353;

    public static int tvSQFTLabel5 = 0x7f090354;

    public static int tvSQFTLabelStair = 0x7f090355;

    public static int tvSTDMSRPLabel1 = 0x7f090356;

    public static int tvSTDMSRPLabel2 = 0x7f090357;

    public static int tvSTDMSRPLabel3 = 0x7f090358;

    public static int tvSTDMSRPLabel4 = 0x7f090359;

    public static int tvSTDMSRPLabel5 = 0x7f09035a;

    public static int tvSTDMSRPLabelStair = 0x7f09035b;

    public static int tvSTDMSRPValue1 = 0x7f09035c;

    public static int tvSTDMSRPValue2 = 0x7f09035d;

    public static int tvSTDMSRPValue3 = 0x7f09035e;

    public static int tvSTDMSRPValue4 = 0x7f09035f;

    public static int tvSTDMSRPValue5 = 0x7f090360;

    public static int tvSTDMSRPValueStair = 0x7f090361;

    public static int tvSTDMonthlyPriceLabel1 = 0x7f090362;

    public static int tvSTDMonthlyPriceLabel2 = 0x7f090363;

    public static int tvSTDMonthlyPriceLabel3 = 0x7f090364;

    public static int tvSTDMonthlyPriceLabel4 = 0x7f090365;

    public static int tvSTDMonthlyPriceLabel5 = 0x7f090366;

    public static int tvSTDMonthlyPriceLabelStair = 0x7f090367;

    public static int tvSTDMonthlyPriceValue1 = 0x7f090368;

    public static int tvSTDMonthlyPriceValue2 = 0x7f090369;

    public static int tvSTDMonthlyPriceValue3 = 0x7f09036a;

    public static int tvSTDMonthlyPriceValue4 = 0x7f09036b;

    public static int tvSTDMonthlyPriceValue5 = 0x7f09036c;

    public static int tvSTDMonthlyPriceValueStair = 0x7f09036d;

    public static int tvSTDPromotionLabel1 = 0x7f09036e;

    public static int tvSTDPromotionLabel2 = 0x7f09036f;

    public static int tvSTDPromotionLabel3 = 0x7f090370;

    public static int tvSTDPromotionLabel4 = 0x7f090371;

    public static int tvSTDPromotionLabel5 = 0x7f090372;

    public static int tvSTDPromotionLabelStair = 0x7f090373;

    public static int tvSTDPromotionValue1 = 0x7f090374;

    public static int tvSTDPromotionValue2 = 0x7f090375;

    public static int tvSTDPromotionValue3 = 0x7f090376;

    public static int tvSTDPromotionValue4 = 0x7f090377;

    public static int tvSTDPromotionValue5 = 0x7f090378;

    public static int tvSTDPromotionValueStair = 0x7f090379;

    public static int tvSTDSalesPriceLabel1 = 0x7f09037a;

    public static int tvSTDSalesPriceLabel2 = 0x7f09037b;

    public static int tvSTDSalesPriceLabel3 = 0x7f09037c;

    public static int tvSTDSalesPriceLabel4 = 0x7f09037d;

    public static int tvSTDSalesPriceLabel5 = 0x7f09037e;

    public static int tvSTDSalesPriceLabelStair = 0x7f09037f;

    public static int tvSTDSalesPriceValue1 = 0x7f090380;

    public static int tvSTDSalesPriceValue2 = 0x7f090381;

    public static int tvSTDSalesPriceValue3 = 0x7f090382;

    public static int tvSTDSalesPriceValue4 = 0x7f090383;

    public static int tvSTDSalesPriceValue5 = 0x7f090384;

    public static int tvSTDSalesPriceValueStair = 0x7f090385;

    public static int tvSaleLabel = 0x7f090386;

    public static int tvSaleValue = 0x7f090387;

    public static int tvSalesPriceLabel1 = 0x7f090388;

    public static int tvSalesPriceLabel2 = 0x7f090389;

    public static int tvSalesPriceLabel3 = 0x7f09038a;

    public static int tvSalesPriceLabel4 = 0x7f09038b;

    public static int tvSalesPriceLabel5 = 0x7f09038c;

    public static int tvSalesPriceLabelStair = 0x7f09038d;

    public static int tvSectionTitle = 0x7f09038e;

    public static int tvSquare_FootLabel = 0x7f09038f;

    public static int tvSquare_FootLabel2 = 0x7f090390;

    public static int tvStandard_Label1 = 0x7f090391;

    public static int tvStandard_Label2 = 0x7f090392;

    public static int tvStandard_Label3 = 0x7f090393;

    public static int tvStandard_Label4 = 0x7f090394;

    public static int tvStandard_Label5 = 0x7f090395;

    public static int tvStandard_LabelStair = 0x7f090396;

    public static int tvSuccessFailMsg = 0x7f090397;

    public static int tvTotal1 = 0x7f090398;

    public static int tvTotal10 = 0x7f090399;

    public static int tvTotal11 = 0x7f09039a;

    public static int tvTotal12 = 0x7f09039b;

    public static int tvTotal13 = 0x7f09039c;

    public static int tvTotal14 = 0x7f09039d;

    public static int tvTotal2 = 0x7f09039e;

    public static int tvTotal3 = 0x7f09039f;

    public static int tvTotal4 = 0x7f0903a0;

    public static int tvTotal5 = 0x7f0903a1;

    public static int tvTotal6 = 0x7f0903a2;

    public static int tvTotal7 = 0x7f0903a3;

    public static int tvTotal8 = 0x7f0903a4;

    public static int tvTotal9 = 0x7f0903a5;

    public static int tvTotalTitle = 0x7f0903a6;

    public static int tvTotalsECOMSRPValue = 0x7f0903a7;

    public static int tvTotalsECOMonthlyPriceValue = 0x7f0903a8;

    public static int tvTotalsECOPromotionValue = 0x7f0903a9;

    public static int tvTotalsECOSalesPriceValue = 0x7f0903aa;

    public static int tvTotalsPRMMSRPValue = 0x7f0903ab;

    public static int tvTotalsPRMMonthlyPriceValue = 0x7f0903ac;

    public static int tvTotalsPRMPromotionValue = 0x7f0903ad;

    public static int tvTotalsPRMSalesPriceValue = 0x7f0903ae;

    public static int tvTotalsSMTMSRPValue = 0x7f0903af;

    public static int tvTotalsSMTMonthlyPriceValue = 0x7f0903b0;

    public static int tvTotalsSMTPromotionValue = 0x7f0903b1;

    public static int tvTotalsSMTSalesPriceValue = 0x7f0903b2;

    public static int tvTotalsSTDMSRPValue = 0x7f0903b3;

    public static int tvTotalsSTDMonthlyPriceValue = 0x7f0903b4;

    public static int tvTotalsSTDPromotionValue = 0x7f0903b5;

    public static int tvTotalsSTDSalesPriceValue = 0x7f0903b6;

    public static int tvTotals_ECO_Label = 0x7f0903b7;

    public static int tvTotals_MSRP_Label = 0x7f0903b8;

    public static int tvTotals_Monthly_Price_Label = 0x7f0903b9;

    public static int tvTotals_PRM_MSRP_Label = 0x7f0903ba;

    public static int tvTotals_PRM_Monthly_Price_Label = 0x7f0903bb;

    public static int tvTotals_PRM_Promotion_Label = 0x7f0903bc;

    public static int tvTotals_PRM_Sales_Price_Label = 0x7f0903bd;

    public static int tvTotals_Prm_Label = 0x7f0903be;

    public static int tvTotals_SMT_MSRP_Label = 0x7f0903bf;

    public static int tvTotals_SMT_Monthly_Price_Label = 0x7f0903c0;

    public static int tvTotals_SMT_Promotion_Label = 0x7f0903c1;

    public static int tvTotals_SMT_Sales_Price_Label = 0x7f0903c2;

    public static int tvTotals_STD_MSRP_Label = 0x7f0903c3;

    public static int tvTotals_STD_Monthly_Price_Label = 0x7f0903c4;

    public static int tvTotals_STD_Promotion_Label = 0x7f0903c5;

    public static int tvTotals_STD_Sales_Price_Label = 0x7f0903c6;

    public static int tvTotals_Sales_Price_Label = 0x7f0903c7;

    public static int tvTotals_Smt_Label = 0x7f0903c8;

    public static int tvTotals_Standard_Label = 0x7f0903c9;

    public static int tvTotals_Total_Promotion_Label = 0x7f0903ca;

    public static int tvcompareLabel1 = 0x7f0903cb;

    public static int txtCouponCode = 0x7f0903cc;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0c001c;

    public static int activity_services = 0x7f0c001d;

    public static int custom_dialog_financing_info = 0x7f0c001f;

    public static int custom_dialog_layout = 0x7f0c0020;

    public static int custom_dialog_layout2 = 0x7f0c0021;

    public static int custom_dialog_removals = 0x7f0c0022;

    public static int room_column = 0x7f0c006d;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;

    public static int logo = 0x7f0e0002;

    public static int logo_foreground = 0x7f0e0003;

    public static int logo_round = 0x7f0e0004;

    public static int success = 0x7f0e0005;

    public static int success_foreground = 0x7f0e0006;

    public static int success_round = 0x7f0e0007;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_graph = 0x7f0f0000;

    private navigation() {}
  }

  public static final class string {
    public static int AddOn_Label_1 = 0x7f110000;

    public static int Additional3QPlywoodSheet = 0x7f110001;

    public static int AdditionalBagsOfLevelingPrep = 0x7f110002;

    public static int AdditionalQPlywoodSheet = 0x7f110003;

    public static int Additional_Q_Round = 0x7f110004;

    public static int AvoidAdditionalCost = 0x7f110005;

    public static int Baseboard = 0x7f110006;

    public static int BlackAndWhiteWarranty = 0x7f110007;

    public static int Calc = 0x7f110008;

    public static int Clear = 0x7f110009;

    public static int ContractorCompare = 0x7f11000a;

    public static int CouponCode = 0x7f11000b;

    public static int Coupon_Label_1 = 0x7f11000c;

    public static int DeckBoardReplace = 0x7f11000d;

    public static int Eco_Label = 0x7f11000e;

    public static int EnterSquareFoot = 0x7f11000f;

    public static int Extra_Coat = 0x7f110010;

    public static int Furniture_Removal = 0x7f110011;

    public static int GlueDownCompare = 0x7f110012;

    public static int Grand_Totals_Title = 0x7f110013;

    public static int HardSurfaceOptions = 0x7f110014;

    public static int HardwoodCompare = 0x7f110015;

    public static int Job_Type_Label_1 = 0x7f110016;

    public static int LVPCompare = 0x7f110017;

    public static int MoldProtection = 0x7f110018;

    public static int MonthlyPrice_Label = 0x7f110019;

    public static int Monthly_Payment_Label = 0x7f11001a;

    public static int MovePianoPoolTable = 0x7f11001b;

    public static int Per_Foot = 0x7f11001c;

    public static int Per_Stair = 0x7f11001d;

    public static int Prm_Label = 0x7f11001e;

    public static int ProcessingFeeLabel = 0x7f11001f;

    public static int RemovalCeramicTile = 0x7f110020;

    public static int RemovalHardwood = 0x7f110021;

    public static int RemovalMudBedTile = 0x7f110022;

    public static int RemovalSheetVinylFlooring = 0x7f110023;

    public static int RemoveAndReplaceSink = 0x7f110024;

    public static int RemoveAndReplaceToilet = 0x7f110025;

    public static int Room_Label_1 = 0x7f110026;

    public static int Room_Label_2 = 0x7f110027;

    public static int Room_Label_3 = 0x7f110028;

    public static int Room_Label_4 = 0x7f110029;

    public static int Room_Label_5 = 0x7f11002a;

    public static int SQFT_Label = 0x7f11002b;

    public static int SQFT_Label_1 = 0x7f11002c;

    public static int SalesPrice_Label = 0x7f11002d;

    public static int Services = 0x7f11002e;

    public static int Smt_Label = 0x7f11002f;

    public static int Stair_Label = 0x7f110030;

    public static int Stair_Nose = 0x7f110031;

    public static int Std_Label = 0x7f110032;

    public static int Tile_Look = 0x7f110033;

    public static int UndercutScribeFireplace = 0x7f110034;

    public static int Wood_Filler = 0x7f110035;

    public static int answerNo = 0x7f110052;

    public static int answerYes = 0x7f110053;

    public static int app_name = 0x7f110054;

    public static int back = 0x7f110056;

    public static int buttonCalc = 0x7f11005d;

    public static int cancel = 0x7f110065;

    public static int coupon_failed = 0x7f11006a;

    public static int coupon_invalid = 0x7f11006b;

    public static int coupon_savings_message = 0x7f11006c;

    public static int coupon_success = 0x7f11006d;

    public static int emptyString = 0x7f11006f;

    public static int failed = 0x7f110075;

    public static int first_fragment_label = 0x7f110076;

    public static int grandTotal = 0x7f110077;

    public static int gratzMSG = 0x7f110078;

    public static int invalid = 0x7f11007b;

    public static int logo = 0x7f11007d;

    public static int lorem_ipsum = 0x7f11007e;

    public static int msg_q1_required = 0x7f1100a5;

    public static int msg_q2_price_required = 0x7f1100a6;

    public static int msg_q2_rating_required = 0x7f1100a7;

    public static int msg_q3_price_required = 0x7f1100a8;

    public static int msrp_Label = 0x7f1100a9;

    public static int next = 0x7f1100ea;

    public static int okay = 0x7f1100eb;

    public static int previous = 0x7f1100f1;

    public static int price1 = 0x7f1100f2;

    public static int price10 = 0x7f1100f3;

    public static int price11 = 0x7f1100f4;

    public static int price12 = 0x7f1100f5;

    public static int price13 = 0x7f1100f6;

    public static int price14 = 0x7f1100f7;

    public static int price2 = 0x7f1100f8;

    public static int price3 = 0x7f1100f9;

    public static int price4 = 0x7f1100fa;

    public static int price5 = 0x7f1100fb;

    public static int price6 = 0x7f1100fc;

    public static int price7 = 0x7f1100fd;

    public static int price8 = 0x7f1100fe;

    public static int price9 = 0x7f1100ff;

    public static int priceMenuLabel = 0x7f110100;

    public static int promotion_Label = 0x7f110101;

    public static int q1_no = 0x7f110102;

    public static int q1_title = 0x7f110103;

    public static int q1_yes = 0x7f110104;

    public static int q2_hint_amount = 0x7f110105;

    public static int q2_rating_label = 0x7f110106;

    public static int q2_title = 0x7f110107;

    public static int q3_hint_amount = 0x7f110108;

    public static int q3_title = 0x7f110109;

    public static int q4_title = 0x7f11010a;

    public static int q4_value_placeholder = 0x7f11010b;

    public static int qty = 0x7f11010c;

    public static int qtyMenuLabel = 0x7f11010d;

    public static int questionMarks = 0x7f11010e;

    public static int questions = 0x7f11010f;

    public static int questionsTitle = 0x7f110110;

    public static int questions_submit_toast = 0x7f110111;

    public static int removals = 0x7f110112;

    public static int second_fragment_label = 0x7f110117;

    public static int serviceLabel = 0x7f110118;

    public static int square_foot = 0x7f11011b;

    public static int strTotal = 0x7f11011d;

    public static int strUnderPar = 0x7f11011e;

    public static int string_strtotal = 0x7f11011f;

    public static int success = 0x7f110120;

    public static int title_activity_questions = 0x7f110121;

    public static int total = 0x7f110122;

    public static int totalMenuLabel = 0x7f110123;

    public static int tvCompareSQFT = 0x7f110124;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Pricing = 0x7f120078;

    public static int BrandButton = 0x7f120120;

    public static int CardContainer = 0x7f120121;

    public static int Cell = 0x7f120125;

    public static int Cell_Base = 0x7f120126;

    public static int Cell_Label = 0x7f120127;

    public static int Cell_SectionHeader = 0x7f120128;

    public static int Cell_Value = 0x7f120129;

    public static int DialogAnimation = 0x7f12012a;

    public static int Theme_Pricing = 0x7f12027d;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}
