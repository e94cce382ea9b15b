/*
 * Loads product pricing from a cached JSON file on the calling thread, then fetches fresh JSON on
 * a single background thread. Each response passes through applyJsonToEngineAndProducts, which
 * builds two sorted product lists for the UI and pushes per-key room and stair configs into
 * PricingEngine as overrides. The file is rewritten only after a network response parses and
 * applies, so it always holds the last JSON that was accepted. Listener callbacks report each
 * outcome; the network-side ones run on the executor thread, not on the thread that called init.
 */
package com.talnevel.pricing;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RemotePricing:
 *  - Cache-first, then network refresh from ENDPOINT.
 *  - Room list: uses room_base + room_premium, room_fixed_* (if present).
 *  - Stair list: uses stair_* if present.
 *  - Maps product names to engine keys (incl. DIAMOND12 & TILE_LOOK).
 */
public final class RemotePricing {

    /**
     * Default URL for the refresh; init uses it only when the "pricing.endpoint" system property
     * is unset.
     */
    private static final String ENDPOINT =
            "https://pricing.example/api/getProducts";

    /**
     * Stored under the app's internal files directory, so it survives restarts and is read before
     * any network call.
     */
    private static final String CACHE_FILE = "pricing_cache_getProducts.json";

    /**
     * A single thread runs refreshes one after another, so two calls to init never fetch at the
     * same time on this executor.
     */
    private static final ExecutorService EXEC =
            Executors.newSingleThreadExecutor();

    // ==== Discovered lists from API ====
    private static volatile List<ProductDef> ROOM_PRODUCTS = Collections.emptyList();
    /**
     * Both lists are replaced as whole unmodifiable lists and never edited in place; volatile
     * makes each new list visible to readers on other threads.
     */
    private static volatile List<ProductDef> STAIR_PRODUCTS = Collections.emptyList();

    /**
     * One product row from the response; the same instance can sit in both the room and stair
     * lists when it allows both and has both configs.
     */
    public static class ProductDef {
        public final int id;
        public final String name; // Display / formula name from DB
        public final boolean allowRooms;
        public final boolean allowStairs;
        public final int displayOrder;
        public final PricingEngine.JobCfg roomCfg;        // room cfg if present
        public final PricingEngine.StairCfg stairCfg;     // stair cfg if present
        public final boolean isDiamond12;

        public ProductDef(int id,
                          String name,
                          boolean allowRooms,
                          boolean allowStairs,
                          int displayOrder,
                          PricingEngine.JobCfg roomCfg,
                          PricingEngine.StairCfg stairCfg,
                          boolean isDiamond12) {

            this.id           = id;
            this.name         = (name == null ? "" : name);
            this.allowRooms   = allowRooms;
            this.allowStairs  = allowStairs;
            this.displayOrder = displayOrder;
            this.roomCfg      = roomCfg;
            this.stairCfg     = stairCfg;
            this.isDiamond12  = isDiamond12;
        }

        public String label() {
            return name != null ? name : "";
        }

        public static ProductDef placeholder(String label, boolean isRoom) {
            String nm = (label != null ? label : (isRoom ? "Job Type" : ""));
            return new ProductDef(
                    0,
                    nm,
                    isRoom,
                    !isRoom,
                    0,
                    null,
                    null,
                    false
            );
        }
    }

    /**
     * onStatus receives a short human-readable message for every outcome, while onPricingApplied
     * fires only after JSON was applied successfully.
     */
    public interface Listener {
        void onStatus(String message);   // e.g. "Pricing loaded (cached)", "Pricing updated"
        void onPricingApplied(boolean fromNetwork); // true = network, false = cache
    }

    private RemotePricing(){}

    // ===== Public accessors =====
    public static List<ProductDef> getRoomProducts() {
        // Returns a copy, so callers may sort or edit it without touching the shared list.
        return new ArrayList<>(ROOM_PRODUCTS);
    }

    public static List<ProductDef> getStairProducts() {
        return new ArrayList<>(STAIR_PRODUCTS);
    }

    /** Top-level init: cache-first, then background refresh. */
    public static void init(Context ctx, Listener listener) {
        // With no Context neither the cache nor the network step runs and the listener is never
        // called.
        if (ctx == null) return;

        // 1) CACHE FIRST
        try {
            // Any failure here, from I/O or from parsing, is swallowed so that the network refresh
            // below still runs.
            String cached = readCache(ctx);
            if (cached != null && !cached.trim().isEmpty()) {
                if (applyJsonToEngineAndProducts(cached)) {
                    if (listener != null) {
                        listener.onStatus("Pricing loaded (cached)");
                        listener.onPricingApplied(false);
                    }
                }
            }
        } catch (Exception ignore) {}

        // 2) Network refresh
        EXEC.execute(() -> {
            try {
                // A non-2xx reply still returns its error body here, and that body is applied only
                // if it parses with "success" set to true.
                String json = fetch(System.getProperty("pricing.endpoint", ENDPOINT));
                if (json == null || json.trim().isEmpty()) {
                    if (listener != null) listener.onStatus("Pricing refresh failed (empty response)");
                    return;
                }

                // On failure the previously applied lists and overrides stay in place, because
                // applyJsonToEngineAndProducts publishes nothing until the whole array has parsed.
                boolean applied = applyJsonToEngineAndProducts(json);
                if (!applied) {
                    if (listener != null) listener.onStatus("Pricing refresh failed (invalid JSON)");
                    return;
                }

                // Store cache ONLY after successful apply
                writeCache(ctx, json);

                // Called on the executor thread, so a listener that touches views must switch to
                // the UI thread itself.
                if (listener != null) {
                    listener.onStatus("Pricing updated");
                    listener.onPricingApplied(true);
                }

            } catch (Exception e) {
                if (listener != null) listener.onStatus("Pricing refresh failed (offline?)");
            }
        });
    }

    // ===== Cache I/O =====
    private static String readCache(Context ctx) {
        InputStream is = null;
        try {
            File f = new File(ctx.getFilesDir(), CACHE_FILE);
            // A missing or empty file gives null, which init treats the same as no cache.
            if (!f.exists() || f.length() <= 0) return null;
            is = new FileInputStream(f);
            return slurp(is);
        } catch (Exception e) {
            return null;
        } finally {
            if (is != null) try { is.close(); } catch (Exception ignore){}
        }
    }

    private static void writeCache(Context ctx, String json) {
        FileOutputStream fos = null;
        try {
            File f = new File(ctx.getFilesDir(), CACHE_FILE);
            // Passing false truncates the file, so each write replaces the old JSON instead of
            // appending to it.
            fos = new FileOutputStream(f, false);
            fos.write(json.getBytes(StandardCharsets.UTF_8));
            fos.flush();
        } catch (Exception ignore) {
        } finally {
            if (fos != null) try { fos.close(); } catch (Exception ignore){}
        }
    }

    // ===== Network + parse =====
    private static String fetch(String urlStr) throws Exception {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // Timeouts in milliseconds: 8 s to connect and 12 s between reads, after which an
            // exception reaches init's catch.
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(12000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            conn.setUseCaches(false);

            int code = conn.getResponseCode();
            // HttpURLConnection gives the body of a 2xx reply through getInputStream and of other
            // codes through getErrorStream, which can be null.
            if (code >= 200 && code < 300) is = conn.getInputStream();
            else is = conn.getErrorStream();

            if (is == null) return null;
            return slurp(is);

        } finally {
            if (is != null) try { is.close(); } catch (Exception ignore){}
            if (conn != null) try { conn.disconnect(); } catch (Exception ignore){}
        }
    }

    private static String slurp(InputStream is) throws Exception {
        // Lines are joined without their separators; JSON does not depend on whitespace between
        // tokens, so the parse is unaffected.
        BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) sb.append(line);
        return sb.toString();
    }

    /**
     * Parses api JSON and updates:
     *  - ROOM_PRODUCTS / STAIR_PRODUCTS
     *  - PricingEngine overrides
     */
    private static boolean applyJsonToEngineAndProducts(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // The envelope must carry "success": true and a "data" array; anything else returns
            // false before any shared state changes.
            if (!root.optBoolean("success", false)) return false;

            JSONArray data = root.optJSONArray("data");
            if (data == null) return false;

            List<ProductDef> roomList = new ArrayList<>();
            List<ProductDef> stairList = new ArrayList<>();
            Map<String, PricingEngine.JobCfg> roomCfgs = new HashMap<>();
            Map<String, PricingEngine.StairCfg> stairCfgs = new HashMap<>();

            // Rows that are not objects are skipped, and missing fields fall back to 0, "" or
            // false through the to* helpers instead of throwing.
            for (int i = 0; i < data.length(); i++) {
                JSONObject p = data.optJSONObject(i);
                if (p == null) continue;

                int id = p.optInt("id", 0);
                String name = p.optString("name", "");
                boolean allowRooms = toBoolean(p.opt("allowRooms"));
                boolean allowStairs = toBoolean(p.opt("allowStairs"));
                int displayOrder = toIntOrZero(p.opt("displayOrder"));

                // Fixed room prices are read first because they alone are enough to build a room
                // config, even with no base or premium.
                PricingEngine.Fixed roomFixed = fixedFromRow(p);

                Double room_base    = toDouble(p.opt("room_base"));
                Double room_premium = toDouble(p.opt("room_premium"));
                Integer room_box    = toInteger(p.opt("room_box"));
                double room_adjust  = toDoubleOrZero(p.opt("room_adjust"));

                PricingEngine.JobCfg roomCfg = null;
                // Example: base 3.5 with no premium and no fixed fields leaves roomCfg null, so
                // the product appears in no room list and gets no room override.
                if (roomFixed != null || (room_base != null && room_premium != null)) {
                    // Needs either fixed prices or both base and premium
                    roomCfg = new PricingEngine.JobCfg(room_base, room_premium, room_box, room_adjust, roomFixed);
                }

                Double st_eco   = toDouble(p.opt("stair_eco"));
                Double st_std   = toDouble(p.opt("stair_std"));
                Double st_smart = toDouble(p.opt("stair_smart"));
                Double st_prem  = toDouble(p.opt("stair_prem"));

                PricingEngine.StairCfg stairCfg = null;
                // All four stair tiers must be present; a row missing any one of them gets no
                // stair config.
                if (st_eco != null && st_std != null && st_smart != null && st_prem != null) {
                    stairCfg = new PricingEngine.StairCfg(st_eco, st_std, st_smart, st_prem);
                }

                boolean isDiamond12 = isDiamond12Name(name);

                ProductDef def = new ProductDef(
                        id,
                        name,
                        allowRooms,
                        allowStairs,
                        displayOrder,
                        roomCfg,
                        stairCfg,
                        isDiamond12
                );

                // A product shows in a list only when its allow flag is set and it has the
                // matching config, so a flagged row without prices is left out.
                if (allowRooms && roomCfg != null) {
                    roomList.add(def);
                }
                if (allowStairs && stairCfg != null) {
                    stairList.add(def);
                }

                // Override keys come from the normalized name; if two rows map to the same key,
                // such as "Glue" and "Glue Down", the later row in the array wins.
                String roomKey = mapRoomKey(name);
                if (roomKey != null && roomCfg != null) {
                    roomCfgs.put(roomKey, roomCfg);
                }
                String stairKey = mapStairKey(name);
                if (stairKey != null && stairCfg != null) {
                    stairCfgs.put(stairKey, stairCfg);
                }
            }

            // Orders by displayOrder ascending, then by name ignoring case; for example
            // (1,"carpet"), (1,"Vinyl") and (0,"Tile") sort as Tile, carpet, Vinyl.
            Comparator<ProductDef> byOrderThenName =
                    (a, b) -> {
                        if (a == null && b == null) return 0;
                        if (a == null) return 1;
                        if (b == null) return -1;
                        int d = Integer.compare(a.displayOrder, b.displayOrder);
                        if (d != 0) return d;
                        return a.label().compareToIgnoreCase(b.label());
                    };

            Collections.sort(roomList, byOrderThenName);
            Collections.sort(stairList, byOrderThenName);

            // Published only after every row has parsed, so an exception earlier leaves the old
            // lists untouched.
            ROOM_PRODUCTS  = Collections.unmodifiableList(roomList);
            STAIR_PRODUCTS = Collections.unmodifiableList(stairList);

            // Clearing before re-adding means a key missing from the new response no longer keeps
            // its old override.
            PricingEngine.clearOverrides();

            for (Map.Entry<String, PricingEngine.JobCfg> e : roomCfgs.entrySet()) {
                PricingEngine.setRoomOverride(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, PricingEngine.StairCfg> e : stairCfgs.entrySet()) {
                PricingEngine.setStairOverride(e.getKey(), e.getValue());
            }

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    private static PricingEngine.Fixed fixedFromRow(JSONObject p) {
        Double f_eco   = toDouble(p.opt("room_fixed_eco"));
        Double f_std   = toDouble(p.opt("room_fixed_std"));
        Double f_smart = toDouble(p.opt("room_fixed_smart"));
        Double f_prem  = toDouble(p.opt("room_fixed_prem"));

        // If at least one fixed tier is present, the absent ones become 0; for example, only
        // room_fixed_eco = 4.5 gives Fixed(4.5, 0, 0, 0).
        if (f_eco == null && f_std == null && f_smart == null && f_prem == null) {
            return null;
        }

        return new PricingEngine.Fixed(
                f_eco   != null ? f_eco   : 0,
                f_std   != null ? f_std   : 0,
                f_smart != null ? f_smart : 0,
                f_prem  != null ? f_prem  : 0
        );
    }

    // ===== Product name -> engine key mapping =====
    private static String mapRoomKey(String name) {
        // Matching is done on normalized names, so "Tile Look", "tile-look" and "TILELOOK" all
        // become "tilelook"; any name not listed gets no room override.
        String n = normalize(name);
        if (n.equals("vinyl")) return PricingEngine.KEY_VINYL;
        if (n.equals("refinish") || n.equals("refinishing")) return PricingEngine.KEY_REFINISH;
        if (n.equals("carpet")) return PricingEngine.KEY_CARPET;
        if (n.equals("hardwood")) return PricingEngine.KEY_HARDWOOD;
        if (n.equals("gluedown") || n.equals("gluedownfloor") || n.equals("glue")) return PricingEngine.KEY_GLUE_DOWN;
        if (n.equals("contractor")) return PricingEngine.KEY_CONTRACTOR;
        if (n.equals("decking")) return PricingEngine.KEY_DECKING;
        if (n.equals("tilelook") || n.equals("tile")) return PricingEngine.KEY_TILE_LOOK;
        // normalize strips the hyphen, so "diamond-12" is already "diamond12" by this point and
        // the second comparison never matches.
        if (n.equals("diamond12") || n.equals("diamond-12") || n.equals("diamond")) return PricingEngine.KEY_DIAMOND12;
        if (n.equals("contractorcarpet")) return PricingEngine.KEY_CONTRACTOR_CARPET;
        return null;
    }

    /**
     * Only five stair keys exist; names such as "tile" or "contractor" return null and so give no
     * stair override even when stair prices are present.
     */
    private static String mapStairKey(String name) {
        String n = normalize(name);
        if (n.equals("vinyl")) return PricingEngine.KEY_ST_VINYL;
        if (n.equals("refinish") || n.equals("refinishing")) return PricingEngine.KEY_ST_REFINISH;
        if (n.equals("carpet")) return PricingEngine.KEY_ST_CARPET;
        if (n.equals("hardwood")) return PricingEngine.KEY_ST_HARDWOOD;
        if (n.equals("gluedown") || n.equals("glue")) return PricingEngine.KEY_ST_GLUE;
        return null;
    }

    /**
     * Uses the same name forms as the diamond branch of mapRoomKey, so the flag and the room key
     * agree for any given name.
     */
    private static boolean isDiamond12Name(String name) {
        String n = normalize(name);
        return n.equals("diamond12") || n.equals("diamond-12") || n.equals("diamond");
    }

    private static String normalize(String s) {
        if (s == null) return "";
        // Lower-cases with Locale.US so the result does not vary with device language, then drops
        // every character that is not a letter or digit; " Glue-Down Floor " becomes
        // "gluedownfloor".
        return s.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
    }

    // ===== Safe JSON helpers =====
    private static boolean toBoolean(Object o) {
        try {
            if (o == null || o == JSONObject.NULL) return false;
            if (o instanceof Boolean) return (Boolean) o;
            // Numbers are truncated before testing, so 2.5 reads as true and 0.5 reads as false.
            if (o instanceof Number) return ((Number) o).intValue() != 0;
            String s = String.valueOf(o).trim();
            if (s.isEmpty()) return false;
            return s.equals("1") || s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes");
        } catch (Exception e) {
            return false;
        }
    }

    private static Double toDouble(Object o) {
        try {
            if (o == null || o == JSONObject.NULL) return null;
            if (o instanceof Number) return ((Number) o).doubleValue();
            String s = String.valueOf(o).trim();
            if (s.isEmpty()) return null;
            // The literal text "null" is treated like a missing value, not as a parse failure.
            if (s.equalsIgnoreCase("null")) return null;
            return Double.parseDouble(s);
        } catch (Exception e) {
            return null;
        }
    }

    private static double toDoubleOrZero(Object o) {
        Double d = toDouble(o);
        return d != null ? d : 0.0;
    }

    private static Integer toInteger(Object o) {
        try {
            if (o == null || o == JSONObject.NULL) return null;
            // A numeric 3.7 truncates to 3, while the string "3.0" fails parseInt and yields null.
            if (o instanceof Number) return ((Number) o).intValue();
            String s = String.valueOf(o).trim();
            if (s.isEmpty()) return null;
            if (s.equalsIgnoreCase("null")) return null;
            return Integer.parseInt(s);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Used for displayOrder, so a missing or unparseable value sorts as 0.
     */
    private static int toIntOrZero(Object o) {
        Integer v = toInteger(o);
        return v != null ? v : 0;
    }
}
