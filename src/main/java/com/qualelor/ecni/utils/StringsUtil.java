package com.qualelor.ecni.utils;

import java.text.Normalizer;
import java.util.ArrayList;

/**
 * Class that helps make transformations on Strings
 */
public class StringsUtil {

    /**
     * Remove accents and diacritical signs (ex: é on e), lower case the result and replace dashes with underscores
     *
     * @param originalString the original String
     *
     * @return a normalized String */
    public static String normalizeString(String originalString) {
        String normalizedString = normalizeFrenchCharacters(originalString);
        // Example: "Gastro-Entérologie" becomes "gastro_enterologie".
        return normalizedString.toLowerCase().replace("-", "_");
    }

    public static String normalizeFrenchCharacters(String originalString) {
        // NFD splits accented letters into a base letter plus combining marks, which \p{M} then
        // removes: "é" becomes "e".
        return Normalizer.normalize(originalString, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Count how many times a substring is contained within a given string
     *
     * @param toTest the String which to test
     * @param substring the String to search for
     *
     * @return the number of times the String was encountered
     */
    public static int countMatches(String toTest, String substring) {
        // An empty text or empty substring returns 0. A null argument throws.
        if (toTest.isEmpty() || substring.isEmpty())
            return 0;
        int index = 0;
        int counter = 0;
        while ( (index = toTest.indexOf(substring, index)) != -1 ) {
            counter++;
            // Skips past each match, so matches never overlap: "aaaa" with "aa" gives 2.
            index += substring.length();
        }
        return counter;
    }

    /**
     * Get the String representing the name of an image without the extension
     *
     * @param storedImage the String from which to take the file name
     * @return the file name without the extension
     */
    public static String getImageNameWithoutExtension(String storedImage){
        String imageName;
        int pos = storedImage.lastIndexOf(".");
        // pos > 0 keeps a name that starts with its only dot whole: ".png" stays ".png", while
        // "a.b.png" gives "a.b".
        if (pos > 0) {
            imageName = storedImage.substring(0, pos);
        } else{
            imageName = storedImage;
        }

        return imageName;
    }

    /**
     * Transform an {@link java.util.ArrayList} of {@link java.lang.String}s to UPPER CASE
     *
     * @param arrayList the {@link java.util.ArrayList} to convert to upper case
     *
     * @return An {@link java.util.ArrayList} of {@link java.lang.String}s in UPPER CASE
     */
    public static ArrayList<String> toUpperCase(ArrayList<String> arrayList){

        // Works in place, so the caller's list is changed and is the one returned.
        for(int i=0;i<=arrayList.size()-1;i++){
            String upperCaseElement = arrayList.get(i).toUpperCase();
            arrayList.remove(i);
            arrayList.add(i, upperCaseElement);
        }

        return arrayList;
    }

    /**
     * Verify that a string is neither empty nor a single space
     *
     *
     * @return whether the string has content
     */
    public static boolean isNotEmptyOrNull(String value){

        // Only "" and exactly one space count as empty. "  " returns true, and null throws.
        if(value.isEmpty() || value.equals(" ")){

            return false;

        }else{

            return true;
        }

    }


}
