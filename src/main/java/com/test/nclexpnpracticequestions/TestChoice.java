/*
 * Presents the test picker: onCreate binds twenty-two clickable text views, and onClick maps the
 * tapped id to a paper name, a title, a question count and a pass mark, then starts Test with them
 * as extras. Test uses the paper name as the database table to query and treats "TestRandom"
 * specially, so each string must match those names exactly. Eight category tests carry their own
 * sizes and pass marks, while the random and numbered full tests keep the 50-question default.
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
 * One onClick serves every picker entry and tells them apart by view id.
 */
public class TestChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * Plain TextViews act as buttons; each has a matching case in onClick.
     */
    private TextView btnBasicCareComfortTest, btnHealthPromotionMaintenanceTest, btnManagementOfCareTest,
            btnPharmacologicalTherapiesTest, btnPhysiologicalAdaptationTest, btnPsychosocialIntegrityTest,
            btnReductionOfRiskPotentialTest, btnSafetyInfectionControlTest, btnNclexPNTestRandom,
            btnNclexPNTest1, btnNclexPNTest2, btnNclexPNTest3, btnNclexPNTest4, btnNclexPNTest5,
            btnNclexPNTest6, btnNclexPNTest7, btnNclexPNTest8, btnNclexPNTest9, btnNclexPNTest10,
            btnNclexPNTest11, btnNclexPNTest12, btnNclexPNTest13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_choice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These ids are the same ones switched on in onClick, so a new entry needs both a lookup
        // here and a case there.
        btnBasicCareComfortTest = (TextView) findViewById(R.id.btnBasicCareComfortTest);
        btnHealthPromotionMaintenanceTest = (TextView) findViewById(R.id.btnHealthPromotionMaintenanceTest);
        btnManagementOfCareTest = (TextView) findViewById(R.id.btnManagementOfCareTest);
        btnPharmacologicalTherapiesTest = (TextView) findViewById(R.id.btnPharmacologicalTherapiesTest);
        btnPhysiologicalAdaptationTest = (TextView) findViewById(R.id.btnPhysiologicalAdaptationTest);
        btnPsychosocialIntegrityTest = (TextView) findViewById(R.id.btnPsychosocialIntegrityTest);
        btnReductionOfRiskPotentialTest = (TextView) findViewById(R.id.btnReductionOfRiskPotentialTest);
        btnSafetyInfectionControlTest = (TextView) findViewById(R.id.btnSafetyInfectionControlTest);
        btnNclexPNTestRandom = (TextView) findViewById(R.id.btnNclexPNTestRandom);
        btnNclexPNTest1 = (TextView) findViewById(R.id.btnNclexPNTest1);
        btnNclexPNTest2 = (TextView) findViewById(R.id.btnNclexPNTest2);
        btnNclexPNTest3 = (TextView) findViewById(R.id.btnNclexPNTest3);
        btnNclexPNTest4 = (TextView) findViewById(R.id.btnNclexPNTest4);
        btnNclexPNTest5 = (TextView) findViewById(R.id.btnNclexPNTest5);
        btnNclexPNTest6 = (TextView) findViewById(R.id.btnNclexPNTest6);
        btnNclexPNTest7 = (TextView) findViewById(R.id.btnNclexPNTest7);
        btnNclexPNTest8 = (TextView) findViewById(R.id.btnNclexPNTest8);
        btnNclexPNTest9 = (TextView) findViewById(R.id.btnNclexPNTest9);
        btnNclexPNTest10 = (TextView) findViewById(R.id.btnNclexPNTest10);
        btnNclexPNTest11 = (TextView) findViewById(R.id.btnNclexPNTest11);
        btnNclexPNTest12 = (TextView) findViewById(R.id.btnNclexPNTest12);
        btnNclexPNTest13 = (TextView) findViewById(R.id.btnNclexPNTest13);

        // This activity is the only listener on these views.
        btnBasicCareComfortTest.setOnClickListener(this);
        btnHealthPromotionMaintenanceTest.setOnClickListener(this);
        btnManagementOfCareTest.setOnClickListener(this);
        btnPharmacologicalTherapiesTest.setOnClickListener(this);
        btnPhysiologicalAdaptationTest.setOnClickListener(this);
        btnPsychosocialIntegrityTest.setOnClickListener(this);
        btnReductionOfRiskPotentialTest.setOnClickListener(this);
        btnSafetyInfectionControlTest.setOnClickListener(this);
        btnNclexPNTestRandom.setOnClickListener(this);
        btnNclexPNTest1.setOnClickListener(this);
        btnNclexPNTest2.setOnClickListener(this);
        btnNclexPNTest3.setOnClickListener(this);
        btnNclexPNTest4.setOnClickListener(this);
        btnNclexPNTest5.setOnClickListener(this);
        btnNclexPNTest6.setOnClickListener(this);
        btnNclexPNTest7.setOnClickListener(this);
        btnNclexPNTest8.setOnClickListener(this);
        btnNclexPNTest9.setOnClickListener(this);
        btnNclexPNTest10.setOnClickListener(this);
        btnNclexPNTest11.setOnClickListener(this);
        btnNclexPNTest12.setOnClickListener(this);
        btnNclexPNTest13.setOnClickListener(this);

        // Only a banner here; unlike Test, no AdManager ad is created.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    /**
     * A fresh Intent per tap, so no extras carry over from an earlier choice.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // These empty values reach Test only through the default case.
        String paper = "", title = "";
        // full NCLEX PN tests: 38 of 50 to pass
        int totalQuestions = 50, correctAnswersRequired = 38;

        switch (view.getId()){
            case R.id.btnBasicCareComfortTest:
                paper = "Basic_Care_Comfort";
                title = "Basic Care Comfort Test";
                // Pass marks are fixed in each case rather than computed from a ratio; this one is
                // 19 of 25, exactly 76%.
                totalQuestions = 25;
                correctAnswersRequired = 19; //76% = 38/50
                break;

            case R.id.btnHealthPromotionMaintenanceTest:
                paper = "Health_Promotion_Maintenance";
                title = "Health Promotion Maintenance Test";
                totalQuestions = 19;
                // 15 of 19 is about 79%, higher than 76% because the count is small and the mark
                // is a whole number.
                correctAnswersRequired = 15;
                break;

            case R.id.btnManagementOfCareTest:
                paper = "Management_of_Care";
                title = "Management of Care Test";
                totalQuestions = 44;
                // 33 of 44 is 75%, slightly under 76%.
                correctAnswersRequired = 33;
                break;

            case R.id.btnPharmacologicalTherapiesTest:
                paper = "Pharmacological_Therapies";
                title = "Pharmacological Therapies Test";
                totalQuestions = 29;
                // 22 of 29 is about 76%.
                correctAnswersRequired = 22;
                break;

            case R.id.btnPhysiologicalAdaptationTest:
                paper = "Physiological_Adaptation";
                title = "Physiological Adaptation Test";
                totalQuestions = 28;
                correctAnswersRequired = 21;
                break;

            case R.id.btnPsychosocialIntegrityTest:
                paper = "Psychosocial_Integrity";
                title = "Psychosocial Integrity Test";
                totalQuestions = 25;
                correctAnswersRequired = 19;
                break;

            case R.id.btnReductionOfRiskPotentialTest:
                paper = "Reduction_of_Risk_Potential";
                title = "Reduction of Risk Potential Test";
                totalQuestions = 42;
                // 32 of 42 is about 76%.
                correctAnswersRequired = 32;
                break;

            case R.id.btnSafetyInfectionControlTest:
                paper = "Safety_Infection_Control";
                title = "Safety Infection Control Test";
                totalQuestions = 28;
                correctAnswersRequired = 21;
                break;

            case R.id.btnNclexPNTestRandom:
                // Must equal the "TestRandom" literal that Test checks before picking a table for
                // each question; keeps the 50 and 38 defaults.
                paper = "TestRandom";
                title = "NCLEX PN Test (Random)";
                break;

            case R.id.btnNclexPNTest1:
                // Test1 to Test13 set only paper and title, so each runs 50 questions needing 38,
                // reading _id 1 to 50 from the table of the same name.
                paper = "Test1";
                title = "NCLEX PN Test 1";
                break;

            case R.id.btnNclexPNTest2:
                paper = "Test2";
                title = "NCLEX PN Test 2";
                break;

            case R.id.btnNclexPNTest3:
                paper = "Test3";
                title = "NCLEX PN Test 3";
                break;

            case R.id.btnNclexPNTest4:
                paper = "Test4";
                title = "NCLEX PN Test 4";
                break;

            case R.id.btnNclexPNTest5:
                paper = "Test5";
                title = "NCLEX PN Test 5";
                break;

            case R.id.btnNclexPNTest6:
                paper = "Test6";
                title = "NCLEX PN Test 6";
                break;

            case R.id.btnNclexPNTest7:
                paper = "Test7";
                title = "NCLEX PN Test 7";
                break;

            case R.id.btnNclexPNTest8:
                paper = "Test8";
                title = "NCLEX PN Test 8";
                break;

            case R.id.btnNclexPNTest9:
                paper = "Test9";
                title = "NCLEX PN Test 9";
                break;

            case R.id.btnNclexPNTest10:
                paper = "Test10";
                title = "NCLEX PN Test 10";
                break;

            case R.id.btnNclexPNTest11:
                paper = "Test11";
                title = "NCLEX PN Test 11";
                break;

            case R.id.btnNclexPNTest12:
                paper = "Test12";
                title = "NCLEX PN Test 12";
                break;

            case R.id.btnNclexPNTest13:
                paper = "Test13";
                title = "NCLEX PN Test 13";
                break;

            default:
                // An id with no case still starts Test, with empty paper and title and both counts
                // zero.
                totalQuestions = 0;
                correctAnswersRequired = 0;
                break;

        }

        // Keys must match those Test.onCreate reads; Test is started without finishing this
        // screen, so this screen stays on the back stack.
        intent.setClass(getApplicationContext(), Test.class)
                .putExtra("paper", paper)
                .putExtra("title", title)
                .putExtra("totalQuestions", totalQuestions)
                .putExtra("correctAnswersRequired", correctAnswersRequired);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            // The up arrow acts like the back key here, with no confirmation.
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
