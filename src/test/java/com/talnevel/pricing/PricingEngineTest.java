/*
 * Calls PricingEngine's static calculators directly with its built-in configurations and checks
 * each tier's formatted money strings and the adjusted square footage. calcRoom's two flags are
 * the coupon and skipping the waste bump. calcStairs takes a stair count and the promotion flag,
 * and calcCompare takes only a size. The expected values follow from per-square-foot or per-stair
 * rates, a labor credit of $3.50 per square foot and $50 per stair.
 */
package com.talnevel.pricing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The pricing rules the main screen's rows, totals and comparison rest on. */
public class PricingEngineTest {

    @Test
    public void boxProductsRoundUpToWholeBoxesAndIgnoreTheAdjustBump() {
        assertEquals(104, PricingEngine.calcRoom(PricingEngine.VINYL, 100, false, false).adjustedSqft);
        // 52 is left as it is, while Glue Down's 1 sq ft rounds up to a full 51.
        assertEquals(52, PricingEngine.calcRoom(PricingEngine.VINYL, 52, false, false).adjustedSqft);
        assertEquals(51, PricingEngine.calcRoom(PricingEngine.GLUE_DOWN, 1, false, false).adjustedSqft);
        PricingEngine.JobCfg boxedWithBump = new PricingEngine.JobCfg(10.0, 12.0, 10, 0.5, null);
        // With boxes and a bump both set, 95 still becomes just 100, the next whole box, with no
        // waste added first.
        assertEquals(100, PricingEngine.calcRoom(boxedWithBump, 95, false, false).adjustedSqft);
    }

    @Test
    public void theAdjustBumpAddsWasteUnlessSkippedOrLaborIsCredited() {
        assertEquals(230, PricingEngine.calcRoom(PricingEngine.CARPET, 200, false, false).adjustedSqft);
        // Hardwood's 10% gives 115.5, which rounds up to 116.
        assertEquals(116, PricingEngine.calcRoom(PricingEngine.HARDWOOD, 105, false, false).adjustedSqft);
        // The fourth argument skips the bump. The coupon in the third argument also drops the bump
        // and credits 200 × $3.50 = $700.00.
        assertEquals(200, PricingEngine.calcRoom(PricingEngine.CARPET, 200, false, true).adjustedSqft);
        PricingEngine.RoomOut coupon = PricingEngine.calcRoom(PricingEngine.CARPET, 200, true, false);
        assertEquals(200, coupon.adjustedSqft);
        assertEquals("$700.00", coupon.smart.promo);
    }

    @Test
    public void ecoAndStdAreSharesOfSmartAndTheCouponCreditsLaborOnEveryTier() {
        PricingEngine.RoomOut list = PricingEngine.calcRoom(PricingEngine.VINYL, 100, false, false);
        // Without a coupon, Economy is 55% and Standard is 80% of Smart's $2,412.80, and the list
        // and sale prices are equal.
        assertEquals("$1,327.04", list.eco.msrp);
        assertEquals("$1,327.04", list.eco.sale);
        assertEquals("$1,930.24", list.std.msrp);
        assertEquals("$2,412.80", list.smart.sale);
        assertEquals("$0.00", list.prem.promo);

        PricingEngine.RoomOut coupon = PricingEngine.calcRoom(PricingEngine.VINYL, 100, true, false);
        assertEquals("$364.00", coupon.eco.promo);
        assertEquals("$2,412.80", coupon.smart.msrp);
        // With the coupon, Smart's list price stays and its sale price falls by 104 × $3.50 =
        // $364.00. Economy and Standard take their shares of that sale and add the $364.00 back
        // onto their list prices.
        assertEquals("$2,048.80", coupon.smart.sale);
        assertEquals("$1,126.84", coupon.eco.sale);
        assertEquals("$1,490.84", coupon.eco.msrp);
        assertEquals("$1,639.04", coupon.std.sale);
        assertEquals("$2,003.04", coupon.std.msrp);
        assertEquals("$2,714.40", coupon.prem.sale);
        // $2,048.80 / 80.
        assertEquals("$25.61", coupon.smart.month);
    }

    @Test
    public void fixedTiersPriceEachTierAtItsOwnRate() {
        PricingEngine.RoomOut out = PricingEngine.calcRoom(PricingEngine.DIAMOND12, 100, true, false);
        assertEquals(100, out.adjustedSqft);
        assertEquals("$1,350.00", out.eco.msrp);
        // Fixed tiers ignore the Smart shares. Each tier's own rate gives the sale price, here
        // $1,000.00 for Economy, and adding the $350.00 credit gives the list price.
        assertEquals("$1,000.00", out.eco.sale);
        assertEquals("$1,694.00", out.std.msrp);
        assertEquals("$1,680.00", out.smart.sale);
        assertEquals("$2,750.00", out.prem.msrp);
        assertEquals("$350.00", out.prem.promo);
    }

    @Test
    public void theStairPromotionTakesFiftyDollarsAStairOffEveryTier() {
        // Three Vinyl stairs at $198 each on Economy give $594.00, less 3 × $50.
        PricingEngine.StairOut promo = PricingEngine.calcStairs(PricingEngine.ST_VINYL, 3, true);
        assertEquals("$594.00", promo.eco.msrp);
        assertEquals("$150.00", promo.eco.promo);
        assertEquals("$444.00", promo.eco.sale);
        assertEquals("$1,224.00", promo.prem.sale);
        // $1,224.00 / 80 = $15.30.
        assertEquals("$15.30", promo.prem.month);

        PricingEngine.StairOut list = PricingEngine.calcStairs(PricingEngine.ST_VINYL, 3, false);
        assertEquals("$0.00", list.smart.promo);
        assertEquals("$888.00", list.smart.sale);
    }

    @Test
    public void compareTakesLaborOffEachRateAndNeverAddsItBack() {
        PricingEngine.CompareOut out = PricingEngine.calcCompare(100);
        assertEquals("$1,231.00", out.glue);
        assertEquals("$1,437.00", out.contractor);
        assertEquals("$1,931.00", out.lvp);
        assertEquals("$2,817.00", out.hardwood);

        // A negative size is not clamped here, so it yields negative prices.
        PricingEngine.CompareOut negative = PricingEngine.calcCompare(-10);
        assertEquals("-$158.10", negative.glue);
        assertEquals("-$316.70", negative.hardwood);
    }

    @Test
    public void zeroOrNegativeSizesAndMissingConfigsPriceNothing() {
        // Unlike calcCompare, calcRoom treats a negative size as zero, and the coupon credits
        // nothing on it.
        PricingEngine.RoomOut none = PricingEngine.calcRoom(PricingEngine.VINYL, -5, true, false);
        assertEquals(0, none.adjustedSqft);
        assertEquals("$0.00", none.smart.msrp);
        assertEquals("$0.00", none.smart.promo);
        assertEquals("$0.00", PricingEngine.calcRoom(null, 100, false, false).prem.msrp);

        PricingEngine.StairOut noStairs = PricingEngine.calcStairs(PricingEngine.ST_CARPET, 0, true);
        assertEquals(0, noStairs.qty);
        assertEquals("$0.00", noStairs.eco.promo);
    }
}
