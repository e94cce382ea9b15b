/*
 * Prices up to five rooms by square footage and one stair row by stair count, each in four tiers
 * of MSRP, promotion, sale and monthly cells. A spinner selection goes through computeAndRender to
 * renderRoom or renderStairs. These take the config from the remote ProductDef at that spinner
 * position, or from a fallback keyed by position, call PricingEngine, and write its strings into
 * the cells. calcGrandTotals then re-sums each column by parsing the displayed text. The coupon
 * field, promoRevealed and the product lists are shared state. RemotePricing.init loads products
 * asynchronously, and its callback rebuilds the spinners and re-renders the filled rows.
 */
package com.talnevel.pricing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity
 *
 *  - Spinner labels come from ProductDefs loaded by RemotePricing (fallback arrays until they arrive)
 *  - Calculations use the ProductDef found at the selected spinner POSITION
 */
public class MainActivity extends AppCompatActivity {

    // Spinners
    private Spinner spJobType1, spJobType2, spJobType3, spJobType4, spJobType5, spJobTypeStair;

    // Inputs
    private EditText etSquareFoot1, etSquareFoot2, etSquareFoot3, etSquareFoot4, etSquareFoot5, etStairCount;

    // Buttons
    private Button btCoupon, btClear;
    /**
     * Opens the Services activity. It is wired without a null check, so the layout must contain
     * btServices.
     */
    private Button btServices;
    /**
     * setupListeners wires this button only when it is non-null. A layout without btRemovals
     * therefore just has no way to open the removals dialog.
     */
    private Button btRemovals;
    // Dynamic spinner data (from DB)
    private List<RemotePricing.ProductDef> roomProducts  = new ArrayList<>();
    /**
     * Index-aligned with the spinner adapters once remote products are applied. Element i is the
     * ProductDef shown at spinner position i, and position 0 holds a placeholder. Reassigned as a
     * whole in applyRemoteProductsToSpinners, never edited in place.
     */
    private List<RemotePricing.ProductDef> stairProducts = new ArrayList<>();
    /**
     * Flipped to true the first time remote lists are applied, and never reset in this class.
     * While it is false, roomDefAt and stairDefAt return null, so every render uses the
     * position-based toJobCfg and toStairCfg fallbacks.
     */
    private boolean usingRemoteProducts = false;


    // Coupon UI
    private Dialog couponDialog;
    /**
     * Despite its prefix this is the coupon EditText (txtCouponCode). isCouponActive reads its
     * text on every render, and clearForm empties it.
     */
    private EditText tvCouponCode;

    /**
     * True only after the coupon dialog's Ok button. While false, renders keep every promotion,
     * sale and monthly cell invisible and the Questions and Finance Info buttons are not
     * refreshed. onCreate and clearForm set it back to false.
     */
    private boolean promoRevealed = false;

    // Processing Fee - Checkbox
    private CheckBox cckProcessingFee;
    // Bottom totals
    private TextView tvTotalTitle;

    // Removals UI
    private Dialog removalsDialog;
    /**
     * One flat rate for all four removal lines in the removals dialog. For example, 300 sqft of
     * carpet gives 300 × 1.00 = 300.0, which CurrencyUtils.toCurrency formats for display. The
     * same value is shown as the "@ rate" label.
     */
    private static final double REMOVALS_RATE_PER_SQFT = 1.00;

    /**
     * The room and stair buttons are looked up with findViewByIdSafe, so any of them may be null.
     * Every use goes through setIfNonNullOnClick, setButtonVisibility or setVisibilityFor, which
     * skip nulls.
     */
    private Button btQuestions, btQuestions1, btQuestions2, btQuestions3, btQuestions4, btQuestions5, btQuestionsStair;
    /**
     * Follows the same nullable rule as the Questions buttons. Visibility is decided per row in
     * updateFinanceInfoButtonsVisibility.
     */
    private Button btFinanceInfo, btFinanceInfo1, btFinanceInfo2, btFinanceInfo3, btFinanceInfo4, btFinanceInfo5, btFinanceInfoStair;

    /**
     * Built with its own layout and dismiss handlers in setupFinanceInfoDialog.
     */
    private Dialog financeInfoDialog;

    // Questions UI
    private Dialog questionsDialog;

    // Comparison
    private TextView tvCompare_Glue_Down, tvCompare_Contractor, tvCompare_LVP, tvCompare_Hardwood;
    /**
     * Input for the comparison panel. It is read only when btCalcCompare is tapped, and blank or
     * non-numeric text is treated as 0.
     */
    private EditText etCompare_SQFT;

    // === Totals row ===
    private TextView tvTotalsECOMSRPValue,  tvTotalsECOPromotionValue,  tvTotalsECOSalesPriceValue,  tvTotalsECOMonthlyPriceValue;
    /**
     * Each totals cell holds the sum of the same tier and column across rooms 1–5 and the stairs.
     * calcGrandTotals fills it from the displayed text, and a sum of zero or less leaves it blank.
     */
    private TextView tvTotalsSTDMSRPValue,  tvTotalsSTDPromotionValue,  tvTotalsSTDSalesPriceValue,  tvTotalsSTDMonthlyPriceValue;
    private TextView tvTotalsSMTMSRPValue,  tvTotalsSMTPromotionValue,  tvTotalsSMTSalesPriceValue,  tvTotalsSMTMonthlyPriceValue;
    private TextView tvTotalsPRMMSRPValue,  tvTotalsPRMPromotionValue,  tvTotalsPRMSalesPriceValue,  tvTotalsPRMMonthlyPriceValue;

    // === Room 1 ===
    private TextView tvECOMSRPValue1,       tvECOPromotionValue1,       tvECOSalesPriceValue1,       tvECOMonthlyPriceValue1;
    /**
     * In every row the MSRP cell is never visibility-toggled. The promotion, sale and monthly
     * cells go through autoToggleCells, which shows them only after the reveal and only when they
     * are non-zero.
     */
    private TextView tvSTDMSRPValue1,       tvSTDPromotionValue1,       tvSTDSalesPriceValue1,       tvSTDMonthlyPriceValue1;
    private TextView tvSMTMSRPValue1,       tvSMTPromotionValue1,       tvSMTSalesPriceValue1,       tvSMTMonthlyPriceValue1;
    private TextView tvPRMMSRPValue1,       tvPRMPromotionValue1,       tvPRMSalesPriceValue1,       tvPRMMonthlyPriceValue1;

    // === Room 2 ===
    private TextView tvECOMSRPValue2,       tvECOPromotionValue2,       tvECOSalesPriceValue2,       tvECOMonthlyPriceValue2;
    private TextView tvSTDMSRPValue2,       tvSTDPromotionValue2,       tvSTDSalesPriceValue2,       tvSTDMonthlyPriceValue2;
    private TextView tvSMTMSRPValue2,       tvSMTPromotionValue2,       tvSMTSalesPriceValue2,       tvSMTMonthlyPriceValue2;
    private TextView tvPRMMSRPValue2,       tvPRMPromotionValue2,       tvPRMSalesPriceValue2,       tvPRMMonthlyPriceValue2;

    // === Room 3 ===
    private TextView tvECOMSRPValue3,       tvECOPromotionValue3,       tvECOSalesPriceValue3,       tvECOMonthlyPriceValue3;
    private TextView tvSTDMSRPValue3,       tvSTDPromotionValue3,       tvSTDSalesPriceValue3,       tvSTDMonthlyPriceValue3;
    private TextView tvSMTMSRPValue3,       tvSMTPromotionValue3,       tvSMTSalesPriceValue3,       tvSMTMonthlyPriceValue3;
    private TextView tvPRMMSRPValue3,       tvPRMPromotionValue3,       tvPRMSalesPriceValue3,       tvPRMMonthlyPriceValue3;

    // === Room 4 ===
    private TextView tvECOMSRPValue4,       tvECOPromotionValue4,       tvECOSalesPriceValue4,       tvECOMonthlyPriceValue4;
    private TextView tvSTDMSRPValue4,       tvSTDPromotionValue4,       tvSTDSalesPriceValue4,       tvSTDMonthlyPriceValue4;
    private TextView tvSMTMSRPValue4,       tvSMTPromotionValue4,       tvSMTSalesPriceValue4,       tvSMTMonthlyPriceValue4;
    private TextView tvPRMMSRPValue4,       tvPRMPromotionValue4,       tvPRMSalesPriceValue4,       tvPRMMonthlyPriceValue4;

    // === Room 5 ===
    private TextView tvECOMSRPValue5,       tvECOPromotionValue5,       tvECOSalesPriceValue5,       tvECOMonthlyPriceValue5;
    private TextView tvSTDMSRPValue5,       tvSTDPromotionValue5,       tvSTDSalesPriceValue5,       tvSTDMonthlyPriceValue5;
    private TextView tvSMTMSRPValue5,       tvSMTPromotionValue5,       tvSMTSalesPriceValue5,       tvSMTMonthlyPriceValue5;
    private TextView tvPRMMSRPValue5,       tvPRMPromotionValue5,       tvPRMSalesPriceValue5,       tvPRMMonthlyPriceValue5;

    // === Stairs ===
    private TextView tvECOMSRPValueStair,      tvECOPromotionValueStair,      tvECOSalesPriceValueStair,      tvECOMonthlyPriceValueStair;
    /**
     * The stair row mirrors the room rows but is driven by etStairCount and priced through
     * PricingEngine.calcStairs with a StairCfg.
     */
    private TextView tvSTDMSRPValueStair,      tvSTDPromotionValueStair,      tvSTDSalesPriceValueStair,      tvSTDMonthlyPriceValueStair;
    private TextView tvSMTMSRPValueStair,      tvSMTPromotionValueStair,      tvSMTSalesPriceValueStair,      tvSMTMonthlyPriceValueStair;
    private TextView tvPRMMSRPValueStair,      tvPRMPromotionValueStair,      tvPRMSalesPriceValueStair,      tvPRMMonthlyPriceValueStair;

    /**
     * Lives inside the coupon dialog, not the activity layout. Its text switches between the
     * success and failure strings on each coupon press.
     */
    private TextView tvSuccessFailMsg;

    /**
     * The order matters. wireViews must run first because every later setup dereferences its
     * fields. setupQuestionsButtons runs after setupQuestionsDialog and replaces the click
     * listeners that method put on the same buttons, so the Questions buttons end up opening
     * Questions.show. Hiding runs last, after all views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 1) Wire views & spinners
        wireViews();
        // Fallback adapters go in first. The remote lists replace them here if RemotePricing
        // already holds products, otherwise in the onPricingApplied callback.
        setupSpinners();                    // will show fallback then DB when ready

        // 2) Dialogs & handlers
        setupCouponDialog();
        // The Questions dialog is built before setupQuestionsButtons so that the later listeners
        // win on the shared buttons.
        setupQuestionsDialog();
        setupQuestionsButtons();
        setupFinanceInfoDialog();
        setupFinanceInfoButtons();
        setupRemovalsDialog();
        // Wires the compare, clear, services, removals and warranty radio handlers. None of these
        // depend on spinner or pricing state.
        setupListeners();

        // 3) Hide promo/month until coupon, hide questions buttons, hide finance-info buttons
        promoRevealed = false;
        // Only MSRP cells can show until the coupon dialog's Ok is pressed.
        showSalesPromoMonthly(false);
        // Both button groups start hidden. They are re-evaluated only after promoRevealed becomes
        // true.
        showAllQuestionsButtons(false);
        showAllFinanceInfoButtons(false);

        // 4) Pull product map from DB
        RemotePricing.init(getApplicationContext(), new RemotePricing.Listener() {
            // Status messages are marshalled to the UI thread before the Toast. Any exception from
            // showing it, such as after the activity has gone, is swallowed.
            @Override public void onStatus(String message) {
                runOnUiThread(() -> {
                    try { Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show(); } catch (Exception ignored) {}
                });
            }
            // Receives the signal that product lists are available. Everything runs on the UI
            // thread because it replaces spinner adapters and rewrites cells.
            @Override public void onPricingApplied(boolean fromNetwork) {
                // The fromNetwork flag is not checked. applyRemoteProductsToSpinners returns early
                // by itself when both remote lists are null or empty.
                runOnUiThread(() -> {
                    // Rebuild spinners from DB
                    applyRemoteProductsToSpinners(true);

                    // Recompute any EXISTING entries with DB-backed calc
                    if (hasAnyInput()) {
                        // Reads the coupon field's current text, so a valid code typed earlier
                        // keeps the coupon prices on the re-render.
                        boolean coupon = isCouponActive();
                        // Re-prices every row whose input is filled using the new ProductDefs at
                        // the restored positions, then refreshes totals.
                        recomputeAllWithCoupon(coupon);
                        // Button visibility depends on promotion sums, so it is refreshed only
                        // once the promo has been revealed, which matches computeAndRender.
                        if (promoRevealed) {
                            updateQuestionsButtonsVisibility();
                            updateFinanceInfoButtonsVisibility();
                        }
                    }
                });
            }
        });
    }

    // ===== Helpers =====
    private boolean hasAnyInput() {
        // Any of the six inputs with non-whitespace text counts, including "0". Whitespace-only
        // fields count as empty, as in isEmpty.
        return !isEmpty(etSquareFoot1) || !isEmpty(etSquareFoot2) || !isEmpty(etSquareFoot3)
                || !isEmpty(etSquareFoot4) || !isEmpty(etSquareFoot5) || !isEmpty(etStairCount);
    }

    /**
     * The trimmed, upper-cased text must equal PricingEngine.VALID_COUPON. A null view or any
     * other exception yields false, so pricing then runs without the coupon.
     */
    private boolean isCouponActive() {
        try {
            String c = tvCouponCode.getText().toString().trim().toUpperCase();
            // The coupon button and computeAndRender check the code through this method too.
            return PricingEngine.VALID_COUPON.equals(c);
        } catch (Exception ignored) { return false; }
    }

    // Wire XML views
    private void wireViews() {
        // Spinners
        spJobType1     = findViewById(R.id.spJobType1);
        spJobType2     = findViewById(R.id.spJobType2);
        spJobType3     = findViewById(R.id.spJobType3);
        spJobType4     = findViewById(R.id.spJobType4);
        spJobType5     = findViewById(R.id.spJobType5);
        spJobTypeStair = findViewById(R.id.spJobTypeStair);

        // Inputs
        etSquareFoot1  = findViewById(R.id.etSquareFoot1);
        etSquareFoot2  = findViewById(R.id.etSquareFoot2);
        etSquareFoot3  = findViewById(R.id.etSquareFoot3);
        etSquareFoot4  = findViewById(R.id.etSquareFoot4);
        etSquareFoot5  = findViewById(R.id.etSquareFoot5);
        etStairCount   = findViewById(R.id.etStairCount);

        // Buttons
        btCoupon       = findViewById(R.id.btCouponCode);
        btClear        = findViewById(R.id.btClear);
        btServices     = findViewById(R.id.btServices);
        btRemovals     = findViewById(R.id.btRemovals);
        // Stored in tvCouponCode even though the view is used as an editable input.
        tvCouponCode   = findViewById(R.id.txtCouponCode);

        //Processing Fee
        cckProcessingFee   = findViewById(R.id.cckProcessingFee);

        // Totals
        tvTotalTitle  = findViewById(R.id.tvTotalTitle);

        // Questions buttons (optional - only if present in layout)
        btQuestions1    = findViewByIdSafe(R.id.btQuestionsRoom1);
        // findViewByIdSafe returns null when the id is not in the inflated layout. Every Questions
        // field may therefore stay null, and every later use checks for that.
        btQuestions2    = findViewByIdSafe(R.id.btQuestionsRoom2);
        btQuestions3    = findViewByIdSafe(R.id.btQuestionsRoom3);
        btQuestions4    = findViewByIdSafe(R.id.btQuestionsRoom4);
        btQuestions5    = findViewByIdSafe(R.id.btQuestionsRoom5);
        btQuestionsStair= findViewByIdSafe(R.id.btQuestionsRoomStairs);

        // Finance info buttons
        btFinanceInfo1    = findViewByIdSafe(R.id.btFinanceInfoRoom1);
        btFinanceInfo2    = findViewByIdSafe(R.id.btFinanceInfoRoom2);
        btFinanceInfo3    = findViewByIdSafe(R.id.btFinanceInfoRoom3);
        btFinanceInfo4    = findViewByIdSafe(R.id.btFinanceInfoRoom4);
        btFinanceInfo5    = findViewByIdSafe(R.id.btFinanceInfoRoom5);
        btFinanceInfoStair= findViewByIdSafe(R.id.btFinanceInfoRoomStairs);

        // Compare
        tvCompare_Glue_Down = findViewById(R.id.tvCompare_Glue_Down);
        tvCompare_Contractor= findViewById(R.id.tvCompare_Contractor);
        tvCompare_LVP       = findViewById(R.id.tvCompare_LVP);
        tvCompare_Hardwood  = findViewById(R.id.tvCompare_Hardwood);
        // The comparison input and its four outputs are independent of the room rows and never
        // feed the totals.
        etCompare_SQFT      = findViewById(R.id.etCompare_SQFT);

        // ===== Totals =====
        tvTotalsECOMSRPValue       = findViewById(R.id.tvTotalsECOMSRPValue);
        // The same four-tier by four-column grid is repeated for totals, rooms 1–5 and stairs. The
        // field names here must match the switch in renderRoom and the lists in calcGrandTotals,
        // showSalesPromoMonthly and clearForm.
        tvTotalsECOPromotionValue   = findViewById(R.id.tvTotalsECOPromotionValue);
        tvTotalsECOSalesPriceValue   = findViewById(R.id.tvTotalsECOSalesPriceValue);
        tvTotalsECOMonthlyPriceValue = findViewById(R.id.tvTotalsECOMonthlyPriceValue);

        tvTotalsSTDMSRPValue       = findViewById(R.id.tvTotalsSTDMSRPValue);
        tvTotalsSTDPromotionValue   = findViewById(R.id.tvTotalsSTDPromotionValue);
        tvTotalsSTDSalesPriceValue   = findViewById(R.id.tvTotalsSTDSalesPriceValue);
        tvTotalsSTDMonthlyPriceValue = findViewById(R.id.tvTotalsSTDMonthlyPriceValue);

        tvTotalsSMTMSRPValue       = findViewById(R.id.tvTotalsSMTMSRPValue);
        tvTotalsSMTPromotionValue   = findViewById(R.id.tvTotalsSMTPromotionValue);
        tvTotalsSMTSalesPriceValue   = findViewById(R.id.tvTotalsSMTSalesPriceValue);
        tvTotalsSMTMonthlyPriceValue = findViewById(R.id.tvTotalsSMTMonthlyPriceValue);
        tvTotalsPRMMSRPValue       = findViewById(R.id.tvTotalsPRMMSRPValue);
        tvTotalsPRMPromotionValue   = findViewById(R.id.tvTotalsPRMPromotionValue);
        tvTotalsPRMSalesPriceValue   = findViewById(R.id.tvTotalsPRMSalesPriceValue);
        tvTotalsPRMMonthlyPriceValue = findViewById(R.id.tvTotalsPRMMonthlyPriceValue);

        // ===== Room 1 =====
        tvECOMSRPValue1       = findViewById(R.id.tvECOMSRPValue1);
        tvECOPromotionValue1   = findViewById(R.id.tvECOPromotionValue1);
        tvECOSalesPriceValue1   = findViewById(R.id.tvECOSalesPriceValue1);
        tvECOMonthlyPriceValue1 = findViewById(R.id.tvECOMonthlyPriceValue1);

        tvSTDMSRPValue1       = findViewById(R.id.tvSTDMSRPValue1);
        tvSTDPromotionValue1   = findViewById(R.id.tvSTDPromotionValue1);
        tvSTDSalesPriceValue1   = findViewById(R.id.tvSTDSalesPriceValue1);
        tvSTDMonthlyPriceValue1 = findViewById(R.id.tvSTDMonthlyPriceValue1);

        tvSMTMSRPValue1       = findViewById(R.id.tvSMTMSRPValue1);
        tvSMTPromotionValue1   = findViewById(R.id.tvSMTPromotionValue1);
        tvSMTSalesPriceValue1   = findViewById(R.id.tvSMTSalesPriceValue1);
        tvSMTMonthlyPriceValue1 = findViewById(R.id.tvSMTMonthlyPriceValue1);
        tvPRMMSRPValue1       = findViewById(R.id.tvPRMMSRPValue1);
        tvPRMPromotionValue1   = findViewById(R.id.tvPRMPromotionValue1);
        tvPRMSalesPriceValue1   = findViewById(R.id.tvPRMSalesPriceValue1);
        tvPRMMonthlyPriceValue1 = findViewById(R.id.tvPRMMonthlyPriceValue1);

        // ===== Room 2 =====
        tvECOMSRPValue2       = findViewById(R.id.tvECOMSRPValue2);
        tvECOPromotionValue2   = findViewById(R.id.tvECOPromotionValue2);
        tvECOSalesPriceValue2   = findViewById(R.id.tvECOSalesPriceValue2);
        tvECOMonthlyPriceValue2 = findViewById(R.id.tvECOMonthlyPriceValue2);

        tvSTDMSRPValue2       = findViewById(R.id.tvSTDMSRPValue2);
        tvSTDPromotionValue2   = findViewById(R.id.tvSTDPromotionValue2);
        tvSTDSalesPriceValue2   = findViewById(R.id.tvSTDSalesPriceValue2);
        tvSTDMonthlyPriceValue2 = findViewById(R.id.tvSTDMonthlyPriceValue2);

        tvSMTMSRPValue2       = findViewById(R.id.tvSMTMSRPValue2);
        tvSMTPromotionValue2   = findViewById(R.id.tvSMTPromotionValue2);
        tvSMTSalesPriceValue2   = findViewById(R.id.tvSMTSalesPriceValue2);
        tvSMTMonthlyPriceValue2 = findViewById(R.id.tvSMTMonthlyPriceValue2);
        tvPRMMSRPValue2       = findViewById(R.id.tvPRMMSRPValue2);
        tvPRMPromotionValue2   = findViewById(R.id.tvPRMPromotionValue2);
        tvPRMSalesPriceValue2   = findViewById(R.id.tvPRMSalesPriceValue2);
        tvPRMMonthlyPriceValue2 = findViewById(R.id.tvPRMMonthlyPriceValue2);

        // ===== Room 3 =====
        tvECOMSRPValue3       = findViewById(R.id.tvECOMSRPValue3);
        tvECOPromotionValue3   = findViewById(R.id.tvECOPromotionValue3);
        tvECOSalesPriceValue3   = findViewById(R.id.tvECOSalesPriceValue3);
        tvECOMonthlyPriceValue3 = findViewById(R.id.tvECOMonthlyPriceValue3);

        tvSTDMSRPValue3       = findViewById(R.id.tvSTDMSRPValue3);
        tvSTDPromotionValue3   = findViewById(R.id.tvSTDPromotionValue3);
        tvSTDSalesPriceValue3   = findViewById(R.id.tvSTDSalesPriceValue3);
        tvSTDMonthlyPriceValue3 = findViewById(R.id.tvSTDMonthlyPriceValue3);

        tvSMTMSRPValue3       = findViewById(R.id.tvSMTMSRPValue3);
        tvSMTPromotionValue3   = findViewById(R.id.tvSMTPromotionValue3);
        tvSMTSalesPriceValue3   = findViewById(R.id.tvSMTSalesPriceValue3);
        tvSMTMonthlyPriceValue3 = findViewById(R.id.tvSMTMonthlyPriceValue3);
        tvPRMMSRPValue3       = findViewById(R.id.tvPRMMSRPValue3);
        tvPRMPromotionValue3   = findViewById(R.id.tvPRMPromotionValue3);
        tvPRMSalesPriceValue3   = findViewById(R.id.tvPRMSalesPriceValue3);
        tvPRMMonthlyPriceValue3 = findViewById(R.id.tvPRMMonthlyPriceValue3);

        // ===== Room 4 =====
        tvECOMSRPValue4       = findViewById(R.id.tvECOMSRPValue4);
        tvECOPromotionValue4   = findViewById(R.id.tvECOPromotionValue4);
        tvECOSalesPriceValue4   = findViewById(R.id.tvECOSalesPriceValue4);
        tvECOMonthlyPriceValue4 = findViewById(R.id.tvECOMonthlyPriceValue4);

        tvSTDMSRPValue4       = findViewById(R.id.tvSTDMSRPValue4);
        tvSTDPromotionValue4   = findViewById(R.id.tvSTDPromotionValue4);
        tvSTDSalesPriceValue4   = findViewById(R.id.tvSTDSalesPriceValue4);
        tvSTDMonthlyPriceValue4 = findViewById(R.id.tvSTDMonthlyPriceValue4);

        tvSMTMSRPValue4       = findViewById(R.id.tvSMTMSRPValue4);
        tvSMTPromotionValue4   = findViewById(R.id.tvSMTPromotionValue4);
        tvSMTSalesPriceValue4   = findViewById(R.id.tvSMTSalesPriceValue4);
        tvSMTMonthlyPriceValue4 = findViewById(R.id.tvSMTMonthlyPriceValue4);
        tvPRMMSRPValue4       = findViewById(R.id.tvPRMMSRPValue4);
        tvPRMPromotionValue4   = findViewById(R.id.tvPRMPromotionValue4);
        tvPRMSalesPriceValue4   = findViewById(R.id.tvPRMSalesPriceValue4);
        tvPRMMonthlyPriceValue4 = findViewById(R.id.tvPRMMonthlyPriceValue4);

        // ===== Room 5 =====
        tvECOMSRPValue5       = findViewById(R.id.tvECOMSRPValue5);
        tvECOPromotionValue5   = findViewById(R.id.tvECOPromotionValue5);
        tvECOSalesPriceValue5   = findViewById(R.id.tvECOSalesPriceValue5);
        tvECOMonthlyPriceValue5 = findViewById(R.id.tvECOMonthlyPriceValue5);

        tvSTDMSRPValue5       = findViewById(R.id.tvSTDMSRPValue5);
        tvSTDPromotionValue5   = findViewById(R.id.tvSTDPromotionValue5);
        tvSTDSalesPriceValue5   = findViewById(R.id.tvSTDSalesPriceValue5);
        tvSTDMonthlyPriceValue5 = findViewById(R.id.tvSTDMonthlyPriceValue5);

        tvSMTMSRPValue5       = findViewById(R.id.tvSMTMSRPValue5);
        tvSMTPromotionValue5   = findViewById(R.id.tvSMTPromotionValue5);
        tvSMTSalesPriceValue5   = findViewById(R.id.tvSMTSalesPriceValue5);
        tvSMTMonthlyPriceValue5 = findViewById(R.id.tvSMTMonthlyPriceValue5);
        tvPRMMSRPValue5       = findViewById(R.id.tvPRMMSRPValue5);
        tvPRMPromotionValue5   = findViewById(R.id.tvPRMPromotionValue5);
        tvPRMSalesPriceValue5   = findViewById(R.id.tvPRMSalesPriceValue5);
        tvPRMMonthlyPriceValue5 = findViewById(R.id.tvPRMMonthlyPriceValue5);

        // ===== Stairs =====
        tvECOMSRPValueStair       = findViewById(R.id.tvECOMSRPValueStair);
        tvECOPromotionValueStair   = findViewById(R.id.tvECOPromotionValueStair);
        tvECOSalesPriceValueStair   = findViewById(R.id.tvECOSalesPriceValueStair);
        tvECOMonthlyPriceValueStair = findViewById(R.id.tvECOMonthlyPriceValueStair);

        tvSTDMSRPValueStair       = findViewById(R.id.tvSTDMSRPValueStair);
        tvSTDPromotionValueStair   = findViewById(R.id.tvSTDPromotionValueStair);
        tvSTDSalesPriceValueStair   = findViewById(R.id.tvSTDSalesPriceValueStair);
        tvSTDMonthlyPriceValueStair = findViewById(R.id.tvSTDMonthlyPriceValueStair);

        tvSMTMSRPValueStair       = findViewById(R.id.tvSMTMSRPValueStair);
        tvSMTPromotionValueStair   = findViewById(R.id.tvSMTPromotionValueStair);
        tvSMTSalesPriceValueStair   = findViewById(R.id.tvSMTSalesPriceValueStair);
        tvSMTMonthlyPriceValueStair = findViewById(R.id.tvSMTMonthlyPriceValueStair);
        tvPRMMSRPValueStair       = findViewById(R.id.tvPRMMSRPValueStair);
        tvPRMPromotionValueStair   = findViewById(R.id.tvPRMPromotionValueStair);
        tvPRMSalesPriceValueStair   = findViewById(R.id.tvPRMSalesPriceValueStair);
        tvPRMMonthlyPriceValueStair = findViewById(R.id.tvPRMMonthlyPriceValueStair);
    }

    // Spinners + DB
    private void setupSpinners() {
        // Start with fallback arrays so UI is never empty
        applyFallbackSpinners();

        // One listener serves all six spinners. viewToRoom maps the spinner id to a row, and the
        // raw position is passed straight through, so positions must stay aligned with
        // roomProducts, stairProducts or the fallback array order. Programmatic selection changes,
        // such as restoreSelection's setSelection, also reach this listener.
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any spinner other than the five room spinners maps to 6, which computeAndRender
                // treats as stairs.
                int room = viewToRoom(parent);
                computeAndRender(room, position);
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { /* no-op */ }
        };
        // Listeners are attached after the fallback adapters, so an initial selection callback
        // already finds valid adapters and cells.
        spJobType1.setOnItemSelectedListener(listener);
        spJobType2.setOnItemSelectedListener(listener);
        spJobType3.setOnItemSelectedListener(listener);
        spJobType4.setOnItemSelectedListener(listener);
        spJobType5.setOnItemSelectedListener(listener);
        spJobTypeStair.setOnItemSelectedListener(listener);

        // Switch to remote (DB) lists as soon as we have them
        applyRemoteProductsToSpinners(false);
    }

    /**
     * Both fallback adapters come from string-array resources. Their item order is what toJobCfg
     * and toStairCfg switch on, so position 1 must be vinyl, position 2 refinish, and so on. One
     * adapter instance is shared by all five room spinners.
     */
    private void applyFallbackSpinners() {
        ArrayAdapter<CharSequence> roomFallback = ArrayAdapter.createFromResource(
                this, R.array.job_type_array_rooms, android.R.layout.simple_spinner_item);
        roomFallback.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> stairFallback = ArrayAdapter.createFromResource(
                this, R.array.job_type_array_stairs, android.R.layout.simple_spinner_item);
        stairFallback.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // While these adapters are active, usingRemoteProducts is still false, so renders resolve
        // configs by position through toJobCfg.
        spJobType1.setAdapter(roomFallback);
        spJobType2.setAdapter(roomFallback);
        spJobType3.setAdapter(roomFallback);
        spJobType4.setAdapter(roomFallback);
        spJobType5.setAdapter(roomFallback);
        spJobTypeStair.setAdapter(stairFallback);
    }

    /**
     * Swaps the spinner adapters for lists built from RemotePricing, optionally keeping each row's
     * chosen job type. With preserveSelection true, a selection is restored by ProductDef id when
     * the old adapter was remote, otherwise by label, falling back to position 0. It returns
     * without changes when both remote lists are null or empty.
     */
    private void applyRemoteProductsToSpinners(boolean preserveSelection) {
        List<RemotePricing.ProductDef> rooms  = RemotePricing.getRoomProducts();
        List<RemotePricing.ProductDef> stairs = RemotePricing.getStairProducts();
        // If only one list is empty, that spinner still receives a list with just its placeholder.
        // For example, three room products and no stair products give room spinners four entries
        // and a stair spinner with one blank entry.
        if ((rooms == null || rooms.isEmpty()) && (stairs == null || stairs.isEmpty())) return;

        // Preserve current selection (by id + label)
        String prevLabel1 = getSelectedLabel(spJobType1);
        String prevLabel2 = getSelectedLabel(spJobType2);
        String prevLabel3 = getSelectedLabel(spJobType3);
        String prevLabel4 = getSelectedLabel(spJobType4);
        String prevLabel5 = getSelectedLabel(spJobType5);
        String prevLabelS = getSelectedLabel(spJobTypeStair);

        // 0 means no id. restoreSelection searches by id only when prevId is greater than 0.
        int prevId1 = 0, prevId2 = 0, prevId3 = 0, prevId4 = 0, prevId5 = 0, prevIdS = 0;
        // Ids exist only when the current adapters are already remote. On the first switch from
        // the fallback arrays, there are no ProductDefs behind the positions, so only labels can
        // be matched.
        if (preserveSelection && usingRemoteProducts) {
            prevId1 = getSelectedId(spJobType1, roomProducts);
            prevId2 = getSelectedId(spJobType2, roomProducts);
            prevId3 = getSelectedId(spJobType3, roomProducts);
            prevId4 = getSelectedId(spJobType4, roomProducts);
            prevId5 = getSelectedId(spJobType5, roomProducts);
            prevIdS = getSelectedId(spJobTypeStair, stairProducts);
        }

        // Build defs: index 0 = placeholder at POSITION 0
        List<RemotePricing.ProductDef> roomDefs = new ArrayList<>();
        // The placeholder occupies position 0, so the remote def at spinner position k is
        // rooms.get(k - 1). Position 0 with a blank room area makes renderRoom clear the row.
        roomDefs.add(RemotePricing.ProductDef.placeholder("Job Type", true));
        if (rooms != null) roomDefs.addAll(rooms);

        List<RemotePricing.ProductDef> stairDefs = new ArrayList<>();
        // The stair placeholder has an empty label, so restoreSelection's label search never
        // matches it from a blank previous label.
        stairDefs.add(RemotePricing.ProductDef.placeholder("", false));
        if (stairs != null) stairDefs.addAll(stairs);

        // Labels for adapters
        ArrayAdapter<String> roomAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, toLabels(roomDefs));
        // The adapter labels come from toLabels in the same order as roomDefs, which keeps label
        // index and def index equal.
        roomAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<String> stairAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, toLabels(stairDefs));
        stairAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The same adapter instance backs all five room spinners, so their item lists cannot
        // differ.
        spJobType1.setAdapter(roomAdapter);
        spJobType2.setAdapter(roomAdapter);
        spJobType3.setAdapter(roomAdapter);
        spJobType4.setAdapter(roomAdapter);
        spJobType5.setAdapter(roomAdapter);
        spJobTypeStair.setAdapter(stairAdapter);

        // The new def lists are stored only after the adapters are set. From here on, roomDefAt
        // and stairDefAt index into them with spinner positions.
        roomProducts = roomDefs;
        stairProducts = stairDefs;
        usingRemoteProducts = true;

        // When preserveSelection is false, each spinner keeps the default selection of its new
        // adapter.
        if (preserveSelection) {
            restoreSelection(spJobType1, roomProducts, prevId1, prevLabel1);
            restoreSelection(spJobType2, roomProducts, prevId2, prevLabel2);
            restoreSelection(spJobType3, roomProducts, prevId3, prevLabel3);
            restoreSelection(spJobType4, roomProducts, prevId4, prevLabel4);
            restoreSelection(spJobType5, roomProducts, prevId5, prevLabel5);
            restoreSelection(spJobTypeStair, stairProducts, prevIdS, prevLabelS);
        }
    }

    /**
     * A null def becomes an empty label instead of being dropped, so label positions stay aligned
     * with def positions. A null list yields no labels.
     */
    private List<String> toLabels(List<RemotePricing.ProductDef> defs) {
        List<String> labels = new ArrayList<>();
        if (defs == null) return labels;
        for (RemotePricing.ProductDef def : defs) labels.add(def != null ? def.label() : "");
        return labels;
    }

    /**
     * Returns the selected item's string form, or an empty string for a null spinner, no
     * selection, or any exception.
     */
    private String getSelectedLabel(Spinner spinner) {
        try { Object item = (spinner != null) ? spinner.getSelectedItem() : null; return item != null ? String.valueOf(item) : ""; }
        catch (Exception ignored) { return ""; }
    }

    /**
     * Maps the spinner's current position into defs and returns that def's id. An out-of-range
     * position, a null spinner or def, an empty list or an exception all give 0, which
     * restoreSelection treats as having no id.
     */
    private int getSelectedId(Spinner spinner, List<RemotePricing.ProductDef> defs) {
        if (spinner == null || defs == null || defs.isEmpty()) return 0;
        try {
            int pos = spinner.getSelectedItemPosition();
            if (pos < 0 || pos >= defs.size()) return 0;
            RemotePricing.ProductDef def = defs.get(pos);
            return def != null ? def.id : 0;
        } catch (Exception ignored) { return 0; }
    }

    /**
     * Lookup order is an id match, then a case-insensitive match on the trimmed label, then
     * position 0. For example, a previous fallback label "Hardwood " matches a remote def labelled
     * "hardwood", and a label found nowhere resets the spinner to the placeholder.
     */
    private void restoreSelection(Spinner spinner, List<RemotePricing.ProductDef> defs, int prevId, String prevLabel) {
        if (spinner == null || defs == null || defs.isEmpty()) return;
        int idx = -1;
        // Only positive ids are searched. The first def with that id wins if ids repeat.
        if (prevId > 0) {
            for (int i = 0; i < defs.size(); i++) {
                RemotePricing.ProductDef def = defs.get(i);
                if (def != null && def.id == prevId) { idx = i; break; }
            }
        }
        // The label search runs only when the id search found nothing and the previous label has
        // non-blank text.
        if (idx < 0 && prevLabel != null && !prevLabel.trim().isEmpty()) {
            String needle = prevLabel.trim();
            for (int i = 0; i < defs.size(); i++) {
                RemotePricing.ProductDef def = defs.get(i);
                if (def != null && needle.equalsIgnoreCase(def.label().trim())) { idx = i; break; }
            }
        }
        // The false argument turns off animation of the selection change. Any exception from
        // setSelection is swallowed and leaves the spinner as it was.
        try { spinner.setSelection(idx >= 0 ? idx : 0, false); } catch (Exception ignored) { }
    }


    /**
     * Returns null until remote products are in use or for a position outside the list. A null
     * result makes renderRoom fall back to toJobCfg. Position 0 returns the placeholder def like
     * any other entry.
     */
    private RemotePricing.ProductDef roomDefAt(int position) {
        if (!usingRemoteProducts || roomProducts == null || position < 0 || position >= roomProducts.size()) return null;
        return roomProducts.get(position);
    }

    /**
     * Stair counterpart of roomDefAt. A null result sends renderStairs to toStairCfg.
     */
    private RemotePricing.ProductDef stairDefAt(int position) {
        if (!usingRemoteProducts || stairProducts == null || position < 0 || position >= stairProducts.size()) return null;
        return stairProducts.get(position);
    }


    /**
     * Identifies the row by the spinner's view id, not by its label or adapter.
     */
    private int viewToRoom(AdapterView<?> v) {
        int id = v.getId();
        if (id == R.id.spJobType1) return 1;
        if (id == R.id.spJobType2) return 2;
        if (id == R.id.spJobType3) return 3;
        if (id == R.id.spJobType4) return 4;
        if (id == R.id.spJobType5) return 5;
        // Every id not listed above, in practice spJobTypeStair, becomes row 6.
        return 6;
    }

    // Coupon Dialog
    private void setupCouponDialog() {
        // Builds the coupon dialog once. The same instance is reused for every press and only its
        // texts are rewritten.
        couponDialog = new Dialog(MainActivity.this);
        couponDialog.setContentView(R.layout.custom_dialog_layout);
        couponDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_dialog_background));
        // Window.setLayout takes pixels, so the width is 499 px regardless of screen density. The
        // height wraps the content.
        couponDialog.getWindow().setLayout(499, WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so back or an outside tap does not close it. Only Ok or Cancel dismiss
        // it.
        couponDialog.setCancelable(false);
        couponDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button btnOk = couponDialog.findViewById(R.id.btn_okay2);
        Button btnCancel = couponDialog.findViewById(R.id.btn_cancel2);
        TextView tvSavings = couponDialog.findViewById(R.id.textView2);
        // The message view is found inside the dialog's layout. The btCoupon handler below
        // rewrites it on each press.
        tvSuccessFailMsg = couponDialog.findViewById(R.id.tvSuccessFailMsg);

        // Ok is the only place promoRevealed becomes true. Cells are revealed first, totals are
        // recomputed, and then the button visibility checks read the promotion cells. Hidden cells
        // still hold text, so the sums include them.
        btnOk.setOnClickListener(v2 -> {
            promoRevealed = true;
            // Reveal for all rooms/stairs
            showSalesPromoMonthly(true);
            // Recalc totals (safety in case any missed)
            calcGrandTotals();
            // Reveal Questions buttons if there is > $0 total savings (for each calculated cell)
            updateQuestionsButtonsVisibility();
            // Reveal Finance Info buttons if there is > $0 total savings (for each calculated cell)
            updateFinanceInfoButtonsVisibility();
            // Dismissal comes last so the grid has already been updated when the dialog closes.
            couponDialog.dismiss();
        });
        // Cancel leaves promoRevealed unchanged, but any re-pricing already done by the coupon
        // press stays in the cells.
        btnCancel.setOnClickListener(v2 -> couponDialog.dismiss());
        // Each press re-prices every filled row before the dialog opens. The savings figure is
        // therefore read from freshly rendered cells, and the order of these two steps matters.
        btCoupon.setOnClickListener(v2 -> {
            if (isCouponActive()) {
                // Recompute all filled rooms/stairs with the coupon applied
                recomputeAllWithCoupon(true);
                // Adds every promotion cell in all four tiers and all six rows. For example, one
                // room whose tiers show promotions of 50, 75, 100 and 125 gives 350.
                double total = sumAllPromotions();
                // R.string.coupon_savings_message takes the formatted total as its format
                // argument.
                tvSuccessFailMsg.setText(R.string.coupon_success);
                tvSavings.setText(getString(R.string.coupon_savings_message, CurrencyUtils.toCurrency(total)));
            } else {
                // A rejected code takes back any coupon prices an earlier valid code gave.
                recomputeAllWithCoupon(false);
                tvSuccessFailMsg.setText(R.string.coupon_failed);
                tvSavings.setText(R.string.coupon_invalid);
            }
            // The same dialog shows both success and failure; only its texts differ. Ok still
            // reveals the cells after a failed code, priced without the coupon.
            couponDialog.show();
        });
    }

    // ====================================================================================
//  Questions Dialog
//  - If a button id isn’t present in this flavor, we skip wiring that button safely.
// ====================================================================================
    private void setupQuestionsDialog() {
        // Shows a fixed-content dialog with Ok and Cancel. It is built with the same window
        // styling as the coupon dialog but is 1199 px wide.
        questionsDialog = new Dialog(MainActivity.this);
        questionsDialog.setContentView(R.layout.custom_dialog_layout2);
        questionsDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_dialog_background));
        questionsDialog.getWindow().setLayout(1199, WindowManager.LayoutParams.WRAP_CONTENT);
        questionsDialog.setCancelable(false);
        questionsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button btnOk = questionsDialog.findViewById(R.id.btn_okay2);
        Button btnCancel = questionsDialog.findViewById(R.id.btn_cancel2);
        // Both buttons only dismiss, since the dialog collects no input.
        btnOk.setOnClickListener(v2 -> questionsDialog.dismiss());
        btnCancel.setOnClickListener(v2 -> questionsDialog.dismiss());

        // Show questions questionsDialog when a floating Questions button is tapped
        android.view.View.OnClickListener showDialog = v -> questionsDialog.show();
        // These listeners last only until setupQuestionsButtons sets new ones on the same buttons.
        setIfNonNullOnClick(btQuestions, showDialog);
        setIfNonNullOnClick(btQuestions1, showDialog);
        setIfNonNullOnClick(btQuestions2, showDialog);
        setIfNonNullOnClick(btQuestions3, showDialog);
        setIfNonNullOnClick(btQuestions4, showDialog);
        setIfNonNullOnClick(btQuestions5, showDialog);
        setIfNonNullOnClick(btQuestionsStair, showDialog);
    }

    // Removals Dialog — id wiring to custom_dialog_removals.xml
    private void setupRemovalsDialog() {
        // Builds the removals calculator dialog once. The four inputs and totals are captured in
        // the Calculate listener, so their values persist between openings.
        removalsDialog = new Dialog(this);
        removalsDialog.setContentView(R.layout.custom_dialog_removals);
        removalsDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.custom_dialog_background));
        // The width is in pixels, matching the questions dialog.
        removalsDialog.getWindow().setLayout(1199, WindowManager.LayoutParams.WRAP_CONTENT);
        removalsDialog.setCancelable(false);
        removalsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // refs (1:1 with the XML)
        EditText etCarpetSqft        = removalsDialog.findViewById(R.id.etCarpetSqft);
        EditText etFurnitureSqft     = removalsDialog.findViewById(R.id.etFurnitureSqft);
        EditText etPrepSqft          = removalsDialog.findViewById(R.id.etPrepSqft);
        EditText etQuarterRoundSqft  = removalsDialog.findViewById(R.id.etQuarterRoundSqft);

        TextView tvCarpetTotal       = removalsDialog.findViewById(R.id.tvCarpetTotal);
        TextView tvFurnitureTotal    = removalsDialog.findViewById(R.id.tvFurnitureTotal);
        TextView tvPrepTotal         = removalsDialog.findViewById(R.id.tvPrepTotal);
        TextView tvQuarterTotal      = removalsDialog.findViewById(R.id.tvQuarterTotal);

        TextView tvRemovalsGrandTotal = removalsDialog.findViewById(R.id.tvRemovalsGrandTotal); // may be null

        // show fixed rate labels
        String rateLabel = "@ " + CurrencyUtils.toCurrency(REMOVALS_RATE_PER_SQFT);
        ((TextView) removalsDialog.findViewById(R.id.tvCarpetRate)).setText(rateLabel);
        ((TextView) removalsDialog.findViewById(R.id.tvFurnitureRate)).setText(rateLabel);
        ((TextView) removalsDialog.findViewById(R.id.tvPrepRate)).setText(rateLabel);
        ((TextView) removalsDialog.findViewById(R.id.tvQuarterRate)).setText(rateLabel);

        // Exit only dismisses. The typed square footages and shown totals remain for the next
        // opening.
        Button btnExit = removalsDialog.findViewById(R.id.btn_removals_exit);
        Button btnCalc = removalsDialog.findViewById(R.id.btn_removals_calc);

        btnExit.setOnClickListener(v -> removalsDialog.dismiss());

        // Each line is its square footage times REMOVALS_RATE_PER_SQFT, and the grand total adds
        // the four. For example, carpet 300, furniture blank, prep 120 and quarter round 0 give
        // 300, 0, 120 and 0, with a grand total of 420.
        btnCalc.setOnClickListener(v -> {
            hideKeyboard(); // <-- collapse the keyboard on "Calculate"

            // parseInt gives 0 for blank, decimal ("12.5") or non-numeric text. A negative entry
            // such as "-50" parses and yields -50.0.
            int carpetSqft    = parseInt(etCarpetSqft.getText().toString());
            int furnitureSqft = parseInt(etFurnitureSqft.getText().toString());
            int prepSqft      = parseInt(etPrepSqft.getText().toString());
            int quarterSqft   = parseInt(etQuarterRoundSqft.getText().toString());

            // Multiplying an int by a double rate produces a double, so the formatting below works
            // on fractional amounts.
            double carpetTotal   = carpetSqft    * REMOVALS_RATE_PER_SQFT;
            double furnitureTot  = furnitureSqft * REMOVALS_RATE_PER_SQFT;
            double prepTotal     = prepSqft      * REMOVALS_RATE_PER_SQFT;
            double quarterTotal  = quarterSqft   * REMOVALS_RATE_PER_SQFT;

            double grand = carpetTotal + furnitureTot + prepTotal + quarterTotal;

            tvCarpetTotal.setText(CurrencyUtils.toCurrency(carpetTotal));
            tvFurnitureTotal.setText(CurrencyUtils.toCurrency(furnitureTot));
            tvPrepTotal.setText(CurrencyUtils.toCurrency(prepTotal));
            tvQuarterTotal.setText(CurrencyUtils.toCurrency(quarterTotal));

            if (tvRemovalsGrandTotal != null) {
                tvRemovalsGrandTotal.setText(CurrencyUtils.toCurrency(grand));
            }
        });
    }

    // Close keyboard safely
    private void hideKeyboard() {
        // Hides the soft keyboard for whichever view currently has focus. When nothing is focused
        // it does nothing, and any exception from the system service is ignored.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignore) {}
    }

    // ===== Listeners & Compare =====
    // 'Services' intent
    private void setupListeners() {
        // The comparison is computed only on tap, not while typing. Blank or non-numeric square
        // footage reaches PricingEngine.calcCompare as 0.
        findViewById(R.id.btCalcCompare).setOnClickListener(v -> {
            hideKeyboard(); // <-- collapse the keyboard on "Calculate"
            int sqft = parseInt(etCompare_SQFT.getText().toString());
            // The four CompareOut fields are written to the views as they are, without parsing or
            // reformatting here.
            PricingEngine.CompareOut out = PricingEngine.calcCompare(sqft);
            tvCompare_Glue_Down.setText(out.glue);
            tvCompare_Contractor.setText(out.contractor);
            tvCompare_LVP.setText(out.lvp);
            tvCompare_Hardwood.setText(out.hardwood);
        });

        // Clearing resets inputs, cells, the coupon and the reveal state. The spinner selections
        // are not reset.
        btClear.setOnClickListener(v -> clearForm());

        btServices.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, Services.class)));

// Removals entry point
        if (btRemovals != null) {
            btRemovals.setOnClickListener(v -> {
                if (removalsDialog != null) removalsDialog.show();
            });
        }

        // Checking one radio also unchecks its partner, and that partner's listener fires with
        // false. Acting only on true keeps the two handlers from overwriting each other's image.
        RadioButton rButYes = findViewById(R.id.radio_yes);
        rButYes.setOnCheckedChangeListener((radioButton, isChecked) -> {
            if (isChecked) {
                    ((ImageView) findViewById(R.id.ivGuarantee)).setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.lifetime_warranty_gold));
            }
        });
        // Sets the other warranty image when No is chosen. The ImageView is looked up on each
        // change rather than cached.
        RadioButton rButNo = findViewById(R.id.radio_no);
        rButNo.setOnCheckedChangeListener((radioButton, isChecked) -> {
            if (isChecked) {
                ((ImageView) findViewById(R.id.ivGuarantee)).setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.lifetime_warranty_gold_bw));

            }
        });
    }

    // ===== Compute & Render =====
    private void computeAndRender(int roomIndex, int jobTypePosition) {
        // The coupon is re-evaluated from the field's current text on every spinner change. A
        // valid code typed but never submitted is still priced in, although the cells stay hidden
        // until the reveal.
        boolean couponActive = isCouponActive();

        switch (roomIndex) {
            case 1: renderRoom(1, jobTypePosition, couponActive); break;
            case 2: renderRoom(2, jobTypePosition, couponActive); break;
            case 3: renderRoom(3, jobTypePosition, couponActive); break;
            case 4: renderRoom(4, jobTypePosition, couponActive); break;
            case 5: renderRoom(5, jobTypePosition, couponActive); break;
            case 6: renderStairs(jobTypePosition, couponActive); break;
            default: break;
        }
        // Totals are recomputed after the row render because they are parsed from the cells this
        // render has just written.
        calcGrandTotals();

        // Once the promo has been revealed, keep Questions + Finance Info buttons live as cells change
        if (promoRevealed) {
            updateQuestionsButtonsVisibility();
            updateFinanceInfoButtonsVisibility();
        }
    }

    // Room Cost Calculations and Render
    private void renderRoom(int roomIndex, int jobTypePosition, boolean couponActive) {
        // Any roomIndex other than 1–4 falls into the default branch and uses room 5's views.
        EditText etSF;
        TextView eco_msrp, eco_promo, eco_sales, eco_monthly;
        TextView std_msrp, std_promo, std_sales, std_monthly;
        TextView smt_msrp, smt_promo, smt_sales, smt_monthly;
        TextView prm_msrp, prm_promo, prm_sales, prm_monthly;

        switch (roomIndex) {
            case 1:
                etSF = etSquareFoot1;
                eco_msrp = tvECOMSRPValue1; eco_promo = tvECOPromotionValue1; eco_sales = tvECOSalesPriceValue1; eco_monthly = tvECOMonthlyPriceValue1;
                std_msrp = tvSTDMSRPValue1; std_promo = tvSTDPromotionValue1; std_sales = tvSTDSalesPriceValue1; std_monthly = tvSTDMonthlyPriceValue1;
                smt_msrp = tvSMTMSRPValue1; smt_promo = tvSMTPromotionValue1; smt_sales = tvSMTSalesPriceValue1; smt_monthly = tvSMTMonthlyPriceValue1;
                prm_msrp = tvPRMMSRPValue1; prm_promo = tvPRMPromotionValue1; prm_sales = tvPRMSalesPriceValue1; prm_monthly = tvPRMMonthlyPriceValue1;
                break;
            case 2:
                etSF = etSquareFoot2;
                eco_msrp = tvECOMSRPValue2; eco_promo = tvECOPromotionValue2; eco_sales = tvECOSalesPriceValue2; eco_monthly = tvECOMonthlyPriceValue2;
                std_msrp = tvSTDMSRPValue2; std_promo = tvSTDPromotionValue2; std_sales = tvSTDSalesPriceValue2; std_monthly = tvSTDMonthlyPriceValue2;
                smt_msrp = tvSMTMSRPValue2; smt_promo = tvSMTPromotionValue2; smt_sales = tvSMTSalesPriceValue2; smt_monthly = tvSMTMonthlyPriceValue2;
                prm_msrp = tvPRMMSRPValue2; prm_promo = tvPRMPromotionValue2; prm_sales = tvPRMSalesPriceValue2; prm_monthly = tvPRMMonthlyPriceValue2;
                break;
            case 3:
                etSF = etSquareFoot3;
                eco_msrp = tvECOMSRPValue3; eco_promo = tvECOPromotionValue3; eco_sales = tvECOSalesPriceValue3; eco_monthly = tvECOMonthlyPriceValue3;
                std_msrp = tvSTDMSRPValue3; std_promo = tvSTDPromotionValue3; std_sales = tvSTDSalesPriceValue3; std_monthly = tvSTDMonthlyPriceValue3;
                smt_msrp = tvSMTMSRPValue3; smt_promo = tvSMTPromotionValue3; smt_sales = tvSMTSalesPriceValue3; smt_monthly = tvSMTMonthlyPriceValue3;
                prm_msrp = tvPRMMSRPValue3; prm_promo = tvPRMPromotionValue3; prm_sales = tvPRMSalesPriceValue3; prm_monthly = tvPRMMonthlyPriceValue3;
                break;
            case 4:
                etSF = etSquareFoot4;
                eco_msrp = tvECOMSRPValue4; eco_promo = tvECOPromotionValue4; eco_sales = tvECOSalesPriceValue4; eco_monthly = tvECOMonthlyPriceValue4;
                std_msrp = tvSTDMSRPValue4; std_promo = tvSTDPromotionValue4; std_sales = tvSTDSalesPriceValue4; std_monthly = tvSTDMonthlyPriceValue4;
                smt_msrp = tvSMTMSRPValue4; smt_promo = tvSMTPromotionValue4; smt_sales = tvSMTSalesPriceValue4; smt_monthly = tvSMTMonthlyPriceValue4;
                prm_msrp = tvPRMMSRPValue4; prm_promo = tvPRMPromotionValue4; prm_sales = tvPRMSalesPriceValue4; prm_monthly = tvPRMMonthlyPriceValue4;
                break;
            default:
                etSF = etSquareFoot5;
                eco_msrp = tvECOMSRPValue5; eco_promo = tvECOPromotionValue5; eco_sales = tvECOSalesPriceValue5; eco_monthly = tvECOMonthlyPriceValue5;
                std_msrp = tvSTDMSRPValue5; std_promo = tvSTDPromotionValue5; std_sales = tvSTDSalesPriceValue5; std_monthly = tvSTDMonthlyPriceValue5;
                smt_msrp = tvSMTMSRPValue5; smt_promo = tvSMTPromotionValue5; smt_sales = tvSMTSalesPriceValue5; smt_monthly = tvSMTMonthlyPriceValue5;
                prm_msrp = tvPRMMSRPValue5; prm_promo = tvPRMPromotionValue5; prm_sales = tvPRMSalesPriceValue5; prm_monthly = tvPRMMonthlyPriceValue5;
                break;
        }

        // Blank, decimal or non-numeric area text gives 0.
        int requestedSqft = parseInt(etSF.getText().toString());
        // The row clears only when the area is 0 and the placeholder is selected. An area of 0
        // with a chosen job type, or an area with the placeholder, still goes to the engine.
        if (requestedSqft == 0 && jobTypePosition == 0) {
            setFour(eco_msrp, "", eco_promo, "", eco_sales, "", eco_monthly, "");
            setFour(std_msrp, "", std_promo, "", std_sales, "", std_monthly, "");
            setFour(smt_msrp, "", smt_promo, "", smt_sales, "", smt_monthly, "");
            setFour(prm_msrp, "", prm_promo, "", prm_sales, "", prm_monthly, "");
            // Run after the clearing so that the blank cells are made invisible even after the
            // promo reveal.
            autoToggleCells(promoRevealed, eco_promo, eco_sales, eco_monthly,
                    std_promo, std_sales, std_monthly,
                    smt_promo, smt_sales, smt_monthly,
                    prm_promo, prm_sales, prm_monthly);
            return;
        }

        // Pull DB def for this spinner position
        RemotePricing.ProductDef def = roomDefAt(jobTypePosition);
        PricingEngine.JobCfg cfg;
        boolean useVinylAutoName = false;

        // A remote def is used only when it carries a roomCfg. Its isDiamond12 flag becomes
        // calcRoom's last argument.
        if (def != null && def.roomCfg != null) {
            cfg = def.roomCfg;
            // The def's flag is used as it stands. This path does not look at the position.
            useVinylAutoName = def.isDiamond12;
        } else {
            // emergency fallback by position
            cfg = toJobCfg(jobTypePosition, false);
            // In the fallback, position 9 gets true for the engine's last argument, while toJobCfg
            // receives false and resolves position 9 to KEY_DIAMOND12.
            useVinylAutoName = (jobTypePosition == 9);
        }


        // calcRoom receives the config, the requested area, the coupon state and the flag. It
        // returns formatted strings for four tiers plus an adjusted area.
        PricingEngine.RoomOut out = PricingEngine.calcRoom(cfg, requestedSqft, couponActive, useVinylAutoName);
        // The engine may round the area. Only rounding up to whole boxes is written back into the
        // field, when it is positive and differs; a waste bump is priced but not written back, so
        // a later render does not bump it again. setText does not fire a spinner selection, so
        // this does not recurse.
        if (cfg.box != null && out.adjustedSqft > 0 && out.adjustedSqft != requestedSqft) etSF.setText(String.valueOf(out.adjustedSqft));

        // Each tier's msrp, promo, sale and month strings go into that row's four cells.
        // calcGrandTotals and isZeroOrBlank later parse them back.
        eco_msrp.setText(out.eco.msrp);    eco_promo.setText(out.eco.promo);    eco_sales.setText(out.eco.sale);    eco_monthly.setText(out.eco.month);
        std_msrp.setText(out.std.msrp);    std_promo.setText(out.std.promo);    std_sales.setText(out.std.sale);    std_monthly.setText(out.std.month);
        smt_msrp.setText(out.smart.msrp);  smt_promo.setText(out.smart.promo);  smt_sales.setText(out.smart.sale);  smt_monthly.setText(out.smart.month);
        prm_msrp.setText(out.prem.msrp);   prm_promo.setText(out.prem.promo);   prm_sales.setText(out.prem.sale);   prm_monthly.setText(out.prem.month);

        // Before the reveal every promotion, sale and monthly cell stays invisible. After it, only
        // cells whose text parses to a non-zero number show.
        autoToggleCells(promoRevealed, eco_promo, eco_sales, eco_monthly,
                std_promo, std_sales, std_monthly,
                smt_promo, smt_sales, smt_monthly,
                prm_promo, prm_sales, prm_monthly);
    }

    // Stairs Cost Calculations and Render
    private void renderStairs(int jobTypePosition, boolean couponActive) {
        // Stairs clear on any count of zero or below, including blank, non-numeric and negative
        // text such as "-3". Unlike rooms, the selected position does not matter here.
        int stairs = parseInt(etStairCount.getText().toString());
        if (stairs <= 0) {
            setFour(tvECOMSRPValueStair, "", tvECOPromotionValueStair, "", tvECOSalesPriceValueStair, "", tvECOMonthlyPriceValueStair, "");
            setFour(tvSTDMSRPValueStair, "", tvSTDPromotionValueStair, "", tvSTDSalesPriceValueStair, "", tvSTDMonthlyPriceValueStair, "");
            setFour(tvSMTMSRPValueStair, "", tvSMTPromotionValueStair, "", tvSMTSalesPriceValueStair, "", tvSMTMonthlyPriceValueStair, "");
            setFour(tvPRMMSRPValueStair, "", tvPRMPromotionValueStair, "", tvPRMSalesPriceValueStair, "", tvPRMMonthlyPriceValueStair, "");
            // Keeps the cleared stair cells invisible whatever promoRevealed is.
            autoToggleCells(promoRevealed,
                    tvECOPromotionValueStair, tvECOSalesPriceValueStair, tvECOMonthlyPriceValueStair,
                    tvSTDPromotionValueStair, tvSTDSalesPriceValueStair, tvSTDMonthlyPriceValueStair,
                    tvSMTPromotionValueStair, tvSMTSalesPriceValueStair, tvSMTMonthlyPriceValueStair,
                    tvPRMPromotionValueStair, tvPRMSalesPriceValueStair, tvPRMMonthlyPriceValueStair);
            return;
        }

        // DB def for this SAME position in the stairs list
        RemotePricing.ProductDef sdef = stairDefAt(jobTypePosition);
        // The stair config comes from the stair def at the same spinner position, or from
        // toStairCfg when that def or its stairCfg is null.
        PricingEngine.StairCfg scfg;

        if (sdef != null && sdef.stairCfg != null) {
            scfg = sdef.stairCfg;
        } else {
            // Emergency fallback – will still render something rather than crash
            scfg = toStairCfg(jobTypePosition);
        }

        // calcStairs takes the config, the positive stair count and the coupon state, and returns
        // the same four-tier string structure as calcRoom.
        PricingEngine.StairOut so = PricingEngine.calcStairs(scfg, stairs, couponActive);

        tvECOMSRPValueStair.setText(so.eco.msrp);       tvECOPromotionValueStair.setText(so.eco.promo);       tvECOSalesPriceValueStair.setText(so.eco.sale);       tvECOMonthlyPriceValueStair.setText(so.eco.month);
        tvSTDMSRPValueStair.setText(so.std.msrp);       tvSTDPromotionValueStair.setText(so.std.promo);       tvSTDSalesPriceValueStair.setText(so.std.sale);       tvSTDMonthlyPriceValueStair.setText(so.std.month);
        tvSMTMSRPValueStair.setText(so.smart.msrp);     tvSMTPromotionValueStair.setText(so.smart.promo);     tvSMTSalesPriceValueStair.setText(so.smart.sale);     tvSMTMonthlyPriceValueStair.setText(so.smart.month);
        tvPRMMSRPValueStair.setText(so.prem.msrp);      tvPRMPromotionValueStair.setText(so.prem.promo);      tvPRMSalesPriceValueStair.setText(so.prem.sale);      tvPRMMonthlyPriceValueStair.setText(so.prem.month);

        // Same visibility rule as the room rows, applied to the stair cells.
        autoToggleCells(promoRevealed,
                tvECOPromotionValueStair, tvECOSalesPriceValueStair, tvECOMonthlyPriceValueStair,
                tvSTDPromotionValueStair, tvSTDSalesPriceValueStair, tvSTDMonthlyPriceValueStair,
                tvSMTPromotionValueStair, tvSMTSalesPriceValueStair, tvSMTMonthlyPriceValueStair,
                tvPRMPromotionValueStair, tvPRMSalesPriceValueStair, tvPRMMonthlyPriceValueStair);
    }

    // ===== Small Helpers =====
    private int parseInt(String s) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return 0; } }

    /**
     * Maps a fallback spinner position to a built-in room config. Positions 1–10 each have a key,
     * and position 0 or anything above 10 gets the vinyl config. The flag only changes position 9,
     * and renderRoom always passes false.
     */
    private PricingEngine.JobCfg toJobCfg(int spinnerIndex, boolean dbUseVinylAutoName) {
        switch (spinnerIndex) {
            case 1: return PricingEngine.getRoomCfg(PricingEngine.KEY_VINYL);
            case 2: return PricingEngine.getRoomCfg(PricingEngine.KEY_REFINISH);
            case 3: return PricingEngine.getRoomCfg(PricingEngine.KEY_CARPET);
            case 4: return PricingEngine.getRoomCfg(PricingEngine.KEY_HARDWOOD);
            case 5: return PricingEngine.getRoomCfg(PricingEngine.KEY_GLUE_DOWN);
            case 6: return PricingEngine.getRoomCfg(PricingEngine.KEY_CONTRACTOR);
            case 7: return PricingEngine.getRoomCfg(PricingEngine.KEY_DECKING);
            case 8: return PricingEngine.getRoomCfg(PricingEngine.KEY_TILE_LOOK);
            // With the flag false, position 9 resolves to KEY_DIAMOND12. With it true, it resolves
            // to KEY_VINYL.
            case 9: // Diamond12 OR Vinyl depending on the flag
                return dbUseVinylAutoName ? PricingEngine.getRoomCfg(PricingEngine.KEY_VINYL)
                        : PricingEngine.getRoomCfg(PricingEngine.KEY_DIAMOND12);
            case 10: return PricingEngine.getRoomCfg(PricingEngine.KEY_CONTRACTOR_CARPET);
            // Also reached for position 0, the placeholder, when no remote def supplies a config.
            default: return PricingEngine.getRoomCfg(PricingEngine.KEY_VINYL);
        }
    }

    /**
     * Maps a fallback stair position to a built-in stair config. Positions 1–5 have keys, and 0 or
     * anything above 5 gets the vinyl stair config.
     */
    private PricingEngine.StairCfg toStairCfg(int spinnerIndex) {
        switch (spinnerIndex) {
            case 1: return PricingEngine.getStairCfg(PricingEngine.KEY_ST_VINYL);
            case 2: return PricingEngine.getStairCfg(PricingEngine.KEY_ST_REFINISH);
            case 3: return PricingEngine.getStairCfg(PricingEngine.KEY_ST_CARPET);
            case 4: return PricingEngine.getStairCfg(PricingEngine.KEY_ST_HARDWOOD);
            case 5: return PricingEngine.getStairCfg(PricingEngine.KEY_ST_GLUE);
            default: return PricingEngine.getStairCfg(PricingEngine.KEY_ST_VINYL);
        }
    }

    // Bottom Totals Calculations and Summation
    private void calcGrandTotals() {
        // Each total parses the six row cells of one tier and column. For example, ECO MSRP cells
        // "$1,200.00" and "$800.00" become 1200 + 800 = 2000. Blank cells count as 0, and hidden
        // cells still count because only their text is read.
        setIfAny(tvTotalsECOMSRPValue,  sumFields(tvECOMSRPValue1, tvECOMSRPValue2, tvECOMSRPValue3, tvECOMSRPValue4, tvECOMSRPValue5, tvECOMSRPValueStair));
        setIfAny(tvTotalsECOPromotionValue,  sumFields(tvECOPromotionValue1, tvECOPromotionValue2, tvECOPromotionValue3, tvECOPromotionValue4, tvECOPromotionValue5, tvECOPromotionValueStair));
        setIfAny(tvTotalsECOSalesPriceValue,  sumFields(tvECOSalesPriceValue1, tvECOSalesPriceValue2, tvECOSalesPriceValue3, tvECOSalesPriceValue4, tvECOSalesPriceValue5, tvECOSalesPriceValueStair));
        setIfAny(tvTotalsECOMonthlyPriceValue,  sumFields(tvECOMonthlyPriceValue1, tvECOMonthlyPriceValue2, tvECOMonthlyPriceValue3, tvECOMonthlyPriceValue4, tvECOMonthlyPriceValue5, tvECOMonthlyPriceValueStair));

        setIfAny(tvTotalsSTDMSRPValue,  sumFields(tvSTDMSRPValue1, tvSTDMSRPValue2, tvSTDMSRPValue3, tvSTDMSRPValue4, tvSTDMSRPValue5, tvSTDMSRPValueStair));
        setIfAny(tvTotalsSTDPromotionValue,  sumFields(tvSTDPromotionValue1, tvSTDPromotionValue2, tvSTDPromotionValue3, tvSTDPromotionValue4, tvSTDPromotionValue5, tvSTDPromotionValueStair));
        setIfAny(tvTotalsSTDSalesPriceValue,  sumFields(tvSTDSalesPriceValue1, tvSTDSalesPriceValue2, tvSTDSalesPriceValue3, tvSTDSalesPriceValue4, tvSTDSalesPriceValue5, tvSTDSalesPriceValueStair));
        setIfAny(tvTotalsSTDMonthlyPriceValue,  sumFields(tvSTDMonthlyPriceValue1, tvSTDMonthlyPriceValue2, tvSTDMonthlyPriceValue3, tvSTDMonthlyPriceValue4, tvSTDMonthlyPriceValue5, tvSTDMonthlyPriceValueStair));

        setIfAny(tvTotalsSMTMSRPValue,  sumFields(tvSMTMSRPValue1, tvSMTMSRPValue2, tvSMTMSRPValue3, tvSMTMSRPValue4, tvSMTMSRPValue5, tvSMTMSRPValueStair));
        setIfAny(tvTotalsSMTPromotionValue,  sumFields(tvSMTPromotionValue1, tvSMTPromotionValue2, tvSMTPromotionValue3, tvSMTPromotionValue4, tvSMTPromotionValue5, tvSMTPromotionValueStair));
        setIfAny(tvTotalsSMTSalesPriceValue,  sumFields(tvSMTSalesPriceValue1, tvSMTSalesPriceValue2, tvSMTSalesPriceValue3, tvSMTSalesPriceValue4, tvSMTSalesPriceValue5, tvSMTSalesPriceValueStair));
        setIfAny(tvTotalsSMTMonthlyPriceValue,  sumFields(tvSMTMonthlyPriceValue1, tvSMTMonthlyPriceValue2, tvSMTMonthlyPriceValue3, tvSMTMonthlyPriceValue4, tvSMTMonthlyPriceValue5, tvSMTMonthlyPriceValueStair));

        setIfAny(tvTotalsPRMMSRPValue,  sumFields(tvPRMMSRPValue1, tvPRMMSRPValue2, tvPRMMSRPValue3, tvPRMMSRPValue4, tvPRMMSRPValue5, tvPRMMSRPValueStair));
        setIfAny(tvTotalsPRMPromotionValue,  sumFields(tvPRMPromotionValue1, tvPRMPromotionValue2, tvPRMPromotionValue3, tvPRMPromotionValue4, tvPRMPromotionValue5, tvPRMPromotionValueStair));
        setIfAny(tvTotalsPRMSalesPriceValue,  sumFields(tvPRMSalesPriceValue1, tvPRMSalesPriceValue2, tvPRMSalesPriceValue3, tvPRMSalesPriceValue4, tvPRMSalesPriceValue5, tvPRMSalesPriceValueStair));
        setIfAny(tvTotalsPRMMonthlyPriceValue,  sumFields(tvPRMMonthlyPriceValue1, tvPRMMonthlyPriceValue2, tvPRMMonthlyPriceValue3, tvPRMMonthlyPriceValue4, tvPRMMonthlyPriceValue5, tvPRMMonthlyPriceValueStair));
    }

    /**
     * A total of exactly 0 or a negative total leaves the cell blank rather than showing a
     * formatted zero.
     */
    private void setIfAny(TextView target, double total) {
        if (total > 0) target.setText(CurrencyUtils.toCurrency(total)); else target.setText("");
    }

    /**
     * Adds parseCurrency over every view passed. The views are dereferenced directly, so none may
     * be null.
     */
    private double sumFields(TextView... tvs) {
        double sum = 0.0;
        for (TextView tv : tvs) sum += parseCurrency(tv.getText().toString());
        return sum;
    }

    /**
     * Removes every character except digits, dots and minus signs, then parses. For example,
     * "$1,234.50" becomes "1234.50". Null, blank, digit-free or unparsable text gives 0.0.
     */
    private double parseCurrency(String s) {
        if (s == null) return 0.0;
        s = s.trim();
        if (s.isEmpty()) return 0.0;
        try {
            String clean = s.replaceAll("[^0-9.\\-]", "");
            if (clean.isEmpty()) return 0.0;
            return Double.parseDouble(clean);
        } catch (Exception ignored) { return 0.0; }
    }

    // ===== Visibility Helpers =====
    private void showSalesPromoMonthly(boolean visible) {
        // Hiding is unconditional and covers all promotion, sale and monthly cells, including
        // totals. Showing goes cell by cell, based on content.
        if (!visible) {
            setVisibilityFor(View.INVISIBLE,
                    // Room 1
                    tvECOPromotionValue1,  tvECOSalesPriceValue1,  tvECOMonthlyPriceValue1,
                    tvSTDPromotionValue1,  tvSTDSalesPriceValue1,  tvSTDMonthlyPriceValue1,
                    tvSMTPromotionValue1,  tvSMTSalesPriceValue1,  tvSMTMonthlyPriceValue1,
                    tvPRMPromotionValue1,  tvPRMSalesPriceValue1,  tvPRMMonthlyPriceValue1,
                    // Room 2
                    tvECOPromotionValue2,  tvECOSalesPriceValue2,  tvECOMonthlyPriceValue2,
                    tvSTDPromotionValue2,  tvSTDSalesPriceValue2,  tvSTDMonthlyPriceValue2,
                    tvSMTPromotionValue2,  tvSMTSalesPriceValue2,  tvSMTMonthlyPriceValue2,
                    tvPRMPromotionValue2,  tvPRMSalesPriceValue2,  tvPRMMonthlyPriceValue2,
                    // Room 3
                    tvECOPromotionValue3,  tvECOSalesPriceValue3,  tvECOMonthlyPriceValue3,
                    tvSTDPromotionValue3,  tvSTDSalesPriceValue3,  tvSTDMonthlyPriceValue3,
                    tvSMTPromotionValue3,  tvSMTSalesPriceValue3,  tvSMTMonthlyPriceValue3,
                    tvPRMPromotionValue3,  tvPRMSalesPriceValue3,  tvPRMMonthlyPriceValue3,
                    // Room 4
                    tvECOPromotionValue4,  tvECOSalesPriceValue4,  tvECOMonthlyPriceValue4,
                    tvSTDPromotionValue4,  tvSTDSalesPriceValue4,  tvSTDMonthlyPriceValue4,
                    tvSMTPromotionValue4,  tvSMTSalesPriceValue4,  tvSMTMonthlyPriceValue4,
                    tvPRMPromotionValue4,  tvPRMSalesPriceValue4,  tvPRMMonthlyPriceValue4,
                    // Room 5
                    tvECOPromotionValue5,  tvECOSalesPriceValue5,  tvECOMonthlyPriceValue5,
                    tvSTDPromotionValue5,  tvSTDSalesPriceValue5,  tvSTDMonthlyPriceValue5,
                    tvSMTPromotionValue5,  tvSMTSalesPriceValue5,  tvSMTMonthlyPriceValue5,
                    tvPRMPromotionValue5,  tvPRMSalesPriceValue5,  tvPRMMonthlyPriceValue5,
                    // Stairs
                    tvECOPromotionValueStair,  tvECOSalesPriceValueStair,  tvECOMonthlyPriceValueStair,
                    tvSTDPromotionValueStair,  tvSTDSalesPriceValueStair,  tvSTDMonthlyPriceValueStair,
                    tvSMTPromotionValueStair,  tvSMTSalesPriceValueStair,  tvSMTMonthlyPriceValueStair,
                    tvPRMPromotionValueStair,  tvPRMSalesPriceValueStair,  tvPRMMonthlyPriceValueStair,
                    // Totals
                    tvTotalsECOPromotionValue,  tvTotalsECOSalesPriceValue,  tvTotalsECOMonthlyPriceValue,
                    tvTotalsSTDPromotionValue,  tvTotalsSTDSalesPriceValue,  tvTotalsSTDMonthlyPriceValue,
                    tvTotalsSMTPromotionValue,  tvTotalsSMTSalesPriceValue,  tvTotalsSMTMonthlyPriceValue,
                    tvTotalsPRMPromotionValue,  tvTotalsPRMSalesPriceValue,  tvTotalsPRMMonthlyPriceValue
            );
            // The hide path returns here so that the reveal steps below do not run.
            return;
        }
        // Visible === true -> only reveal if non-zero/non-blank. MSRPs remain visible.
        autoToggleCells(true,
                // Room 1
                tvECOPromotionValue1,  tvECOSalesPriceValue1,  tvECOMonthlyPriceValue1,
                tvSTDPromotionValue1,  tvSTDSalesPriceValue1,  tvSTDMonthlyPriceValue1,
                tvSMTPromotionValue1,  tvSMTSalesPriceValue1,  tvSMTMonthlyPriceValue1,
                tvPRMPromotionValue1,  tvPRMSalesPriceValue1,  tvPRMMonthlyPriceValue1,
                // Room 2
                tvECOPromotionValue2,  tvECOSalesPriceValue2,  tvECOMonthlyPriceValue2,
                tvSTDPromotionValue2,  tvSTDSalesPriceValue2,  tvSTDMonthlyPriceValue2,
                tvSMTPromotionValue2,  tvSMTSalesPriceValue2,  tvSMTMonthlyPriceValue2,
                tvPRMPromotionValue2,  tvPRMSalesPriceValue2,  tvPRMMonthlyPriceValue2,
                // Room 3
                tvECOPromotionValue3,  tvECOSalesPriceValue3,  tvECOMonthlyPriceValue3,
                tvSTDPromotionValue3,  tvSTDSalesPriceValue3,  tvSTDMonthlyPriceValue3,
                tvSMTPromotionValue3,  tvSMTSalesPriceValue3,  tvSMTMonthlyPriceValue3,
                tvPRMPromotionValue3,  tvPRMSalesPriceValue3,  tvPRMMonthlyPriceValue3,
                // Room 4
                tvECOPromotionValue4,  tvECOSalesPriceValue4,  tvECOMonthlyPriceValue4,
                tvSTDPromotionValue4,  tvSTDSalesPriceValue4,  tvSTDMonthlyPriceValue4,
                tvSMTPromotionValue4,  tvSMTSalesPriceValue4,  tvSMTMonthlyPriceValue4,
                tvPRMPromotionValue4,  tvPRMSalesPriceValue4,  tvPRMMonthlyPriceValue4,
                // Room 5
                tvECOPromotionValue5,  tvECOSalesPriceValue5,  tvECOMonthlyPriceValue5,
                tvSTDPromotionValue5,  tvSTDSalesPriceValue5,  tvSTDMonthlyPriceValue5,
                tvSMTPromotionValue5,  tvSMTSalesPriceValue5,  tvSMTMonthlyPriceValue5,
                tvPRMPromotionValue5,  tvPRMSalesPriceValue5,  tvPRMMonthlyPriceValue5,
                // Stairs
                tvECOPromotionValueStair,  tvECOSalesPriceValueStair,  tvECOMonthlyPriceValueStair,
                tvSTDPromotionValueStair,  tvSTDSalesPriceValueStair,  tvSTDMonthlyPriceValueStair,
                tvSMTPromotionValueStair,  tvSMTSalesPriceValueStair,  tvSMTMonthlyPriceValueStair,
                tvPRMPromotionValueStair,  tvPRMSalesPriceValueStair,  tvPRMMonthlyPriceValueStair
        );

        // Totals bypass the zero check and become VISIBLE even when blank. A blank total then
        // shows no text.
        setVisibilityFor(View.VISIBLE,
                // Totals are always revealed on promotion
                tvTotalsECOPromotionValue,  tvTotalsECOSalesPriceValue,  tvTotalsECOMonthlyPriceValue,
                tvTotalsSTDPromotionValue,  tvTotalsSTDSalesPriceValue,  tvTotalsSTDMonthlyPriceValue,
                tvTotalsSMTPromotionValue,  tvTotalsSMTSalesPriceValue,  tvTotalsSMTMonthlyPriceValue,
                tvTotalsPRMPromotionValue,  tvTotalsPRMSalesPriceValue,  tvTotalsPRMMonthlyPriceValue
        );
    }

    /**
     * Null views are skipped, so optional buttons can be passed here.
     */
    private void setVisibilityFor(int visibility, View... views) {
        for (View v : views) if (v != null) v.setVisibility(visibility);
    }

    // ===== Coupon recompute helper =====
    private void recomputeAllWithCoupon(boolean couponActive) {
        // Re-prices each row that has input, using that spinner's current position. Rows with
        // empty inputs are not re-rendered and keep their current cell text.
        if (!isEmpty(etSquareFoot1)) renderRoom(1, spJobType1.getSelectedItemPosition(), couponActive);
        if (!isEmpty(etSquareFoot2)) renderRoom(2, spJobType2.getSelectedItemPosition(), couponActive);
        if (!isEmpty(etSquareFoot3)) renderRoom(3, spJobType3.getSelectedItemPosition(), couponActive);
        if (!isEmpty(etSquareFoot4)) renderRoom(4, spJobType4.getSelectedItemPosition(), couponActive);
        if (!isEmpty(etSquareFoot5)) renderRoom(5, spJobType5.getSelectedItemPosition(), couponActive);
        if (!isEmpty(etStairCount))  renderStairs(spJobTypeStair.getSelectedItemPosition(), couponActive);
        // Totals are refreshed once after all rows, reading the newly written cells.
        calcGrandTotals();
    }

    /**
     * Whitespace-only text counts as empty, so "  " does not trigger a re-render in
     * recomputeAllWithCoupon.
     */
    private boolean isEmpty(EditText et) {
        return et.getText() == null || et.getText().toString().trim().isEmpty();
    }

    /**
     * Sums 24 cells, one promotion cell per tier per row. It is used both for the coupon savings
     * message and as the gate for button visibility.
     */
    private double sumAllPromotions() {
        return sumFields(
                tvECOPromotionValue1, tvECOPromotionValue2, tvECOPromotionValue3, tvECOPromotionValue4, tvECOPromotionValue5, tvECOPromotionValueStair,
                tvSTDPromotionValue1, tvSTDPromotionValue2, tvSTDPromotionValue3, tvSTDPromotionValue4, tvSTDPromotionValue5, tvSTDPromotionValueStair,
                tvSMTPromotionValue1, tvSMTPromotionValue2, tvSMTPromotionValue3, tvSMTPromotionValue4, tvSMTPromotionValue5, tvSMTPromotionValueStair,
                tvPRMPromotionValue1, tvPRMPromotionValue2, tvPRMPromotionValue3, tvPRMPromotionValue4, tvPRMPromotionValue5, tvPRMPromotionValueStair
        );
    }

    // Clear Button Clear Form
    private void clearForm() {
        // Clearing the inputs and the coupon text means later renders price without the coupon.
        // Spinner selections are kept, so choosing a new area and reselecting prices with the old
        // job types.
        etSquareFoot1.setText("");
        etSquareFoot2.setText("");
        etSquareFoot3.setText("");
        etSquareFoot4.setText("");
        etSquareFoot5.setText("");
        etStairCount.setText("");
        tvCouponCode.setText("");
        // Every row's cells, MSRP included, are blanked directly rather than re-rendered.
        clearFour(tvECOMSRPValue1, tvECOPromotionValue1, tvECOSalesPriceValue1, tvECOMonthlyPriceValue1);
        clearFour(tvSTDMSRPValue1, tvSTDPromotionValue1, tvSTDSalesPriceValue1, tvSTDMonthlyPriceValue1);
        clearFour(tvSMTMSRPValue1, tvSMTPromotionValue1, tvSMTSalesPriceValue1, tvSMTMonthlyPriceValue1);
        clearFour(tvPRMMSRPValue1, tvPRMPromotionValue1, tvPRMSalesPriceValue1, tvPRMMonthlyPriceValue1);
        clearFour(tvECOMSRPValue2, tvECOPromotionValue2, tvECOSalesPriceValue2, tvECOMonthlyPriceValue2);
        clearFour(tvSTDMSRPValue2, tvSTDPromotionValue2, tvSTDSalesPriceValue2, tvSTDMonthlyPriceValue2);
        clearFour(tvSMTMSRPValue2, tvSMTPromotionValue2, tvSMTSalesPriceValue2, tvSMTMonthlyPriceValue2);
        clearFour(tvPRMMSRPValue2, tvPRMPromotionValue2, tvPRMSalesPriceValue2, tvPRMMonthlyPriceValue2);
        clearFour(tvECOMSRPValue3, tvECOPromotionValue3, tvECOSalesPriceValue3, tvECOMonthlyPriceValue3);
        clearFour(tvSTDMSRPValue3, tvSTDPromotionValue3, tvSTDSalesPriceValue3, tvSTDMonthlyPriceValue3);
        clearFour(tvSMTMSRPValue3, tvSMTPromotionValue3, tvSMTSalesPriceValue3, tvSMTMonthlyPriceValue3);
        clearFour(tvPRMMSRPValue3, tvPRMPromotionValue3, tvPRMSalesPriceValue3, tvPRMMonthlyPriceValue3);
        clearFour(tvECOMSRPValue4, tvECOPromotionValue4, tvECOSalesPriceValue4, tvECOMonthlyPriceValue4);
        clearFour(tvSTDMSRPValue4, tvSTDPromotionValue4, tvSTDSalesPriceValue4, tvSTDMonthlyPriceValue4);
        clearFour(tvSMTMSRPValue4, tvSMTPromotionValue4, tvSMTSalesPriceValue4, tvSMTMonthlyPriceValue4);
        clearFour(tvPRMMSRPValue4, tvPRMPromotionValue4, tvPRMSalesPriceValue4, tvPRMMonthlyPriceValue4);
        clearFour(tvECOMSRPValue5, tvECOPromotionValue5, tvECOSalesPriceValue5, tvECOMonthlyPriceValue5);
        clearFour(tvSTDMSRPValue5, tvSTDPromotionValue5, tvSTDSalesPriceValue5, tvSTDMonthlyPriceValue5);
        clearFour(tvSMTMSRPValue5, tvSMTPromotionValue5, tvSMTSalesPriceValue5, tvSMTMonthlyPriceValue5);
        clearFour(tvPRMMSRPValue5, tvPRMPromotionValue5, tvPRMSalesPriceValue5, tvPRMMonthlyPriceValue5);
        clearFour(tvECOMSRPValueStair, tvECOPromotionValueStair, tvECOSalesPriceValueStair, tvECOMonthlyPriceValueStair);
        clearFour(tvSTDMSRPValueStair, tvSTDPromotionValueStair, tvSTDSalesPriceValueStair, tvSTDMonthlyPriceValueStair);
        clearFour(tvSMTMSRPValueStair, tvSMTPromotionValueStair, tvSMTSalesPriceValueStair, tvSMTMonthlyPriceValueStair);
        clearFour(tvPRMMSRPValueStair, tvPRMPromotionValueStair, tvPRMSalesPriceValueStair, tvPRMMonthlyPriceValueStair);
        // Totals are cleared directly too, since no render follows to recompute them.
        clearFour(tvTotalsECOMSRPValue, tvTotalsECOPromotionValue, tvTotalsECOSalesPriceValue, tvTotalsECOMonthlyPriceValue);
        clearFour(tvTotalsSTDMSRPValue, tvTotalsSTDPromotionValue, tvTotalsSTDSalesPriceValue, tvTotalsSTDMonthlyPriceValue);
        clearFour(tvTotalsSMTMSRPValue, tvTotalsSMTPromotionValue, tvTotalsSMTSalesPriceValue, tvTotalsSMTMonthlyPriceValue);
        clearFour(tvTotalsPRMMSRPValue, tvTotalsPRMPromotionValue, tvTotalsPRMSalesPriceValue, tvTotalsPRMMonthlyPriceValue);

        // Reset reveal state and hide promo/month, Questions & Finance Info buttons
        promoRevealed = false;
        // Hides the promotion, sale and monthly cells and both button groups, matching the state
        // after onCreate.
        showSalesPromoMonthly(false);
        showAllQuestionsButtons(false);
        showAllFinanceInfoButtons(false);
    }

    /**
     * Blanks four cells at once. The cells are not null-checked.
     */
    private void clearFour(TextView a, TextView b, TextView c, TextView d) {
        a.setText(""); b.setText(""); c.setText(""); d.setText("");
    }

    /**
     * Writes four cells in pairs of view and text.
     */
    private void setFour(TextView a, String va, TextView b, String vb, TextView c, String vc, TextView d, String vd) {
        a.setText(va); b.setText(vb); c.setText(vc); d.setText(vd);
    }

    // === Visibility helpers (only show price cells when non-zero) ===
    private boolean isZeroOrBlank(CharSequence s) {
        // Returns true for null, blank, text with no digits, unparsable text, or a value within
        // 1e-9 of zero. For example, "$0.00" becomes 0 and "N/A" becomes an empty string, and both
        // count as zero.
        if (s == null) return true;
        String t = s.toString().trim();
        if (t.isEmpty()) return true;
        String clean = t.replaceAll("[^0-9.\\-]", "");
        if (clean.isEmpty()) return true;
        try {
            return Math.abs(Double.parseDouble(clean)) < 1e-9;
        } catch (Exception ignore) { return true; }
    }

    private void autoToggleCell(TextView tv, boolean show) {
        if (tv == null) return;
        // A cell shows only when show is true and its text is non-zero.
        if (show && !isZeroOrBlank(tv.getText())) {
            tv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the cell's space, so the price grid does not shift
            // when values appear or disappear.
            tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies the same show flag to every cell passed, one at a time.
     */
    private void autoToggleCells(boolean show, TextView... tvs) {
        for (TextView tv : tvs) autoToggleCell(tv, show);
    }

    // ====================================================================================
    // QUESTIONS BUTTON VISIBILITY + WIRING
    // ====================================================================================

    /** Show/hide the Questions buttons depending on roomHasCalc / stairsHasCalc when promo total > 0. */
    private void updateQuestionsButtonsVisibility() {
        // If the promotion cells sum to zero or less, every Questions button is hidden. Otherwise
        // each row's button follows whether that row has a non-zero sale price. The check reads
        // cell text, so it must run after rendering.
        double total = sumAllPromotions();
        if (total > 0) {
            // If a single global 'btQuestions' exists (flavor), just show/hide it based on overall calc
            if (btQuestions != null && btQuestions1 == null && btQuestions2 == null && btQuestions3 == null && btQuestions4 == null && btQuestions5 == null && btQuestionsStair == null) {
                // With only a global button present, it shows when any row has a non-zero sale
                // price.
                boolean anyCalc = roomHasCalc(1) || roomHasCalc(2) || roomHasCalc(3) || roomHasCalc(4) || roomHasCalc(5) || stairsHasCalc();
                btQuestions.setVisibility(anyCalc ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            // Room-specific buttons
            setButtonVisibility(btQuestions1,     roomHasCalc(1));
            setButtonVisibility(btQuestions2,     roomHasCalc(2));
            setButtonVisibility(btQuestions3,     roomHasCalc(3));
            setButtonVisibility(btQuestions4,     roomHasCalc(4));
            setButtonVisibility(btQuestions5,     roomHasCalc(5));
            // The stair button follows only the stair row's sale cells.
            setButtonVisibility(btQuestionsStair, stairsHasCalc());
        } else {
            // Hidden as a whole group, including the global button when it exists.
            showAllQuestionsButtons(false);
        }
    }

    /**
     * A row counts as calculated when any of its four sale price cells holds non-zero text.
     * Visibility is not checked. Any index other than 1–4 reads room 5.
     */
    private boolean roomHasCalc(int roomIndex) {
        switch (roomIndex) {
            case 1: return hasAnyValue(tvECOSalesPriceValue1, tvSTDSalesPriceValue1, tvSMTSalesPriceValue1, tvPRMSalesPriceValue1);
            case 2: return hasAnyValue(tvECOSalesPriceValue2, tvSTDSalesPriceValue2, tvSMTSalesPriceValue2, tvPRMSalesPriceValue2);
            case 3: return hasAnyValue(tvECOSalesPriceValue3, tvSTDSalesPriceValue3, tvSMTSalesPriceValue3, tvPRMSalesPriceValue3);
            case 4: return hasAnyValue(tvECOSalesPriceValue4, tvSTDSalesPriceValue4, tvSMTSalesPriceValue4, tvPRMSalesPriceValue4);
            default:return hasAnyValue(tvECOSalesPriceValue5, tvSTDSalesPriceValue5, tvSMTSalesPriceValue5, tvPRMSalesPriceValue5);
        }
    }

    /**
     * Same test as roomHasCalc, applied to the stair sale cells.
     */
    private boolean stairsHasCalc() {
        return hasAnyValue(tvECOSalesPriceValueStair, tvSTDSalesPriceValueStair, tvSMTSalesPriceValueStair, tvPRMSalesPriceValueStair);
    }

    /**
     * Stops at the first non-zero cell. The views are dereferenced directly, so none may be null.
     */
    private boolean hasAnyValue(TextView... tvs) {
        for (TextView tv : tvs) {
            if (!isZeroOrBlank(tv.getText())) return true;
        }
        return false;
    }

    /**
     * One listener serves every Questions button and ignores which button was tapped. The
     * submitted answers are used only to show a Toast with a.diff.
     */
    private void setupQuestionsButtons() {
        View.OnClickListener open = v -> {
            // Forwarder to Questions mini-dialog. Always passes "$2000".
            Questions.show(MainActivity.this, "$2000", new Questions.Listener() {
                // The difference is shown as "$" followed by a.diff as it is, with no currency
                // formatting.
                @Override public void onSubmit(Questions.Answers a) {
                    Toast.makeText(MainActivity.this, "Difference calculated: $" + a.diff, Toast.LENGTH_SHORT).show();
                }
                @Override public void onCancel() {
                    Toast.makeText(MainActivity.this, "Questions canceled.", Toast.LENGTH_SHORT).show();
                }
            });
        };

        // Global
        setIfNonNullOnClick(btQuestions, open);
        // Room-specific
        setIfNonNullOnClick(btQuestions1, open);
        setIfNonNullOnClick(btQuestions2, open);
        setIfNonNullOnClick(btQuestions3, open);
        setIfNonNullOnClick(btQuestions4, open);
        setIfNonNullOnClick(btQuestions5, open);
        setIfNonNullOnClick(btQuestionsStair, open);
    }

    /**
     * Includes the global button. Null buttons are skipped by setVisibilityFor.
     */
    private void showAllQuestionsButtons(boolean visible) {
        setVisibilityFor(visible ? View.VISIBLE : View.INVISIBLE, btQuestions,
                btQuestions1, btQuestions2, btQuestions3, btQuestions4, btQuestions5, btQuestionsStair);
    }
    /*Finance Info*/
    private void setupFinanceInfoDialog() {
          // Builds the finance info dialog once, 899 px wide and not cancelable.
          financeInfoDialog = new Dialog(MainActivity.this);
          financeInfoDialog.setContentView(R.layout.custom_dialog_financing_info);
          financeInfoDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_dialog_background));
          financeInfoDialog.getWindow().setLayout(899, WindowManager.LayoutParams.WRAP_CONTENT);
          financeInfoDialog.setCancelable(false);
          financeInfoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Buttons in the info dialog (same ids as the other dialogs)
        Button btnOk = financeInfoDialog.findViewById(R.id.btn_okay2);
        Button btnCancel = financeInfoDialog.findViewById(R.id.btn_cancel2);
        // If the layout lacks either button id, that button is left unwired and the other still
        // closes the dialog.
        if (btnOk != null) btnOk.setOnClickListener(v -> financeInfoDialog.dismiss());
        if (btnCancel != null) btnCancel.setOnClickListener(v -> financeInfoDialog.dismiss());
    }

    private void setupFinanceInfoButtons() {
        // All Finance Info buttons show the financing terms
        View.OnClickListener show = v -> FinancingInfo.show(MainActivity.this);
        // Global
        setIfNonNullOnClick(btFinanceInfo, show);
        // Room-specific
        setIfNonNullOnClick(btFinanceInfo1, show);
        // FinancingInfo.show receives only the activity and no row data, so every button shows the
        // same content.
        setIfNonNullOnClick(btFinanceInfo2, show);
        setIfNonNullOnClick(btFinanceInfo3, show);
        setIfNonNullOnClick(btFinanceInfo4, show);
        setIfNonNullOnClick(btFinanceInfo5, show);
        setIfNonNullOnClick(btFinanceInfoStair, show);
    }

    /**
     * Mirrors updateQuestionsButtonsVisibility. It is gated on the same promotion sum and uses the
     * same per-row sale-price test.
     */
    private void updateFinanceInfoButtonsVisibility() {
        double total = sumAllPromotions();
        if (total > 0) {
            if (btFinanceInfo != null
                    && btFinanceInfo1 == null && btFinanceInfo2 == null && btFinanceInfo3 == null
                    && btFinanceInfo4 == null && btFinanceInfo5 == null && btFinanceInfoStair == null) {
                // With only a global button, it shows when any row has a non-zero sale price.
                boolean anyCalc = roomHasCalc(1) || roomHasCalc(2) || roomHasCalc(3) || roomHasCalc(4) || roomHasCalc(5) || stairsHasCalc();
                btFinanceInfo.setVisibility(anyCalc ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            // Room-specific (shown where a sale price cell holds a non-zero value)
            setButtonVisibility(btFinanceInfo1,     roomHasCalc(1));
            setButtonVisibility(btFinanceInfo2,     roomHasCalc(2));
            setButtonVisibility(btFinanceInfo3,     roomHasCalc(3));
            setButtonVisibility(btFinanceInfo4,     roomHasCalc(4));
            setButtonVisibility(btFinanceInfo5,     roomHasCalc(5));
            setButtonVisibility(btFinanceInfoStair, stairsHasCalc());
        } else {
            showAllFinanceInfoButtons(false);
        }
    }

    /**
     * Hides or shows the whole Finance Info group, skipping nulls.
     */
    private void showAllFinanceInfoButtons(boolean visible) {
        setVisibilityFor(visible ? View.VISIBLE : View.INVISIBLE,
                btFinanceInfo,
                btFinanceInfo1, btFinanceInfo2, btFinanceInfo3, btFinanceInfo4, btFinanceInfo5,
                btFinanceInfoStair);
    }

    // ====================================================================================
    // Utility
    // ====================================================================================
    private <T extends android.view.View> T findViewByIdSafe(int id) {
        // Returns whatever findViewById gives, which is null for an id that is not in the layout.
        // The target type comes from the field the result is assigned to.
        try {
            //noinspection unchecked
            return (T) findViewById(id);
        } catch (Exception ignored) {
            // A lookup that throws is treated like a missing view.
            return null;
        }
    }

    /**
     * Does nothing for a null view, so optional buttons can be wired without checks at each call.
     */
    private void setIfNonNullOnClick(View b, android.view.View.OnClickListener l) {
        if (b != null) b.setOnClickListener(l);
    }
    /**
     * Null buttons are ignored. Hidden buttons use INVISIBLE, which keeps their layout space.
     */
    private void setButtonVisibility(Button b, boolean visible) {
        if (b != null) b.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
