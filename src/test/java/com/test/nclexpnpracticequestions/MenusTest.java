/*
 * Robolectric tests for both menu activities. Each tap clicks an entry and captures the intent it
 * started, then compares the extras with the paper name, title, question count and, for tests, the
 * pass mark. Both menus must also finish when Up is chosen.
 */
package com.test.nclexpnpracticequestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * Each getNextStartedActivity call consumes one recorded start, so successive taps in one test
     * see only their own intent.
     */
    private static Intent tap(Activity menu, int entry) {
        menu.findViewById(entry).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void assertUpLeaves(Activity menu) {
        shadowOf(menu).clickMenuItem(android.R.id.home);
        // Idling the main looper runs posted work, so a finish that is not immediate is still seen
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void testMenuStartsTestWithThePaperOfEachEntry() {
        TestChoice menu = Robolectric.buildActivity(TestChoice.class).setup().get();

        Intent topic = tap(menu, R.id.btnReductionOfRiskPotentialTest);
        // The name is fully qualified because the imported JUnit Test annotation has the same
        // simple name as the app's Test activity.
        assertEquals(com.test.nclexpnpracticequestions.Test.class.getName(), topic.getComponent().getClassName());
        assertEquals("Reduction_of_Risk_Potential", topic.getStringExtra("paper"));
        assertEquals("Reduction of Risk Potential Test", topic.getStringExtra("title"));
        assertEquals(42, topic.getIntExtra("totalQuestions", -1));
        assertEquals(32, topic.getIntExtra("correctAnswersRequired", -1));

        Intent numbered = tap(menu, R.id.btnNclexPNTest13);
        assertEquals("Test13", numbered.getStringExtra("paper"));
        assertEquals(50, numbered.getIntExtra("totalQuestions", -1));
        assertEquals(38, numbered.getIntExtra("correctAnswersRequired", -1));
        // The random entry carries the paper name TestRandom, and TestScreenTest checks which
        // tables it draws its questions from.
        assertEquals("TestRandom", tap(menu, R.id.btnNclexPNTestRandom).getStringExtra("paper"));

        assertUpLeaves(menu);
    }

    @Test
    public void flashcardMenuStartsFlashcardWithTheSetOfEachEntry() {
        FlashCardChoice menu = Robolectric.buildActivity(FlashCardChoice.class).setup().get();

        Intent topic = tap(menu, R.id.btnPharmacologicalTherapiesFlashcards);
        assertEquals(Flashcard.class.getName(), topic.getComponent().getClassName());
        assertEquals("Pharmacological_Therapies", topic.getStringExtra("paper"));
        assertEquals("Pharmacological Therapies Flashcards", topic.getStringExtra("title"));
        assertEquals(29, topic.getIntExtra("totalQuestions", -1));

        Intent numbered = tap(menu, R.id.btnNclexPNFlashcards1);
        assertEquals("Test1", numbered.getStringExtra("paper"));
        assertEquals(50, numbered.getIntExtra("totalQuestions", -1));
        assertEquals("TestRandom", tap(menu, R.id.btnNclexPNFlashcardsRandom).getStringExtra("paper"));

        assertUpLeaves(menu);
    }
}
