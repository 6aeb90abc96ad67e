/*
 * Renders the monthly miles ring off screen and checks which strings it draws and in which
 * colours. The draw helper inflates the view with the used and total miles. It measures and lays
 * the view out at 600 by 600 pixels so that drawing has a real size. It then draws onto a Canvas
 * whose drawText records each string with its paint colour instead of painting it. The tests look
 * up the expected strings in that map and compare colours against the app's red.
 */
package com.talvario.drivewell.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvario.drivewell.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The monthly mileage ring of the driving plan card: miles left in the middle, the share left below, red when little is left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonthlyMilesViewTest {

    /** Draws the view and returns each text drawn with its colour. */
    private static Map<String, Integer> draw(int used, int total) {
        Context context = RuntimeEnvironment.getApplication();
        MonthlyMilesView view = new MonthlyMilesView(context);
        view.inflate(used, total, true);
        // EXACTLY specs fix the size at 600 pixels whatever the view asks for; without measure and
        // layout the view would draw at zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
        Map<String, Integer> texts = new LinkedHashMap<>();
        // The drawing goes to a 600 by 600 bitmap only so the canvas has a real target; the
        // override below captures the text.
        view.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Keyed by text, so a string drawn twice keeps the colour of its last drawing, and
                // the map keeps the order of first drawing.
                texts.put(text, paint.getColor());
            }
        });
        return texts;
    }

    @Test
    public void ringShowsMilesAndShareLeftAndTurnsRedWhenLittleIsLeft() {
        Context context = RuntimeEnvironment.getApplication();
        int red = ContextCompat.getColor(context, R.color.red);
        Map<String, Integer> plenty = draw(150, 600);
        // 150 of 600 miles used leaves 450, a large share, so that figure must not be drawn in
        // red.
        assertNotEquals(red, (int) plenty.get("450"));
        // 450 of 600 is 75 percent left, drawn as the number followed by the percentage string; on
        // failure, the message lists every text drawn.
        assertTrue(plenty.toString(), plenty.containsKey("75" + context.getString(R.string.draw_miles_text_percentage)));

        // 540 of 600 used leaves 60 miles, only 10 percent, which the view draws in red.
        Map<String, Integer> little = draw(540, 600);
        assertEquals(red, (int) little.get("60"));
    }

    @Test
    public void milesLeftCaptionShowsWhatIsLeft() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Integer> texts = draw(150, 600);
        // The caption is the miles-left string resource formatted with the same 450 left.
        assertTrue(texts.toString(), texts.containsKey(context.getString(R.string.draw_miles_text_miles_left, "450")));
    }
}
