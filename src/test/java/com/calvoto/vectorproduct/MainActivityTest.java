/*
 * Drives MainActivity under Robolectric by typing into the vector fields and picking the spinner's
 * operation, then checks the shown working and results. Each test gets a fresh activity from
 * launch(). type() sets field text, choose() changes the operation and drains the main looper, and
 * screen() or text() read the output views. The tests expect defaults a = (1, 2, 3) and b = (4, 5,
 * 6).
 */
package com.calvoto.vectorproduct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** screen() in the cross product of the example vectors a = (7, 2, 3) and b = (4, 5, -3). */
    private static final String CROSS_OF_EXAMPLE =
            "x|(|2(-3) - (3)(5)|3(4) - (7)(-3)|7(5) - (2)(4)|)|(|-21|33|27|)|";

    private MainActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through creation and resume, and idling runs tasks posted
        // during startup so the first screen is settled.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void typeExample() {
        // Only a1 and b3 change, turning the defaults into (7, 2, 3) and (4, 5, -3).
        type(R.id.a1EditText, "7");
        type(R.id.b3EditText, "-3");
    }

    private void choose(int position) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        // The new selection reaches its listener through the main looper, so idling makes the
        // chosen operation show before reading.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the operator, column c with its brackets, then column d with its brackets. */
    private String screen() {
        // Order fixes positions in the joined string, and every text gets a '|' so empty views
        // still show.
        int[] ids = {R.id.timesTextView, R.id.openBracket3TextView, R.id.c1TextView,
                R.id.c2TextView, R.id.c3TextView, R.id.closeBracket3TextView,
                R.id.openBracket4TextView, R.id.d1TextView, R.id.d2TextView, R.id.d3TextView,
                R.id.closeBracket4TextView};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(text(id)).append('|');
        }
        return s.toString();
    }

    @Test
    public void startScreenShowsCrossProductOfDefaults() {
        assertEquals("cross product",
                ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItem());
        assertEquals("x|(|2(6) - (3)(5)|3(4) - (1)(6)|1(5) - (2)(4)|)|(|-3|6|-3|)|", screen());
    }

    @Test
    public void crossProductFollowsTyping() {
        typeExample();
        assertEquals(CROSS_OF_EXAMPLE, screen());
    }

    @Test
    public void dotProductShowsOneRowAndCrossProductComesBack() {
        typeExample();
        choose(1);
        // Only the middle row is used: 7*4 + 2*5 + 3*(-3) = 28 + 10 - 9 = 29.
        assertEquals("\u25CF|||7(4) + (2)(5) + (3)(-3)|||||29|||", screen());
        choose(0);
        assertEquals(CROSS_OF_EXAMPLE, screen());
    }

    @Test
    public void textThatDoesNotParseCountsAsZero() {
        typeExample();
        choose(1);
        // With a2 empty the sum is 28 + 0 - 9 = 19, and a lone minus sign in b1 also counts as
        // zero, giving -9.
        type(R.id.a2EditText, "");
        assertEquals("7(4) + (0)(5) + (3)(-3)", text(R.id.c2TextView));
        assertEquals("19", text(R.id.d2TextView));
        type(R.id.b1EditText, "-");
        assertEquals("7(0) + (0)(5) + (3)(-3)", text(R.id.c2TextView));
        assertEquals("-9", text(R.id.d2TextView));
    }

    @Test
    public void componentsOfSixDigitsGiveExactProducts() {
        type(R.id.a2EditText, "100000");
        type(R.id.b2EditText, "100000");
        type(R.id.b3EditText, "100000");
        // Both results exceed the int range: 100000*100000 - 3*100000 and 4 + 100000*100000 +
        // 3*100000.
        assertEquals("9,999,700,000", text(R.id.d1TextView));
        choose(1);
        assertEquals("10,000,300,004", text(R.id.d2TextView));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
