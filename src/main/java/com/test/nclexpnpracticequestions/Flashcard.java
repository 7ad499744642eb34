/*
 * Shows one deck of flashcards, one card at a time, read from a table in the external SQLite
 * database. onCreate reads the paper, title and totalQuestions extras, prepares the database
 * through ExternalDatabaseHelper and loads card 1 through fillAllFields. fillAllFields opens the
 * database, reads the row whose _id equals currentQuestion, fills in the question and optional
 * image, builds the answer text and closes the database again. onClick either reveals that
 * prepared answer or moves currentQuestion within 1 to totalQuestions, reloading the card and
 * hiding the answer.
 */
package com.test.nclexpnpracticequestions;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.test.nclexpnpracticequestions.database.ExternalDatabaseHelper;

import java.io.IOException;

public class Flashcard extends AppCompatActivity implements View.OnClickListener {

    /**
     * currentQuestion is 1-based because it is matched against the _id column, and totalQuestions
     * caps how far Next can go.
     */
    private int currentQuestion = 1, totalQuestions;
    private String paper = "", title = "";

    /**
     * Begins as a copy of paper; fillAllFields overwrites it with a random Test table when paper
     * is TestRandom.
     */
    private String tableName = "";

    private TextView textQuestionNo, textQuestion, textAnswer;
    private ImageView imageQuestion;
    private Button btnRevealAnswer, btnPrevious, btnNext;
    /**
     * displayAnswer is rebuilt for each card in fillAllFields but only shown on Reveal, so
     * revealing always shows the current card's answer.
     */
    private String imageFileName = "", answer = "", displayAnswer = "";

    private SQLiteDatabase databaseOperations;
    private ExternalDatabaseHelper externalDatabaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras() returns null when an Intent carries no extras; FlashCardChoice puts all
        // three extras on every launch.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        tableName = paper;
        setTitle(title);

        textQuestionNo = (TextView) findViewById(R.id.textQuestionNo);
        textQuestion = (TextView) findViewById(R.id.textQuestion);
        imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
        btnRevealAnswer = (Button) findViewById(R.id.btnRevealAnswer);
        textAnswer = (TextView) findViewById(R.id.textAnswer);
        btnPrevious = (Button) findViewById(R.id.btnPrevious);
        btnNext = (Button) findViewById(R.id.btnNext);

        //Listening for clicking on buttons
        btnRevealAnswer.setOnClickListener(Flashcard.this);
        textAnswer.setOnClickListener(Flashcard.this);
        btnPrevious.setOnClickListener(Flashcard.this);
        btnNext.setOnClickListener(Flashcard.this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // Runs before the first fillAllFields, which opens the database this call prepares. An
            // IOException is only printed, and setup carries on.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        fillAllFields();

        // Making Reveal Answer Button Visible and Text Answer Invisible
        btnRevealAnswer.setVisibility(View.VISIBLE);
        textAnswer.setVisibility(View.GONE);

        // Load the banner ad
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void fillAllFields() {
        Cursor cursor = null;
        RandomPaperUtility randomPaperUtility = new RandomPaperUtility();
        // This check runs on every call, so with TestRandom each reload draws a table name again.
        if (paper.equals("TestRandom")){
            tableName = randomPaperUtility.getPaper();
        }
        try {
            databaseOperations = externalDatabaseHelper.openDataBase();
            // Fetches the single row for the current card, for example: select * from Test3 where
            // _id =7.
            cursor = databaseOperations.rawQuery("select * from " + tableName + " where _id =" + currentQuestion, null);
            cursor.moveToFirst();
            textQuestionNo.setText("Flashcard: " + currentQuestion + " of " + totalQuestions);
            textQuestion.setText(cursor.getString(1));
            imageFileName = cursor.getString(2);
            // A null image column marks a text-only card, so the image view is collapsed. Names
            // are lowercased because Android drawable resource names are lowercase.
            if (imageFileName != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                loadImage(imageFileName.toLowerCase());
            } else {
                imageQuestion.setVisibility(View.GONE);
            }
            // Answer column holds the letters of the correct options (columns 3..8)
            answer = cursor.getString(9);
            displayAnswer = "";
            // Options are added in a to f order whatever the letter order in answer, so "ca" and
            // "ac" both give column 3, a newline, then column 5. The newline goes only between
            // entries, and contains is case-sensitive, so "A" matches nothing.
            if (answer.contains("a")){
                displayAnswer = "- " + cursor.getString(3);
            }
            if (answer.contains("b")){
                if (displayAnswer.length() > 0){
                    displayAnswer = displayAnswer + "\n";
                }
                displayAnswer = displayAnswer + "- " + cursor.getString(4);
            }
            if (answer.contains("c")){
                if (displayAnswer.length() > 0){
                    displayAnswer = displayAnswer + "\n";
                }
                displayAnswer = displayAnswer + "- " + cursor.getString(5);
            }
            if (answer.contains("d")){
                if (displayAnswer.length() > 0){
                    displayAnswer = displayAnswer + "\n";
                }
                displayAnswer = displayAnswer + "- " + cursor.getString(6);
            }
            if (answer.contains("e")){
                if (displayAnswer.length() > 0){
                    displayAnswer = displayAnswer + "\n";
                }
                displayAnswer = displayAnswer + "- " + cursor.getString(7);
            }
            if (answer.contains("f")){
                if (displayAnswer.length() > 0){
                    displayAnswer = displayAnswer + "\n";
                }
                displayAnswer = displayAnswer + "- " + cursor.getString(8);
            }
        } finally {
            // The finally block runs even when a read throws, so the cursor and the database are
            // closed after every card; the next call opens them again.
            if (cursor != null)
                cursor.close();
            externalDatabaseHelper.close();
        }
    }

    /**
     * Reveal swaps the button for the answer text filled from displayAnswer.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRevealAnswer:
                btnRevealAnswer.setVisibility(View.GONE);
                textAnswer.setVisibility(View.VISIBLE);
                textAnswer.setText(displayAnswer);
                break;

            case R.id.btnPrevious:
                // Bounds keep currentQuestion between 1 and totalQuestions. At either end no
                // reload happens, but the answer is still hidden below.
                if (currentQuestion > 1) {
                    currentQuestion = currentQuestion - 1;
                    fillAllFields();
                }
                // Making Reveal Answer Button Visible and Text Answer Invisible
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;

            case R.id.btnNext:
                if (currentQuestion < totalQuestions) {
                    currentQuestion = currentQuestion + 1;
                    fillAllFields();
                }
                // Making Reveal Answer Button Visible and Text Answer Invisible
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Resolves the drawable by name at run time, so image names stored in the database must match
     * resource file names under res/drawable.
     */
    void loadImage(String imageName) {
        // getIdentifier accepts the "drawable/name" form with a null type and returns 0 when
        // there is no such drawable.
        String path = "drawable/" + imageName;
        int imageResource = getResources().getIdentifier(path, null, getPackageName());
        imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
        Drawable res = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(res);
    }

    /**
     * The Up arrow finishes this card screen through onBackPressed and returns to the deck menu
     * beneath it.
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
     * Returns true without inflating anything, so the action bar holds only the Up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
