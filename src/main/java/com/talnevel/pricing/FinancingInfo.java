/*
 * Shows a cancelable modal alert listing fixed financing terms, with a single Close button that
 * dismisses it. The dialog is built and shown in one chained call, so a caller only supplies a
 * Context able to host a dialog and gets no result or callback back.
 */
package com.talnevel.pricing;

import android.app.AlertDialog;
import android.content.Context;

public class FinancingInfo {

    public static void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Financing Info")
                .setMessage(
                        "• Soft pull pre approval\n" +
                                "• The loan doesn't actually take place until after install\n" +
                                "• When the job is done you can use the loan or just pay the balance\n" +
                                "• There is no penalty for paying it off early, only pay for interest you use\n" +
                                "• 0 down and no payment until 30 days after the job is done\n" +
                                "• Apply today and SAVE 5%"
                )
                .setPositiveButton("Close", (d, w) -> d.dismiss())
                .setCancelable(true)
                .show();
    }
}
