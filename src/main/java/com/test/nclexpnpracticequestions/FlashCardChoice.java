/*
 * Shows a menu of flashcard decks and starts the Flashcard activity for the deck the user taps.
 * onCreate binds twenty-two TextViews from the layout and registers this activity as the one click
 * listener for all of them, so every tap reaches onClick. onClick maps the tapped view's id to a
 * table name, a screen title and a card count. Those three values travel as Intent extras named
 * paper, title and totalQuestions, which Flashcard reads back in its own onCreate. The screen also
 * loads a banner ad and sends the Up arrow to the back action.
 */
package com.test.nclexpnpracticequestions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The activity is its own click listener, so a single switch over view ids decides every
 * navigation. Adding a deck takes a field, a findViewById, a setOnClickListener call and a case in
 * onClick.
 */
public class FlashCardChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * Topic decks: onClick gives each one its own table name and a fixed card count.
     */
    private TextView btnBasicCareComfortFlashcards;
    private TextView btnHealthPromotionMaintenanceFlashcards;
    private TextView btnManagementOfCareFlashcards;
    private TextView btnPharmacologicalTherapiesFlashcards;
    private TextView btnPhysiologicalAdaptationFlashcards;
    private TextView btnPsychosocialIntegrityFlashcards;
    private TextView btnReductionOfRiskPotentialFlashcards;
    private TextView btnSafetyInfectionControlFlashcards;

    /**
     * Random deck plus numbered decks 1 to 13; none of these cases sets a count in onClick, so all
     * of them keep the default of 50.
     */
    private TextView btnNclexPNFlashcardsRandom;
    private TextView btnNclexPNFlashcards1;
    private TextView btnNclexPNFlashcards2;
    private TextView btnNclexPNFlashcards3;
    private TextView btnNclexPNFlashcards4;
    private TextView btnNclexPNFlashcards5;
    private TextView btnNclexPNFlashcards6;
    private TextView btnNclexPNFlashcards7;
    private TextView btnNclexPNFlashcards8;
    private TextView btnNclexPNFlashcards9;
    private TextView btnNclexPNFlashcards10;
    private TextView btnNclexPNFlashcards11;
    private TextView btnNclexPNFlashcards12;
    private TextView btnNclexPNFlashcards13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below search this layout, so it must be set first; otherwise they
        // return null and the setOnClickListener calls throw NullPointerException.
        setContentView(R.layout.activity_flashcard_choice);
        // The Up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each cast requires the id to name a TextView or a subclass such as Button in the layout;
        // any other view type throws ClassCastException when the screen opens.
        btnBasicCareComfortFlashcards = (TextView) findViewById(R.id.btnBasicCareComfortFlashcards);
        btnHealthPromotionMaintenanceFlashcards = (TextView) findViewById(R.id.btnHealthPromotionMaintenanceFlashcards);
        btnManagementOfCareFlashcards = (TextView) findViewById(R.id.btnManagementOfCareFlashcards);
        btnPharmacologicalTherapiesFlashcards = (TextView) findViewById(R.id.btnPharmacologicalTherapiesFlashcards);
        btnPhysiologicalAdaptationFlashcards = (TextView) findViewById(R.id.btnPhysiologicalAdaptationFlashcards);
        btnPsychosocialIntegrityFlashcards = (TextView) findViewById(R.id.btnPsychosocialIntegrityFlashcards);
        btnReductionOfRiskPotentialFlashcards = (TextView) findViewById(R.id.btnReductionOfRiskPotentialFlashcards);
        btnSafetyInfectionControlFlashcards = (TextView) findViewById(R.id.btnSafetyInfectionControlFlashcards);

        btnNclexPNFlashcardsRandom = (TextView) findViewById(R.id.btnNclexPNFlashcardsRandom);
        btnNclexPNFlashcards1 = (TextView) findViewById(R.id.btnNclexPNFlashcards1);
        btnNclexPNFlashcards2 = (TextView) findViewById(R.id.btnNclexPNFlashcards2);
        btnNclexPNFlashcards3 = (TextView) findViewById(R.id.btnNclexPNFlashcards3);
        btnNclexPNFlashcards4 = (TextView) findViewById(R.id.btnNclexPNFlashcards4);
        btnNclexPNFlashcards5 = (TextView) findViewById(R.id.btnNclexPNFlashcards5);
        btnNclexPNFlashcards6 = (TextView) findViewById(R.id.btnNclexPNFlashcards6);
        btnNclexPNFlashcards7 = (TextView) findViewById(R.id.btnNclexPNFlashcards7);
        btnNclexPNFlashcards8 = (TextView) findViewById(R.id.btnNclexPNFlashcards8);
        btnNclexPNFlashcards9 = (TextView) findViewById(R.id.btnNclexPNFlashcards9);
        btnNclexPNFlashcards10 = (TextView) findViewById(R.id.btnNclexPNFlashcards10);
        btnNclexPNFlashcards11 = (TextView) findViewById(R.id.btnNclexPNFlashcards11);
        btnNclexPNFlashcards12 = (TextView) findViewById(R.id.btnNclexPNFlashcards12);
        btnNclexPNFlashcards13 = (TextView) findViewById(R.id.btnNclexPNFlashcards13);

        //Listening for clicking on buttons
        btnBasicCareComfortFlashcards.setOnClickListener(FlashCardChoice.this);
        btnHealthPromotionMaintenanceFlashcards.setOnClickListener(FlashCardChoice.this);
        btnManagementOfCareFlashcards.setOnClickListener(FlashCardChoice.this);
        btnPharmacologicalTherapiesFlashcards.setOnClickListener(FlashCardChoice.this);
        btnPhysiologicalAdaptationFlashcards.setOnClickListener(FlashCardChoice.this);
        btnPsychosocialIntegrityFlashcards.setOnClickListener(FlashCardChoice.this);
        btnReductionOfRiskPotentialFlashcards.setOnClickListener(FlashCardChoice.this);
        btnSafetyInfectionControlFlashcards.setOnClickListener(FlashCardChoice.this);

        // Registration covers every id that has a case in onClick; a view left out here never
        // reaches that switch.
        btnNclexPNFlashcardsRandom.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards1.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards2.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards3.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards4.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards5.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards6.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards7.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards8.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards9.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards10.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards11.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards12.setOnClickListener(FlashCardChoice.this);
        btnNclexPNFlashcards13.setOnClickListener(FlashCardChoice.this);

        // Load the banner ad
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Builds one explicit Intent per tap. paper and title start empty and totalQuestions starts at
     * 50, so each case only overrides what differs from those defaults.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        String paper = "", title = "";
        // Flashcard uses this as the upper bound for Next: with 50, the user can step from card 1
        // to card 50.
        int totalQuestions = 50;

        // View ids are constants from R, which is why they can serve as case labels here.
        switch (view.getId()) {
            case R.id.btnBasicCareComfortFlashcards:
                // This string becomes tableName in Flashcard and is concatenated into its SQL
                // query, so it must name a table in the bundled database.
                paper = "Basic_Care_Comfort";
                title = "Basic Care Comfort Flashcards";
                // The count must not exceed the rows whose _id runs from 1 upward, because
                // Flashcard queries each _id from 1 to this number. Here that means _id 1 to 25.
                totalQuestions = 25;
                break;

            case R.id.btnHealthPromotionMaintenanceFlashcards:
                paper = "Health_Promotion_Maintenance";
                title = "Health Promotion Maintenance Flashcards";
                totalQuestions = 19;
                break;

            case R.id.btnManagementOfCareFlashcards:
                paper = "Management_of_Care";
                title = "Management of Care Flashcards";
                totalQuestions = 44;
                break;

            case R.id.btnPharmacologicalTherapiesFlashcards:
                paper = "Pharmacological_Therapies";
                title = "Pharmacological Therapies Flashcards";
                totalQuestions = 29;
                break;

            case R.id.btnPhysiologicalAdaptationFlashcards:
                paper = "Physiological_Adaptation";
                title = "Physiological Adaptation Flashcards";
                totalQuestions = 28;
                break;

            case R.id.btnPsychosocialIntegrityFlashcards:
                paper = "Psychosocial_Integrity";
                title = "Psychosocial Integrity Flashcards";
                totalQuestions = 25;
                break;

            case R.id.btnReductionOfRiskPotentialFlashcards:
                paper = "Reduction_of_Risk_Potential";
                title = "Reduction of Risk Potential Flashcards";
                totalQuestions = 42;
                break;

            case R.id.btnSafetyInfectionControlFlashcards:
                paper = "Safety_Infection_Control";
                title = "Safety Infection Control Flashcards";
                totalQuestions = 28;
                break;

            case R.id.btnNclexPNFlashcardsRandom:
                // TestRandom is not a table name; Flashcard replaces it with a random name from
                // Test1 to Test13 before querying.
                paper = "TestRandom";
                title = "NCLEX PN Flashcards (Random)";
                // No count is set here, so this deck uses the default of 50.
                break;

            case R.id.btnNclexPNFlashcards1:
                paper = "Test1";
                title = "NCLEX PN Flashcards 1";
                break;

            case R.id.btnNclexPNFlashcards2:
                paper = "Test2";
                title = "NCLEX PN Flashcards 2";
                break;

            case R.id.btnNclexPNFlashcards3:
                paper = "Test3";
                title = "NCLEX PN Flashcards 3";
                break;

            case R.id.btnNclexPNFlashcards4:
                paper = "Test4";
                title = "NCLEX PN Flashcards 4";
                break;

            case R.id.btnNclexPNFlashcards5:
                paper = "Test5";
                title = "NCLEX PN Flashcards 5";
                break;

            case R.id.btnNclexPNFlashcards6:
                paper = "Test6";
                title = "NCLEX PN Flashcards 6";
                break;

            case R.id.btnNclexPNFlashcards7:
                paper = "Test7";
                title = "NCLEX PN Flashcards 7";
                break;

            case R.id.btnNclexPNFlashcards8:
                paper = "Test8";
                title = "NCLEX PN Flashcards 8";
                break;

            case R.id.btnNclexPNFlashcards9:
                paper = "Test9";
                title = "NCLEX PN Flashcards 9";
                break;

            case R.id.btnNclexPNFlashcards10:
                paper = "Test10";
                title = "NCLEX PN Flashcards 10";
                break;

            case R.id.btnNclexPNFlashcards11:
                paper = "Test11";
                title = "NCLEX PN Flashcards 11";
                break;

            case R.id.btnNclexPNFlashcards12:
                paper = "Test12";
                title = "NCLEX PN Flashcards 12";
                break;

            case R.id.btnNclexPNFlashcards13:
                paper = "Test13";
                title = "NCLEX PN Flashcards 13";
                break;

            // Taken for any clicked view whose id has no case above. Flashcard is still started,
            // with an empty paper and title, and a count of 0 stops Next from advancing, because 1
            // < 0 is false.
            default:
                totalQuestions = 0;
                break;
        }
        // setClass uses the context only for its package name. startActivity is called on this
        // activity, so the new screen joins the current task and Back returns to this menu.
        intent.setClass(getApplicationContext(), Flashcard.class);
        // These keys must match the getString and getInt keys in Flashcard.onCreate; a missing key
        // gives null or 0 there.
        intent.putExtra("paper", paper);
        intent.putExtra("title", title);
        intent.putExtra("totalQuestions", totalQuestions);
        startActivity(intent);
    }

    /**
     * Maps the Up arrow to onBackPressed, which finishes this screen and returns to the activity
     * beneath it on the back stack. super is still called, for this item and for any other.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without inflating a menu, so no overflow items appear. The Up arrow comes from
     * the action bar setting in onCreate, not from this menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
