/*
 * Reads the three counts from the launching intent's extras, then shows the score as correct of
 * total along with a pass or fail line based on the required count.
 */
package com.test.nclexpnpracticequestions;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the score that Test sends and whether it reaches the pass mark.
 */
public class TestResult extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);

        // getInt returns 0 for a missing key, so an intent without correctAnswersRequired makes
        // every score count as passed.
        int correctAnswers = getIntent().getExtras().getInt("correctAnswers");
        int totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        int correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");

        TextView textScore = (TextView) findViewById(R.id.textScore);
        TextView textPassed = (TextView) findViewById(R.id.textPassed);

        textScore.setText("Correct Answers: " + correctAnswers + " of " + totalQuestions);
        // Reaching the mark exactly counts as a pass: 38 correct with 38 required shows Passed,
        // while 37 shows Not passed.
        if (correctAnswers >= correctAnswersRequired) {
            textPassed.setText("Passed: " + correctAnswersRequired + " correct answers were needed");
        } else {
            textPassed.setText("Not passed: " + correctAnswersRequired + " correct answers are needed");
        }
    }
}
