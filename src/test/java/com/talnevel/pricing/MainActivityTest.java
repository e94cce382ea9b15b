/*
 * Drives MainActivity through its views under Robolectric with the pricing API unreachable, so
 * every price checked comes from the built-in fallback products. Each test starts from a newly
 * launched screen. The helpers type into fields, pick spinner items through Screens.choose and
 * click buttons, running queued main-looper work after each click so listeners and dialogs have
 * acted before the assertions. Dialogs the screen opens are fetched as the latest dialog
 * Robolectric recorded. Prices are compared as the formatted strings the screen shows.
 */
package com.talnevel.pricing;

import static com.talnevel.pricing.Screens.choose;
import static com.talnevel.pricing.Screens.labels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs, driven through its views as a salesperson would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The screen under test, replaced before each test so no typed value, coupon or dialog carries
     * over from another test.
     */
    private MainActivity a;

    @Before
    public void open() throws Exception {
        // Returns only after the offline refresh has reported failure, so the spinners already
        // hold the fallback products the tests pick by position.
        a = Screens.launchOffline();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a dialog being shown or
        // dismissed, before the test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Static because it acts on a dialog's views rather than the activity's. It idles the looper
     * for the same reason as the activity-side click.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean visible(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Room 1 at 100 sq ft of Vinyl, the fallback's position 1. */
    private void priceRoom1Vinyl() {
        type(R.id.etSquareFoot1, "100");
        // Position 0 is the spinner's prompt, so 1 is the first real product. Screens.choose fires
        // the selection listener once, and that prices the row.
        choose(a.findViewById(R.id.spJobType1), 1);
    }

    private Dialog applyCoupon(String code) {
        type(R.id.txtCouponCode, code);
        click(R.id.btCouponCode);
        // The coupon result dialog is read as the latest dialog Robolectric recorded after the
        // click.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsFallbackJobTypesBelowTheActionBar() {
        assertTrue(a.getSupportActionBar().isShowing());
        int[] at = new int[2];
        a.findViewById(R.id.spJobType1).getLocationInWindow(at);
        // Reads the spinner's top edge in window coordinates. A value less than the bar's height
        // would mean content is drawn under the action bar.
        assertTrue("content starts below the action bar", at[1] >= a.getSupportActionBar().getHeight());
        String rooms = "Job Type|Vinyl|Refinish|Carpet|Hardwood|Glue Down|Contractor|Decking|Tile Look|Diamond 12|Contractor Carpet";
        assertEquals(rooms, labels(a.findViewById(R.id.spJobType1)));
        assertEquals(rooms, labels(a.findViewById(R.id.spJobType5)));
        // The stair spinner starts with an empty label instead of a prompt and lists only five
        // products.
        assertEquals("|Vinyl|Refinish|Carpet|Hardwood|Glue Down", labels(a.findViewById(R.id.spJobTypeStair)));
        assertFalse(visible(R.id.tvSMTPromotionValue1));
    }

    @Test
    public void roomPricingRoundsBoxesUpAndFillsTheFourTiers() {
        priceRoom1Vinyl();

        // Vinyl is sold in boxes, so 100 is rounded up to 104 and written back into the field. The
        // prices are for 104 sq ft; for example, the Smart tier is 104 × $23.20 = $2,412.80.
        assertEquals("104", text(R.id.etSquareFoot1));
        assertEquals("$1,327.04", text(R.id.tvECOMSRPValue1));
        assertEquals("$1,930.24", text(R.id.tvSTDMSRPValue1));
        assertEquals("$2,412.80", text(R.id.tvSMTMSRPValue1));
        assertEquals("$3,078.40", text(R.id.tvPRMMSRPValue1));
        assertFalse("promotion stays hidden before a coupon", visible(R.id.tvSMTSalesPriceValue1));
    }

    @Test
    public void everyRoomPricesItsOwnRow() {
        type(R.id.etSquareFoot5, "200");
        choose(a.findViewById(R.id.spJobType5), 3); // Carpet: no box, 15% bump

        assertEquals("the bump is priced, not written back", "200", text(R.id.etSquareFoot5));
        // Carpet adds 15%, so 230 sq ft is priced while the field keeps 200: 230 × $14.12 =
        // $3,247.60. Room 1 was never filled and stays blank.
        assertEquals("$3,247.60", text(R.id.tvSMTMSRPValue5));
        assertEquals("", text(R.id.tvSMTMSRPValue1));

        choose(a.findViewById(R.id.spJobType5), 4); // Hardwood: 10% on the 200 entered
        // Choosing again reprices from the 200 entered: 220 sq ft × $32.23 = $7,090.60.
        assertEquals("$7,090.60", text(R.id.tvSMTMSRPValue5));
    }

    @Test
    public void stairsPriceTheStairRow() {
        type(R.id.etStairCount, "10");
        choose(a.findViewById(R.id.spJobTypeStair), 3); // Carpet

        // Stairs are priced per stair on each tier. For Carpet the rates are $103, $120, $138 and
        // $199, each times 10.
        assertEquals("$1,030.00", text(R.id.tvECOMSRPValueStair));
        assertEquals("$1,200.00", text(R.id.tvSTDMSRPValueStair));
        assertEquals("$1,380.00", text(R.id.tvSMTMSRPValueStair));
        assertEquals("$1,990.00", text(R.id.tvPRMMSRPValueStair));
    }

    @Test
    public void totalsSumEveryRow() {
        priceRoom1Vinyl();
        type(R.id.etStairCount, "10");
        choose(a.findViewById(R.id.spJobTypeStair), 3);

        // Each total adds room 1 and the stair row: $1,327.04 + $1,030.00, $2,412.80 + $1,380.00
        // and $3,078.40 + $1,990.00.
        assertEquals("$2,357.04", text(R.id.tvTotalsECOMSRPValue));
        assertEquals("$3,792.80", text(R.id.tvTotalsSMTMSRPValue));
        assertEquals("$5,068.40", text(R.id.tvTotalsPRMMSRPValue));
    }

    @Test
    public void couponCreditsLaborAndOkRevealsPromotionAndButtons() {
        priceRoom1Vinyl();
        type(R.id.etStairCount, "10");
        choose(a.findViewById(R.id.spJobTypeStair), 3);

        // Lowercase with a trailing space still succeeds here, as uppercase does elsewhere, so the
        // code is matched regardless of case and surrounding spaces.
        Dialog dialog = applyCoupon("gratz! ");
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.coupon_success), ((TextView) dialog.findViewById(R.id.tvSuccessFailMsg)).getText().toString());
        // 104 sq ft of labor at $3.50 on each of four tiers, and $50 a stair on each tier.
        assertEquals(a.getString(R.string.coupon_savings_message, "$3,456.00"), ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
        // The coupon takes 104 × $3.50 = $364.00 of labor off the Smart sale, bringing $2,412.80
        // down to $2,048.80. The Economy list price rises to $1,490.84 because it is 55% of the
        // new Smart sale plus the $364.00 credit.
        assertEquals("$2,048.80", text(R.id.tvSMTSalesPriceValue1));
        assertEquals("$1,490.84", text(R.id.tvECOMSRPValue1));
        assertEquals("$500.00", text(R.id.tvSMTPromotionValueStair));
        // Prices change as soon as the coupon applies, but the promotion cells stay hidden until
        // the dialog's OK.
        assertFalse(visible(R.id.tvSMTPromotionValue1));

        click(dialog, R.id.btn_okay2);
        assertFalse(dialog.isShowing());
        assertTrue(visible(R.id.tvSMTPromotionValue1));
        assertTrue(visible(R.id.tvSMTMonthlyPriceValue1));
        // The monthly figure is the Smart sale divided by 80: $2,048.80 / 80 = $25.61.
        assertEquals("$25.61", text(R.id.tvSMTMonthlyPriceValue1));
        // The Smart promotion total is $364.00 from room 1 plus $500.00 from ten stairs.
        assertEquals("$864.00", text(R.id.tvTotalsSMTPromotionValue));
        assertTrue(visible(R.id.tvTotalsSMTSalesPriceValue));
        assertTrue(visible(R.id.btQuestionsRoom1));
        assertTrue(visible(R.id.btFinanceInfoRoomStairs));
        // Row buttons appear only for rows that have a price.
        assertFalse("room 2 holds no price", visible(R.id.btQuestionsRoom2));
    }

    @Test
    public void wrongCouponSaysItFailedAndChangesNoPrice() {
        priceRoom1Vinyl();

        // An unknown code leaves every promotion at $0.00 and keeps the row buttons hidden, even
        // after Cancel.
        Dialog dialog = applyCoupon("SAVE10");
        assertEquals(a.getString(R.string.coupon_failed), ((TextView) dialog.findViewById(R.id.tvSuccessFailMsg)).getText().toString());
        assertEquals(a.getString(R.string.coupon_invalid), ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
        assertEquals("$0.00", text(R.id.tvSMTPromotionValue1));
        click(dialog, R.id.btn_cancel2);
        assertFalse(dialog.isShowing());
        assertFalse(visible(R.id.btQuestionsRoom1));
    }

    @Test
    public void compareGivesFourComparisonPrices() {
        type(R.id.etCompare_SQFT, "100");
        // Compare needs only the size field and its button. No room row or coupon is involved.
        click(R.id.btCalcCompare);

        assertEquals("$1,231.00", text(R.id.tvCompare_Glue_Down));
        assertEquals("$1,437.00", text(R.id.tvCompare_Contractor));
        assertEquals("$1,931.00", text(R.id.tvCompare_LVP));
        assertEquals("$2,817.00", text(R.id.tvCompare_Hardwood));
    }

    @Test
    public void clearEmptiesFieldsAndCellsAndHidesWhatTheCouponRevealed() {
        priceRoom1Vinyl();
        // The coupon and its OK come first, so Clear has revealed cells and buttons to hide as
        // well as fields to empty.
        click(applyCoupon("GRATZ!"), R.id.btn_okay2);

        click(R.id.btClear);
        assertEquals("", text(R.id.etSquareFoot1));
        assertEquals("", text(R.id.txtCouponCode));
        assertEquals("", text(R.id.tvSMTMSRPValue1));
        assertEquals("", text(R.id.tvSMTSalesPriceValue1));
        assertEquals("", text(R.id.tvTotalsSMTMSRPValue));
        assertFalse(visible(R.id.tvSMTSalesPriceValue1));
        assertFalse(visible(R.id.tvTotalsSMTPromotionValue));
        assertFalse(visible(R.id.btQuestionsRoom1));
        assertFalse(visible(R.id.btFinanceInfoRoom1));
    }

    @Test
    public void removalsPriceEachSizeAtADollarAndSumThem() {
        // Removals opens its own dialog, and its rates and totals live in that dialog's views, not
        // the main screen's.
        click(R.id.btRemovals);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("@ $1.00", ((TextView) d.findViewById(R.id.tvCarpetRate)).getText().toString());
        ((EditText) d.findViewById(R.id.etCarpetSqft)).setText("250");
        ((EditText) d.findViewById(R.id.etFurnitureSqft)).setText("100");
        ((EditText) d.findViewById(R.id.etQuarterRoundSqft)).setText("40");

        click(d, R.id.btn_removals_calc);
        assertEquals("$250.00", ((TextView) d.findViewById(R.id.tvCarpetTotal)).getText().toString());
        assertEquals("$0.00", ((TextView) d.findViewById(R.id.tvPrepTotal)).getText().toString());
        assertEquals("$40.00", ((TextView) d.findViewById(R.id.tvQuarterTotal)).getText().toString());
        // The grand total of $390.00 equals 250 + 100 + 40 at a dollar each, while the prep cell
        // shows $0.00.
        assertEquals("$390.00", ((TextView) d.findViewById(R.id.tvRemovalsGrandTotal)).getText().toString());
        click(d, R.id.btn_removals_exit);
        assertFalse(d.isShowing());
    }

    @Test
    public void questionsShowTheDifferenceLiveAndNeedBothPrices() {
        priceRoom1Vinyl();
        click(applyCoupon("GRATZ!"), R.id.btn_okay2);
        // The Questions button becomes visible only after a coupon's OK, which is why the test
        // applies and confirms one first.
        click(R.id.btQuestionsRoom1);

        Dialog q = ShadowDialog.getLatestDialog();
        assertTrue(q.isShowing());
        assertEquals(a.getString(R.string.q2_title, "$2000"), ((TextView) q.findViewById(R.id.q2_label)).getText().toString());
        ((EditText) q.findViewById(R.id.q2_amount)).setText("2000");
        // The difference updates as q2 changes, and the still-empty q3 counts as zero.
        assertEquals("$2,000.00", ((TextView) q.findViewById(R.id.q4_value)).getText().toString());
        ((EditText) q.findViewById(R.id.q3_amount)).setText("1,750.50");
        // The thousands separator in q3 is accepted: 2,000.00 − 1,750.50 = 249.50.
        assertEquals("$249.50", ((TextView) q.findViewById(R.id.q4_value)).getText().toString());

        ((EditText) q.findViewById(R.id.q3_amount)).setText(" ");
        // A blank q3 stops Submit with a toast and leaves the dialog open.
        click(q, R.id.btn_okay2);
        assertEquals(a.getString(R.string.msg_q3_price_required), ShadowToast.getTextOfLatestToast());
        assertTrue("Submit keeps the dialog open", q.isShowing());

        ((EditText) q.findViewById(R.id.q3_amount)).setText("1500");
        click(q, R.id.btn_okay2);
        assertFalse("Submit closes the dialog", q.isShowing());
        // The toast shows the difference as a raw double, not in currency format.
        assertEquals("the screen gets the answers", "Difference calculated: $500.0", ShadowToast.getTextOfLatestToast());

        // A second opening gives a new dialog, and its Cancel closes it with its own toast.
        click(R.id.btQuestionsRoom1);
        Dialog again = ShadowDialog.getLatestDialog();
        click(again, R.id.btn_cancel2);
        assertFalse(again.isShowing());
        assertEquals("Questions canceled.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void financeInfoShowsTheTermsAndCloseClosesThem() {
        click(R.id.btFinanceInfoRoom3);

        // The terms come in an AlertDialog, so the title and message are read through its shadow,
        // and its positive button is what closes it.
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        assertEquals("Financing Info", shadowOf(info).getTitle().toString());
        assertTrue(shadowOf(info).getMessage().toString().contains("0 down and no payment until 30 days after the job is done"));
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
    }

    @Test
    public void warrantyYesAndNoSwitchTheGuaranteeImage() {
        ImageView guarantee = a.findViewById(R.id.ivGuarantee);
        click(R.id.radio_yes);
        // A single pixel at (48, 48) of the bitmap after each choice is enough to tell the two
        // images apart without comparing whole bitmaps.
        int gold = ((BitmapDrawable) guarantee.getDrawable()).getBitmap().getPixel(48, 48);
        click(R.id.radio_no);
        int grey = ((BitmapDrawable) guarantee.getDrawable()).getBitmap().getPixel(48, 48);

        assertEquals(0xFFD4AF37, gold);
        assertEquals(0xFF808080, grey);
    }
}
