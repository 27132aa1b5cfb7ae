/*
 * Shows two three-component integer vectors a and b. As the user edits them or switches the
 * spinner between cross and dot product, it writes both the expanded formula and its computed
 * result into text views. onCreate must run first: it inflates the layout, looks up every view,
 * and registers one TextWatcher per input plus a spinner listener. Each watcher stores its parsed
 * component in a field shared by the class and then calls updateProduct. updateProduct reads all
 * six components and the spinner selection and redraws the formula and result views. Results are
 * held as BigInteger and shown through one locale-aware NumberFormat.
 */
package com.calvoto.vectorproduct;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Static and built from the default locale, so results are shown with that locale's grouping;
     * for example 1234567 may appear as 1,234,567.
     */
    private static final NumberFormat decimalFormat = NumberFormat.getInstance();

    private Spinner spinner;
    private TextView timesTextView;

    /**
     * Current components of vector a, starting at (1,2,3) to match the initial text written in
     * onCreate; each is set to 0 whenever its input can't be parsed.
     */
    private int a1 = 1, a2 = 2, a3 = 3;
    /**
     * Current components of vector b, starting at (4,5,6) and following the same parse-or-zero
     * rule as a.
     */
    private int b1 = 4, b2 = 5, b3 = 6;
    /**
     * Last computed result components, seeded with the cross product of the defaults: 2*6-3*5 =
     * -3, 3*4-1*6 = 6, 1*5-2*4 = -3. In dot mode only d2 is recomputed, so d1 and d3 keep their
     * last cross values while their views are blanked.
     */
    private BigInteger d1 = BigInteger.valueOf(-3), d2 = BigInteger.valueOf(6), d3 = BigInteger.valueOf(-3);

    /**
     * Formula views for the three result rows; in dot mode only the middle one is filled and the
     * other two are cleared.
     */
    private TextView c1TextView;
    private TextView c2TextView;
    private TextView c3TextView;
    private TextView d1TextView;
    private TextView d2TextView;
    private TextView d3TextView;

    /**
     * Bracket views written as ( and ) for the cross product and emptied for the dot product, so
     * brackets only appear around three-row output.
     */
    private TextView openBracket3TextView;
    private TextView openBracket4TextView;
    private TextView closeBracket3TextView;
    private TextView closeBracket4TextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // find the spinner used to select the product type
        spinner = (Spinner) findViewById(R.id.spinner);

        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        // These labels are compared verbatim in updateProduct; renaming the first one without
        // changing that check would send every selection to the dot branch.
        categories.add("cross product");
        categories.add("dot product");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // find the EditText fields
        final EditText a1EditText = (EditText) findViewById(R.id.a1EditText);
        final EditText a2EditText = (EditText) findViewById(R.id.a2EditText);
        final EditText a3EditText = (EditText) findViewById(R.id.a3EditText);
        final EditText b1EditText = (EditText) findViewById(R.id.b1EditText);
        final EditText b2EditText = (EditText) findViewById(R.id.b2EditText);
        final EditText b3EditText = (EditText) findViewById(R.id.b3EditText);

        // add a listener to the spinner
        spinner.setOnItemSelectedListener(new CustomOnItemSelectedListener());

        // add a listener to all the EditText fields
        a1EditText.addTextChangedListener(a1EditTextWatcher);
        a2EditText.addTextChangedListener(a2EditTextWatcher);
        a3EditText.addTextChangedListener(a3EditTextWatcher);
        b1EditText.addTextChangedListener(b1EditTextWatcher);
        b2EditText.addTextChangedListener(b2EditTextWatcher);
        b3EditText.addTextChangedListener(b3EditTextWatcher);

        // find all the TextView fields

        timesTextView = (TextView) findViewById(R.id.timesTextView);
        c1TextView = (TextView) findViewById(R.id.c1TextView);
        c2TextView = (TextView) findViewById(R.id.c2TextView);
        c3TextView = (TextView) findViewById(R.id.c3TextView);
        d1TextView = (TextView) findViewById(R.id.d1TextView);
        d2TextView = (TextView) findViewById(R.id.d2TextView);
        d3TextView = (TextView) findViewById(R.id.d3TextView);

        // find the bracket TextView fields
        openBracket3TextView = (TextView) findViewById(R.id.openBracket3TextView);
        openBracket4TextView = (TextView) findViewById(R.id.openBracket4TextView);
        closeBracket3TextView = (TextView) findViewById(R.id.closeBracket3TextView);
        closeBracket4TextView = (TextView) findViewById(R.id.closeBracket4TextView);

        // set the text for the TextView fields

        String S = a2 + "(" + b3 + ") - (" + a3 + ")(" + b2 +")";
        c1TextView.setText(S);
        S = a3 + "(" + b1 + ") - (" + a1 + ")(" + b3 +")";
        c2TextView.setText(S);
        S = a1 + "(" + b2 + ") - (" + a2 + ")(" + b1 +")";
        c3TextView.setText(S);
        d1TextView.setText(decimalFormat.format(d1));
        d2TextView.setText(decimalFormat.format(d2));
        d3TextView.setText(decimalFormat.format(d3));
    }


    /**
     * Redraws the whole output from the current a and b fields and the spinner selection. It
     * dereferences the view fields, so it relies on onCreate having looked them up. Cross mode
     * writes one formula and one result per row, while dot mode collapses everything onto the
     * middle row.
     */
    private void updateProduct() {
        // get selected product type from the spinner
        String productType = String.valueOf(spinner.getSelectedItem());
        String S;

        // check that we have the cross product
        if (productType.equals("cross product"))  {

            timesTextView.setText("x");

            openBracket3TextView.setText("(");
            // Row formulas follow c1 = a2*b3 - a3*b2, c2 = a3*b1 - a1*b3, c3 = a1*b2 - a2*b1, the
            // same products computed below.
            S = a2 + "(" + b3 + ") - (" + a3 + ")(" + b2 +")";
            c1TextView.setText(S);
            S = a3 + "(" + b1 + ") - (" + a1 + ")(" + b3 +")";
            c2TextView.setText(S);
            S = a1 + "(" + b2 + ") - (" + a2 + ")(" + b1 +")";
            c3TextView.setText(S);
            closeBracket3TextView.setText(")");
            openBracket4TextView.setText("(");

            // compute the cross product; the difference of two int products always fits in a long
            d1 = BigInteger.valueOf((long) a2 * b3 - (long) a3 * b2);
            d2 = BigInteger.valueOf((long) a3 * b1 - (long) a1 * b3);
            d3 = BigInteger.valueOf((long) a1 * b2 - (long) a2 * b1);
            d1TextView.setText(decimalFormat.format(d1));
            d2TextView.setText(decimalFormat.format(d2));
            d3TextView.setText(decimalFormat.format(d3));

            closeBracket4TextView.setText(")");

        } else {

            timesTextView.setText("\u25CF");

            openBracket3TextView.setText("");
            c1TextView.setText("");
            // With the defaults this reads 1(4) + (2)(5) + (3)(6), and d2 below becomes 4 + 10 +
            // 18 = 32.
            S = a1 + "(" + b1 + ") + (" + a2 + ")(" + b2 +") + (" + a3 + ")(" + b3 + ")";
            c2TextView.setText(S);
            c3TextView.setText("");
            closeBracket3TextView.setText("");
            openBracket4TextView.setText("");
            d1TextView.setText("");

            // compute the dot product; a sum of three int products can pass the long range
            d2 = BigInteger.valueOf((long) a1 * b1).add(BigInteger.valueOf((long) a2 * b2))
                    .add(BigInteger.valueOf((long) a3 * b3));
            d2TextView.setText(decimalFormat.format(d2));
            d3TextView.setText("");

            closeBracket4TextView.setText("");

        }


    }

    // The TextWatchers for the a1EditText field
    private TextWatcher a1EditTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Integer.parseInt throws on empty text, a lone minus sign, decimals or values outside
            // the int range. Each of these becomes 0, so clearing a box or starting to type a
            // negative number shows the product with that component as 0.
            try {
                a1 = Integer.parseInt(s.toString());
            }
            catch (NumberFormatException e) {
                a1 = 0;
            }
            updateProduct();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {
        }

    };

// The TextWatchers for the a2EditText field

    private TextWatcher a2EditTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Same parse-or-zero rule as a1, applied to a2 before the shared recompute.
            try {
                a2 = Integer.parseInt(s.toString());
            }
            catch (NumberFormatException e) {
                a2 = 0;
            }
            updateProduct();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

// The TextWatchers for the a3EditText field

    private TextWatcher a3EditTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            try {
                a3 = Integer.parseInt(s.toString());
            }
            catch (NumberFormatException e) {
                a3 = 0;
            }
            updateProduct();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

// The TextWatchers for the b1EditText field

    private TextWatcher b1EditTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            try {
                b1 = Integer.parseInt(s.toString());
            }
            catch (NumberFormatException e) {
                b1 = 0;
            }
            updateProduct();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

// The TextWatchers for the b2EditText field

    private TextWatcher b2EditTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            try {
                b2 = Integer.parseInt(s.toString());
            }
            catch (NumberFormatException e) {
                b2 = 0;
            }
            updateProduct();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


// The TextWatchers for the b3EditText field

    private TextWatcher b3EditTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            try {
                // Same rule for b3; an entry too large for an int, such as 9999999999, counts as
                // 0.
                b3 = Integer.parseInt(s.toString());
            }
            catch (NumberFormatException e) {
                b3 = 0;
            }
            updateProduct();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    // updates the product whenever the spinner selection changes
    public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Switching between cross and dot product redraws everything from the stored component
            // fields, so the same vectors are reused without re-reading the inputs.
            updateProduct();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }


}
