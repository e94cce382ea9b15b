package com.talnevel.pricing;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Questions: a simple feedback dialog that asks pricing questions and shows
 * the difference between the two entered prices.
 */
public class Questions {

    /** Callbacks for hosts of the dialog */
    public interface Listener {
        /** Submit callback carrying the collected answers. */
        void onSubmit(Answers answers);
        /** Called when user cancels. */
        void onCancel();
    }

    /** Simple DTO for answers */
    public static class Answers {
        public boolean likesProduct;   // Q1
        /**
         * Nothing in this dialog asks for a rating, so Submit leaves this field at 0.
         */
        public int     rating1to10;    // 1..10 rating
        public double  tenPrice;       // Q2
        public double  ratedPrice;     // Q3
        public double  diff;           // Computed: Q2 - Q3
    }

    /**
     * Show the questions dialog.
     *
     * @param ctx  Activity or context
     * @param displayPriceText Price string to show in the label (e.g., "$34.20")
     * @param listener Callback notified when the user submits or cancels
     */
    public static void show(Context ctx,
                            String displayPriceText,
                            Listener listener) {

        View view = LayoutInflater.from(ctx)
                .inflate(R.layout.custom_dialog_layout2, null, false);

        // Bind + prefill
        TextView  label     = view.findViewById(R.id.q2_label);
        // A null or blank price falls back to "$0.00" so the label's format argument is never
        // empty.
        String    priceText = (displayPriceText == null || displayPriceText.trim().isEmpty())
                ? "$0.00" : displayPriceText;
        label.setText(ctx.getString(R.string.q2_title, priceText));
        EditText  q2        = view.findViewById(R.id.q2_amount);   // Q2
        EditText  q3        = view.findViewById(R.id.q3_amount);   // Q3
        TextView  q4Value   = view.findViewById(R.id.q4_value);    // Difference (read-only)
        RadioGroup rgPrice  = view.findViewById(R.id.q1_group);    // Q1

        final NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);

        // Recalc on text changes
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Either field changing recomputes Q2 minus Q3, so the difference stays live while
            // typing.
            @Override public void afterTextChanged(Editable s) { updateDifference(q2, q3, q4Value, nf); }
        };
        q2.addTextChangedListener(watcher);
        q3.addTextChangedListener(watcher);

        final AlertDialog dialog = new AlertDialog.Builder(ctx)
                .setView(view)
                .setCancelable(false) // user must explicitly Cancel or Submit
                .create();

        // Clicks are wired after show so the layout's own buttons exist. The dialog has no builder
        // buttons, which would auto-dismiss.
        dialog.setOnShowListener(d -> {
            Button btnCancel = view.findViewById(R.id.btn_cancel2);
            Button btnOkay   = view.findViewById(R.id.btn_okay2);

            btnCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onCancel();
            });

            // Submit closes the dialog and hands the answers to the listener.
            btnOkay.setOnClickListener(v -> {
                hideKeyboard(ctx, q2);
                q2.clearFocus();
                q3.clearFocus();

                // Validate Q2/Q3 presence
                String q2txt = q2.getText().toString().trim();
                String q3txt = q3.getText().toString().trim();

                // Both prices must be non-blank. Unparseable text still passes this check and then
                // counts as 0.
                if (q2txt.isEmpty() || q3txt.isEmpty()) {
                    // Keep dialog open and show a friendly message
                    Toast.makeText(ctx, R.string.msg_q3_price_required, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Ensure difference is computed
                updateDifference(q2, q3, q4Value, nf);

                Answers answers = new Answers();
                answers.likesProduct = rgPrice.getCheckedRadioButtonId() == R.id.q1_yes;
                answers.tenPrice = parse(q2txt);
                answers.ratedPrice = parse(q3txt);
                answers.diff = answers.tenPrice - answers.ratedPrice;

                dialog.setCanceledOnTouchOutside(false);
                dialog.dismiss();
                Toast.makeText(ctx, R.string.questions_submit_toast, Toast.LENGTH_SHORT).show();
                if (listener != null) listener.onSubmit(answers);
            });
        });

        dialog.show();
    }

    // ---- helpers ----

    private static void updateDifference(EditText q2, EditText q3, TextView q4Value, NumberFormat nf) {
        double price10 = parse(q2.getText().toString());
        double ratedPrice = parse(q3.getText().toString());
        double diff = price10 - ratedPrice;
        q4Value.setText(nf.format(diff));
    }


    private static void hideKeyboard(Context ctx, View anyView) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(anyView.getWindowToken(), 0);
    }

    private static double parse(String s) {
        if (s == null || s.isEmpty()) return 0.0;
        try {
            // Every character except digits, '.' and '-' is removed. Example: "$1,234.50" becomes
            // 1234.50. Input like "1.2.3" throws, and the catch then returns 0.
            String cleaned = s.replaceAll("[^0-9.\\-]", "");
            if (cleaned.isEmpty()) return 0.0;
            return Double.parseDouble(cleaned);
        } catch (Exception e) {
            return 0.0;
        }
    }
}
