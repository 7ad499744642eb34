/*
 * Runs one multiple-choice test as an activity. onCreate reads the paper, title, question count
 * and pass mark from the launching intent, and fillAllFields loads the row whose _id equals
 * currentQuestion into six checkbox options. Submit calls checkAnswer, which compares the ticked
 * letters with the stored key, counts an exact match, colours the options and sets isAnswered.
 * Next advances only once isAnswered is true, and after the last question, or at any time through
 * Finish, the score goes to TestResult. The back key and the up arrow both ask for confirmation
 * before leaving.
 */
package com.test.nclexpnpracticequestions;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.test.nclexpnpracticequestions.ads.AdManager;
import com.test.nclexpnpracticequestions.database.ExternalDatabaseHelper;

import java.io.IOException;

/**
 * Acts as the single click listener for the six options and three buttons; onClick dispatches by
 * view id.
 */
public class Test extends AppCompatActivity implements View.OnClickListener{

    /**
     * Gates the Next button: checkAnswer sets it after a valid submit, and fillAllFields clears it
     * for each new question.
     */
    private boolean isAnswered = false;
    /**
     * currentQuestion is 1-based and is also the _id looked up in the table; correctAnswers grows
     * by one per exactly matched answer and is not reset anywhere in this activity.
     */
    private int currentQuestion = 1, correctAnswers = 0;
    /**
     * answer holds column 9 of the current row; checkAnswer compares it as a string with the
     * letters it builds, in a to f order joined by commas, e.g. "a,c".
     */
    private String paper = "", title = "", tableName = "", imageFileName = "", answer = "";
    /**
     * totalQuestions is the last question Next will load and the N in the "of N" label.
     */
    private int totalQuestions, correctAnswersRequired;

    private TextView textQuestionNo, textQuestion;
    private ImageView imageQuestion;
    private CheckBox checkOption1, checkOption2, checkOption3, checkOption4, checkOption5, checkOption6;
    private Button btnNext, btnSubmitAnswer, btnFinishTest;

    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;
    private Intent resultIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These keys must match the extras put by TestChoice.onClick.
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");

        // tableName follows paper except for "TestRandom", where fillAllFields replaces it before
        // each query.
        tableName = paper;
        setTitle(title);

        // One Intent is reused for both routes to TestResult; setClass and putExtra overwrite any
        // earlier values on it.
        resultIntent = new Intent();

        textQuestionNo = (TextView) findViewById(R.id.textQuestionNo);
        textQuestion = (TextView) findViewById(R.id.textQuestion);
        imageQuestion = (ImageView) findViewById(R.id.imageQuestion);

        checkOption1 = (CheckBox) findViewById(R.id.checkOption1);
        checkOption2 = (CheckBox) findViewById(R.id.checkOption2);
        checkOption3 = (CheckBox) findViewById(R.id.checkOption3);
        checkOption4 = (CheckBox) findViewById(R.id.checkOption4);
        checkOption5 = (CheckBox) findViewById(R.id.checkOption5);
        checkOption6 = (CheckBox) findViewById(R.id.checkOption6);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnSubmitAnswer = (Button) findViewById(R.id.btnSubmitAnswer);
        btnFinishTest = (Button) findViewById(R.id.btnFinishTest);

        // The options share this listener, but onClick has no case for their ids, so a tap only
        // toggles the box.
        checkOption1.setOnClickListener(this);
        checkOption2.setOnClickListener(this);
        checkOption3.setOnClickListener(this);
        checkOption4.setOnClickListener(this);
        checkOption5.setOnClickListener(this);
        checkOption6.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnSubmitAnswer.setOnClickListener(this);
        btnFinishTest.setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // The database must be prepared before fillAllFields opens it; an IOException is only
            // printed and setup carries on.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Shows question 1, since currentQuestion starts at 1.
        fillAllFields();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        new AdManager(this).createAd();
    }

    /**
     * Resets the options and loads question currentQuestion; called from onCreate and again by
     * Next after each increment, so state left by the previous question must be cleared here.
     */
    private void fillAllFields() {
        isAnswered = false;
        RandomPaperUtility randomPaperUtility = new RandomPaperUtility();

        // Undoes the green and red grading colours left by checkAnswer.
        checkOption1.setTextColor(Color.WHITE);
        checkOption2.setTextColor(Color.WHITE);
        checkOption3.setTextColor(Color.WHITE);
        checkOption4.setTextColor(Color.WHITE);
        checkOption5.setTextColor(Color.WHITE);
        checkOption6.setTextColor(Color.WHITE);

        // checkAnswer locks the options after grading, so they are unlocked for the new question.
        checkOption1.setEnabled(true);
        checkOption2.setEnabled(true);
        checkOption3.setEnabled(true);
        checkOption4.setEnabled(true);
        checkOption5.setEnabled(true);
        checkOption6.setEnabled(true);

        checkOption1.setChecked(false);
        checkOption2.setChecked(false);
        checkOption3.setChecked(false);
        checkOption4.setChecked(false);
        checkOption5.setChecked(false);
        checkOption6.setChecked(false);

        // For the random test the table is chosen again on every question, and the current
        // question's _id is looked up in whatever table getPaper returns at that moment.
        if (paper.equals("TestRandom")){
            tableName = randomPaperUtility.getPaper();
        }

        Cursor cursor = null;
        try{
            //open database and assign to variable
            databaseOperations = externalDatabaseHelper.openDataBase();

            // Columns read below: 1 question text, 2 image name, 3 to 8 options a to f, 9 answer
            // key.
            cursor = databaseOperations.rawQuery("select * from " + tableName + " where _id =" + currentQuestion,null);
            cursor.moveToFirst();

            // For example, question 3 of a 25-question test shows "Question: 3 of 25".
            textQuestionNo.setText("Question: " + currentQuestion + " of " + totalQuestions);
            textQuestion.setText(cursor.getString(1));

            imageFileName = cursor.getString(2);

            // A null image column hides the ImageView, so an image from an earlier question does
            // not linger.
            if (imageFileName != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                // Lowercased because Android drawable resource names are lowercase.
                loadImage(imageFileName.toLowerCase());

            } else {
                imageQuestion.setVisibility(View.GONE);
            }

            // Shown first because an earlier question may have hidden them; each is hidden again
            // below if its column is null, while options 1 and 2 are always shown.
            checkOption3.setVisibility(View.VISIBLE);
            checkOption4.setVisibility(View.VISIBLE);
            checkOption5.setVisibility(View.VISIBLE);
            checkOption6.setVisibility(View.VISIBLE);

            checkOption1.setText(cursor.getString(3));
            checkOption2.setText(cursor.getString(4));

            if (cursor.getString(5) != null)
                checkOption3.setText(cursor.getString(5));
            else
                checkOption3.setVisibility(View.GONE);

            if (cursor.getString(6) != null)
                checkOption4.setText(cursor.getString(6));
            else
                checkOption4.setVisibility(View.GONE);

            if (cursor.getString(7) != null)
                checkOption5.setText(cursor.getString(7));
            else
                checkOption5.setVisibility(View.GONE);

            if (cursor.getString(8) != null)
                checkOption6.setText(cursor.getString(8));
            else
                checkOption6.setVisibility(View.GONE);

            answer = cursor.getString(9);


            // Re-enabled because checkAnswer disables it after each submission.
            btnSubmitAnswer.setEnabled(true);

        } finally{
            // cursor is still null if openDataBase or rawQuery throws before it is assigned.
            if (cursor != null) {
                cursor.close();
            }
            externalDatabaseHelper.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btnSubmitAnswer:
                checkAnswer();
                break;

            case R.id.btnNext:
                // Next advances only after a submit; on the last question it opens TestResult
                // instead of incrementing, so currentQuestion never exceeds totalQuestions.
                if (isAnswered) {
                    if(currentQuestion < totalQuestions){
                        currentQuestion++;
                        fillAllFields();
                    } else if (currentQuestion == totalQuestions){
                        resultIntent.setClass(getApplicationContext(), TestResult.class)
                                .putExtra("correctAnswers", correctAnswers)
                                .putExtra("totalQuestions", totalQuestions)
                                .putExtra("correctAnswersRequired", correctAnswersRequired);
                        startActivity(resultIntent);
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Please submit your answer first", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();
                }
                break;

            case R.id.btnFinishTest:
                // Finish works at any point and unanswered questions add nothing, e.g. 10 right
                // then Finish on a 50-question test sends 10 with a total of 50.
                resultIntent.setClass(getApplicationContext(), TestResult.class)
                        .putExtra("correctAnswers", correctAnswers)
                        .putExtra("totalQuestions", totalQuestions)
                        .putExtra("correctAnswersRequired", correctAnswersRequired);
                startActivity(resultIntent);
                break;

        }
    }

    /**
     * Builds the ticked letters into one string, compares it with answer, then colours and locks
     * the options.
     */
    private void checkAnswer(){
        // With nothing ticked the question stays unsubmitted, so isAnswered stays false and Next
        // still refuses.
        if (!checkOption1.isChecked() && !checkOption2.isChecked() && !checkOption3.isChecked()
                && !checkOption4.isChecked() && !checkOption5.isChecked() && !checkOption6.isChecked()){
            Toast toast = Toast.makeText(this, "Please choose your answer", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } else {
            isAnswered = true;
            // Disabling submit stops a second press from counting the same question twice.
            btnSubmitAnswer.setEnabled(false);
            String selection = "";

            // Letters are appended in fixed a to f order whatever the tap order, e.g. ticking
            // option 3 then option 1 gives ",a,c".
            if(checkOption1.isChecked())
                selection = selection + ",a";
            if(checkOption2.isChecked())
                selection = selection + ",b";
            if(checkOption3.isChecked())
                selection = selection + ",c";
            if(checkOption4.isChecked())
                selection = selection + ",d";
            if(checkOption5.isChecked())
                selection = selection + ",e";
            if(checkOption6.isChecked())
                selection = selection + ",f";

            // Strips the leading comma, turning ",a,c" into "a,c"; at least one box is ticked
            // here, so the length is at least 2.
            if(selection.length() >= 2)
                selection = selection.substring(1);

            // Exact match only: a partial pick such as "a" against "a,c" scores nothing.
            if(selection.equals(answer)){
                correctAnswers++;
                // On a correct answer every key letter is coloured green.
                if(answer.contains("a")) {
                    checkOption1.setTextColor(Color.GREEN);
                }
                if(answer.contains("b")) {
                    checkOption2.setTextColor(Color.GREEN);
                }
                if(answer.contains("c")) {
                    checkOption3.setTextColor(Color.GREEN);
                }
                if(answer.contains("d")) {
                    checkOption4.setTextColor(Color.GREEN);
                }
                if(answer.contains("e")) {
                    checkOption5.setTextColor(Color.GREEN);
                }
                if(answer.contains("f")) {
                    checkOption6.setTextColor(Color.GREEN);
                }
            } else {
                // color option green which matches answer key and selection
                if (selection.contains("a") && answer.contains("a"))
                    checkOption1.setTextColor(Color.GREEN);
                if (selection.contains("b") && answer.contains("b"))
                    checkOption2.setTextColor(Color.GREEN);
                if (selection.contains("c") && answer.contains("c"))
                    checkOption3.setTextColor(Color.GREEN);
                if (selection.contains("d") && answer.contains("d"))
                    checkOption4.setTextColor(Color.GREEN);
                if (selection.contains("e") && answer.contains("e"))
                    checkOption5.setTextColor(Color.GREEN);
                if (selection.contains("f") && answer.contains("f"))
                    checkOption6.setTextColor(Color.GREEN);

                // color option green which matches answer key and is not selected
                if (answer.contains("a") && !selection.contains("a"))
                    checkOption1.setTextColor(Color.GREEN);
                if (answer.contains("b") && !selection.contains("b"))
                    checkOption2.setTextColor(Color.GREEN);
                if (answer.contains("c") && !selection.contains("c"))
                    checkOption3.setTextColor(Color.GREEN);
                if (answer.contains("d") && !selection.contains("d"))
                    checkOption4.setTextColor(Color.GREEN);
                if (answer.contains("e") && !selection.contains("e"))
                    checkOption5.setTextColor(Color.GREEN);
                if (answer.contains("f") && !selection.contains("f"))
                    checkOption6.setTextColor(Color.GREEN);

                // color option red if selected but incorrect
                if (selection.contains("a") && !answer.contains("a"))
                    checkOption1.setTextColor(Color.RED);
                // Together with the two green blocks, this shows every key letter green, picked or
                // not, and every wrong pick red, e.g. key "a,c" with pick "a,b" gives a and c
                // green, b red.
                if (selection.contains("b") && !answer.contains("b"))
                    checkOption2.setTextColor(Color.RED);
                if (selection.contains("c") && !answer.contains("c"))
                    checkOption3.setTextColor(Color.RED);
                if (selection.contains("d") && !answer.contains("d"))
                    checkOption4.setTextColor(Color.RED);
                if (selection.contains("e") && !answer.contains("e"))
                    checkOption5.setTextColor(Color.RED);
                if (selection.contains("f") && !answer.contains("f"))
                    checkOption6.setTextColor(Color.RED);
            }

            // Locking the options keeps the graded picks from changing before Next; fillAllFields
            // unlocks them.
            checkOption1.setEnabled(false);
            checkOption2.setEnabled(false);
            checkOption3.setEnabled(false);
            checkOption4.setEnabled(false);
            checkOption5.setEnabled(false);
            checkOption6.setEnabled(false);
        }
    }

    // Load an image with given name String and display on screen
    void loadImage(String imageFileName) {
        // Create String with filename
        String imageResourceName = "drawable/" + imageFileName;
        // Get resource id
        int imageResID = getResources().getIdentifier(imageResourceName, null, getPackageName());
        // Get reference to ImageView
        imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
        // Set drawable with drawable id
        Drawable res = getResources().getDrawable(imageResID);
        imageQuestion.setImageDrawable(res);
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the up arrow route here, so leaving always asks first.
        exitApp();
    }

    private void exitApp(){
        AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
        alertBox.setTitle("Exit Test");
        alertBox.setMessage("Do you want to Exit the Test?");
        alertBox.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialogInterface, int button){
                // Calls the superclass directly, because calling onBackPressed here would reopen
                // this dialog instead of leaving.
                Test.super.onBackPressed();
            }
        });

        alertBox.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertBox.create();
        alertBox.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            // Goes through the confirmation dialog rather than closing at once.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated; returning true only allows the menu to be displayed.
        return true;
    }
}
