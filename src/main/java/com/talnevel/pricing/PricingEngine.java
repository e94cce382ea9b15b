/*
 * Computes four-tier quotes (ECO, STD, SMART, PREM) for floor rooms and stairs, plus competitor
 * comparison totals, and formats every amount as US currency through CurrencyUtils. Callers first
 * resolve a config by key with getRoomCfg or getStairCfg, then pass it with a quantity to calcRoom
 * or calcStairs. Those lookups consult static override maps before the built-in defaults, and
 * unknown keys fall back to vinyl. The overrides are shared by every caller and stay in place
 * until clearOverrides is called.
 */
package com.talnevel.pricing;

import java.util.HashMap;
import java.util.Map;

/**
 * PricingEngine:
 * - Supports room overrides and stair overrides.
 * - Provides 4-tier pricing (ECO / STD / SMART / PREM) with labor folded into MSRP.
 * - Contractor-level fixed pricing supported via Fixed tiers (used by DIAMOND12).
 * - Returns an empty RoomOut or StairOut for zero/invalid inputs.
 */
public final class PricingEngine {

    /**
     * Only the static members are used, so no instances are made.
     */
    private PricingEngine() {}

    /** Per-SF comparison prices used by calcCompare */
    private static final double GLUE_PER_SF  = 15.81;
    private static final double CONT_PER_SF  = 17.87;  // contractor comp
    private static final double LVP_PER_SF   = 22.81;
    private static final double HWWD_PER_SF  = 31.67;
    /**
     * Shared by calcCompare and calcRoom and charged per adjusted square foot, so 100 SF gives a
     * labor amount of 350.00.
     */
    private static final double LABOR_PER_SF = 3.5;    // labor credit per SF

    // ---- Product KEYS ----
    public static final String KEY_VINYL      = "VINYL";
    public static final String KEY_REFINISH   = "REFINISH";
    public static final String KEY_CARPET     = "CARPET";
    public static final String KEY_HARDWOOD   = "HARDWOOD";
    public static final String KEY_GLUE_DOWN  = "GLUE_DOWN";
    public static final String KEY_CONTRACTOR = "CONTRACTOR";
    public static final String KEY_DECKING    = "DECKING";
    /**
     * Points to its own TILE_LOOK config, so a room override set for VINYL does not change
     * TILE_LOOK prices.
     */
    public static final String KEY_TILE_LOOK  = "TILE_LOOK";      // same pricing as VINYL

    // Contractor specials
    public static final String KEY_CONTRACTOR_CARPET = "CONTRACTOR_CARPET";
    public static final String KEY_DIAMOND12         = "DIAMOND12";

    /**
     * The coupon code that MainActivity accepts. Nothing in this class checks it.
     */
    public static final String VALID_COUPON        = "GRATZ!";

    // Stairs keys
    public static final String KEY_ST_VINYL      = "ST_VINYL";
    public static final String KEY_ST_REFINISH   = "ST_REFINISH";
    public static final String KEY_ST_CARPET     = "ST_CARPET";
    public static final String KEY_ST_HARDWOOD   = "ST_HARDWOOD";
    public static final String KEY_ST_GLUE       = "ST_GLUE";

    // Runtime overrides (room/stairs)
    private static final Map<String, JobCfg>  ROOM_OVERRIDES = new HashMap<>();
    /**
     * Keyed by the same strings the lookup methods compare against; putting a key again replaces
     * its earlier config.
     */
    private static final Map<String, StairCfg> STAIR_OVERRIDES = new HashMap<>();

    /** Clear runtime overrides */
    public static void clearOverrides() {
        // Once cleared, every lookup returns the built-in defaults again.
        ROOM_OVERRIDES.clear();
        STAIR_OVERRIDES.clear();
    }

    public static void setRoomOverride(String key, JobCfg cfg) {
        // A null key or config is ignored without error and any existing override stays in effect.
        if (key == null || cfg == null) return;
        ROOM_OVERRIDES.put(key, cfg);
    }

    public static void setStairOverride(String key, StairCfg cfg) {
        if (key == null || cfg == null) return;
        STAIR_OVERRIDES.put(key, cfg);
    }

    public static JobCfg getRoomCfg(String key) {
        // An override wins even for a key that has no built-in default; a null key finds no
        // override and falls through to VINYL.
        JobCfg o = ROOM_OVERRIDES.get(key);
        if (o != null) return o;
        if (KEY_REFINISH.equals(key))            return REFINISH;
        if (KEY_CARPET.equals(key))              return CARPET;
        if (KEY_HARDWOOD.equals(key))            return HARDWOOD;
        if (KEY_GLUE_DOWN.equals(key))           return GLUE_DOWN;
        if (KEY_CONTRACTOR.equals(key))          return CONTRACTOR;
        if (KEY_DECKING.equals(key))             return DECKING;
        if (KEY_TILE_LOOK.equals(key))           return TILE_LOOK;
        if (KEY_DIAMOND12.equals(key))           return DIAMOND12;
        if (KEY_CONTRACTOR_CARPET.equals(key))   return CONTRACTOR_CARPET;
        // Any unmatched key, including KEY_VINYL itself and null, lands here.
        return VINYL; // default
    }

    public static StairCfg getStairCfg(String key) {
        StairCfg o = STAIR_OVERRIDES.get(key);
        // Same precedence as room lookups: an override first, then built-ins, with ST_VINYL for
        // any other key.
        if (o != null) return o;
        if (KEY_ST_REFINISH.equals(key)) return ST_REFINISH;
        if (KEY_ST_CARPET.equals(key))   return ST_CARPET;
        if (KEY_ST_HARDWOOD.equals(key)) return ST_HARDWOOD;
        if (KEY_ST_GLUE.equals(key))     return ST_GLUE;
        return ST_VINYL;
    }

    // ---- DTOs ----
    public static class JobCfg {
        /**
         * calcRoom unboxes base and premium whenever fixed is null, so non-fixed configs need both
         * set.
         */
        public final Double base;     // MSRP/SF SMART
        public final Double premium;  // MSRP/SF PREM
        /**
         * When set, calcRoom rounds the footage up to whole boxes and ignores adjust.
         */
        public final Integer box;     // SF per box (null => freeform)
        public final double adjust;   // fraction (0.15 = +15%)
        /**
         * When non-null, calcRoom takes per-tier prices from here and never reads base or premium.
         */
        public final Fixed fixed;     // optional contractor fixed pricing tiers

        public JobCfg(Double base, Double premium, Integer box, double adjust, Fixed fixed) {
            this.base = base; this.premium = premium; this.box = box; this.adjust = adjust; this.fixed = fixed;
        }
    }

    public static class Fixed {
        public final double eco, std, smart, prem; // fixed $/SF MSRP
        public Fixed(double eco, double std, double smart, double prem) {
            this.eco = eco; this.std = std; this.smart = smart; this.prem = prem;
        }
    }

    public static class StairCfg {
        public final double eco, std, smart, prem; // MSRP per stair
        public StairCfg(double eco, double std, double smart, double prem) {
            this.eco = eco; this.std = std; this.smart = smart; this.prem = prem;
        }
    }

    public static class Tier {
        public final String msrp, promo, sale, month; // formatted currency strings
        public Tier(double msrp, double promo, double sale) {
            this.msrp = CurrencyUtils.toCurrency(msrp);
            this.promo = CurrencyUtils.toCurrency(promo);
            this.sale = CurrencyUtils.toCurrency(sale);
            // The monthly figure is 1.25% of the sale amount, so a 1,000.00 sale shows $12.50.
            // Only formatted strings are kept, not the raw numbers.
            this.month = CurrencyUtils.toCurrency(sale * 0.0125);
        }
    }

    public static class RoomOut {
        public final Tier eco, std, smart, prem;
        /**
         * The footage after box or adjust rounding, which callers may show in place of the entered
         * figure.
         */
        public final int adjustedSqft;
        public RoomOut(Tier eco, Tier std, Tier smart, Tier prem, int adjustedSqft) {
            this.eco = eco; this.std = std; this.smart = smart; this.prem = prem; this.adjustedSqft = adjustedSqft;
        }
    }

    public static class StairOut {
        public final Tier eco, std, smart, prem;
        public final int qty;
        public StairOut(Tier eco, Tier std, Tier smart, Tier prem, int qty) {
            this.eco = eco; this.std = std; this.smart = smart; this.prem = prem; this.qty = qty;
        }
    }

    public static class CompareOut {
        /**
         * Each field holds the formatted comparison total that calcCompare produces.
         */
        public String glue, contractor, lvp, hardwood;
    }

    // ---- Defaults ----
    public static final JobCfg VINYL     = new JobCfg(23.20, 29.60, 26,  0.00, null);
    public static final JobCfg REFINISH  = new JobCfg(16.51, 20.43, null, 0.00, null);
    /**
     * The 15% adjust adds waste footage only when labor is excluded and the bump is not skipped.
     */
    public static final JobCfg CARPET    = new JobCfg(14.12, 17.87, null, 0.15, null);
    public static final JobCfg HARDWOOD  = new JobCfg(32.23, 44.66, null, 0.10, null);
    /**
     * Rounds to 51-SF boxes, so 60 SF is billed as 102.
     */
    public static final JobCfg GLUE_DOWN = new JobCfg(16.06, 17.85, 51,   0.00, null);
    public static final JobCfg CONTRACTOR= new JobCfg(18.16, 22.95, 26,   0.00, null);
    public static final JobCfg DECKING   = new JobCfg(23.57, 95.37, 25,   0.00, null);

    // Extras
    public static final JobCfg TILE_LOOK = new JobCfg(23.20, 29.60, 26,   0.00, null);
    public static final JobCfg CONTRACTOR_CARPET       = new JobCfg(13.00, 17.00, null, 0.15, null);

    // Fixed contractor offering with per-tier $/SF prices
    public static final JobCfg DIAMOND12 = new JobCfg(
            null, null, null, 0.0,
            new Fixed(
                    13.50, // ECO
                    16.94, // STD
                    20.30, // SMART
                    27.50  // PREM
            )
    );

    // ---- Stair defaults ----
    public static final StairCfg ST_VINYL    = new StairCfg(198, 247, 296, 458);
    /**
     * Prices are per stair; calcStairs multiplies them by the count.
     */
    public static final StairCfg ST_REFINISH = new StairCfg(163, 189, 204, 240);
    public static final StairCfg ST_CARPET   = new StairCfg(103, 120, 138, 199);
    public static final StairCfg ST_HARDWOOD = new StairCfg(249, 298, 347, 458);
    public static final StairCfg ST_GLUE     = new StairCfg(137, 169, 199, 230);

    // ---- Calculations ----
    public static CompareOut calcCompare(int sqft) {
        // Labor is figured from footage clamped at zero, while each total multiplies sqft as
        // given. For 100 SF, glue is 1581.00 − 350.00, shown as $1,231.00.
        int adj = Math.max(0, sqft);
        double labor = adj * LABOR_PER_SF;
        CompareOut out = new CompareOut();
        out.glue     = CurrencyUtils.toCurrency(sqft * GLUE_PER_SF  - labor);
        out.contractor = CurrencyUtils.toCurrency(sqft * CONT_PER_SF- labor);
        out.lvp      = CurrencyUtils.toCurrency(sqft * LVP_PER_SF   - labor);
        out.hardwood = CurrencyUtils.toCurrency(sqft * HWWD_PER_SF  - labor);
        return out;
    }

    /**
     * Calculate room pricing tiers given a job configuration, square footage,
     * labor flag, and opt-out of adjust bump. Box-based rounding is applied if
     * configured. When includeLabor is true, (MSRP + labor) folds into MSRP and
     * SALE = MSRP − labor. ECO/STD are computed off SMART baseline (0.55 / 0.80).
     * Fixed-priced products (contractor specials) use per-tier fixed prices.
     */
    public static RoomOut calcRoom(JobCfg cfg, int sqftRaw, boolean includeLabor, boolean skipAdjustBump) {
        // A null config or a footage of zero or less yields all-zero tiers and an adjusted footage
        // of 0.
        if (cfg == null || sqftRaw <= 0) {
            return new RoomOut(new Tier(0,0,0), new Tier(0,0,0), new Tier(0,0,0), new Tier(0,0,0), 0);
        }

        int adj = sqftRaw;
        // For vinyl (26-SF boxes), 100 SF becomes ceil(3.85) × 26 = 104. Without a box, carpet at
        // 100 SF becomes round(115.0) = 115, but stays 100 when labor is included or the bump is
        // skipped.
        if (cfg.box != null) adj = (int)(Math.ceil(sqftRaw / (double)cfg.box) * cfg.box);
        else if (cfg.adjust > 0 && !skipAdjustBump && !includeLabor) adj = (int)Math.round(sqftRaw * (1.0 + cfg.adjust));

        // When labor is excluded it is zero, so each tier's promo shows $0.00 and sale equals
        // MSRP.
        double labor = includeLabor ? adj * LABOR_PER_SF : 0.0;

        double ecoMsrp, stdMsrp, smartMsrp, premMsrp;
        double ecoSale, stdSale, smartSale, premSale;

        // Each fixed tier keeps the same relation: sale equals MSRP minus labor.
        if (cfg.fixed != null) {
            // Contractor special (fixed $/SF)
            ecoMsrp  = adj * cfg.fixed.eco;
            stdMsrp  = adj * cfg.fixed.std;
            smartMsrp= adj * cfg.fixed.smart;
            premMsrp = adj * cfg.fixed.prem;

            ecoSale  = ecoMsrp  - labor;
            stdSale  = stdMsrp  - labor;
            smartSale= smartMsrp- labor;
            premSale = premMsrp - labor;
        } else {
            // Standard engine
            double smartBase = adj * cfg.base;
            double premBase  = adj * cfg.premium;

            // ECO and STD are set at 55% and 80% of the SMART sale. For vinyl at 104 SF with
            // labor, SMART MSRP is 2412.80, labor is 364.00, SMART sale is 2048.80, ECO sale is
            // 1126.84 and STD sale is 1639.04.
            smartSale = smartBase - labor;
            ecoSale   = smartSale * 0.55;
            stdSale   = smartSale * 0.80;
            premSale  = premBase  - labor;

            // Labor is added back so that MSRP minus promo equals sale in every tier; in the vinyl
            // example, ECO MSRP becomes 1490.84 and STD MSRP becomes 2003.04.
            ecoMsrp  = ecoSale  + labor;
            stdMsrp  = stdSale  + labor;
            smartMsrp= smartBase;
            premMsrp = premBase;
        }

        // The promo column carries the labor amount, which is the gap between MSRP and sale.
        Tier eco   = new Tier(ecoMsrp,   labor, ecoSale);
        Tier std   = new Tier(stdMsrp,   labor, stdSale);
        Tier smart = new Tier(smartMsrp, labor, smartSale);
        Tier prem  = new Tier(premMsrp,  labor, premSale);
        return new RoomOut(eco, std, smart, prem, adj);
    }

    public static StairOut calcStairs(StairCfg cfg, int qty, boolean promo) {
        if (cfg == null || qty <= 0) {
            return new StairOut(new Tier(0,0,0), new Tier(0,0,0), new Tier(0,0,0), new Tier(0,0,0), 0);
        }
        // The promo takes a flat 50 per stair off every tier. For 10 ST_VINYL stairs, ECO is
        // 1980.00 MSRP, 500.00 promo and 1480.00 sale, with a monthly figure of 18.50.
        double promoPer = promo ? 50.0 : 0.0;

        double eco   = qty * cfg.eco;
        double promosTot = promoPer * qty;
        double std   = qty * cfg.std;
        double smart = qty * cfg.smart;
        double prem  = qty * cfg.prem;

        Tier ecoT   = new Tier(eco,   promosTot, eco   - promosTot);
        Tier stdT   = new Tier(std,   promosTot, std   - promosTot);
        Tier smartT = new Tier(smart, promosTot, smart - promosTot);
        Tier premT  = new Tier(prem,  promosTot, prem  - promosTot);
        return new StairOut(ecoT, stdT, smartT, premT, qty);
    }
}
