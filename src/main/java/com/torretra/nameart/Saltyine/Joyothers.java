/*
 * Builds a list of the 26 uppercase letters A to Z in alphabetical order when constructed. It also
 * offers an initially empty list of holder ID/value pairs.
 */
package com.torretra.nameart.Saltyine;

import java.util.ArrayList;

public class Joyothers {

    /**
     * Index i holds the letter 'A' + i, so index 0 is "A" and index 25 is "Z".
     */
    public ArrayList<String> categoriesArray =new ArrayList<>();
    /**
     * Starts empty; nothing in this class adds to it.
     */
    public ArrayList<holder> arHolder =new ArrayList<>();

    public Joyothers()
    {

        categoriesArray.add("A");
        categoriesArray.add("B");
        categoriesArray.add("C");
        categoriesArray.add("D");
        categoriesArray.add("E");
        categoriesArray.add("F");
        categoriesArray.add("G");
        categoriesArray.add("H");
        categoriesArray.add("I");
        categoriesArray.add("J");
        categoriesArray.add("K");
        categoriesArray.add("L");
        categoriesArray.add("M");
        categoriesArray.add("N");
        categoriesArray.add("O");
        categoriesArray.add("P");
        categoriesArray.add("Q");
        categoriesArray.add("R");
        categoriesArray.add("S");
        categoriesArray.add("T");
        categoriesArray.add("U");
        categoriesArray.add("V");
        categoriesArray.add("W");
        categoriesArray.add("X");
        categoriesArray.add("Y");
        categoriesArray.add("Z");


    }


    /**
     * As a non-static inner class, a holder can only be created through a Joyothers instance, as
     * in outer.new holder(id, value).
     */
    public class holder {
        public holder(String id, String value) {

            ID = id;
            Value = value;

        }

        public String ID;
        public String Value;
    }


}
