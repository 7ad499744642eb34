/*
 * Registers the activity itself as the one click listener for both buttons in onCreate, so onClick
 * tells the buttons apart by view id and starts the matching menu activity.
 */
package com.test.nclexpnpracticequestions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen: one entry opens the menu of practice tests, the other the menu of flashcard sets.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setContentView has to run before these lookups, or findViewById finds no views with
        // these ids.
        findViewById(R.id.btnPracticeTests).setOnClickListener(this);
        findViewById(R.id.btnFlashcards).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view id that matches neither case starts nothing.
        switch (view.getId()) {
            case R.id.btnPracticeTests:
                startActivity(new Intent(this, TestChoice.class));
                break;

            case R.id.btnFlashcards:
                startActivity(new Intent(this, FlashCardChoice.class));
                break;
        }
    }
}
