/*
 * Sums each service row as price times entered quantity when CALC is tapped, writes each row's
 * subtotal into its fourth cell, and shows the grand total below the table. The rows come from the
 * layout: the table's first and last children are skipped as header and footer, and each row needs
 * at least four cells.
 */
package com.talnevel.pricing;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Professional Services screen.
 *
 * • User enters quantity in the 3rd column.
 * • CALC button sums all row totals and displays grand total inline.
 */
public class Services extends AppCompatActivity {

    // ------------------------------------------------------------------------
    // UI refs
    // ------------------------------------------------------------------------
    private TableLayout tableServices;
    private TextView tvGrandTotal;
    private Button btBack, btCalc;

    // ------------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------------
    private final NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);

    // ========================================================================
    // Lifecycle
    // ========================================================================
    @Override
    protected void onCreate(Bundle st) {
        super.onCreate(st);
        setContentView(R.layout.activity_services);

        tableServices = findViewById(R.id.tableServices);
        tvGrandTotal  = findViewById(R.id.tvGrandTotal);
        btCalc        = findViewById(R.id.btCalc);
        btBack        = findViewById(R.id.btBack);

        // Close this screen.
        btBack.setOnClickListener(v -> finish());

        // Perform calculation.
        btCalc.setOnClickListener(v -> calculateTotals());
    }

    // ========================================================================
    // Calculation
    // ========================================================================
    private void calculateTotals() {
        double grandTotal = 0.0;

        int childCount = tableServices.getChildCount();
        // Because of these bounds, a table with two or fewer children runs no iterations and the
        // total stays 0.
        for (int i = 1; i < childCount - 1; i++) { // skip header (0) and footer(last)

            View  rowView = tableServices.getChildAt(i);
            if (!(rowView instanceof TableRow)) continue;
            TableRow row = (TableRow) rowView;
            // Assumes cell 1 holds the price text, cell 2 the quantity input and cell 3 the total;
            // shorter rows are skipped.
            if (row.getChildCount() < 4) continue;

            TextView  tvPrice = (TextView)  row.getChildAt(1); // value box
            EditText  etQty   = (EditText)  row.getChildAt(2); // input
            TextView  tvTotal = (TextView)  row.getChildAt(3); // row total

            // For example, a price of "$45.00" and a quantity of "3" give 135.0, shown as
            // "$135.00"; a zero result leaves the row total blank.
            double price    = parseCurrency(tvPrice.getText().toString());
            double qty      = parseNumber(etQty.getText().toString());
            double lineTot  = price * qty;

            // show row subtotal
            tvTotal.setText(lineTot > 0 ? currency.format(lineTot) : "");

            grandTotal += lineTot;
        }

        // display grand total row
        if (grandTotal > 0) {
            // A zero total hides the field with INVISIBLE rather than GONE, so the layout keeps
            // its space.
            tvGrandTotal.setText(currency.format(grandTotal));
            tvGrandTotal.setVisibility(View.VISIBLE);
        } else {
            tvGrandTotal.setText("");
            tvGrandTotal.setVisibility(View.INVISIBLE);
        }
    }

    // ========================================================================
    // Parsing helpers
    // ========================================================================
    private double parseCurrency(String txt) {
        try {
            // Keeps only digits and dots, so "$1,250.00" becomes "1250.00" and a minus sign is
            // dropped; a string with two dots fails to parse and counts as 0.
            String cleaned = txt.replaceAll("[^\\d.]", "");
            if (cleaned.isEmpty()) return 0;
            return Double.parseDouble(cleaned);
        } catch (Exception e) { return 0; }
    }

    private double parseNumber(String txt) {
        // Blank or non-numeric quantity counts as 0, so that row adds nothing to the total.
        try { return txt.isEmpty() ? 0 : Double.parseDouble(txt); }
        catch (Exception e) { return 0; }
    }
}
