/*
 * Gathers shared settings: the bundled database file name and schema version, HTML fragments
 * wrapped around text before it is displayed, and separator and marker strings compared against
 * database values.
 */
package com.qualelor.ecni.constants;

public class Constants {
    public static final String S_DATABASE_NAME = "ECNI.sqlite";
    /**
     * Passed to SQLiteOpenHelper as the schema version; raising it makes DatabaseHandler.onUpgrade
     * copy the bundled database over the installed one.
     */
    public static final int S_DATABASE_VERSION = 8;
    public static final String S_DRAWABLE = "drawable/";
    public static final String S_SITE_WEB = "http://www.deboecksuperieur.com/";

    /**
     * Base URL for HTML that starts with S_HTML_CSS_START, so its relative stylesheet link
     * resolves inside the app assets.
     */
    public static final String S_HTML_CSS_BASE_URL = "file:///android_asset/";
    public static final String S_HTML_CSS_START =
            "<html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"styleSavoirPlus.css\" ></head><body>";
    public static final String S_HTML_CSS_END = "</body></html>";
    public static final String S_HTML_NO_PADDING_STYLE_START = "  <style>\n" +
            "    sub {line-height:0em;}\n" +
            "    sup {line-height:0em;}\n" +
            "  </style><style='margin:0;padding:0;'>";
    public static final String S_HTML_NO_PADDING_STYLE_END = "</style>";
    public static final String S_HTML_FONT_COLOR_START = "<font color='#059B9B'>";
    public static final String S_HTML_FONT_COLOR_END = "</font>";

    public static final int S_FIRST_POSITION = 1;
    /**
     * Holds a single space, not an empty string.
     */
    public static final String S_EMPTY_STRING = " ";
    public static final String S_SEPARATOR_STRING = "/";
    public static final String S_CORRECT_ANSWER_SEPARATOR = "/";

    public static final String S_DB_PATH = "/databases/";
    public static final String S_TRUE = "V";
    public static final String S_TRUE_BOOLEAN = "1";
}
