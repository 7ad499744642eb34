/*
 * Returns one of the table names Test1 to Test13, each picked with equal chance.
 */
package com.test.nclexpnpracticequestions;

import java.util.Random;

public class RandomPaperUtility {
    public String getPaper(){
        Random random  = new Random();
        // nextInt(13) yields 0 to 12, and adding 1 shifts the range to 1 to 13.
        int number = random.nextInt(13)+1;
        return "Test"+number;
    }
}
