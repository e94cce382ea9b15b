/*
 * Opens the Services sheet the way a user reaches it. The test launches the main screen offline,
 * clicks its Services button, checks that the started intent names Services, and builds the
 * activity from that intent. Tests then type quantities, press Calc and read the totals as
 * displayed text.
 */
package com.talnevel.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Services price sheet, opened from the main screen's Services button. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private Services services;

    @Before
    public void open() throws Exception {
        MainActivity main = Screens.launchOffline();
        main.findViewById(R.id.btServices).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Services.class.getName(), started.getComponent().getClassName());
        // Built from the captured intent, so the sheet receives whatever extras the main screen
        // put in it.
        services = Robolectric.buildActivity(Services.class, started).setup().get();
    }

    private void quantity(int id, String value) {
        ((EditText) services.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) services.findViewById(id)).getText().toString();
    }

    @Test
    public void quantitiesAndCalcGiveRowTotalsAndTheGrandTotal() {
        quantity(R.id.etQty1, "2");    // $25.00
        quantity(R.id.etQty9, "3");    // $3.50
        // Rows 1 and 9 are priced at their unit rates, 2 × $25.00 and 3 × $3.50. Row 2 has no
        // quantity and stays blank.
        services.findViewById(R.id.btCalc).performClick();

        assertEquals("$50.00", text(R.id.tvTotal1));
        assertEquals("$10.50", text(R.id.tvTotal9));
        assertEquals("", text(R.id.tvTotal2));
        // $50.00 + $10.50.
        assertEquals("$60.50", text(R.id.tvGrandTotal));
        assertEquals(View.VISIBLE, services.findViewById(R.id.tvGrandTotal).getVisibility());
    }

    @Test
    public void blankOrUnreadableQuantitiesCountAsNoneAndHideTheGrandTotal() {
        quantity(R.id.etQty1, "2");
        services.findViewById(R.id.btCalc).performClick();
        quantity(R.id.etQty1, "two");
        quantity(R.id.etQty2, "4.0.0");
        // The first Calc fills row 1, so the second Calc must clear row 1 now that its quantity is
        // unreadable, rather than keep the old total.
        services.findViewById(R.id.btCalc).performClick();

        assertEquals("", text(R.id.tvTotal1));
        assertEquals("", text(R.id.tvTotal2));
        assertEquals("", text(R.id.tvGrandTotal));
        // With no readable quantity, the grand total is emptied and hidden.
        assertEquals(View.INVISIBLE, services.findViewById(R.id.tvGrandTotal).getVisibility());
    }

    @Test
    public void backFinishesTheSheet() {
        services.findViewById(R.id.btBack).performClick();
        assertTrue(services.isFinishing());
    }
}
