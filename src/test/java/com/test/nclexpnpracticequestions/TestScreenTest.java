/*
 * Robolectric tests for the question screen and the result screen. startFrom launches Test with
 * the intent that TestChoice records for a tapped entry. row reads one question straight from the
 * bundled database, so expected text, visibility and keys come from the data the screen shows. The
 * tests cover a fully correct run, the pass mark boundary, a wrong pick, the prompts for a missing
 * choice or submit, the exit confirmation and the random paper.
 */
package com.test.nclexpnpracticequestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.test.nclexpnpracticequestions.database.ExternalDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

    /**
     * Checkboxes in display order: index i matches letter a+i in the key and row[2+i].
     */
    private static final int[] OPTIONS = {R.id.checkOption1, R.id.checkOption2, R.id.checkOption3,
            R.id.checkOption4, R.id.checkOption5, R.id.checkOption6};

    /** Starts Test as TestChoice does when the entry with this id is tapped. */
    private static com.test.nclexpnpracticequestions.Test startFrom(int entry) {
        TestChoice menu = Robolectric.buildActivity(TestChoice.class).setup().get();
        menu.findViewById(entry).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(com.test.nclexpnpracticequestions.Test.class, intent).setup().get();
    }

    /** Row values of one table: question, image, options a..f, answer. */
    static String[] row(Context context, String table, int id) {
        // openDataBase does not copy the bundled file, so every call to row comes after a screen
        // has been started.
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(context);
        // The table name is concatenated into the SQL while the id is bound, so callers pass only
        // paper table names.
        Cursor cursor = helper.openDataBase().rawQuery("select * from " + table + " where _id = ?", new String[]{"" + id});
        cursor.moveToFirst();
        String[] values = new String[9];
        for (int i = 0; i < 9; i++) {
            // Column 0 is _id, so column i+1 fills values[i]: column 1 is the question, 2 the
            // image, 3 to 8 options a to f, and 9 the key.
            values[i] = cursor.getString(i + 1);
        }
        cursor.close();
        helper.close();
        return values;
    }

    private static CheckBox option(com.test.nclexpnpracticequestions.Test test, int index) {
        return (CheckBox) test.findViewById(OPTIONS[index]);
    }

    private static String text(com.test.nclexpnpracticequestions.Test test, int id) {
        return ((TextView) test.findViewById(id)).getText().toString();
    }

    @Test
    public void tickingTheKeyedOptionsOfEveryQuestionPassesTheTest() {
        com.test.nclexpnpracticequestions.Test test = startFrom(R.id.btnHealthPromotionMaintenanceTest);
        assertEquals("Health Promotion Maintenance Test", test.getTitle().toString());
        assertEquals(test.getString(R.string.banner_ad_unit_id), ((AdView) test.findViewById(R.id.adView)).getAdUnitId());
        for (int id = 1; id <= 19; id++) {
            String[] row = row(test, "Health_Promotion_Maintenance", id);
            assertEquals("Question: " + id + " of 19", text(test, R.id.textQuestionNo));
            assertEquals(row[0], text(test, R.id.textQuestion));
            // A null image or option column means the view is hidden; any other value means it is
            // shown.
            assertEquals(row[1] == null ? View.GONE : View.VISIBLE, test.findViewById(R.id.imageQuestion).getVisibility());
            for (int i = 0; i < 6; i++) {
                assertEquals(row[2 + i] == null ? View.GONE : View.VISIBLE, option(test, i).getVisibility());
                // Ticking exactly the keyed options, for example options 2 and 4 for the key b,d,
                // makes every answer correct.
                if (row[8].contains("" + (char) ('a' + i))) {
                    option(test, i).performClick();
                }
            }
            test.findViewById(R.id.btnSubmitAnswer).performClick();
            for (int i = 0; i < 6; i++) {
                boolean keyed = row[8].contains("" + (char) ('a' + i));
                // With no wrong tick, keyed options turn green after submit and the rest stay
                // white.
                assertEquals(keyed ? Color.GREEN : Color.WHITE, option(test, i).getCurrentTextColor());
            }
            test.findViewById(R.id.btnNext).performClick();
        }
        // The Next click on question 19 must start TestResult instead of showing a twentieth
        // question.
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(TestResult.class.getName(), result.getComponent().getClassName());
        assertEquals(19, result.getIntExtra("correctAnswers", -1));
        assertEquals(19, result.getIntExtra("totalQuestions", -1));
        assertEquals(15, result.getIntExtra("correctAnswersRequired", -1));
    }

    @Test
    public void resultTellsWhetherThePassMarkWasReached() {
        Intent intent = new Intent().putExtra("correctAnswers", 38).putExtra("totalQuestions", 50)
                .putExtra("correctAnswersRequired", 38);
        TestResult passed = Robolectric.buildActivity(TestResult.class, intent).setup().get();
        assertEquals("Correct Answers: 38 of 50", ((TextView) passed.findViewById(R.id.textScore)).getText().toString());
        assertTrue(((TextView) passed.findViewById(R.id.textPassed)).getText().toString().startsWith("Passed"));

        // Reusing the intent with 37 falls one short of the 38 required, so the same pass mark now
        // fails.
        intent.putExtra("correctAnswers", 37);
        TestResult failed = Robolectric.buildActivity(TestResult.class, intent).setup().get();
        assertTrue(((TextView) failed.findViewById(R.id.textPassed)).getText().toString().startsWith("Not passed"));
    }

    @Test
    public void aWrongSelectionScoresNothingAndShowsTheKey() {
        com.test.nclexpnpracticequestions.Test test = startFrom(R.id.btnNclexPNTest1);
        String key = row(test, "Test1", 1)[8];
        // Index 0 is option a; if a is keyed, index 1 (option b) is chosen instead.
        int wrong = key.contains("a") ? 1 : 0;
        option(test, wrong).performClick();
        test.findViewById(R.id.btnSubmitAnswer).performClick();
        assertEquals(Color.RED, option(test, wrong).getCurrentTextColor());
        for (int i = 0; i < 6; i++) {
            if (key.contains("" + (char) ('a' + i))) {
                assertEquals(Color.GREEN, option(test, i).getCurrentTextColor());
            }
        }
        // The disabled submit button keeps an answer from being scored twice.
        assertFalse(test.findViewById(R.id.btnSubmitAnswer).isEnabled());

        test.findViewById(R.id.btnFinishTest).performClick();
        Intent result = shadowOf(test).getNextStartedActivity();
        // Finishing early reports 0 correct for the one wrong answer but still gives the paper's
        // full count of 50.
        assertEquals(0, result.getIntExtra("correctAnswers", -1));
        assertEquals(50, result.getIntExtra("totalQuestions", -1));
    }

    @Test
    public void submitAndNextAskForAnAnswerFirst() {
        com.test.nclexpnpracticequestions.Test test = startFrom(R.id.btnManagementOfCareTest);
        test.findViewById(R.id.btnSubmitAnswer).performClick();
        assertEquals("Please choose your answer", ShadowToast.getTextOfLatestToast());
        test.findViewById(R.id.btnNext).performClick();
        assertEquals("Please submit your answer first", ShadowToast.getTextOfLatestToast());
        // Neither prompt moves on, so the counter stays at question 1.
        assertEquals("Question: 1 of 44", text(test, R.id.textQuestionNo));
    }

    @Test
    public void upAndBackAskBeforeLeaving() {
        com.test.nclexpnpracticequestions.Test test = startFrom(R.id.btnNclexPNTest2);
        shadowOf(test).clickMenuItem(android.R.id.home);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Exit the Test?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the test open; idling the looper lets any finish posted by the
        // click show up.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(test.isFinishing());

        // Back raises the same confirmation, and its positive button finishes the activity.
        test.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(test.isFinishing());
    }

    @Test
    public void theRandomPaperReadsTheNumberedTests() {
        com.test.nclexpnpracticequestions.Test test = startFrom(R.id.btnNclexPNTestRandom);
        assertEquals("Question: 1 of 50", text(test, R.id.textQuestionNo));
        Set<String> firstQuestions = new HashSet<>();
        for (int n = 1; n <= 13; n++) {
            firstQuestions.add(row(test, "Test" + n, 1)[0]);
        }
        // The first question shown must equal question 1 of one of the tables Test1 to Test13.
        assertTrue(firstQuestions.contains(text(test, R.id.textQuestion)));
    }
}
