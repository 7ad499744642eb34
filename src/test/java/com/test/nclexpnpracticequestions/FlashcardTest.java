/*
 * Robolectric tests that reach Flashcard the way a user does: startFrom builds the flashcard menu,
 * clicks an entry and launches Flashcard with the intent that the menu recorded. The first test
 * checks the revealed answer against the keyed options that TestScreenTest.row reads from the
 * bundled database. The second checks that Previous and Next keep the counter inside the set.
 */
package com.test.nclexpnpracticequestions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashcardTest {

    private static Flashcard startFrom(int entry) {
        FlashCardChoice menu = Robolectric.buildActivity(FlashCardChoice.class).setup().get();
        menu.findViewById(entry).performClick();
        // The recorded intent carries the paper, title and count extras that the menu put on it
        // for that entry.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(Flashcard.class, intent).setup().get();
    }

    private static String text(Flashcard card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static void click(Flashcard card, int id) {
        card.findViewById(id).performClick();
    }

    @Test
    public void revealShowsTheKeyedOptionsAndNextHidesThemAgain() {
        Flashcard card = startFrom(R.id.btnPsychosocialIntegrityFlashcards);
        String[] row = TestScreenTest.row(card, "Psychosocial_Integrity", 1);
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // row[8] is the key, with letters such as a,c. Letter a+i marks option row[2+i], so
            // the key a,c gives "- " plus option a, a newline, then "- " plus option c.
            if (row[8].contains("" + (char) ('a' + i))) {
                expected.append(expected.length() > 0 ? "\n" : "").append("- ").append(row[2 + i]);
            }
        }
        assertEquals("Flashcard: 1 of 25", text(card, R.id.textQuestionNo));
        assertEquals(row[0], text(card, R.id.textQuestion));
        assertEquals(View.GONE, card.findViewById(R.id.textAnswer).getVisibility());

        click(card, R.id.btnRevealAnswer);
        assertEquals(View.VISIBLE, card.findViewById(R.id.textAnswer).getVisibility());
        assertEquals(expected.toString(), text(card, R.id.textAnswer));

        click(card, R.id.btnNext);
        assertEquals("Flashcard: 2 of 25", text(card, R.id.textQuestionNo));
        assertEquals(View.GONE, card.findViewById(R.id.textAnswer).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.btnRevealAnswer).getVisibility());
    }

    @Test
    public void previousAndNextStayWithinTheSet() {
        Flashcard card = startFrom(R.id.btnHealthPromotionMaintenanceFlashcards);
        // Previous on card 1 must stay on card 1. Nineteen Next clicks from card 1 would reach
        // card 20 if unbounded, so the counter must stop at 19.
        click(card, R.id.btnPrevious);
        assertEquals("Flashcard: 1 of 19", text(card, R.id.textQuestionNo));
        for (int i = 0; i < 19; i++) {
            click(card, R.id.btnNext);
        }
        assertEquals("Flashcard: 19 of 19", text(card, R.id.textQuestionNo));
        click(card, R.id.btnPrevious);
        assertEquals("Flashcard: 18 of 19", text(card, R.id.textQuestionNo));
    }
}
