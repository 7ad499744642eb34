/*
 * Finds the launcher activity through the package manager instead of naming it, builds it with the
 * launch intent, and checks that its two buttons start the test menu and the flashcard menu.
 */
package com.test.nclexpnpracticequestions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensBothMenus() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.test.nclexpnpracticequestions");
        // Class.forName returns Class<?>, so narrowing it to an Activity class needs an unchecked
        // cast.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        main.findViewById(R.id.btnPracticeTests).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // flashcard start.
        assertEquals(TestChoice.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnFlashcards).performClick();
        assertEquals(FlashCardChoice.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
