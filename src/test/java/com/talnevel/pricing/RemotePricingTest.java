/*
 * Checks how RemotePricing loads product definitions, both from a JSON answer cached in the app's
 * files directory and from a live endpoint chosen through the pricing.endpoint system property. It
 * also checks how accepted rows override PricingEngine's configurations by name. Each test runs
 * init and waits on a latch that opens when the network refresh has either applied or failed, then
 * inspects the product lists, the engine's configs and the cache file. Local HttpServer instances
 * or the pricing API stub play the API, and reset restores the static state afterwards so tests do
 * not see each other's products.
 */
package com.talnevel.pricing;

import static com.talnevel.pricing.Screens.choose;
import static com.talnevel.pricing.Screens.labels;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import pricingapi.PricingApiStub;

/** Remote pricing: the API's products, the cache, and the rules of reading an answer. */
@RunWith(RobolectricTestRunner.class)
public class RemotePricingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * RemotePricing reads this file on init and writes it after a good answer. The tests create,
     * read and delete it directly.
     */
    private final File cache = new File(context.getFilesDir(), "pricing_cache_getProducts.json");
    /**
     * Every server started by serve, all stopped in reset.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    /** RemotePricing's lists and the engine's overrides are static: leave them as a new app has them. */
    @After
    public void reset() {
        // Setting the static lists through reflection empties them without going through
        // RemotePricing's loading path.
        ReflectionHelpers.setStaticField(RemotePricing.class, "ROOM_PRODUCTS", Collections.emptyList());
        ReflectionHelpers.setStaticField(RemotePricing.class, "STAIR_PRODUCTS", Collections.emptyList());
        PricingEngine.clearOverrides();
        // Stopping with a delay of 0 frees the ports at once.
        for (HttpServer server : servers) server.stop(0);
    }

    /** What RemotePricing told its listener, and a latch that opens when the network refresh ends. */
    private static final class Statuses implements RemotePricing.Listener {
        /**
         * The listener writes to this list and the test reads it after the latch opens. A
         * copy-on-write list keeps those reads consistent across threads.
         */
        final List<String> said = new CopyOnWriteArrayList<>();
        final CountDownLatch refreshed = new CountDownLatch(1);

        @Override public void onStatus(String message) {
            said.add(message);
            // A failed refresh is one of the two ways the refresh ends, so it opens the latch.
            if (message.startsWith("Pricing refresh failed")) refreshed.countDown();
        }

        @Override public void onPricingApplied(boolean fromNetwork) {
            said.add("applied from " + (fromNetwork ? "network" : "cache"));
            // A cache apply does not open the latch, because a network attempt still follows it.
            if (fromNetwork) refreshed.countDown();
        }
    }

    /** Runs RemotePricing.init against {@code endpoint} until its network refresh has ended. */
    private Statuses init(String endpoint) throws Exception {
        // RemotePricing takes its endpoint from this property, so every init must set it first.
        System.setProperty("pricing.endpoint", endpoint);
        Statuses statuses = new Statuses();
        RemotePricing.init(context, statuses);
        // The 15-second limit bounds a hung refresh. If await returns false, the test fails
        // instead of blocking.
        assertTrue("refresh ended", statuses.refreshed.await(15, TimeUnit.SECONDS));
        return statuses;
    }

    /** Applies the product rows {@code data} as a cached answer, with the API offline. */
    private void loadCached(String data) throws Exception {
        // Wraps the rows in the envelope a good answer has, with success true and a data array.
        Files.writeString(cache.toPath(), "{\"success\":true,\"data\":" + data + "}");
        // The offline endpoint makes the refresh fail, which leaves the cached rows as the applied
        // ones.
        init(Screens.offlineEndpoint());
    }

    /** A server that answers every request with {@code code} and {@code body}. */
    private String serve(int code, String body) throws Exception {
        // Port 0 lets the system pick a free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(UTF_8);
            // For an empty body the length is -1, which HttpServer sends as no body. A length of 0
            // would instead mean a chunked body.
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        });
        server.start();
        servers.add(server);
        // The context at / answers any path, so the path in the URL only has to match what the app
        // requests.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/getProducts";
    }

    private static String names(List<RemotePricing.ProductDef> defs) {
        StringBuilder sb = new StringBuilder();
        // Joins the names with | in list order.
        for (RemotePricing.ProductDef def : defs) sb.append(sb.length() == 0 ? "" : "|").append(def.name);
        return sb.toString();
    }

    @Test
    public void apiProductsReplaceTheFallbackPriceRoomsAndAreCached() throws Exception {
        try (PricingApiStub api = new PricingApiStub(PricingApiStub.PRODUCTS)) {
            // Waits for the Pricing updated toast, so the API's products are in the spinners
            // before they are read.
            MainActivity a = Screens.launch(api.endpoint(), "Pricing updated");

            assertEquals("Job Type|Vinyl|Carpet|Hardwood|Glue Down|Diamond 12", labels(a.findViewById(R.id.spJobType1)));
            assertEquals("|Vinyl|Carpet|Glue Down", labels(a.findViewById(R.id.spJobTypeStair)));

            ((EditText) a.findViewById(R.id.etSquareFoot1)).setText("100");
            choose(a.findViewById(R.id.spJobType1), 5); // the API's Diamond 12: fixed tiers
            assertEquals("$1,375.00", ((TextView) a.findViewById(R.id.tvECOMSRPValue1)).getText().toString());
            assertEquals("$2,060.00", ((TextView) a.findViewById(R.id.tvSMTMSRPValue1)).getText().toString());
            ((EditText) a.findViewById(R.id.etSquareFoot2)).setText("100");
            choose(a.findViewById(R.id.spJobType2), 1); // the API's Vinyl: 24 sq ft boxes
            // 100 sq ft becomes five 24 sq ft boxes, or 120, and the Smart price is 120 × $24.10 =
            // $2,892.00.
            assertEquals("120", ((EditText) a.findViewById(R.id.etSquareFoot2)).getText().toString());
            assertEquals("$2,892.00", ((TextView) a.findViewById(R.id.tvSMTMSRPValue2)).getText().toString());

            JSONObject cached = new JSONObject(Files.readString(cache.toPath()));
            assertTrue(cached.getBoolean("success"));
            // The cache keeps all five rows of the answer.
            assertEquals(5, cached.getJSONArray("data").length());
        }
    }

    @Test
    public void aCachedAnswerIsAppliedBeforeTheNetwork() throws Exception {
        Files.writeString(cache.toPath(), "{\"success\":true,\"data\":[{\"id\":7,\"name\":\"Cork\",\"allowRooms\":true,"
                + "\"displayOrder\":1,\"room_base\":10,\"room_premium\":12}]}");
        System.setProperty("pricing.endpoint", Screens.offlineEndpoint());
        Statuses statuses = new Statuses();

        RemotePricing.init(context, statuses);
        // Checked before waiting on the refresh, because the cached products are applied during
        // init itself.
        assertEquals("Cork", names(RemotePricing.getRoomProducts()));

        assertTrue(statuses.refreshed.await(15, TimeUnit.SECONDS));
        // The order shows the cache is applied first, and the refresh that fails afterwards keeps
        // the cached products.
        assertEquals(List.of("Pricing loaded (cached)", "applied from cache", "Pricing refresh failed (offline?)"),
                new ArrayList<>(statuses.said));
        assertEquals("Cork", names(RemotePricing.getRoomProducts()));
    }

    @Test
    public void failedRefreshesChangeNothingAndSayWhy() throws Exception {
        try (PricingApiStub api = new PricingApiStub(PricingApiStub.PRODUCTS)) {
            // A good answer comes first, so there are API products and overrides for the failures
            // to leave untouched.
            init(api.endpoint());
        }
        // With the cache deleted, any file that appears later would mean a failed answer was
        // stored.
        assertTrue(cache.delete());
        PricingEngine.JobCfg glueDown = PricingEngine.getRoomCfg(PricingEngine.KEY_GLUE_DOWN);

        // Each case pairs an endpoint with the only status expected from it. An empty 200, success
        // false, a missing data array, HTML and a 500 all fail, as does an endpoint where nothing
        // listens.
        String[][] answers = {
                {serve(200, ""), "Pricing refresh failed (empty response)"},
                {serve(200, "{\"success\":false,\"data\":[]}"), "Pricing refresh failed (invalid JSON)"},
                {serve(200, "{\"success\":true}"), "Pricing refresh failed (invalid JSON)"},
                {serve(200, "<html>not json</html>"), "Pricing refresh failed (invalid JSON)"},
                {serve(500, "{\"error\":\"down\"}"), "Pricing refresh failed (invalid JSON)"},
                {Screens.offlineEndpoint(), "Pricing refresh failed (offline?)"},
        };
        for (String[] answer : answers) {
            assertEquals(answer[1], List.of(answer[1]), new ArrayList<>(init(answer[0]).said));
            assertEquals("Vinyl|Carpet|Hardwood|Glue Down|Diamond 12", names(RemotePricing.getRoomProducts()));
            // assertSame checks that the same override object remains, not just an equal copy.
            assertSame(glueDown, PricingEngine.getRoomCfg(PricingEngine.KEY_GLUE_DOWN));
            assertFalse("a failed answer is not cached", cache.exists());
        }
    }

    @Test
    public void productNamesMapOntoEngineKeysAndOverrideThem() throws Exception {
        // None of these rows carries an allowRooms or allowStairs flag, yet their names still
        // override engine configs.
        loadCached("[{\"name\":\"Glue Down\",\"room_base\":16.4,\"room_premium\":18.1,\"room_box\":50,"
                + "\"stair_eco\":140,\"stair_std\":172,\"stair_smart\":202,\"stair_prem\":233},"
                + "{\"name\":\"Refinishing\",\"room_base\":17,\"room_premium\":21},"
                + "{\"name\":\"Tile\",\"room_base\":24,\"room_premium\":30},"
                + "{\"name\":\"Diamond\",\"room_fixed_eco\":1,\"room_fixed_std\":2,\"room_fixed_smart\":3,\"room_fixed_prem\":4},"
                + "{\"name\":\" Contractor Carpet \",\"room_base\":13.5,\"room_premium\":17.5},"
                + "{\"name\":\"Laminate\",\"room_base\":9,\"room_premium\":11}]");

        assertEquals(16.4, PricingEngine.getRoomCfg(PricingEngine.KEY_GLUE_DOWN).base, 0);
        // The single Glue Down row overrides both the room config and the stair config.
        assertEquals(140, PricingEngine.getStairCfg(PricingEngine.KEY_ST_GLUE).eco, 0);
        assertEquals(17.0, PricingEngine.getRoomCfg(PricingEngine.KEY_REFINISH).base, 0);
        assertEquals(24.0, PricingEngine.getRoomCfg(PricingEngine.KEY_TILE_LOOK).base, 0);
        assertEquals(3.0, PricingEngine.getRoomCfg(PricingEngine.KEY_DIAMOND12).fixed.smart, 0);
        assertEquals(13.5, PricingEngine.getRoomCfg(PricingEngine.KEY_CONTRACTOR_CARPET).base, 0);
        // LAMINATE is not an engine key, and getRoomCfg returns the Vinyl config for it.
        assertSame("an unknown name overrides nothing", PricingEngine.VINYL, PricingEngine.getRoomCfg("LAMINATE"));
        assertSame(PricingEngine.CARPET, PricingEngine.getRoomCfg(PricingEngine.KEY_CARPET));

        // A second answer replaces the first answer's overrides entirely.
        loadCached("[{\"name\":\"Carpet\",\"room_base\":15,\"room_premium\":19}]");
        assertNotSame(PricingEngine.CARPET, PricingEngine.getRoomCfg(PricingEngine.KEY_CARPET));
        assertSame("a product dropped from the feed stops overriding", PricingEngine.GLUE_DOWN,
                PricingEngine.getRoomCfg(PricingEngine.KEY_GLUE_DOWN));
        assertSame(PricingEngine.ST_GLUE, PricingEngine.getStairCfg(PricingEngine.KEY_ST_GLUE));
    }

    @Test
    public void absentFixedTiersCountAsZero() throws Exception {
        // The flag is the string yes and the tier is the string 17.10, and both are read.
        loadCached("[{\"id\":3,\"name\":\"Diamond 12\",\"allowRooms\":\"yes\",\"room_fixed_std\":\"17.10\"}]");

        RemotePricing.ProductDef diamond = RemotePricing.getRoomProducts().get(0);
        assertTrue(diamond.isDiamond12);
        // The fourth argument skips the bump. Standard is 100 × 17.10 = $1,710.00, and the absent
        // tiers give $0.00.
        PricingEngine.RoomOut out = PricingEngine.calcRoom(diamond.roomCfg, 100, false, true);
        assertEquals("$0.00", out.eco.msrp);
        assertEquals("$1,710.00", out.std.msrp);
        assertEquals("$0.00", out.prem.msrp);
    }

    @Test
    public void rowsWithoutAFullConfigOrTheirFlagAreLeftOut() throws Exception {
        // Several rows are left out of rooms. No Premium lacks room_premium, and Not For Rooms and
        // Half Flag have flags of 0 and 0.5. Three Stair Tiers lacks stair_prem and has no room
        // prices. The null entry is skipped.
        loadCached("[{\"name\":\"No Premium\",\"allowRooms\":1,\"room_base\":10},"
                + "{\"name\":\"Not For Rooms\",\"allowRooms\":0,\"room_base\":10,\"room_premium\":12},"
                + "{\"name\":\"Half Flag\",\"allowRooms\":0.5,\"room_base\":10,\"room_premium\":12},"
                + "{\"name\":\"Three Stair Tiers\",\"allowStairs\":true,\"stair_eco\":1,\"stair_std\":2,\"stair_smart\":3},"
                + "{\"name\":\"Oak\",\"allowRooms\":\"true\",\"allowStairs\":\"1\",\"displayOrder\":\"2\",\"room_base\":30,\"room_premium\":40,"
                + "\"stair_eco\":1,\"stair_std\":2,\"stair_smart\":3,\"stair_prem\":4},"
                + "{\"name\":\"ash\",\"allowRooms\":true,\"displayOrder\":2,\"room_base\":30,\"room_premium\":40},"
                + "{\"name\":\"Pine\",\"allowRooms\":true,\"displayOrder\":\"first\",\"room_base\":30,\"room_premium\":40},"
                + "null]");

        // Pine's unreadable order counts as 0, so it comes first. ash comes before Oak, although
        // both have order 2 and Oak is first in the feed.
        assertEquals("Pine|ash|Oak", names(RemotePricing.getRoomProducts()));
        assertEquals("Oak", names(RemotePricing.getStairProducts()));
        // Oak's displayOrder, given as the string 2, is read as the number 2.
        assertArrayEquals(new int[] {0, 2}, new int[] {RemotePricing.getRoomProducts().get(0).displayOrder,
                RemotePricing.getStairProducts().get(0).displayOrder});
    }
}
